/*
 * Shows a paged list with pull-to-refresh in a RecyclerView backed by MyFansAdapter, loaded from
 * UserApi.getMyFriends with 1 as its first argument. init builds the views and then requests page
 * 1. A swipe refresh resets to page 1, scrolling to the end while idle asks for the next page, and
 * a refreshCode message posted to the handler reloads the current page. The fields page, lastPage
 * and firstLoad are shared by these paths. lastPage gates further loads, and page decides whether
 * a response replaces the list or is appended, and whether a failure fills the whole state layout
 * or only changes the footer.
 */
package com.belrivel.forum.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.binding.FragmentMyFansBinding;
import com.binding.MyFansViewModel;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.MyFansAdapter;
import com.belrivel.forum.base.databinding.BaseBindingFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import app.network.ApiClient;
import app.util2.Logger;
import app.api.UserApi;
import app.net.callback.ApiCallback;

import retrofit2.Call;

public class MyFansFragment extends BaseBindingFragment<FragmentMyFansBinding, MyFansViewModel> {

    /**
     * The handler passed to the adapter reloads only for messages whose what equals this value.
     */
    public static final int refreshCode = 1;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private static final int pageSize = 10;
    /**
     * 1-based page number sent to the server. Refresh resets it to 1 and the scroll listener
     * raises it by one.
     */
    private int page = 1;
    /**
     * Becomes true when a short page arrives. It is also set true just before each
     * scroll-triggered load, so that repeated idle events at the bottom start no second request
     * until the response sets it again.
     */
    private boolean lastPage = false;
    private MyFansAdapter adapter;
    /**
     * Only the first requestData call shows the loading view. Later refreshes and page loads rely
     * on the swipe spinner and the footer.
     */
    private boolean firstLoad = true;

    /**
     * Returning false lets Handler's own handleMessage run afterwards, and that method does
     * nothing here.
     */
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
     * Requests the current page and routes the outcome. onFail is a transport failure, onOtherRet
     * is a non-success code, and onSuc is a response. Every failure path sets footer state 3. On
     * page 1 it also shows the failed state, whose retry calls requestData again with the same
     * page.
     */
    private void requestData() {
        if (firstLoad) {
            stateLayout.showLoading(false);
            firstLoad = false;
        }

        UserApi api = ApiClient.getInstance().create(UserApi.class);
        // The first argument picks which list is returned. MyFollowsFragment calls the same
        // endpoint with 0.
        api.getMyFriends(1, page).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable throwable, int ret) {
                // Any exception while updating views is printed and swallowed, so a late callback
                // cannot crash the fragment.
                try {
                    adapter.setFooterState(3);
                    // The full-screen error is used only on page 1. Later pages already have rows,
                    // so only the footer shows the failure.
                    if (page == 1) {
                        stateLayout.showFailed(false, ret);
                            stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestData();
                                }
                            });
                    }
                    // Stops the spinner only if the layout exists and is spinning, which covers
                    // failures of scroll-triggered loads where no refresh was running.
                    if (binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing()) {
                        binding.swipeRefreshLayout.setRefreshing(false);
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

                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> response) {
                // Only logs the tab id from ext, and only when both data and ext are present.
                if (response.getData() != null && response.getData().getExt() != null) {
                    Logger.debug("===", response.getData().getExt().getTab_id() + "");
                }
                try {
                    // The loading view is dismissed before the outcome is examined, so each branch
                    // below starts from a visible list.
                    stateLayout.dismissLoadingView();
                    // Only ret 0 counts as success. Any other code in a delivered response goes to
                    // the same failure handling as onOtherRet.
                    if (response.getRet() == 0) {
                        if (response.getData() != null && response.getData().getFeed() != null) {
                            int total = response.getData().getFeed().size();
                            // Page 1 replaces the list, so clearFans runs before addFans and a
                            // refresh does not duplicate rows. An empty page 1 also shows the
                            // empty state.
                            if (page == 1) {
                                adapter.clearFans();
                                if (total == 0) {
                                    stateLayout.showEmpty(R.mipmap.icon_empty, "\u591a\u53d1\u70b9\u81ea\u62cd\uff0c\u7c89\u4e1d\u5c31\u4f1a\u591a\u591a\u54d2~", false);
                                }
                            }
                            adapter.addFans(response.getData().getFeed());
                            updateFooter(total);
                            // With pageSize 10, a page of 10 leaves lastPage false so scrolling
                            // can fetch page+1. A page of 7 sets it true and loading stops.
                            if (total < pageSize) {
                                lastPage = true;
                            } else {
                                lastPage = false;
                            }
                        } else {
                            // A ret of 0 with no data or no feed is handled as a failure, not as
                            // an empty list.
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
                    // Every branch of onSuc ends with the refresh spinner stopped.
                    binding.swipeRefreshLayout.setRefreshing(false);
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
        // The views and the adapter must exist before requestData, because its callbacks write to
        // both.
        initViews();
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public int getVariableId() {
        return 6;
    }

    private void initViews() {
        ButterKnife.bind(getActivity());
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the response clear and replace the list. lastPage is
                // not reset here but is recomputed from that response.
                page = 1;
                requestData();
            }
        });
        // The adapter receives the handler, which is the path by which a refreshCode message
        // reaches requestData.
        adapter = new MyFansAdapter(getContext(), handler);
        binding.recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        // onScrolled records the last visible position. When scrolling settles with the final
        // adapter item visible, the next page is loaded. For example, with getItemCount 11 and
        // last visible position 10, 10 + 1 == 11 triggers a load.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!lastPage) {
                        // lastPage is set before the request so another idle event at the bottom
                        // cannot trigger a duplicate load while this one is pending.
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
     * Picks the footer state from the size of the page just received. For example, 10 or more
     * gives state 1, and 0 to 9 gives state 2.
     */
    private void updateFooter(int total) {
        if (total >= pageSize) {
            adapter.setFooterState(1);
        } else if (total >= 0 && total < pageSize) {
            adapter.setFooterState(2);
        }
    }

}
