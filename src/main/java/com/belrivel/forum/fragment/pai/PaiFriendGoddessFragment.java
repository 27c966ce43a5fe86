/*
 * Shows recommended users in a two-column grid and loads them page by page from
 * MeetApi2.getMeetList; loadRecommendList is the single loader that every refresh and paging path
 * calls. Pull-to-refresh, the two scroll-to-top methods and PaiRefreshEvent set page back to 1 and
 * set isRefreshing, so the next non-empty reply replaces the list instead of extending it. The
 * adapter receives MessageHandler and posts messages to it: what 0 with a uid in arg1 opens the
 * greeting-text dialog through loadData, and what 1103 loads again. A PaiGreetEvent whose tag
 * equals TAG sends the chosen greeting through sayHi and passes the returned chat data to a chat
 * sender. init registers the fragment on the application bus so both onEvent methods receive
 * events, and onDestroy unregisters it.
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
import app.chat.message.ChatMessageSender;
import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.dialog2.PaiRecommendDialog;
import app.api2.MeetApi2;
import app.event.PaiRefreshEvent;
import app.database.user.UserManager;
import app.network.ApiClient;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PaiFriendGoddessFragment extends BaseLazyFragment {
    private static final String TAG = PaiFriendGoddessFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private PaiFriendGoddessAdapter adapter;
    private List<PaiFriendRecommendEntity.PaiFriendRecommendData> goddessList;
    private ProgressDialog progressDialog;
    private PaiRecommendDialog messageDialog;
    /**
     * Created when the fragment is constructed and given to the adapter in lazyLoad. handleMessage
     * checks the weak reference only for null and then calls the enclosing fragment's methods
     * directly.
     */
    private MessageHandler handler = new MessageHandler(PaiFriendGoddessFragment.this);
    /**
     * The next page to request. It starts at 1, goes up by one only after a reply that has items,
     * and every refresh path sets it back to 1.
     */
    private int page = 1;
    /**
     * Set when loadData starts, and compared with the time its reply arrives.
     */
    private long requestTime;
    private Custom2btnDialog confirmDialog;

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by the refresh paths. The next reply that has items clears goddessList and resets this
     * flag, so later pages are appended again.
     */
    private boolean isRefreshing;
    /**
     * False while a recommend request is running and true again in onAfter. The scroll listener
     * starts a load only when it is true, so scrolling runs one paging request at a time.
     */
    private boolean canLoadMore = true;
    /**
     * Holds updated_at of the last item from the latest page that had items. The pull,
     * scroll-to-top and smooth-scroll refreshes set it back to 0.
     */
    private int lastUpdatedAt = 0;
    private GridLayoutManager layoutManager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pai_friend_goddess;
    }

    /**
     * Requests the current page with the fixed arguments 2 and 0. For example, if page 1 returns
     * 10 items, the list holds 10 items and page becomes 2, so the next scroll-triggered load asks
     * for page 2.
     */
    private void loadRecommendList() {
        canLoadMore = false;
        ApiClient.getInstance().create(MeetApi2.class)
            .getMeetList(page, 2, 0)
            .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {

                @Override
                public void onSuc(final BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                    }

                    // A null or empty list counts as the end of the data. The footer is set to
                    // 1105 and page stays the same, so a later scroll asks for the same page
                    // again.
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        if (goddessList == null) {
                            goddessList = new ArrayList();
                        } else {
                            // 刷新
                            if (isRefreshing) {
                                // If a refresh reply is empty, this branch does not run: the old
                                // items stay and isRefreshing remains true until a reply arrives
                                // that has items.
                                goddessList.clear();
                                isRefreshing = false;
                            }
                        }
                        // When page is 1, the adapter's clear() is also called before the new
                        // items are added.
                        if (page == 1) {
                            if (adapter != null) {
                                adapter.clear();
                            }
                        }
                        // The adapter was built in lazyLoad with this same list object. The items
                        // are appended here, and notifyDataSetChanged is called after that.
                        goddessList.addAll(entity.getData());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            adapter.setFooterState(1104);
                        }
                        // This cannot go out of range, because the size check above ensured there
                        // is at least one item.
                        lastUpdatedAt = entity.getData().get(entity.getData().size() - 1).getUpdated_at();
                        page++;
                    } else { // 没有更多数据啦
                        if (adapter != null) {
                            adapter.setFooterState(1105);
                        }
                    }
                }

                @Override
                public void onOtherRet(final BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity, int errorCode) {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (loadingView != null) {
                        loadingView.showFailed(entity.getRet());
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

                @Override
                public void onAfter() {
                    canLoadMore = true;
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false); // 关闭下拉刷新的图标
                    }
                }

            });
    }

    /**
     * The spinner progress dialog is created once and reused. requestTime is recorded before the
     * greeting texts for uid are fetched. If the reply has items, a PaiRecommendDialog tagged with
     * TAG is created once and shown with uid and those items. If the reply has no items, a toast
     * is shown.
     */
    private void loadData(int uid) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        requestTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        ApiClient.getInstance().create(MeetApi2.class)
            .getHiList(uid)
            .enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                @Override
                public void onSuc(final BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        if (messageDialog == null) {
                            messageDialog = new PaiRecommendDialog(context, TAG);
                        }
                        // On either side of the 1000 ms check, the code does the same thing: it
                        // dismisses the progress dialog and calls updateAndShow with the same uid
                        // and data.
                        if (System.currentTimeMillis() - requestTime < 1000) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            messageDialog.updateAndShow(uid, entity.getData());
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            messageDialog.updateAndShow(uid, entity.getData());
                        }
                    } else {
                        Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onOtherRet(final BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int errorCode) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Every code, including 1560 and 1561, ends with nothing more than the
                    // progress dialog being dismissed.
                    switch (errorCode) {
                        case 1560:
                            break;
                        case 1561: {
                            break;
                        }
                        default:
                            break;
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errorCode) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onAfter() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            });
    }

    @Override
    public void lazyLoad() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        goddessList = new ArrayList<>();
        page = 1;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(context, goddessList, handler);
        layoutManager = new GridLayoutManager(context, 2);
        // Items whose view type is 3 take both columns of the grid. Every other item takes one
        // column, which gives two cards per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 3) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // The RecyclerView is set not to take part in nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        initListeners();
        loadRecommendList();
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                page = 1;
                lastUpdatedAt = 0;
                loadRecommendList();
            }
        });

        // onScrolled records the last visible position. When scrolling stops on the last adapter
        // position and no load is running, the footer is set to 1103 and the next page is
        // requested. For example, if getItemCount() is 21 and the last visible position is 20,
        // then 20 + 1 == 21 and a load starts.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 没有数据了，同样可以触发加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1 == adapter.getItemCount())) {
                    // 判断当前状态是否不是正在加载
                    if (canLoadMore) {
                        adapter.setFooterState(1103);
                        loadRecommendList();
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

    @Override
    public void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Removes the adapter from the RecyclerView before the fragment goes away.
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    // 当前页面滚动到顶部
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);

            // The delayed load resets page and isRefreshing first, so the reply replaces the list
            // with page 1.
            if (!swipeRefreshLayout.isRefreshing()) { // 加上这一行防止重复调用刷新
                swipeRefreshLayout.setRefreshing(true);
                // The load runs 1000 ms after the refresh spinner is turned on. The isRefreshing
                // check above means a second call during that wait does not queue another load.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefreshing = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadRecommendList();
                    }
                }, 1000);
            }
        }
    }

    // 当前页面滚动到顶部
    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);

            if (!swipeRefreshLayout.isRefreshing()) { // 加上这一行防止重复调用刷新
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefreshing = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadRecommendList();
                    }
                }, 1000);
            }
        }
    }

    /**
     * The open greeting dialog is dismissed for any PaiGreetEvent. A greeting is sent only when
     * the event's tag matches this fragment's TAG.
     */
    public void onEvent(final PaiGreetEvent event) {
        if(messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (event.getTag().equals(TAG)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * 发送招呼
     */
    private void sendGreet(int uid, int notifyTextId) {
        ApiClient.getInstance().create(MeetApi2.class)
            .sayHi(uid, notifyTextId).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                @Override
                public void onSuc(final BaseEntity<PaiChatEntity.PaiChatData> entity) {
                    if (AppConfig.value == 1) {
                        app.chat.message2.ChatMessageSender.sendSayHi(entity.getData());
                    } else {
                        // 发送消息
                        PaiChatEntity.PaiChatData paiChatData = entity.getData();
                        // The message is sent only when the reply has data with a non-empty
                        // message. The ack and failure callbacks are empty.
                        if (paiChatData != null&&paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                            ChatMessageSender.instance.sendPaiChatMessage(paiChatData, new ImChatManager.MessageAckListener() {
                                @Override
                                public void onMessageAcked(@NotNull QfMessage qfMessage) {
                                }

                                @Override
                                public void onMessageSendFailed(@NotNull QfMessage qfMessage, int errorCode, @NotNull String errorMessage) {

                                }
                            });

                        }
                    }
                    Toast.makeText(context, "打招呼成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int errorCode) {

                }

                @Override
                public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errorCode) {

                }

                @Override
                public void onAfter() {

                }
            });
    }

    /**
     * Reloads from page 1 and replaces the list. Unlike the other refresh paths, it leaves
     * lastUpdatedAt unchanged and does not show the refresh spinner.
     */
    public void onEvent(PaiRefreshEvent event) {
        page = 1;
        isRefreshing = true;
        loadRecommendList();
    }

    public class MessageHandler extends Handler {
        private WeakReference<PaiFriendGoddessFragment> fragmentRef;

        public MessageHandler(PaiFriendGoddessFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    // arg1 carries the uid. A logged-in user gets the greeting list for that uid,
                    // and anyone else is sent to LoginActivity.
                    case 0: {
                        if (UserManager.getInstance().isLoggedIn()) {
                            loadData(msg.arg1);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 1103: {
                        // Loads the current page again, without checking canLoadMore.
                        loadRecommendList();
                        break;
                    }
                    default:
                        break;
                }
            }

        }
    }

}
