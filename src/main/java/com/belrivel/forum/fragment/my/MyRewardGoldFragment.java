/*
 * Lists the user's reward records in a RecyclerView with pull-to-refresh and load-more, fetching
 * them page by page from `WalletApi.getMyRewardList` with type 2. The fields `page` and
 * `hasMoreData` are shared by the refresh listener, the scroll listener and the request callback.
 * Refresh resets `page` to 1, reaching the bottom starts the next request, and a non-empty
 * response advances `page`. `init` must run first because it creates the views, layout manager and
 * adapter that the listeners use. The adapter also receives `loadMoreHandler`, and a message with
 * `what` 1103 sent to it repeats the current request.
 */
package com.belrivel.forum.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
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

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

public class MyRewardGoldFragment extends BaseFragment {

    private static final String TAG = MyRewardGoldFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MyRewardBalanceAdapter myRewardBalanceAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page number for the next request. It starts at 1, is reset to 1 by refresh and is advanced
     * only after a non-empty page arrives, so after two non-empty pages it is 3.
     */
    private int page = 1;
    /**
     * Gates scroll-triggered loading. It is cleared while a request is running so repeated idle
     * events do not request the same page twice. It is set true again on failure or on a non-empty
     * page, and stays false after an empty page.
     */
    private boolean hasMoreData = true;
    /**
     * Created at field initialisation so it already exists when `init` hands it to the adapter.
     */
    private LoadMoreHandler loadMoreHandler = new LoadMoreHandler(this);

    /**
     * Must be called after `init`, because it dereferences `swipeRefreshLayout`, `recyclerView`,
     * `layoutManager` and the adapter.
     */
    private void initListeners() {
        //刷新数据
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes `onSuc` replace the list with `setData` instead of
                // appending.
                page = 1;
                getBalanceList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed in `onScrolled` and read when scrolling stops.
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int itemCount = myRewardBalanceAdapter.getItemCount();
                // Fires only when scrolling has stopped on the final adapter position. For
                // example, with 21 items (positions 0–20) and `lastVisibleItem` at 20, 20 + 1 ==
                // 21 and a load is triggered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == itemCount) {
                    if (hasMoreData) {
                        // Cleared before the request so further idle events cannot start a second
                        // request for the same page.
                        hasMoreData = false;
                        myRewardBalanceAdapter.setFooterState(1103);
                        getBalanceList();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so the idle check compares against the latest position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Receives messages posted by the adapter; `what` 1103 re-requests the current value of
     * `page`.
     */
    public class LoadMoreHandler extends Handler {
        private WeakReference<MyRewardGoldFragment> reference;

        public LoadMoreHandler(MyRewardGoldFragment myRewardGoldFragment) {
            reference = new WeakReference<>(myRewardGoldFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference != null) {
                switch (msg.what) {
                    case 1103:
                        getBalanceList();
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadMoreHandler = null;
    }

    @Override
    public void init() {
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        layoutManager = new LinearLayoutManager(context);
        // The handler lets the adapter trigger reloads; the 2 is the same value passed as the
        // first argument of `getMyRewardList`.
        myRewardBalanceAdapter = new MyRewardBalanceAdapter(context, loadMoreHandler, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myRewardBalanceAdapter);
        // The first request goes out with `page` 1 before the listeners are attached.
        getBalanceList();
        // `loadingView` comes from `BaseFragment` and is guarded against null here and in the
        // callbacks.
        if(loadingView!=null){
            loadingView.showLoading(false);
        }
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_asset_balance;
    }

    private void getBalanceList() {
        WalletApi balanceApi = ApiClient.getInstance().create(WalletApi.class);
        // `page` is read when the call is built, so each request uses whatever page the listeners
        // or the last success left.
        Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call = balanceApi.getMyRewardList(2, page);
        call.enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner only if one is showing.
                if(swipeRefreshLayout!=null && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable throwable, int errorCode) {
                // Re-enables loading so a later scroll can retry; `page` was not advanced, so the
                // same page is requested again.
                hasMoreData = true;
                // With a loading view, the failure is shown full-screen with a click-to-retry of
                // the same page; otherwise the adapter footer is set to 1106.
                if(loadingView!=null){
                    loadingView.showFailed(false,errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getBalanceList();
                        }
                    });
                }else{
                    myRewardBalanceAdapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity, int errorCode) {
                hasMoreData = true;
                if(loadingView!=null){
                    // Shows the server's `ret` code instead of `errorCode`.
                    loadingView.showFailed(false,entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getBalanceList();
                        }
                    });
                }else{
                    myRewardBalanceAdapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                if(loadingView!=null){
                    loadingView.dismissLoadingView();
                }
                // A non-empty page replaces the list when it is page 1 and is appended otherwise,
                // and only then does `page` advance.
                if(entity.getData()!=null && entity.getData().size()>0){
                    if (page == 1) {
                        myRewardBalanceAdapter.setData(entity.getData());
                    } else {
                        myRewardBalanceAdapter.addData(entity.getData());
                    }
                    myRewardBalanceAdapter.setFooterState(1104);
                    page++;
                    hasMoreData = true;
                }else{
                    // Null or empty data ends paging, because scroll loading stays disabled until
                    // a refresh or failure sets the flag again.
                    hasMoreData = false;
                    myRewardBalanceAdapter.setFooterState(1105);
                    // If the adapter holds exactly one item and its view type is 1203, the
                    // empty-records message is shown instead of the list.
                    if (myRewardBalanceAdapter.getItemCount() == 1 && myRewardBalanceAdapter.getItemViewType(0) == 1203) {
                        loadingView.showEmpty(false, "还没有任何记录哦～");
                    }
                }

            }
        });
    }

}
