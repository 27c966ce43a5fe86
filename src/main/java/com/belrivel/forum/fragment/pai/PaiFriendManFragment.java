/*
 * Shows recommended users in a two-column grid, fetched page by page from MeetApi2, with
 * pull-to-refresh, loading more on scroll, and a greeting flow. loadRecommendList is the single
 * fetch path. Refresh, reaching the end of the list, bus refresh events and handler message 1103
 * all call it after adjusting page and refreshing. Its callbacks append to, or reset, the list the
 * adapter renders. The adapter is given the handler, so its messages arrive here: message 0
 * fetches greeting lines and shows them in a PaiRecommendDialog, and a PaiGreetEvent carrying this
 * fragment's TAG then sends the greeting.
 */
package com.belrivel.forum.fragment.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.entity.pai.PaiFriendRecommendEntity;
import com.belrivel.forum.entity.pai.PaiHiEntity;
import com.belrivel.forum.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.im.chat.ImChatManager;
import app.chat.message.AppConfig;
import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.dialog2.PaiRecommendDialog;
import app.api2.MeetApi2;
import app.chat.message2.ChatMessageSender;
import app.event.PaiRefreshEvent;
import app.network.ApiClient;
import app.database.user.UserManager;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recommended users with paging, pull-to-refresh and a greeting flow; data loading starts
 * in lazyLoad, and bus registration happens in init.
 */
public class PaiFriendManFragment extends BaseLazyFragment {
    /**
     * Passed to PaiRecommendDialog and compared with each PaiGreetEvent's tag, so only greetings
     * started from this fragment are sent from here.
     */
    private static final String TAG = PaiFriendManFragment.class.getSimpleName();
    private GridLayoutManager gridLayoutManager;
    private PaiFriendGoddessAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set before a reload from page 1. The next successful non-empty page clears the list before
     * appending and then resets this flag. An empty result leaves both the old items and the flag
     * in place.
     */
    private boolean refreshing;
    private ProgressDialog progressDialog;
    /**
     * Start time of the latest greeting request, used to tell whether its reply came back within
     * one second.
     */
    private long lastLoadTime;
    private FragmentHandler handler = new FragmentHandler(this);
    /**
     * Next page to request. It starts at 1 and is incremented only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * False while a recommendation request is pending, so the scroll listener does not start a
     * second one. onAfter sets it back to true.
     */
    private boolean canLoadMore = true;
    private Custom2btnDialog dialog;
    /**
     * The adapter holds this same list, so pages are added to it in place and followed by
     * notifyDataSetChanged.
     */
    private List<PaiFriendRecommendEntity.PaiFriendRecommendData> list;
    private PaiRecommendDialog dataHelper;
    /**
     * updated_at of the last item received. Pull-to-refresh resets it to 0.
     */
    private int lastUpdatedAt = 0;

    /**
     * Handles messages from the adapter. Message 0 requests greeting lines for the item index in
     * arg1, or opens LoginActivity when no user is logged in. Message 1103 requests the next page.
     * Other values are ignored.
     */
    public class FragmentHandler extends Handler {
        //弱引用
        private WeakReference<PaiFriendManFragment> fragmentRef;

