/*
 * Shows the pai posts the user has replied to as a paged list with pull-to-refresh and loading
 * when scrolling reaches the end. initView builds the list and makes the first request.
 * requestLoad asks for page pageNum, and its callbacks clear or extend the adapter, advance
 * pageNum through updatePageState, and show the empty or failed state. isLoading is set before
 * each request and cleared in onAfter. Together with footer state 2 after an empty page, it stops
 * the scroll listener from starting more fetches.
 */
package com.belrivel.forum.activity.My.mypai;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.MyPaiReplyAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.NewMyPublishOrReplyEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

public class MyReplyPaiFragment extends BaseFragment {
    public static final int MSG_REFRESH = 1;
    /**
     * Passed to the adapter. It reloads the current pageNum when a MSG_REFRESH message arrives,
     * and returning false also lets the Handler's own handleMessage run.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH) {
                requestLoad();
            }
            return false;
        }
    });
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private MyPaiReplyAdapter adapter;

    /**
     * Starts at 1 and is reset to 1 by pull-to-refresh. It moves up by one after each non-empty
     * page.
     */
    public int pageNum = 1;
    private boolean firstLoad = true;
    private boolean isLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_pai_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page one, the success path clears the adapter, so a refresh replaces the
                // list rather than extending it.
                MyReplyPaiFragment.this.pageNum = 1;
                requestLoad();
            }
        });


        adapter = new MyPaiReplyAdapter(mContext, handler);

        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Footer state 2 is set only after an empty page, so once the list has run
                    // out, idle scrolls at the end stop requesting. For example, with 21 items the
                    // check passes when position 20 is the last one visible.
                    if (adapter.getFooterState() != 2 && !isLoading) {
                        adapter.setFooterState(1);
                        requestLoad();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Updated on each scroll so the idle check sees the last visible position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        requestLoad();
    }

    private void requestLoad() {
        // Only the first call shows the full loading view. Later calls, refreshes included, set
        // the footer to state 1.
        if (firstLoad) {
            loadingView.showLoading();
            firstLoad = false;
        } else {
            adapter.setFooterState(1);
        }
        isLoading = true;
        UserApi userApi = ApiClient.getInstance().create(UserApi.class);
        // The first argument is 1 here, against 0 in the own-posts list.
        userApi.getMySides(1, pageNum).enqueue(new ApiCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onAfter() {
                // isLoading is cleared only here, not in the other callbacks.
                isLoading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int code) {
                try {
                    Toast.makeText(mContext, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    // Only a failed first page brings up the full failure view with a retry. Later
                    // pages show footer state 3.
                    if (pageNum == 1) {
                        loadingView.showFailed(false, code);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestLoad();
                            }
                        });
                    }
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The body is empty, so on this path the list, footer and pageNum all stay as they
            // were.
            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> data) {
                try {
                    loadingView.dismissLoading();
                    int ret = data.getRet();
                    if (ret == 0) {

                        // On an empty first page, the adapter is cleared and the empty view is
                        // shown. updatePageState then sets footer state 2 and leaves pageNum at 1.
                        int count = data.getData().getFeed().size();
                        if (pageNum == 1) {
                            adapter.clear();
                            if (count == 0) {
                                loadingView.showEmpty(R.mipmap.icon_empty, "空空如也，暂时还没有回复哦~", false);
                            }
                        }
                        adapter.addData(data.getData().getFeed());
                        updatePageState(count);
                        // Stops the spinner on both success and error codes, since onAfter only
                        // clears isLoading here.
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        // A non-zero code in a delivered response is treated like a failure:
                        // footer state 3 and, on page one, the failure view with retry.
                        adapter.setFooterState(3);
                        if (pageNum == 1) {
                            loadingView.showFailed(false, ret);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestLoad();
                                }
                            });
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updatePageState(int count) {
        // For example, ten items on page 2 move pageNum to 3 with footer state 4. Zero items set
        // state 2 and keep pageNum.
        if (count > 0) {
            pageNum += 1;
            adapter.setFooterState(4);
        } else if (count == 0) {
            adapter.setFooterState(2);
        }
    }
}
