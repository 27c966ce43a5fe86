/*
 * Lists the user's red packets page by page, with swipe-to-refresh and loading at the end of the
 * scroll, and updates rows in place when bus events report a packet's new state. Every load goes
 * through loadData, which marks a request as in flight and asks for the current page. The response
 * handler fills or appends rows and sets the adapter's footer state, which the scroll listener
 * reads to decide whether another page may be requested. The adapter also holds the handler and
 * can reload the current page by sending message 1103.
 */
package com.belrivel.forum.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.RedPacketListAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.my.RedPacketListEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.event.PaiRefreshEvent;

import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public class RedPacketActivitiesFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    private int page = 1;
    private boolean loadingMore = false;
    private LinearLayoutManager layoutManager;
    private RedPacketListAdapter adapter;

    /**
     * Message 1103 reloads the current page; page keeps its value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1103) {
                loadData();
            }
        }
    };

    /**
     * The arguments bundle is empty, and nothing is read from it.
     */
    public static RedPacketActivitiesFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketActivitiesFragment fragment = new RedPacketActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        adapter = new RedPacketListAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        // The adapter must exist before loadData, because the response handler writes to it.
        initRecyclerView();
        bindListeners();
        loadData();
    }

    private void bindListeners() {
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Returns false, so touches are not consumed and scrolling works as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll paging needs all four: the list idle, the last item visible, no request
                // in flight and footer state 1104. The footer is set to 1103 before the request,
                // so stopping at the bottom again does nothing until a non-empty response sets
                // 1104 again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount() &&
                        !loadingMore && adapter.getFooterState() == 1104) {
                    adapter.setFooterState(1103);
                    page++;
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadData() {
        // Cleared again in the callback's onAfter.
        loadingMore = true;
        fetchRedPackets();
    }

    private void fetchRedPackets() {
        ApiClient.getInstance().create(UserApi.class).getUserEnvelopes(page).enqueue(new ApiCallback<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>() {
            @Override
            public void onAfter() {
                loadingMore = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onOtherRet(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> baseEntity, int errorCode) {
                // On page 1 a bad ret shows the full failed view. On later pages only the footer
                // changes, so the rows already shown stay.
                if (page == 1) {
                    loadingView.showFailed(false, errorCode);
                } else {
                    adapter.setFooterState(1103);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> baseEntity) {
                if (baseEntity != null && baseEntity.getData() != null) {
                    // Any non-empty page resets the footer to 1104, keeping scroll paging open;
                    // only page 1 closes it early. For example, a first page of 3 packets ends at
                    // 1105 and never requests page 2. A short later page leaves paging open until
                    // an empty page sets 1105.
                    if (baseEntity.getData().size() > 0) {
                        adapter.setFooterState(1104);
                        loadingView.dismissLoadingView();
                        if (page == 1) {
                            adapter.setData(baseEntity.getData());
                            if (baseEntity.getData().size() < 5) {
                                adapter.setFooterState(1105);
                            }
                        } else {
                            adapter.addData(baseEntity.getData());
                        }
                    } else {
                        if (page == 1) {
                            loadingView.showEmpty(false);
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }
                } else {
                    // A null entity or null data counts as a failure, shown with code 0 on page 1.
                    if (page == 1) {
                        loadingView.showFailed(false, 0);
                    } else {
                        adapter.setFooterState(1103);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> call, Throwable error, int errorCode) {
                // A network failure shows the full failed view even on later pages. page keeps its
                // incremented value, so tapping to retry requests that same page.
                loadingView.showFailed(false, errorCode);
            }

        });
    }

    public void onEvent(RedPacketStateEvent redPacketStateEvent) {
        // Without a full entity, only the status of the packet with this id is updated; with one,
        // the whole row is replaced.
        if (redPacketStateEvent.getRedPacketEntity() == null) {
            adapter.updateRedPacketStatus(redPacketStateEvent.getId(), redPacketStateEvent.getState());
        } else {
            RedPacketListEntity.RedPacketEntity redPacketEntity = redPacketStateEvent.getRedPacketEntity();
            adapter.replaceRedPacket(redPacketEntity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }


    /**
     * Shows the loading view and resets to page 1; the old rows stay until a new first page
     * replaces them.
     */
    public void onEvent(PaiRefreshEvent event) {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        page = 1;
        loadData();
    }
}