        public FragmentHandler(PaiFriendManFragment fragment) {
            fragmentRef = new WeakReference<PaiFriendManFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (UserManager.getInstance().isLogin()){
                        loadGreetData(msg.arg1);
                    }else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 1103:
                    loadRecommendList();
                    break;
            }
        }
    }

    /**
     * Requests the current page. A non-empty success appends to the list (or replaces it when
     * refreshing), advances page and sets footer state 1104. An empty success sets 1105. A failure
     * or non-success ret shows the loading view's failure state, or sets footer 1106 when there is
     * no loading view. The refresh spinner is stopped on every outcome.
     */
    private void loadRecommendList() {
        // Cleared before the request is queued and restored in onAfter, which blocks
        // scroll-triggered loads while this request is pending.
        canLoadMore = false;
        ApiClient.getInstance().createApi(MeetApi2.class).getMeetList(page, 1, 0).enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
            @Override
            public void onAfter() {
                canLoadMore = true;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> baseEntity, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // When the loading view exists, failure is shown full-screen with a retry that
                // requests the same page again, because page was not advanced.
                if (loadingView != null) {
                    loadingView.showFailed(baseEntity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecommendList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> baseEntity) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null){
                    loadingView.dismissLoadingView();
                }
                if(baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                    // On this branch the refreshing check is skipped, so the flag stays set until
                    // a later non-empty page arrives.
                    if (list == null){
                        list = new ArrayList<>();
                    } else if (refreshing){
                        list.clear();
                        refreshing = false;
                    }
                    list.addAll(baseEntity.getData());
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(1104);
                    }
                    // For example, a 20-item first page stores item 19's updated_at and moves page
                    // from 1 to 2.
                    lastUpdatedAt = baseEntity.getData().get(baseEntity.getData().size() - 1).getUpdated_at();
                    page++;
                } else {
                    if (adapter != null) {
                        adapter.setFooterState(1105);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int errorCode) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecommendList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    /**
     * Shows a spinner, then fetches greeting lines for the item at index and opens them in a
     * PaiRecommendDialog that is created once and reused. An empty reply shows a failure toast. A
     * failed request or non-success ret only dismisses the spinner in onAfter.
     */
    private void loadGreetData(final int index) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        // Recorded just before the request so onSuc can measure how fast the reply arrived.
        lastLoadTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        ApiClient.getInstance().createApi(MeetApi2.class).getHiList(index).enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> baseEntity, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> baseEntity) {
                if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                    if (dataHelper == null) {
                        dataHelper = new PaiRecommendDialog(activity, TAG);
                    }
                    // A reply within 1000 ms delays the dialog by 200 ms. For example, a reply
                    // after 300 ms shows the dialog about 500 ms after the request started; a
                    // reply after 1500 ms shows it at once.
                    if (System.currentTimeMillis() - lastLoadTime < 1000) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                dataHelper.updateAndShow(index, baseEntity.getData());
                            }
                        }, 200);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dataHelper.updateAndShow(index, baseEntity.getData());
                    }
                } else {
                    Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errorCode) {
                //拍他招呼语获取失败
            }
        });
    }

    private void initListeners() {
        // Restarts from page 1 and flags the next result to replace the list instead of being
        // appended.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                page = 1;
                lastUpdatedAt = 0;
                loadRecommendList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last adapter position visible and
                // no request is pending. For example, with 11 items, position 10 visible at rest
                // triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (canLoadMore) {
                        adapter.setFooterState(1103);
                        loadRecommendList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Tracked on every scroll, because onScrollStateChanged does not report positions
                // itself.
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_friend_goddess;
    }

    /**
     * Creates a fresh list, adapter and two-column grid, attaches the listeners, then requests
     * page 1.
     */
    @Override
    public void lazyLoad() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        list = new ArrayList<>();
        page = 1;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(activity, list, handler);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 3 span both columns; every other type fills one column.
                return (adapter.getItemViewType(position) == 3) ? 2 : 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        initListeners();
        loadRecommendList();
    }

    /**
     * Like the pull-to-refresh listener, this sets refreshing and resets page, so the load restarts
     * from page 1.
     */
    @Override
    public void scrollToTopAndRefresh() {
        // 滑动顶部
        if (this.recyclerView != null) {
            recyclerView.scrollToPosition(0);
            // Skipped while a refresh is already showing, so repeated calls do not queue extra
            // loads. The load starts 1000 ms after the spinner appears, and lastUpdatedAt is not
            // reset here.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshing = true;
                        page = 1;
                        loadRecommendList();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        // Pairs with the registration in init; after this, no bus events reach the fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Works like scrollToTopAndRefresh but animates the scroll. The refresh still starts 1000 ms
     * after the spinner appears, regardless of when the scroll ends.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        // 滑动顶部
        if (this.recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshing = true;
                        page = 1;
                        loadRecommendList();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Bus refresh: reloads from page 1 and replaces the list on the next non-empty page. It shows
     * no spinner and does not check canLoadMore.
     */
    public void onEvent(PaiRefreshEvent messageEvent) {
        refreshing = true;
        page = 1;
        loadRecommendList();
    }

    /**
     * Any greet event closes an open greeting dialog, but only events whose tag equals TAG send a
     * greeting. Events from other screens using the same dialog only close it.
     */
    public void onEvent(PaiGreetEvent event) {
        if (dataHelper != null && dataHelper.isShowing()) {
            dataHelper.dismiss();
        }
        if (event.getTag().equals(TAG)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Posts sayHi. On success with AppConfig.chatMode 1 it calls ChatMessageSender.sendSayHi;
     * otherwise it sends through the IM sender only when the reply carries a non-empty message.
     * The success toast shows in both branches, and all other outcomes are silent.
     */
    private void sendGreet(int uid, final int notifytext_id) {
        ApiClient.getInstance().createApi(MeetApi2.class).sayHi(uid, notifytext_id).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> baseEntity, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> baseEntity) {
                if (AppConfig.chatMode == 1){
                    ChatMessageSender.sendSayHi(baseEntity.getData());
                }else {
                    PaiChatEntity.PaiChatData chat = baseEntity.getData();
                    if (chat != null && chat.getMessage() != null && chat.getMessage().length() > 0) {
                        app.chat.message.ChatMessageSender.instance.sendPaiChatMessage(chat, new ImChatManager.MessageAckListener() {
                            @Override
                            public void onMessageAcked(@NotNull QfMessage message) {
                            }

                            @Override
                            public void onMessageSendFailed(@NotNull QfMessage message, int errorCode, @NotNull String errorMessage) {
                            }
                        });
                    }
                }
                Toast.makeText(activity, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errorCode) {

            }
        });
    }
}
