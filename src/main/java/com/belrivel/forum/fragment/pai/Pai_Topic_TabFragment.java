/*
 * Loads one tab of a side topic's posts into an info-flow list and toggles the screen's photo
 * button by scroll direction. Subclasses pass a tab id to the constructor and are built through
 * withTag, which stores the tag id in the arguments. lazyLoad reads the tag id back, wires the
 * list and makes the first request. Every later load, whether pull-to-refresh, load-more or
 * refreshData, goes through requestData, which asks for the list's current page of this tag and
 * tab.
 */
package com.belrivel.forum.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

/**
 * The posts of a side topic on one tab of the topic screen (Pai_Topic_NewFragment tab 1,
 * Pai_Topic_HotFragment tab 2), a page at a time. Scrolling down hides the screen's photo button,
 * scrolling up shows it again.
 */
public abstract class Pai_Topic_TabFragment extends BaseLazyFragment {

    /**
     * Sent unchanged as the third argument of getTopicInfo; the subclasses use 1 and 2.
     */
    private final int tabId;

    private QfPullRefreshRecycleView recyclerView;
    /**
     * Package-visible so the subclass setters can fill it; while it is null, scrolling leaves the
     * button alone.
     */
    TopicFragmentListener topicFragmentListener;
    private String tagId;

    public interface TopicFragmentListener {
        void showPhotoButton();

        void hidePhotoButton();
    }

    Pai_Topic_TabFragment(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Generic so newInstance gets its own subclass type back. lazyLoad calls getArguments()
     * without a check, so a fragment not built through this has no arguments to read.
     */
    static <F extends Pai_Topic_TabFragment> F withTag(F fragment, String tagId) {
        Bundle args = new Bundle();
        args.putString("tag_id", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void lazyLoad() {
        tagId = getArguments().getString("tag_id");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.initAdapter(new InfoFlowDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()));
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // The page argument is not used, because requestData reads the page from the list
                // itself.
                requestData();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
        recyclerView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy is positive when the list moves toward its end, so reading further down hides
                // the button and moving back up shows it; a dy of 0 changes nothing.
                if (topicFragmentListener == null || dy == 0) {
                    return;
                }
                if (dy > 0) {
                    topicFragmentListener.hidePhotoButton();
                } else {
                    topicFragmentListener.showPhotoButton();
                }
            }
        });
        mLoadingView.showLoading(false);
        requestData();
    }

    /** Reloads from the first page (after a post is published). */
    @Override
    public void refreshData() {
        // recyclerView is set only in lazyLoad, so a refresh before the tab was first shown does
        // nothing. resetPage must come before requestData, since the request takes its page from
        // the list at call time.
        if (recyclerView != null) {
            recyclerView.resetPage();
            requestData();
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.getRecycleView().scrollToPosition(0);
        }
    }

    private void requestData() {
        ApiClient.getInstance().create(SideApi.class).getTopicInfo(recyclerView.getmPage(), tagId, tabId)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // The list's refresh state is ended here in onAfter rather than in each of
                        // the outcomes below.
                        recyclerView.finishRefresh();
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.showData(entity);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.showFailure(code);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        recyclerView.showFailure(code);
                    }
                });
    }
}
