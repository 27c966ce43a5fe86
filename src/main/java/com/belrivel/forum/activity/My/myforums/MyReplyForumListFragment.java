/*
 * Lists the threads the current user has replied to, paging getMyThreads with type 1 into a
 * RecyclerView backed by InfoFlowDelegateAdapter. initView sets up swipe refresh, end-of-list
 * paging and retry clicks, and starts the first load. loadData sends the current page, replaces
 * the list on FIRST_PAGE and appends on later pages. onAfter clears the loading flag and the
 * spinner. Unlike the posted list, it does not listen on the event bus, and an empty first page
 * shows no empty message.
 */
package com.belrivel.forum.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

public class MyReplyForumListFragment extends BaseFragment{
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Blocks overlapping page requests from the scroll listener until onAfter resets it.
     */
    private boolean loading = false;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter infoFlowAdapter;
    /**
     * Page number for a fresh load. The callback clears the adapter only when page equals it.
     */
    public static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 10;

    /**
     * Shared by the refresh, scroll and retry paths, and read when each request is built.
     */
    private int page = FIRST_PAGE;

    @Override
    public void initView() {
        ButterKnife.bind(getActivity());

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting here makes the next response replace the list rather than extend it.
                page = FIRST_PAGE;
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
        recyclerView.addItemDecoration(new ModuleDivider(context, infoFlowAdapter.getAdapters()));
        recyclerView.setAdapter(infoFlowAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Requests the next page only when scrolling stops on the last item. For
                    // example, with 11 items and last visible position 10, 10 + 1 == 11 passes,
                    // provided canLoadMore holds and loading is false.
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

        // First load: the loading view covers the list until the response arrives.
        stateLayout.showLoading(false);
        loadData();
    }


    public void loadData() {
        // Also set by the scroll listener. It is repeated here so that refresh and retry block
        // paging as well.
        loading = true;
        // type =1 我回复的
        ApiClient.getInstance().create(UserApi.class).getMyThreads(1, page).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    if (data.getRet() == 0) {
                        // The loading view is dismissed only if it is showing, because later pages
                        // never bring it up.
                        if (stateLayout.isLoading()) {
                            stateLayout.dismissLoadingView();
                        }
                        // With no top, head or feed items, only footer state 1105 is set. Even on
                        // the first page, no empty view is shown.
                        if ((data.getData().getTop() != null && data.getData().getTop().size() > 0)
                                || (data.getData().getHead() != null && data.getData().getHead().size() > 0)
                                || (data.getData().getFeed() != null && data.getData().getFeed().size() > 0)) {
                            infoFlowAdapter.setFooterState(1104);
                        } else {
                            infoFlowAdapter.setFooterState(1105);
                        }
                        // The first page clears old items before adding, and other pages append to
                        // what is there.
                        if (page == FIRST_PAGE) {
                            infoFlowAdapter.cleanDataWithNotify();
                            infoFlowAdapter.addData(data.getData());
                        } else {
                            infoFlowAdapter.addData(data.getData());
                        }
                    } else {
                        // Footer 3 is replaced by 1106 on later pages. On the first page the
                        // failed view takes over with the ret code.
                        infoFlowAdapter.setFooterState(3);
                        if (page == FIRST_PAGE) {
                            stateLayout.showFailed(false, data.getRet());
                        } else {
                            infoFlowAdapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    // Errors while handling the response, such as a null data body, are printed
                    // and swallowed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int throwCode) {
                try {
                    infoFlowAdapter.setFooterState(1106);
                    if (page == FIRST_PAGE) {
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



    /**
     * Layout that must contain the swiperefreshlayout and recyclerView ids used by the bound
     * fields.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }
}
