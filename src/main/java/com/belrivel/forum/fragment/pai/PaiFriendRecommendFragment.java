/*
 * Shows recommended users in a two-column grid that grows one page at a time from getMeetList,
 * with an ad banner item at the top of the first page. loadAds and loadRecommend start together;
 * ads are stored in topAds by saveTopAds and are placed only when a page-1 response is handled
 * after that, so a slower ad response shows up on the next refresh. Swipe refresh, refreshData,
 * scrollToTopAndRefresh, scrolling to the end and PaiRefreshEvent all reload through
 * loadRecommend. FragmentHandler, which is given to the adapter, handles greeting requests by
 * calling loadHi, and loadHi opens PaiRecommendDialog; a PaiGreetEvent with this class's tag then
 * sends the greeting through sendGreeting.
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
import com.belrivel.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.belrivel.forum.entity.pai.PaiFriendRecommendEntity;
import com.belrivel.forum.entity.pai.PaiHiEntity;
import com.belrivel.forum.fragment.adapter.PaiFriendRecommendAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.chat.message.ChatMessageSender;
import app.dialog.ProgressDialogs;
import app.api2.MeetApi2;
import app.dialog2.PaiRecommendDialog;
import app.event.PaiRefreshEvent;
import app.im.chat.ImChatManager;
import app.util2.Logger;
import app.network.ApiClient;
import app.database.user.UserManager;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PaiFriendRecommendFragment extends BaseLazyFragment {
    private static final String TAG = PaiFriendRecommendFragment.class.getSimpleName();
    /**
     * Created on the first successful loadHi with this class's TAG, reused after that, and
     * dismissed by any PaiGreetEvent.
     */
    private PaiRecommendDialog pageHelper;
    private PaiFriendRecommendAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Passed to the adapter in initViews, so messages posted there come back to this fragment.
     */
    private FragmentHandler handler = new FragmentHandler(this);
    /**
     * Next page number to request, starting at 1; every refresh path sets it back to 1, and it
     * advances only after a non-empty page is added.
     */
    private int page = 1;
    private boolean refreshing;
    private Custom2btnDialog twoButtonDialog;
    /**
     * Cleared when loadRecommend starts and set again in its onAfter, so while a request is
     * pending neither the end-of-list scroll check nor initViews starts another one.
     */
    private boolean hasMore = true;
    /**
     * Held while the success callback clears and appends adapter data.
     */
    private Object lock = new Object();
    private ProgressDialog progressDialog;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Time in milliseconds at which loadHi started its request.
     */
    private long lastRequestTime;
    /**
     * updated_at of the last element in the most recent non-empty page; swipe refresh sets it back
     * to 0.
     */
    private int lastUpdatedAt = 0;
    /**
     * Ads from the latest successful loadAds; it must be non-null before that response arrives,
     * which initTopAdsList ensures.
     */
    private List<PaiFriendRecommendAdEntity.DataBean> topAds;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_recommend;
    }

    @Override
    public void initViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new PaiFriendRecommendAdapter(context, handler, swipeRefreshLayout);
        layoutManager = new GridLayoutManager(context, 2);
        // The grid has two spans, so any view type other than 2 or 3 fills one cell and ordinary
        // items sit two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view types 2 and 3 take the full row
                if (adapter.getItemViewType(position) == 2)
                    return 2;
                if (adapter.getItemViewType(position) == 3)
                    return 2;
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs before loadAds so that saveTopAds has a list to fill.
        initTopAdsList();
        setupListeners();
        // On a fresh fragment hasMore is still true, so both requests start; the loading view is
        // dismissed when the first page succeeds.
        if (hasMore) {
            loadAds();
            loadRecommend();
        }
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
    }

    @Override
    public void refreshData() {
        // Does nothing if a refresh is already showing; otherwise it shows the spinner at once and
        // reloads page 1 after 1000 ms. Unlike swipe refresh, it does not re-request ads and keeps
        // lastUpdatedAt.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    loadRecommend();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null)
            recyclerView.setAdapter(null);
        // Matches the register call in init, so the bus stops delivering events to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Jumps to the top first, then uses the same delayed page-1 reload as refreshData.
        recyclerView.scrollToPosition(0);
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    loadRecommend();
                }
            }, 1000);
        }
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and lastUpdatedAt and fetches ads again along with page 1; a new
                // ad list appears only if its response arrives before the page-1 response.
                refreshing = true;
                page = 1;
                lastUpdatedAt = 0;
                loadAds();
                loadRecommend();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position, updated on every scroll callback and read when
            // scrolling stops.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling settles with the final adapter position
                    // visible (for example 11 items with position 10 visible) and no request is
                    // pending; footer state 1103 is set before the request starts.
                    if (lastVisiblePosition + 1 == adapter.getItemCount() && hasMore) {
                        adapter.setFooterState(1103);
                        loadRecommend();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initTopAdsList() {
        topAds = new ArrayList<>();
    }

    /**
     * Message what 1103 loads the next page; what 0 greets the user id in arg1 when logged in, or
     * opens LoginActivity when not. Other codes do nothing. It calls the fragment's members
     * directly, and the weak reference is only tested for null.
     */
    public class FragmentHandler extends Handler {
        private WeakReference<PaiFriendRecommendFragment> fragmentRef;

        public FragmentHandler(PaiFriendRecommendFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 1103:
                        loadRecommend();
                        break;
                    case 0:
                        if (UserManager.getInstance().isLogin()) {
                            loadHi(msg.arg1);
                        } else {
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            startActivity(loginIntent);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Requests the page held in page. On success, page 1 replaces the adapter content and later
     * pages append to it. The footer is set to 1104 after data arrives, to 1105 when the page is
     * empty or null, and to 1106 on errors when there is no loading view.
     */
    private void loadRecommend() {
        hasMore = false;
        ApiClient.getInstance().create(MeetApi2.class)
                .getMeetList(page, 2, 1)
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onAfter() {
                        hasMore = true;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> rtd) {
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        if (rtd.getData() != null) {
                            // page is read when the response arrives, so if a refresh reset it to
                            // 1 in the meantime, this response replaces the list instead of
                            // appending.
                            synchronized (lock) {
                                List<PaiFriendRecommendEntity.PaiFriendRecommendData> data = rtd.getData();
                                if (page == 1) {
                                    adapter.clear();
                                    if (topAds != null && topAds.size() > 0) {
                                        // The banner is inserted as a synthetic first element of
                                        // the response list itself, so it counts toward
                                        // data.size() and is added together with the users.
                                        PaiFriendRecommendEntity.PaiFriendRecommendData item = new PaiFriendRecommendEntity.PaiFriendRecommendData();
                                        item.setTopAds(topAds);
                                        data.add(0, item);
                                    }
                                }
                                // If page 1 returns no users but ads exist, data holds only the ad
                                // item, so it is still added, page becomes 2 and lastUpdatedAt is
                                // taken from that item.
                                if (data.size() > 0) {
                                    adapter.addData(data);
                                    adapter.setFooterState(1104);
                                    lastUpdatedAt = rtd.getData().get(rtd.getData().size() - 1).getUpdated_at();
                                    // page advances only here, so an empty page leaves it
                                    // unchanged and the next scroll asks for the same page again.
                                    page++;
                                } else {
                                    adapter.setFooterState(1105);
                                }
                            }
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }


                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int err_code) {
                        // With a loading view present, the failure screen shows err_code and its
                        // retry calls loadRecommend again; without one, only the footer changes.
                        if (loadingView != null) {
                            loadingView.showFailed(err_code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadRecommend();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> rtd, int err_code) {
                        if (loadingView != null) {
                            // Shows the server's ret code rather than err_code.
                            loadingView.showFailed(rtd.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadRecommend();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                });
    }


    /**
     * Delivered through the bus registered in init; reloads page 1 at once, without the spinner
     * and without fetching ads again.
     */
    public void onEvent(PaiRefreshEvent event) {
        refreshing = true;
        page = 1;
        loadRecommend();
    }

    private void loadHi(final int uid) {
        // The progress dialog is built once and reused for later greetings.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastRequestTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        ApiClient.getInstance().create(MeetApi2.class)
                .getHiList(uid)
                .enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> rtd) {
                        // A non-empty list is required; an empty or null list shows a failure
                        // toast instead.
                        if (rtd.getData() != null && rtd.getData().size() > 0) {
                            if (pageHelper == null) {
                                pageHelper = new PaiRecommendDialog(context, TAG);
                            }
                            // Both branches dismiss the progress dialog and show the dialog for
                            // uid with the returned list, so the elapsed time does not change the
                            // result.
                            if (System.currentTimeMillis() - lastRequestTime < 1000) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                pageHelper.updateAndShow(uid, rtd.getData());
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                pageHelper.updateAndShow(uid, rtd.getData());
                            }
                        } else {
                            Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Other return codes and failures show no message.
                    @Override
                    public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> rtd, int err_code) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int err_code) {

                    }
                });
    }

    @Override
    public void init() {
        // Registers the onEvent methods, which receive PaiRefreshEvent and PaiGreetEvent.
        MyApplication.getBus().register(this);
    }

    /**
     * Any greet event closes this fragment's dialog, but a greeting is sent only when the event's
     * tag equals this class's TAG, so events raised by dialogs on other screens are not acted on.
     */
    public void onEvent(PaiGreetEvent event) {
        if (pageHelper != null && pageHelper.isShowing()) {
            pageHelper.dismiss();
        }
        Logger.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Posts the greeting. In mode 1 the returned data goes straight to the message2 sender;
     * otherwise a chat message is sent only when the returned message text is non-empty. The
     * success toast is shown in either case.
     */
    private void sendGreeting(int userId, int notifyTextId) {
        ApiClient.getInstance().create(MeetApi2.class)
                .sayHi(userId, notifyTextId)
                .enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> rtd) {
                        if (AppConfig.mode == 1) {
                            app.chat.message2.ChatMessageSender.sendSayHi(rtd.getData());
                        } else {
                            PaiChatEntity.PaiChatData data = rtd.getData();
                            if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                                ChatMessageSender.instance.sendPaiChatMessage(data, new ImChatManager.MessageAckListener() {
                                    @Override
                                    public void onMessageAcked(@org.jetbrains.annotations.NotNull QfMessage qfMessage) {

                                    }

                                    @Override
                                    public void onMessageSendFailed(@org.jetbrains.annotations.NotNull QfMessage qfMessage, int i, @org.jetbrains.annotations.NotNull String s) {

                                    }
                                });
                            }
                        }
                        Toast.makeText(context, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> rtd, int err_code) {
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int err_code) {

                    }
                });
    }

    /**
     * Only stores the result and does not redraw the grid, so new ads appear on the next page-1
     * load.
     */
    private void loadAds() {
        ApiClient.getInstance().create(MeetApi2.class)
                .getRecommendAd()
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> rtd) {
                        saveTopAds(rtd);
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> call, Throwable t, int err_code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> rtd, int err_code) {
                    }
                });
    }

    private void saveTopAds(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> data) {
        // Keeps the previous ads unless ret is 0 and the list is non-empty, so a failed or empty
        // response never wipes them.
        if (data != null && data.getRet() == 0 && data.getData() != null && data.getData().size() > 0) {
            topAds.clear();
            topAds.addAll(data.getData());
        }
    }
}
