/*
 * Shows a tab of active users in a QfPullRefreshRecycleView that handles paging, refresh and
 * failure display. Setup waits until lazyLoad, which registers on the bus, builds the delegate
 * adapter and reads tab_id, and only then loads. Every load goes through requestData, which sends
 * the view's current page and tabId to SideApi.getHotUserList. scrollToTopAndRefresh scrolls back,
 * resets the page and reloads after a delay. Follow events from the bus are handled by
 * onEventMainThread.
 */
package com.belrivel.forum.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.fragment.pai.adapter.Pai24hActiveAdapter;
import com.belrivel.forum.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.module.base.event.FollowEvent;
import app.util2.Logger;
import app.network.ApiClient;

import retrofit2.Call;

public class PaiActiveFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    /**
     * Holds the delegate adapter; the field adapter below is never assigned here, so event and
     * scroll code check it for null before use.
     */
    public PaiActiveDeletgateAdapter delegateAdapter;
    private Pai24hActiveAdapter adapter;

    /**
     * Sent with every request; stays 0 until lazyLoad copies the "tab_id" argument.
     */
    private int tabId = 0;

    private void requestData() {
        // The page number comes from recyclerView.getmPage(), so callers move the page by
        // resetting or advancing the view, not through a field here.
        ApiClient.getInstance().create(SideApi.class).getHotUserList(recyclerView.getmPage(), tabId).enqueue(new
                ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                                                                                         @Override
                                                                                         public void onAfter() {
                                                                                             // Ends the pull or load-more indicator.
                                                                                             recyclerView.finishRefresh();
                                                                                         }

                                                                                         @Override
                                                                                         public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                                                                                             // mLoadingView is used without a null check, so
                                                                                             // requestData relies on the loading view from the
                                                                                             // base class being present.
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
                                                                                             // Unlike onOtherRet, this path does not dismiss the
                                                                                             // loading view; only the recycler view is told about
                                                                                             // the failure.
                                                                                             recyclerView.showFailure(code);
                                                                                         }
                                                                                     }
        );
    }

    private void initRecyclerView() {
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A change duration of 0 makes item change animations finish at once.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.initAdapter(delegateAdapter);
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(final int page) {
                requestData();
            }
        });
        // The recycler view gets the fragment's loading view, which showData and showFailure can
        // then use.
        recyclerView.setLoadingView(mLoadingView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void init() {

    }


    /**
     * The tab id is stored under "tab_id" and read back in lazyLoad; Bundle.getInt returns 0 when
     * the key is absent.
     */
    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        // tabId is read after the adapter is set up but before requestData, which sends it with
        // the first request.
        tabId = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Acts only when the event reports a follow and adapter is non-null.
     */
    public void onEventMainThread(FollowEvent event) {
        Logger.e("onEventMainThread", "24 active: " + event.isFollow());
        if (event.isFollow() && adapter != null) {
            adapter.setFollowed(event.getUserId(), event.getFollowStatus());
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // With the first visible item past 20, the list jumps to item 20 before smooth
            // scrolling, so the animated scroll covers at most 20 items. At item 50, for example,
            // it jumps to 20 and then animates to 0.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }

            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // The reload starts 1000 ms after the scroll and refresh indicator begin; the page is
            // reset to the first one before requestData runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.setFooterState(5);
                    }
                    recyclerView.resetPage();
                    requestData();
                }
            }, 1000);
        }

    }

}
