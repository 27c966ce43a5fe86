/*
 * Shows the second list from the same endpoint as MyFansFragment, requested with 0 as the first
 * argument. It uses the same paging, refresh and footer logic. Its views are fields filled by
 * MyFollowsFragment_ViewBinding rather than a binding object. initViews registers the fragment on
 * the application bus, onDestroy unregisters it, and any TextHolder event received in between
 * reloads the list from page 1. Unlike the fans list, it never shows the loading view itself and
 * only dismisses it on success.
 */
package com.belrivel.forum.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.MyFansAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import app.network.ApiClient;
import app.util2.Logger;
import app.model.text.TextHolder;
import app.api.UserApi;
import app.net.callback.ApiCallback;

import retrofit2.Call;

public class MyFollowsFragment extends BaseFragment {

    /**
     * The handler reloads only for messages whose what equals this value, and the handler is
     * passed to the adapter.
     */
    public static final int refreshCode = 1;
    private static final int pageSize = 10;
    /**
     * Public because MyFollowsFragment_ViewBinding assigns these fields directly by id.
     */
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Page number sent to the server, starting at 1. Refresh and bus events reset it, and the
     * scroll listener increments it.
     */
    private int page = 1;
    /**
     * True after a short page, and set early by the scroll listener to block duplicate loads while
     * a request is pending.
     */
    private boolean lastPage = false;
    private MyFansAdapter adapter;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == refreshCode) {
                requestData();
            }
            return false;
        }
    });


    /**
     * Sends the current page and routes the outcome. Failures set footer state 3, and on page 1
     * they show a failed state whose retry repeats the same request.
     */
    private void requestData() {
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.getMyFriends(0, page).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable throwable, int ret) {
                try {
                    adapter.setFooterState(3);
                    if (page == 1) {
                        // The full-screen failure is limited to page 1. Later pages keep their
                        // rows and only change the footer.
                        stateLayout.showFailed(false, ret);
                            stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestData();
                                }
                            });
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> data, int ret) {
                adapter.setFooterState(3);
                if (page == 1) {
                    stateLayout.showFailed(false, data.getRet());
                        stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }
                        });
                }

                // This check is done in every callback here, so the spinner is cleared only when
                // it is actually running.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> response) {
                try {
                    stateLayout.dismissLoadingView();
                    // Success requires ret 0 together with a non-null feed. Anything else falls
                    // into a failure branch.
                    if (response.getRet() == 0) {
                        if (response.getData() != null && response.getData().getFeed() != null) {
                            int total = response.getData().getFeed().size();
                            // Page 1 clears before adding, so refreshes replace rows. An empty
                            // first page shows the empty state.
                            if (page == 1) {
                                adapter.clearFans();
                                if (total == 0) {
                                    stateLayout.showEmpty(R.mipmap.icon_empty, "\u53bb\u5173\u6ce8\u4e9b\u5927\u795e\u5427", false);
                                }
                            }
                            adapter.addFans(response.getData().getFeed());
                            updateFooter(total);
                            // For example, 10 items keep paging open, while 3 items mark the end.
                            if (total < pageSize) {
                                lastPage = true;
                            } else {
                                lastPage = false;
                            }
                        } else {
                            adapter.setFooterState(3);
                            if (page == 1) {
                                stateLayout.showFailed(false, response.getRet());
                                    stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestData();
                                        }
                                    });
                            }
                        }
                    } else {
                        adapter.setFooterState(3);
                        if (page == 1) {
                            stateLayout.showFailed(false, response.getRet());
                                stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData();
                                    }
                                });
                        }
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });

    }


    @Override
    public void init() {
        initViews();
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    private void initViews() {
        // The isRegistered check stops a second registration if initViews runs again. The
        // registration is matched by unregister in onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh goes back to page 1, so the response replaces the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                requestData();
            }
        });

        adapter = new MyFansAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Loads the next page when scrolling stops with the last adapter item visible and lastPage
        // is false.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!lastPage) {
                        // Marking lastPage first blocks repeat triggers until the response sets it
                        // from the page size.
                        lastPage = true;
                        page += 1;
                        requestData();
                        Logger.error("onScrollStateChanged==\u300b", "\u5230\u5e95\u5566");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * A full page (10 or more) gives footer state 1, and a shorter page gives state 2.
     */
    private void updateFooter(int total) {
        if (total >= pageSize) {
            adapter.setFooterState(1);
        } else if (total >= 0 && total < pageSize) {
            adapter.setFooterState(2);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent teardown so the bus stops delivering events to this
        // fragment.
        MyApplication.getBus().unregister(this);
    }


    /**
     * Any TextHolder event restarts the list from page 1. The event contents are not read.
     */
    public void onEvent(TextHolder event) {
        try {
            page = 1;
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
