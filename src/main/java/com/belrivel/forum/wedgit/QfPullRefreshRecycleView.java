/*
 * A SwipeRefreshLayout wraps a RecyclerView with a VirtualLayoutManager and runs paged loading
 * through one RefreshListener callback that receives the page number. A pull, or
 * scrollToTop(true), sets the page to 1 and requests it. Scrolling down to the last item requests
 * mPage while no load is running and hasMore is set. The caller must report each result through
 * onLoadSuccess, onLoadFailed or onDataLoaded, or an alias of them, because only these clear the
 * loading flag and the spinner; until then no further load-more is requested.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A pull-to-refresh list of info-flow modules that pages by itself: it keeps the page to ask
 * for, asks its listener for page 1 on a pull and for the next page when the list is scrolled to
 * its end, and puts each loaded page into its delegate adapter (footer states: 1103 loading more,
 * 1104 more to load, 1105 no more, 1106 failed).
 */
public class QfPullRefreshRecycleView extends SwipeRefreshLayout {

    public interface RefreshListener {
        void refrishOrLoadMore(int page);
    }

    private static final int FOOTER_LOADING = 1103;
    private static final int FOOTER_MORE = 1104;
    private static final int FOOTER_NO_MORE = 1105;
    private static final int FOOTER_FAILED = 1106;

    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private LoadingView loadingView;
    private RefreshListener refreshListener;
    /**
     * The page the next request asks for; it moves on only after a non-empty page is added, so a
     * failed page is requested again on the next load-more.
     */
    private int mPage = 1;
    /**
     * Set when a request goes out and cleared only by finishLoading; it stops repeated scroll
     * events from sending duplicate requests.
     */
    private boolean loading;
    /**
     * Cleared when a page comes back empty; set again by resetPage or by a non-empty page.
     */
    private boolean hasMore = true;

