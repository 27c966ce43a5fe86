/*
 * Lists the threads the current user has posted, one page at a time, in a RecyclerView driven by
 * InfoFlowDelegateAdapter. initView registers on the app bus, then sets up swipe refresh,
 * end-of-list paging and retry clicks, and starts the first request. Every path ends in loadData,
 * which asks getMyThreads for type 0 and the shared page value. Its callback replaces the list on
 * page 1 and appends on later pages, and onAfter clears the loading flag and the spinner. A
 * ForumPublishInfo event reloads from page 1, and onDestroy unregisters from the bus.
 */
package com.belrivel.forum.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.model.publish.ForumPublishInfo;
import app.network.ApiClient;

import retrofit2.Call;

public class MyPublishForumListFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Set at each request start and cleared in onAfter. The scroll listener checks it so that a
     * second page request does not start while one is running.
     */
    private boolean loading = false;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter infoFlowAdapter;
    /**
     * Page sent with the next request. Refresh and onEvent reset it to 1, and only the scroll
     * listener increments it.
     */
    private int page = 1;

    @Override
    public void initView() {
        // Paired with unregister in onDestroy. onEvent is reached through this registration.
        MyApplication.getBus().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear the adapter before adding items
                // instead of appending.
                page = 1;
                loadData();
            }
        });
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        infoFlowAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider takes the adapter's sub-adapters, so infoFlowAdapter must exist before this
        // line.
        recyclerView.addItemDecoration(new ModuleDivider(context, infoFlowAdapter.getAdapters()));
        recyclerView.setAdapter(infoFlowAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pages only when scrolling stops on the last item, the adapter can load more,
                    // and no request is running. For example, with 21 items, last visible position
                    // 20 gives 20 + 1 == 21, so page goes from 1 to 2.
                    if (layoutManager.findLastVisibleItemPosition() + 1 == infoFlowAdapter.getItemCount()
                            && infoFlowAdapter.canLoadMore() && !loading) {
                        loading = true;
                        page++;
                        infoFlowAdapter.setFooterState(1103);
                        loadData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The failed and empty views both retry with whatever page value is current.
        stateLayout.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showLoading(false);
                loadData();
            }
        });
        stateLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showLoading(false);
                loadData();
            }
        });

        stateLayout.showLoading(false);
        loadData();
    }

    public void loadData() {
        loading = true;
        // Type 0 asks for posted threads, while the reply list passes 1. page is read when the
        // call is built.
        ApiClient.getInstance().create(UserApi.class).getMyThreads(0, page).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // A ret of 0 counts as success, and any other value goes to the failure
                    // branch.
                    if (data.getRet() == 0) {
                        stateLayout.dismissLoadingView();
                        // A page has content if any of top, head or feed is non-null and
                        // non-empty. Footer state 1104 is used with content and 1105 without it,
                        // and an empty first page also shows the empty message.
                        if ((data.getData().getTop() != null && data.getData().getTop().size() > 0)
                                || (data.getData().getHead() != null && data.getData().getHead().size() > 0)
                                || (data.getData().getFeed() != null && data.getData().getFeed().size() > 0)) {
                            infoFlowAdapter.setFooterState(1104);
                        } else {
                            infoFlowAdapter.setFooterState(1105);
                            if (page == 1) {
                                stateLayout.showEmpty(false, "空空如也~还没发过贴哦~");
                            }
                        }
                        // The first page clears old items so a refresh replaces the list, while
                        // later pages append.
                        if (page == 1) {
                            infoFlowAdapter.cleanDataWithNotify();
                            infoFlowAdapter.addData(data.getData());
                        } else {
                            infoFlowAdapter.addData(data.getData());
                        }
                    } else {
                        // Footer state 3 is set first. On later pages it is replaced by 1106, and
                        // on page 1 the failed view shows the returned ret code.
                        infoFlowAdapter.setFooterState(3);
                        if (page == 1) {
                            stateLayout.showFailed(false, data.getRet());
                        } else {
                            infoFlowAdapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    // An exception while handling the response, such as a null data body, is
                    // printed and not rethrown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int throwCode) {
                try {
                    // For a transport failure, only page 1 switches to the failed view. Later
                    // pages only change the footer.
                    infoFlowAdapter.setFooterState(1106);
                    if (page == 1) {
                        stateLayout.showFailed(throwCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {

            }

            @Override
            public void onAfter() {
                try {
                    // The null check covers views that are already gone. Clearing loading is what
                    // lets the scroll listener page again.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to this fragment once it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler that resets to page 1 and reloads, so the callback clears and refills the list.
     */
    public void onEvent(ForumPublishInfo info) {
        page = 1;
        loadData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_forum_list;
    }
}
