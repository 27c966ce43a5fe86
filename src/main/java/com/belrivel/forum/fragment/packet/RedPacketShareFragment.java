/*
 * Shows a paged list of red packet records of one type in a pull-to-refresh RecyclerView and loads
 * pages from RedPacketApi.getRedPacketRecord. Every load goes through requestPage, which reads the
 * shared page and type fields. It is started from init, pull-to-refresh, a bus refresh event,
 * handler messages from the adapter, a retry click and scroll-to-end. The request callbacks set
 * the adapter data and footer state, and the loadComplete and hasMore flags. The scroll listener
 * checks those flags before it asks for the next page. init must run after the views are bound,
 * because it sets up the adapter and listeners that everything else uses.
 */
package com.belrivel.forum.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import app.api.RedPacketApi;
import app.net.callback.ApiCallback;
import app.event.PaiRefreshEvent;
import app.network.ApiClient;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    private RedPacketShareAdapter adapter;
    private int page = 1;
    /**
     * False from the start of requestPage until the callback's onAfter sets it true, so scroll
     * paging cannot start a second page while one is still loading.
     */
    private boolean loadComplete; // 加载完成
    /**
     * Set true only by a successful response; cleared after a failure so paging stops.
     */
    private boolean hasMore = false;
    private LinearLayoutManager layoutManager;
    /**
     * Record type sent as the first argument of getRedPacketRecord; it starts at 1 and only
     * handler message 1 changes it, always between 1 and 2.
     */
    private int type = 1;

    /**
     * Runs on the thread that creates the fragment and is handed to the adapter in initViews, so
     * the adapter can post the messages handled here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // switch to the other record type and reload from the first page
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    // Reset so the new type loads from its first page, which makes onSuc call
                    // setData with the new type instead of appending to the old type's list.
                    page = 1;
                    requestPage();
                    break;
                // Requests again with page and type left as they are.
                case 1103:
                    requestPage();
                    break;
            }
        }
    };


    private void initViews() {
        // The adapter gets the handler, which links its messages to the type switch and reload in
        // handleMessage.
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color
                .holo_orange_light, android.R.color.holo_red_light);
    }


    /**
     * Arguments are an empty Bundle; nothing in this class reads them.
     */
    public static RedPacketShareFragment newInstance() {
        Bundle arguments = new Bundle();
        RedPacketShareFragment redPacketShareFragment = new RedPacketShareFragment();
        redPacketShareFragment.setArguments(arguments);
        return redPacketShareFragment;
    }

    /**
     * Same reload as pull-to-refresh, but it also shows the loading view when there is one.
     */
    private void refresh() {
        page = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        requestPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    private void initListeners() {

        // Restarts at page 1 of the current type without showing the loading view; each request
        // callback stops the spinner if it is still refreshing.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestPage();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set on every onScrolled call and read when the scroll settles, because
            // onScrollStateChanged gets neither the position nor the direction.
            private int lastVisiblePosition;

            private int lastDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter item in view. For example,
                // with 21 items a last visible position of 20 gives 20 + 1 == 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    // Needs no request in flight, a previous page that returned more than five
                    // items, and a last scroll step that moved down (dy > 0). An upward fling that
                    // ends at the bottom does not load.
                    if (loadComplete && hasMore && lastDy > 0) {
                        adapter.setFooterState(1103);
                        // page is raised before requestPage because requestPage reads the field.
                        // After a failure it stays raised, so a retry asks for that same page
                        // again.
                        page++;
                        requestPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Only the last step's dy is kept. A fling that ends with a small positive step
                // still counts as downward.
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void init() {
        // Views come before listeners because the scroll listener reads adapter and layoutManager.
        // The bus is registered before the first request so a refresh event can restart loading at
        // once.
        initViews();
        initListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        requestPage();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in init, so the bus stops calling onEvent on a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called through the bus registered in init; it reloads page 1 of the current type and shows
     * the loading view if present.
     */
    public void onEvent(PaiRefreshEvent event) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        requestPage();
    }

    private void requestPage() {
        int redPacketType;
        // Cleared before enqueueing so the scroll listener sees a load in progress until onAfter
        // runs.
        loadComplete = false;
        redPacketType = type;
        ApiClient.getInstance().create(RedPacketApi.class).getRedPacketRecord(redPacketType, page).enqueue(new
                                                                                             ApiCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
                                                                                                 @Override
                                                                                                 public void onAfter() {
                                                                                                     loadComplete = true;
                                                                                                 }

                                                                                                 @Override
                                                                                                 public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> entity) {
                                                                                                     // The view binding nulls this field on unbind, and a
                                                                                                     // response can arrive after that, so it is checked
                                                                                                     // before use.
                                                                                                     if (swipeRefreshLayout != null) {
                                                                                                         if (swipeRefreshLayout.isRefreshing()) {
                                                                                                             swipeRefreshLayout.setRefreshing(false);
                                                                                                         }
                                                                                                     }
                                                                                                     if (mLoadingView != null) {
                                                                                                         mLoadingView.dismissLoadingView();
                                                                                                     }
                                                                                                     if (page == 1) {
                                                                                                         // Page 1 passes the whole data object with the type;
                                                                                                         // later pages pass only the list, and add nothing
                                                                                                         // when the data object is missing.
                                                                                                         adapter.setData(type, entity.getData());
                                                                                                     } else if (entity.getData() != null) {
                                                                                                         adapter.addData(entity.getData().getList());
                                                                                                     }
                                                                                                     // Five records or fewer, or a missing data object or
                                                                                                     // list, ends paging. For example, 5 items give
                                                                                                     // footer 1105 and hasMore false, while 6 items give
                                                                                                     // footer 1104 and hasMore true.
                                                                                                     if (entity.getData() == null || entity.getData().getList() == null || entity.getData().getList().size() <= 5) {
                                                                                                         adapter.setFooterState(1105);
                                                                                                         hasMore = false;
                                                                                                     } else {
                                                                                                         adapter.setFooterState(1104);
                                                                                                         hasMore = true;
                                                                                                     }
                                                                                                 }

                                                                                                 @Override
                                                                                                 public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> entity, int ret) {
                                                                                                     // Clearing hasMore stops scroll paging until a later
                                                                                                     // success sets it again.
                                                                                                     hasMore = false;
                                                                                                     if (swipeRefreshLayout != null) {
                                                                                                         if (swipeRefreshLayout.isRefreshing()) {
                                                                                                             swipeRefreshLayout.setRefreshing(false);
                                                                                                         }
                                                                                                     }
                                                                                                     if (mLoadingView != null) {
                                                                                                         // The code shown to the user comes from the entity's
                                                                                                         // own ret field, not from the ret parameter. The
                                                                                                         // retry click repeats requestPage with the current
                                                                                                         // page and type.
                                                                                                         mLoadingView.showFailed(entity.getRet());
                                                                                                         mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                                                                                             @Override
                                                                                                             public void onClick(View v) {
                                                                                                                 requestPage();

                                                                                                             }
                                                                                                         });
                                                                                                     } else {
                                                                                                         // With no loading view, the failure is shown only
                                                                                                         // through the list footer.
                                                                                                         adapter.setFooterState(1106);
                                                                                                     }
                                                                                                 }

                                                                                                 @Override
                                                                                                 public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t,
                                                                                                                    int ret) {
                                                                                                     // Same handling as onOtherRet, except the failed
                                                                                                     // view shows the ret passed in with the network
                                                                                                     // failure.
                                                                                                     hasMore = false;
                                                                                                     if (swipeRefreshLayout != null) {
                                                                                                         if (swipeRefreshLayout.isRefreshing()) {
                                                                                                             swipeRefreshLayout.setRefreshing(false);
                                                                                                         }
                                                                                                     }
                                                                                                     if (mLoadingView != null) {
                                                                                                         mLoadingView.showFailed(ret);
                                                                                                         mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                                                                                             @Override
                                                                                                             public void onClick(View v) {
                                                                                                                 requestPage();

                                                                                                             }
                                                                                                         });
                                                                                                     } else {
                                                                                                         adapter.setFooterState(1106);
                                                                                                     }
                                                                                                 }
                                                                                             });
    }
}