    public QfPullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, so a list short enough to fit on screen
                // never loads more by itself. Example: with 20 items it fires once position 19 is
                // visible.
                if (dy > 0 && !loading && hasMore && adapter != null
                        && mLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // The flag is set before the callback, so scroll events during the request do
                    // nothing.
                    loading = true;
                    adapter.setFooterState(FOOTER_LOADING);
                    if (refreshListener != null) {
                        refreshListener.refrishOrLoadMore(mPage);
                    }
                }
            }
        });
    }

    /**
     * This leaves hasMore as it is; a non-empty page 1 in onLoadSuccess sets it back to true.
     */
    private void refresh() {
        mPage = 1;
        loading = true;
        if (refreshListener != null) {
            refreshListener.refrishOrLoadMore(mPage);
        }
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    /**
     * It neither requests anything nor touches the loading flag; the next pull or load-more asks
     * for page 1.
     */
    public void resetPage() {
        mPage = 1;
        hasMore = true;
    }

    public void prepareRefresh() {
        resetPage();
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        return this;
    }

    public QfPullRefreshRecycleView initAdapter(BaseQfDelegateAdapter adapter) {
        return setAdapter(adapter);
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * This overloads SwipeRefreshLayout's setOnRefreshListener by parameter type: it sets the
     * paging callback, not the pull listener installed in the constructor.
     */
    public QfPullRefreshRecycleView setOnRefreshListener(RefreshListener listener) {
        return setRefreshListener(listener);
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(RefreshListener listener) {
        return setRefreshListener(listener);
    }

    public QfPullRefreshRecycleView setOnLoadListener(RefreshListener listener) {
        return setRefreshListener(listener);
    }

    public QfPullRefreshRecycleView setOnLoadDataListener(RefreshListener listener) {
        return setRefreshListener(listener);
    }

    /**
     * Turns pulling to refresh on or off; paging goes on either way.
     */
    public QfPullRefreshRecycleView setEnableRefresh(boolean enable) {
        setEnabled(enable);
        return this;
    }

    /**
     * Despite its name, this only turns pulling on or off, like setEnableRefresh; it starts no
     * refresh.
     */
    public QfPullRefreshRecycleView setAutoRefresh(boolean enable) {
        return setEnableRefresh(enable);
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enable) {
        return setEnableRefresh(enable);
    }

    public QfPullRefreshRecycleView setPullRefreshEnable(boolean enable) {
        return setEnableRefresh(enable);
    }

    /**
     * Puts a loaded page into the adapter (replacing the list on page 1) and moves to the next
     * page; an empty page ends the paging.
     */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // The spinner and the loading flag are cleared first, even when there is no adapter.
        finishLoading();
        if (loadingView != null) {
            loadingView.dismissLoadingView();
        }
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        if (adapter == null) {
            return;
        }
        // mPage has not moved yet, so it still names the page this response answers.
        if (mPage == 1) {
            adapter.cleanData();
        }
        // A null entity or null data counts as empty too; otherwise the page is empty only when
        // feed, head and top are all null or empty.
        boolean empty = data == null || isEmpty(data);
        if (data != null) {
            adapter.addData(data);
        }
        if (empty) {
            hasMore = false;
            adapter.setFooterState(FOOTER_NO_MORE);
            if (mPage == 1 && adapter.getItemCount() <= 1 && loadingView != null) {
                loadingView.showEmpty(emptyFullScreen, emptyText);
            }
        } else {
            hasMore = true;
            adapter.setFooterState(FOOTER_MORE);
            // Example: page 1 arrives with feed items, the footer shows more, and mPage becomes 2,
            // which the next load-more requests.
            mPage++;
        }
    }

    private static boolean isEmpty(ModuleDataEntity.DataEntity data) {
        return (data.getFeed() == null || data.getFeed().isEmpty())
                && (data.getHead() == null || data.getHead().isEmpty())
                && (data.getTop() == null || data.getTop().isEmpty());
    }

    public void handleData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    public void handleSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    public void showData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    /**
     * A failed first page shows the error in the loading view; a failed later page shows the
     * retry footer.
     */
    public void onLoadFailed(int code) {
        finishLoading();
        // mPage is left unchanged, so a retry asks for the same page. On page 1 with no loading
        // view set, the failure falls through to the footer instead.
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(code);
        } else if (adapter != null) {
            adapter.setFooterState(FOOTER_FAILED);
        }
    }

    public void onLoadFail(int code) {
        onLoadFailed(code);
    }

    public void showLoadFailed(int code) {
        onLoadFailed(code);
    }

    public void handleFailure(int code) {
        onLoadFailed(code);
    }

    public void showFailure(int code) {
        onLoadFailed(code);
    }

    /**
     * For a list filled outside onLoadSuccess: ends the refresh and hides the loading view when
     * there are items.
     */
    public void onDataLoaded(int itemCount) {
        // mPage and hasMore are left unchanged, so on this path the paging state is up to the
        // caller.
        finishLoading();
        if (itemCount > 0 && loadingView != null) {
            loadingView.dismissLoadingView();
        }
    }

    public void finishLoading() {
        loading = false;
        // Hides the spinner whether a pull or scrollToTop started it.
        setRefreshing(false);
    }

    public void finishRefresh() {
        finishLoading();
    }

    /**
     * Scrolls to the top; with refreshing it also shows the spinner and reloads page 1.
     */
    public void scrollToTop(boolean refreshing) {
        recyclerView.scrollToPosition(0);
        if (refreshing) {
            // Calling setRefreshing from code does not call the refresh listener, so the spinner
            // is shown here and refresh runs directly.
            setRefreshing(true);
            refresh();
        }
    }

    private String emptyText;
    /**
     * Defaults to full screen; emptyText stays null until setEmptyText is called and is passed to
     * showEmpty as it is.
     */
    private boolean emptyFullScreen = true;

    /** The text the loading view shows when the first page is empty. */
    public QfPullRefreshRecycleView setEmptyText(String text) {
        return setEmptyText(text, true);
    }

    public QfPullRefreshRecycleView setEmptyText(String text, boolean fullScreen) {
        emptyText = text;
        emptyFullScreen = fullScreen;
        return this;
    }
}
