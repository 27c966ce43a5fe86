/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout and keeps mPage in step with the adapter.
 * A downward scroll that reaches the end moves to the next page, and a pull goes back to page 1;
 * both then call the OnLoadDataListener with the page and the page size. The owner answers with
 * handleData or addData for a page, showLoadMoreFailed on error, or finishLoad; each of these also
 * stops the refresh spinner. bindAdapter must be called before paging starts, since without a
 * listener a request only stops the spinner.
 */
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A pull-to-refresh list that pages by itself: it keeps the page being asked for (1 on a pull
 * or a reset, one more each time the list is scrolled to its end) and the page size, asks its
 * listener for that page, and puts each page that arrives into its {@link BaseQuickAdapter}
 * (page 1 replaces the rows, a later page is appended; a page shorter than the page size ends
 * the paging).
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {

    public interface OnRequestListener {
        void onRequest(int page, int limit);
    }

    public interface OnLoadDataListener {
        void onLoad(int page, int pageSize);
    }

    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private OnLoadDataListener loadListener;
    /**
     * The page currently asked for, starting at 1. The scroll listener raises it,
     * showLoadMoreFailed lowers it, and a pull, resetPage or setmPage sets it.
     */
    private int mPage = 1;
    /**
     * Rows per page. In handleData, a page with fewer rows ends the paging.
     */
    private int mPageSize = 10;

    public PullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                if (adapter != null) {
                    // Lets the adapter load more again after paging had ended.
                    adapter.resetLoadMore();
                }
                request();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only a downward scroll that has reached the bottom moves on, and only when
                // adapter.startLoadMore() returns true.
                if (dy > 0 && adapter != null && loadListener != null && !view.canScrollVertically(1)
                        && adapter.startLoadMore()) {
                    mPage++;
                    request();
                }
            }
        });
    }

    private void request() {
        if (loadListener != null) {
            loadListener.onLoad(mPage, mPageSize);
        } else {
            // With no listener nothing will answer, so the spinner is stopped at once.
            setRefreshing(false);
        }
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int page) {
        mPage = page;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /** The next request asks for page 1 again. */
    public void resetPage() {
        mPage = 1;
        if (adapter != null) {
            adapter.resetLoadMore();
        }
    }

    public PullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public PullRefreshRecycleView setRefreshEnable(boolean enabled) {
        return setRefreshEnabled(enabled);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public PullRefreshRecycleView bindAdapter(BaseQuickAdapter adapter, final OnRequestListener listener) {
        // Adapts the OnRequestListener type onto OnLoadDataListener.
        return bindAdapter(adapter, new OnLoadDataListener() {
            @Override
            public void onLoad(int page, int pageSize) {
                listener.onRequest(page, pageSize);
            }
        });
    }

    public PullRefreshRecycleView bindAdapter(BaseQuickAdapter adapter, OnLoadDataListener listener) {
        setAdapter(adapter);
        loadListener = listener;
        return this;
    }

    public PullRefreshRecycleView initAdapter(BaseQuickAdapter adapter, OnLoadDataListener listener) {
        return bindAdapter(adapter, listener);
    }

    public PullRefreshRecycleView setAdapterAndLoadMore(BaseQuickAdapter adapter, OnLoadDataListener listener) {
        return bindAdapter(adapter, listener);
    }

    /** Shows a page: page 1 replaces the rows, a later one is appended. */
    @SuppressWarnings("unchecked")
    public void addData(List<?> page) {
        setRefreshing(false);
        if (adapter == null) {
            return;
        }
        List data = adapter.getData();
        // mPage is the page just asked for, so page 1 replaces the rows and any later page is
        // appended.
        if (mPage == 1) {
            data.clear();
        }
        if (page != null) {
            data.addAll(page);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows a page and ends the paging when it is shorter than the page size. */
    public void handleData(List<?> page) {
        addData(page);
        if (adapter != null) {
            // Example with page size 10: page 2 with 7 rows calls loadMoreEnd(false), page 1 with
            // 3 rows calls loadMoreEnd(true), and a full 10 rows calls loadMoreComplete so another
            // page can be asked for. A null page counts as short.
            if (page == null || page.size() < mPageSize) {
                adapter.loadMoreEnd(mPage == 1);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    public void addPageData(List<?> page) {
        handleData(page);
    }

    /** Replaces all rows. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> rows) {
        setRefreshing(false);
        if (adapter == null) {
            return;
        }
        List data = adapter.getData();
        // If rows is the adapter's own list, clearing it first would empty it before the copy.
        // That same list is therefore left as it is and only redrawn.
        if (data != rows) {
            data.clear();
            if (rows != null) {
                data.addAll(rows);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Clears all rows. */
    public void resetData() {
        setData(null);
    }

    /** Clears all rows and starts again from page 1. */
    public void reset() {
        resetPage();
        resetData();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The page asked for failed: the next scroll to the end asks for it again. */
    public void showLoadMoreFailed() {
        setRefreshing(false);
        if (mPage > 1) {
            // Steps back so the next scroll to the end adds one and asks for the failed page
            // again: a failure on page 3 leaves 2, and the next scroll asks for 3. Page 1 is never
            // lowered.
            mPage--;
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    public void loadMoreFailed() {
        showLoadMoreFailed();
    }

    /** The request is over, whatever its outcome. */
    public void finishLoad() {
        setRefreshing(false);
        if (adapter != null) {
            // Also called after a pull, so the adapter is ready to load the next page.
            adapter.loadMoreComplete();
        }
    }
}
