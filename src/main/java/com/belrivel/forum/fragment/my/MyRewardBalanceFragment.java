/*
 * Lists reward balance records page by page from the wallet API, with pull-to-refresh and loading
 * of the next page when the list is scrolled to its end. loadData requests the current page. A
 * non-empty response replaces the rows on page 1 or appends them otherwise and advances page,
 * while an empty one marks the end of data. The loading flag gates scroll-triggered requests, and
 * numeric footer states are pushed to the adapter for each outcome. A LoadMoreHandler given to the
 * adapter can also start a request through a message whose what is 1103.
 */
package com.belrivel.forum.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.MyRewardBalanceEntity;
import com.belrivel.forum.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api2.WalletApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 余额明细
 */
public class MyRewardBalanceFragment extends BaseFragment {
    private static final String TAG = MyRewardBalanceFragment.class.getSimpleName();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MyRewardBalanceAdapter adapter;
    /**
     * Next page to request; advanced after each non-empty response and reset to 1 by refresh.
     */
    private int page = 1;
    /**
     * Created at field initialisation so it exists when initData passes it to the adapter.
     */
    private LoadMoreHandler handler = new LoadMoreHandler(this);
    /**
     * True when a scroll to the end may request the next page; cleared while a request is in
     * flight and once the last page has been reached.
     */
    private boolean loading = true;

    private void loadData() {
        // The first argument stays fixed at 1; only page varies between requests.
        ApiClient.getInstance().create(WalletApi.class).getMyRewardList(1, page)
                .enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
                    @Override
                    public void onAfter() {
                        // Stops the pull-to-refresh spinner after every outcome, checked against
                        // null and the current refreshing state.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable err, int code) {
                        // A failure re-enables paging so the next scroll to the end tries again.
                        // With a loading view the failure is shown there with click-to-retry;
                        // otherwise the adapter footer gets state 1106.
                        loading = true;
                        if (loadingView != null) {
                            loadingView.showFailed(false, code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> data, int ret) {
                        // Handled like onFail, except that the failure view receives the
                        // response's ret code.
                        loading = true;
                        if (loadingView != null) {
                            loadingView.showFailed(false, data.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> data) {
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        // Example: page 1 returning 20 rows replaces the adapter data, sets footer
                        // 1104, advances page to 2 and keeps loading true, so the next scroll to
                        // the end fetches page 2.
                        if (data.getData() != null && data.getData().size() > 0) {
                            if (page == 1) {
                                adapter.setData(data.getData());
                            } else {
                                adapter.addData(data.getData());
                            }
                            adapter.setFooterState(1104);
                            page++;
                            loading = true;
                        } else {
                            // A null or empty list ends paging with footer 1105 and loading false.
                            // Scrolling then requests nothing until a later non-empty response,
                            // for example after a refresh, sets loading again.
                            adapter.setFooterState(1105);
                            loading = false;
                            // If the adapter then holds just one item, of view type 1203, the
                            // empty-state message replaces the list.
                            if (adapter.getItemCount() == 1
                                && adapter.getItemViewType(0) == 1203) {
                                loadingView.showEmpty(false, "还没有任何记录哦～");
                            }
                        }
                    }
                });
    }


    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response replace the rows instead of appending
                // them.
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible position on every scroll for the idle check below.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only when scrolling stops with the last adapter item
                // visible and loading is true. Clearing loading first blocks duplicate requests
                // until a response arrives, and footer 1103 is shown meanwhile.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (loading) {
                        loading = false;
                        adapter.setFooterState(1103);
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * Handler given to the adapter. A message whose what is 1103 makes the enclosing fragment call
     * loadData, and other messages are ignored.
     */
    public class LoadMoreHandler extends Handler {
        private WeakReference<MyRewardBalanceFragment> fragmentRef;

        public LoadMoreHandler(MyRewardBalanceFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 1103:
                        loadData();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void initData() {
        // Views come from the root view by ID. The layout manager and adapter are created before
        // initListeners, because its scroll listener uses both.
        recyclerView = getRootView().findViewById(R.id.recyclerView);
        refreshLayout = getRootView().findViewById(R.id.swiperefreshlayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(mContext);
        // The adapter receives handler; a 1103 message sent to it runs loadData.
        adapter = new MyRewardBalanceAdapter(mContext, handler, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadData();
        // loadingView is null-checked here as in the callbacks, which fall back to adapter footer
        // states when it is absent.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_asset_balance;
    }

}
