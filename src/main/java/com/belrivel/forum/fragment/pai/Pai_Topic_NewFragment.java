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
 * The newest posts of a side topic (the topic screen's tab 1), a page at a time. Scrolling down
 * hides the screen's photo button, scrolling up shows it again.
 */
public class Pai_Topic_NewFragment extends BaseLazyFragment {

    private static final int TAB_ID = 1;

    private QfPullRefreshRecycleView recyclerView;
    private NewTopicFragmentListener newTopicFragmentListener;
    private String tagId;

    public interface NewTopicFragmentListener {
        void showPhotoButton();

        void hidePhotoButton();
    }

    public static Pai_Topic_NewFragment newInstance(String tagId) {
        Pai_Topic_NewFragment fragment = new Pai_Topic_NewFragment();
        Bundle args = new Bundle();
        args.putString("tag_id", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setNewTopicFragmentListener(NewTopicFragmentListener listener) {
        newTopicFragmentListener = listener;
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
                requestData();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
        recyclerView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (newTopicFragmentListener == null || dy == 0) {
                    return;
                }
                if (dy > 0) {
                    newTopicFragmentListener.hidePhotoButton();
                } else {
                    newTopicFragmentListener.showPhotoButton();
                }
            }
        });
        mLoadingView.showLoading(false);
        requestData();
    }

    /** Reloads from the first page (after a post is published). */
    @Override
    public void refreshData() {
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
        ApiClient.getInstance().create(SideApi.class).getTopicInfo(recyclerView.getmPage(), tagId, TAB_ID)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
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
