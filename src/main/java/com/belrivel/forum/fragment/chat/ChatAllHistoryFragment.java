/*
 * Shows the signed-in user's chat conversation list, or one of three sign-in prompt layouts when
 * nobody is signed in, and keeps it current from lifecycle callbacks, event-bus events and
 * Hyphenate connection changes. When AppConfig.mode is 1 the list is built from Hyphenate
 * conversations sorted by last-message time. In any other mode it comes from ConversationManager's
 * QfConversation list, and missing notice conversations are saved through MessageFactory. Most UI
 * work goes through the handler field: connection callbacks post 0 or 1, refresh events post 1300,
 * and a delayed 1000 runs checkConversationFlags, which posts 1001 so sendEmptyHxMessage can seed
 * local placeholder conversations. The five *Checked flags are the state shared by those two
 * steps; onResume, PaiRefreshEvent and an empty list clear them.
 */
package com.belrivel.forum.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.fragment.ChatFragment;
import com.belrivel.forum.fragment.chat.adapter.ChatAllHistoryFragmentAdapter;
import com.belrivel.forum.fragment.chat.adapter.NoLoginChatHistoryAdapter;
import com.belrivel.forum.wedgit.GuidePushLine;
import com.quadalio.qfim.core.ImWebSocketConnector;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.chat.GroupAvatarEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.router.AppNavigator;
import app.util.NotificationHelper;
import app.setting.base.AppSettings;
import app.api2.ChatApi;
import app.chat.notify.ChatNotifier;
import app.event.PaiRefreshEvent;
import app.notify.ChatSyncManager;
import app.config.qfim.MessageFactory;
import app.im.cache.MessageCache;
import app.im.chat.ConversationManager;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.DeviceUtils;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChatAllHistoryFragment extends BaseFragment {
    private static Spannable highlightSpan;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tv_connect_errormsg)
    public TextView tv_connect_errormsg;
    @BindView(R.id.fragment_Chat)
    public RelativeLayout fragment_Chat;
    @BindView(R.id.ll_error_item)
    public LinearLayout errorItemContainer;
    @BindView(R.id.guideline)
    public GuidePushLine guideline;
    private boolean connected = false;
    /**
     * Each of these five flags, when true, tells sendEmptyHxMessage to skip creating that
     * conversation. checkConversationFlags sets a flag when it finds the matching conversation in
     * the adapter, and sendEmptyHxMessage sets keFuChecked itself after its check. An empty
     * adapter list, onResume (in its few-items case) and a PaiRefreshEvent with isRefresh set
     * clear all five.
     */
    private boolean keFuChecked = false;
    private boolean replyChecked = false;
    private boolean likeChecked = false;
    private boolean goldChecked = false; // 钱包
    private boolean atChecked = false;   // @我的
    private ChatAllHistoryFragmentAdapter adapter;
    private NoLoginChatHistoryAdapter noLoginAdapter;
    @BindView(R.id.ctl_nologin)
    public ConstraintLayout ctlNoLogin;
    @BindView(R.id.rlv_nologin)
    public RecyclerView rlvNologin;
    /**
     * Copied from onHiddenChanged; onResume refreshes and checks placeholders only while this is
     * false.
     */
    public boolean hidden;
    private String pendingText = "";
    /**
     * Set by the connection listener for the listed conflict error codes; while true, becoming
     * visible again does not refresh, and onSaveInstanceState writes it under "isConflict".
     */
    public boolean conflict;
    /**
     * Stays true until initPageView has built the views, so onResume does not schedule the
     * placeholder check before the adapter exists.
     */
    private boolean initialLoad = true;

    @BindView(R.id.ctl_at)
    public ConstraintLayout ctlAt;

    @BindView(R.id.ctl_comment)
    public ConstraintLayout ctlComment;

    @BindView(R.id.ctl_fans)
    public ConstraintLayout ctlFans;

    @BindView(R.id.ctl_like)
    public ConstraintLayout ctlLike;
    @BindView(R.id.rl_like)
    public RelativeLayout rlLike;
    @BindView(R.id.rl_reply)
    public RelativeLayout rlReply;
    @BindView(R.id.rl_at)
    public RelativeLayout rlAt;
    @BindView(R.id.rl_fans)
    public RelativeLayout rlFans;
    @BindView(R.id.ll_fresh_no_login)
    public LinearLayout llFreshNoLogin;

    /**
     * Message codes: 0 disconnected, 1 connected, 1000 scan existing conversations, 1001 create
     * missing placeholders and reload, 1234 request the welcome message, 1300 reload the list.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                // In modes other than 1 this message does nothing and no 1001 follows.
                case 1000:
                    if (AppConfig.mode == 1) {
                        checkConversationFlags();
                    }
                    break;
                // This always follows a 1000 run through checkConversationFlags, so each flag has
                // already been set or cleared before sendEmptyHxMessage reads it; the list is then reloaded
                // to show the conversations it made. The loading view
                // is dismissed here even when mode is not 1.
                case 1001:
                    if (AppConfig.mode == 1) {
                        sendEmptyHxMessage();
                        refreshList();
                    }
                    loadingView.dismissLoadingView();
                    break;
                case 1234:
                    sendKeFuRequest();
                    break;
                // Refresh events post this code so that the reload runs on the handler's thread
                // and not on the thread that delivered the event.
                case 1300:
                    refreshList();
                    break;
            }
        }
    };

    /**
     * Hyphenate connection listener
     */
    public EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            // The callback only records the state and posts a message; the view changes happen in
            // onConnectionConnected when the handler runs it.
            connected = true;
            handler.sendEmptyMessage(1);
            Logger.e("sendEmptyHXMessage", "onConnected");
        }

        @Override
        public void onDisconnected(final int error) {
            // Any of the five listed codes counts as a conflict. For those codes no disconnect
            // message is posted, so the list is not refreshed and the conflict flag then also
            // blocks refreshes when the fragment is shown again.
            connected = false;
            // 账号被移除、冲突或被踢下线时不刷新，只标记冲突
            boolean isConflict = error == 207
                    || error == 206
                    || error == 305
                    || error == 216
                    || error == 217;
            if (!isConflict) {
                handler.sendEmptyMessage(0);
                Logger.e("sendEmptyHXMessage", "onDisconnected");
            } else {
                conflict = true;
                Logger.e("onDisconnected", "error == EMError.USER_REMOVED || error == EMError.CONNECTION_CONFLICT");
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_history;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Being shown again reloads the list unless a conflict disconnect was recorded.
        if (!hidden && !conflict) {
            refreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e(getClass().getSimpleName(), "onResume");
        if (!hidden) {
            refreshList();
            updateGuideVisibility();
            // Only runs in mode 1, and only after the first page build.
            if (AppConfig.mode == 1 && !initialLoad) {
                Logger.e("sendEmptyHXMessage", "onResume");
                // Two or fewer rows is taken to mean placeholder conversations may be missing. For
                // example, with only the comment and like conversations listed, all flags are
                // cleared and the check is rescheduled. The 1000 pass then sets replyChecked and
                // likeChecked again, and 1001 creates the other three.
                if (adapter.getItemCount() <= 2 && UserManager.getInstance().isLogin()) {
                    keFuChecked = false;
                    replyChecked = false;
                    likeChecked = false;
                    goldChecked = false;
                    atChecked = false;
                    loadingView.showLoading(false);
                    // The hasMessages guard keeps repeated resumes within the one-second delay
                    // from queueing more than one check.
                    if (!handler.hasMessages(1000)) {
                        handler.sendEmptyMessageDelayed(1000, 1000L);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration and connection listener added in initPageView.
        MyApplication.getBus().unregister(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("onPause", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("onRecordStop", "onRecordStop");
    }

    /**
     * 初始化数据
     */
    @Override
    public void init() {
        // The loading view is dismissed later by refreshList or by the 1001 message.
        if (loadingView != null) {
            loadingView.showLoading(false);/*进入页面或者切换到本页面时显示加载中*/
        }
        // In modes other than 1, a signed-in user's conversations are synced through
        // ChatSyncManager before the list is read.
        if (UserManager.getInstance().isLogin() && AppConfig.mode != 1) {
            ChatSyncManager.INSTANCE.startSync();
        }
        // The page needs the app settings, for example the admin account used by the conversation
        // checks. If they are not loaded yet, the build waits for requestSettings' callback, and
        // the callback ignores its success value.
        if (AppSettings.getInstance().isFullyLoaded()) {
            initPageView();
        } else {
            AppSettings.getInstance().requestSettings(initSuccess -> initPageView());
        }


    }

    private void initPageView() {
        // Any exception during setup is only printed, so a failure part way leaves the later
        // listeners and views unset.
        try {
            swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull starts a sync in modes other than 1. The list is then reread after a
                    // fixed 1000 ms delay, and the spinner is stopped in the same step.
                    if (AppConfig.mode != 1) {
                        ChatSyncManager.INSTANCE.startSync();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshList();
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }, 1000);
                }
            });

            //注册EventBus事件监听
            MyApplication.getBus().registerSticky(this);

            // The main list and the signed-out list each get their own vertical
            // LinearLayoutManager; layoutManager is kept because scrollToTopAndRefresh reads its
            // first visible position.
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter = new ChatAllHistoryFragmentAdapter(this.context);
            recyclerView.setAdapter(adapter);

            // 初始化NoLogin RecyclerView
            LinearLayoutManager noLoginLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rlvNologin.setLayoutManager(noLoginLayoutManager);
            rlvNologin.setNestedScrollingEnabled(false);
            rlvNologin.setItemAnimator(new DefaultItemAnimator());

            noLoginAdapter = new NoLoginChatHistoryAdapter(this.context);
            rlvNologin.setAdapter(noLoginAdapter);

            // The key must match the one updateGuideVisibility passes to
            // NotificationHelper.shouldShowToday, so dismissing the guide and checking it use the
            // same stored date.
            guideline.setNotiLocation("notification_chathistory_dialog_close_date");

// 登录/未登录状态决定显示主列表还是欢迎语
            if (UserManager.getInstance().isLogin()) {
                // The same mode switch as in refreshList picks the Hyphenate or the QfConversation
                // source.
                if (AppConfig.mode == 1) {
                    List<EMConversation> list = loadEmConversations();
                    adapter.updateEmConversations(list);
                } else {
                    adapter.updateQfConversations(loadQfConversations());
                }
                swiperefreshlayout.setVisibility(View.VISIBLE);
                rlvNologin.setVisibility(View.GONE);
                ctlNoLogin.setVisibility(View.GONE);
                llFreshNoLogin.setVisibility(View.GONE);
            } else {
                swiperefreshlayout.setVisibility(View.GONE);
                // sdkType chooses the signed-out layout: 3 shows ctlNoLogin, 2 shows
                // llFreshNoLogin, and any other value shows the rlvNologin list. refreshList
                // repeats this branching.
                if (app.runtime.AppConfig.sdkType == 3) {
                    rlvNologin.setVisibility(View.GONE);
                    ctlNoLogin.setVisibility(View.VISIBLE);
                    llFreshNoLogin.setVisibility(View.GONE);
                } else if (app.runtime.AppConfig.sdkType == 2) {
                    rlvNologin.setVisibility(View.GONE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.VISIBLE);
                } else {
                    rlvNologin.setVisibility(View.VISIBLE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.GONE);
                }
            }

            // Cleared here so that later onResume calls may run the placeholder check.
            initialLoad = false;

            // Connection callbacks start only after the views they touch exist; onDestroy removes
            // this listener.
            EMClient.getInstance().addConnectionListener(connectionListener);
            // These eight views all open the login screen. They sit in the signed-out layouts, so
            // each tap just asks the user to sign in.
            ctlAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });

            ctlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });

            ctlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });

            ctlFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });
            rlAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });
            rlReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });
            rlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });
            rlFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(ChatAllHistoryFragment.this.context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在会话列表中补充客服及系统通知会话
     *
     * @param conversationList 原始的会话列表
     */
    private synchronized void addSystemConversations(List<QfConversation> conversationList) {
        // Without the user's IM account there is nothing to attach the service conversations to,
        // so nothing is added.
        if (TextUtils.isEmpty(UserManager.getInstance().getEaseAccount())) {
            Logger.log("因为getEaseAccount为空，所以不插入消息");
            return; // 用户信息没拿到，直接跳过，不添加客服会话
        }
        // Conversations are added only when the WebSocket connector reports state 3; any other
        // state returns without changes.
        if (ImWebSocketConnector.INSTANCE.getConnectState() != 3) {
            return;
        }
        boolean hasKeFu = false;
        boolean hasReply = false;
        boolean hasLike = false;
        boolean hasGold = false;
        boolean hasAtme = false;
        for (QfConversation conversation : conversationList) {
            // An empty admin account counts as present for every conversation, so no welcome
            // request is sent in that case.
            if (getAdminEasemobAccount().equals(conversation.getImId()) || getAdminEasemobAccount().equals("")) {
                hasKeFu = true;
            }
            if ("comment".equals(conversation.getImId())) {
                hasReply = true;
            }
            if ("like".equals(conversation.getImId())) {
                hasLike = true;
            }
            if ("quadalio_wallet_notice".equals(conversation.getImId())) {
                hasGold = true;
            }
            if ("quadalio_at".equals(conversation.getImId())) {
                hasAtme = true;
            }
        }
        if (!hasKeFu) {
            // The welcome request is sent at most once per user id: the cached "is_send_kefu"+uid
            // flag is written before the call, so a failed request is not retried on later
            // reloads.
            if (!CacheManager.getInstance().getBoolean("is_send_kefu" + UserManager.getInstance().getUid(), false)) {
                CacheManager.getInstance().putBoolean("is_send_kefu" + UserManager.getInstance().getUid(), true);
                sendKeFuRequest();/*客服私信没有时生成客服私信*/
            }
        }
        // Unlike the welcome request, each missing notice conversation is saved again on every
        // call that finds it missing.
        if (!hasReply) {
            saveServiceMessage("点击查看别人给你的评论哦", "comment", "评论通知");
        }
        if (!hasLike) {
            saveServiceMessage("点击查看别人给你的赞哦", "like", "点赞通知");
        }
        if (!hasGold) {
            saveServiceMessage("点击查看记录", "quadalio_wallet_notice", "钱包通知");
        }
        if (!hasAtme) {
            saveServiceMessage("@我的", "quadalio_at", "点击查看@你的通知");
        }
    }

    private boolean shouldInsertMessage(String conversationId, long msgTime, long localId) {
        // 如果聊天id等于零那么这个消息不需要进行展示
        if (conversationId.equals("0")) {
            return false;
        }

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // 如果没有这个会话
        if (conversation == null) {
            return true;
        }

        List<EMMessage> messages = conversation.getAllMessages();
        if (messages == null || messages.size() == 0 || conversation.getAllMsgCount() == 0) {
            return true;
        }

        if (messages.size() > 0) {
            // 以最早一条消息为起点，再从数据库加载更早的消息进行比对
            String lastMsgId = messages.get(0).getMsgId();
            for (EMMessage eMMessage : messages) {
                if (eMMessage.getMsgTime() == msgTime) {
                    return false;
                }
            }
            List<EMMessage> loadMoreMessages = conversation.loadMoreMsgFromDB(lastMsgId, 50);
            if (loadMoreMessages != null && loadMoreMessages.size() > 0) {
                for (EMMessage eMMessage : loadMoreMessages) {
                    if (getServiceMessageId(eMMessage) == localId) {
                        return false;
                    }
                    if (eMMessage.getMsgTime() == msgTime) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean isNewServiceMessage(QfMessage message) {
        return !MessageCache.INSTANCE.hasRecentMessage(message.getFrom(), message.getSend_time(), message.getLongExt("service_message_id"));
    }

    /**
     * @return 创建带环信的本地假消息，失败时返回null
     */
    private EMMessage createLocalMessage(String conversationId, String sender, String fromImg, String messageBody, boolean isUnread) {
        // The message is built as received from conversationId, so saving it creates or reuses a
        // conversation with that id. Sender name and avatar go into the attributes, and the
        // current user's avatar and name are stored as the receiver. An empty body becomes a
        // single space, and any exception during building gives null.
        EMMessage keFuMessage = null;
        try {
            keFuMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT); // 创建文本消息
            //内容
            keFuMessage.addBody(StringUtils2.isEmpty(messageBody) ? new EMTextMessageBody(" ") : new EMTextMessageBody("" + messageBody));
            //来源账号
            keFuMessage.setFrom(conversationId);
            //是否未读
            keFuMessage.setUnread(isUnread);
            //来源账号昵称
            keFuMessage.setAttribute("from", "" + sender);
            //来源账号头像
            keFuMessage.setAttribute("fheadimg", "" + fromImg);
            //接收方头像
            keFuMessage.setAttribute("theadimg", "" + UserManager.getInstance().getAvatar());
            //接收方账号
            keFuMessage.setAttribute("to", "" + UserManager.getInstance().getUserName());
            //是否关注
            keFuMessage.setAttribute("followed", 1);
            //时间
            keFuMessage.setMsgTime(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return keFuMessage;
    }

    /**
     * 存储自定义系统会话消息
     */
    private void saveServiceMessage(String messageBody, String serviceImId, String serviceImTitle) {
        // The message factory builds the notice with serviceImId as its target and serviceImTitle
        // as its title. Its conversation is then looked up and marked read for the current IM id,
        // so the placeholder shows no unread messages.
        QfMessage dataMessage = MessageFactory.INSTANCE.
                buildSendMessage(
                        1,
                        1,
                        messageBody,
                        serviceImId,
                        "",
                        serviceImTitle,
                        ""
                );
        QfConversation conversation = ConversationManager.INSTANCE.getConversationByMessage(dataMessage);
        if (conversation != null) {
            conversation.markAllMessageRead(MessageCache.INSTANCE.getImId());
        }
    }

    private String getAdminEasemobAccount() {
        return AppSettings.getInstance().getAdminEasemobAccount();
    }

    /**
     * 向服务器请求生成客服私信
     */
    private void sendKeFuRequest() {
        // The admin account itself never asks the server for a welcome message.
        if (UserManager.getInstance().getUid() == AppSettings.getInstance().getAdminUid()) {
            return;/*是客服用户则不会发送客服消息*/
        }
        // All four callbacks are empty, so the result is ignored. Any conversation the server
        // creates only appears after a later list reload.
        ApiClient.getInstance().create(ChatApi.class).welcome().enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable e, int httpStatusCode) {

            }

            @Override
            public void onSuc(BaseEntity<Void> data) {

            }
        });
    }

    /**
     * 查询消息id
     *
     * @param eMMessage 消息
     * @return 返回服务器消息id
     */
    private long getServiceMessageId(EMMessage eMMessage) {
        try {
            if (eMMessage == null || eMMessage.ext() == null) {
                return 0;
            }
            return eMMessage.getLongAttribute("service_message_id", 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * load conversations
     */
    private List<QfConversation> loadQfConversations() {
        // Only conversations with at least one message and a non-empty IM id are kept. The
        // contains check skips any conversation equal to one already added.
        List<QfConversation> source = ConversationManager.INSTANCE.getConversations();
        List<QfConversation> target = new ArrayList<>();
        for (QfConversation conversation : source) {
            if (conversation.getMessageList() != null && conversation.getMessageList().size() > 0 && !StringUtils2.isEmpty(conversation.getImId()) && !target.contains(conversation)) {
                target.add(conversation);
            }
        }
        // 排序（按照最近更新时间降序）
        Collections.sort(target, new Comparator<QfConversation>() {
            @Override
            public int compare(QfConversation o1, QfConversation o2) {
                // The newest message is taken to be the last one in each list, and the order is
                // newest first. Equal times compare as equal and keep their existing order.
                long fm1 = o2.getMessageList().get(o2.getMessageList().size() - 1).getSend_time();
                // For example, if o1's last message was sent at 100 and o2's at 200, compare(200,
                // 100) is positive and o2 is placed first.
                long fm2 = o1.getMessageList().get(o1.getMessageList().size() - 1).getSend_time();
                return Long.compare(fm1, fm2);
            }
        });
        // The unfiltered source list is passed, so the presence checks see every conversation,
        // including those without messages.
        addSystemConversations(source);
        return target;
    }

    /**
     * load conversation list
     */
    public List<EMConversation> loadEmConversations() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each pair stores the last-message time taken inside the lock, so the sort compares fixed
        // numbers even if new messages arrive during it.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime will change if there is new message during sorting
         * so use synchronized to make sure timestamp of last message won't change.
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no loaded messages are left out, because they have no last
                // message to date them.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // If sorting throws, the exception is only printed and the list keeps the map's
            // iteration order.
            sortPairsDescending(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 确保客服及系统通知会话存在
     */
    private void sendEmptyHxMessage() {
        // All of the work needs a signed-in user; when nobody is signed in, only a log line is
        // written.
        try {
            Logger.e("sendEmptyHXMessage", "执行了sendEmptyHXMessage");
            if (UserManager.getInstance().isLogin()) {
                // The customer-service check runs once per flag reset. The welcome request is sent
                // only when hasKeFuMessages finds no admin messages, and the flag is set either
                // way.
                if (!keFuChecked) {
                    if (!hasKeFuMessages()) {
                        Logger.e("sendEmptyHXMessage", "hasKeFu");
                        sendKeFuRequest();
                    }
                    keFuChecked = true;
                }
                // Each remaining notice is created as a local read message under its fixed id
                // (comment, like, wallet notice, @ notice). Only checkConversationFlags sets these
                // four flags, when it later finds the conversation.
                if (!replyChecked) {
                    Logger.e("sendEmptyHXMessage", "hasReply");
                    // 确保评论通知会话存在
                    EMMessage commentMessage = createLocalMessage("comment", "评论通知", "http://pic.chatapp.example/attachment/upload/small/46/1685246.jpg", "点击查看别人给你的评论哦", false);
                    EMClient.getInstance().chatManager().saveMessage(commentMessage);
                }
                if (!likeChecked) {
                    Logger.e("sendEmptyHXMessage", "hasLike");
                    // 确保点赞通知会话存在
                    EMMessage likeMessage = createLocalMessage("like", "点赞通知", "http://pic.chatapp.example/attachment/upload/small/46/1685246.jpg", "点击查看别人给你的赞哦", false);
                    EMClient.getInstance().chatManager().saveMessage(likeMessage);
                }
                if (!goldChecked) {
                    Logger.e("sendEmptyHXMessage", "hasGold");
                    EMMessage goldMessage = createLocalMessage("quadalio_wallet_notice", "钱包通知", "http://image.chatapp.example/gold_pocket.png", "点击查看记录", false);
                    EMClient.getInstance().chatManager().saveMessage(goldMessage);
                }
                if (!atChecked) {
                    Logger.e("sendEmptyHXMessage", "hasAtme");
                    EMMessage atMessage = createLocalMessage("quadalio_at", "@我的", "http://image.chatapp.example/gold_pocket.png", "点击查看@你的通知", false);
                    EMClient.getInstance().chatManager().saveMessage(atMessage);
                }
            } else {
                Logger.e("sendEmptyHXMessage", "发送本地消息");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 标记首次加载完成
        initialLoad = false;
    }

    /**
     * sendSomeMusrMessage
     */
    private void checkConversationFlags() {
        // The scan is posted to the handler, so it runs after any updates already queued there. It
        // ends by posting 1001 in every case, which keeps the two steps in order.
        Logger.e("sendSomeMusrMessage", "执行了sendSomeMusrMessage");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast assumes mode 1, where the adapter holds EMConversation items; 1000 only
                // reaches this method in that mode.
                if (adapter.getData().size() > 0) {
                    Logger.e("sendSomeMusrMessage", "conversationList.size()>0");
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // The "" + prefix turns a null user name into the text "null", so the
                        // equals checks below do not throw.
                        String conversationTarget = "" + ((EMConversation) adapter.getData().get(i)).getLastMessage().getUserName();
                        Logger.e("sendSomeMusrMessage", conversationTarget);
                        if (conversationTarget.equals(getAdminEasemobAccount())) {
                            keFuChecked = true;
                        }
                        if (conversationTarget.equals("comment")) {
                            replyChecked = true;
                        }
                        if (conversationTarget.equals("like")) {
                            likeChecked = true;
                        }
                        if (conversationTarget.equals("quadalio_wallet_notice")) {
                            goldChecked = true;
                        }
                        if (conversationTarget.equals("quadalio_at")) {
                            atChecked = true;
                        }
                    }
                } else {
                    // With no conversations at all, every placeholder is treated as missing.
                    Logger.e("sendSomeMusrMessage", "conversationList.size()==0");
                    keFuChecked = false;
                    replyChecked = false;
                    likeChecked = false;
                    goldChecked = false;
                    atChecked = false;
                }
                handler.sendEmptyMessage(1001);
            }
        });
    }

    /**
     * update data when connection connected
     */
    public void onConnectionConnected() {
        // Shows loading, hides the error row, reloads, then schedules the placeholder check one
        // second later unless one is already queued.
        try {
            loadingView.showLoading(false);
            errorItemContainer.setVisibility(View.GONE);
            swiperefreshlayout.setVisibility(View.VISIBLE);
            refreshList();
            if (!handler.hasMessages(1000)) {
                handler.sendEmptyMessageDelayed(1000, 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * update data when connection disconnected
     */
    public void onConnectionDisconnected() {
        try {
            Logger.e("onConnectionDisconnected", "执行了onConnectionDisconnected");
            // For a signed-in user a disconnect changes nothing here; only the signed-out view is
            // reset and reloaded.
            if (!UserManager.getInstance().isLogin()) {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setVisibility(View.GONE);
                }
                refreshList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateGuideVisibility() {
        // 未登录或通知已开启时隐藏引导
        if (!UserManager.getInstance().isLogin() || DeviceUtils.isNotificationEnabled(this.context)) {
            guideline.setVisibility(View.GONE);
            updateParentDivider(View.VISIBLE);
            return;
        }
        // A true result hides the guide for the rest of the day, using the date stored under the
        // same key set in initPageView.
        if (NotificationHelper.shouldShowToday("notification_chathistory_dialog_close_date")) {
            // 当天已经点击不再提醒并且已经显示的不显示
            guideline.setVisibility(View.GONE);
            updateParentDivider(View.VISIBLE);
        } else {
            guideline.setVisibility(View.VISIBLE);
            updateParentDivider(View.GONE);
        }
    }

    private void updateParentDivider(int visible) {
        // Only a ChatFragment parent has a divider to update; any other parent, or none, is left
        // alone.
        if (getParentFragment() != null && getParentFragment() instanceof ChatFragment) {
            ((ChatFragment) getParentFragment()).setDividerVisibility(visible);
        }
    }

    /**
     * Sort conversations by last message time, newest first.
     */
    private void sortPairsDescending(List<Pair<Long, EMConversation>> pairs) {
        // Larger times come first, for example times 5 and 9 sort as 9 then 5. Objects.equals
        // compares the boxed Long values by value rather than by reference.
        Collections.sort(pairs, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> p1, Pair<Long, EMConversation> p2) {
                if (Objects.equals(p1.first, p2.first)) {
                    return 0;
                }
                return p2.first > p1.first ? 1 : -1;
            }
        });
    }

    /**
     * Check whether admin chat exists already.
     */
    public boolean hasKeFuMessages() {
        // If the configured admin uid differs from the uid in R.string.hxadmin_uid, the
        // conversation under that resource uid is fetched, created if missing by the true
        // argument, and cleared. Errors in this step are only printed.
        String adminUid = String.valueOf(AppSettings.getInstance().getAdminUid());
        String adminImId = AppSettings.getInstance().getAdminEasemobAccount();
        try {
            if (!adminUid.equals(ResourceUtils.getString(R.string.hxadmin_uid))) {
                EMConversation temporaryConversation = EMClient.getInstance().chatManager().getConversation(ResourceUtils.getString(R.string.hxadmin_uid), EMConversation.EMConversationType.Chat, true);
                temporaryConversation.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetching with true also creates the admin conversation when it does not exist, so
        // conversation is not null here.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(adminImId, EMConversation.EMConversationType.Chat, true);
        List<EMMessage> messages = conversation.getAllMessages();
        int msgCount = 0;
        if (messages != null) {
            msgCount = messages.size();
        }
        // Messages already in memory answer the check at once. Otherwise, if the database holds
        // more, up to 10 are loaded. For example, with 0 in memory and a stored count of 3, the
        // final getAllMsgCount check returns true.
        if (msgCount > 0) {
            return true;
        } else {
            if (msgCount < conversation.getAllMsgCount() && msgCount < 10) {
                String msgId = null;
                // This branch is reached only when msgCount is 0, so msgId stays null.
                if (messages != null && messages.size() > 0) {
                    msgId = messages.get(0).getMsgId();
                }
                conversation.loadMoreMsgFromDB(msgId, 10);
            }
        }
        if (conversation.getAllMsgCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 刷新数据
     */
    public void refreshList() {

        try {
            // Signed in: loading is dismissed, only the swipe list is shown, and the adapter is
            // reloaded from the current mode's source.
            if (UserManager.getInstance().isLogin()) {
                loadingView.dismissLoadingView();
                rlvNologin.setVisibility(View.GONE);
                ctlNoLogin.setVisibility(View.GONE);
                llFreshNoLogin.setVisibility(View.GONE);
                swiperefreshlayout.setVisibility(View.VISIBLE);
                Logger.e("ChatAllHistoryFragment", "执行了refresh");

                if (adapter != null) {
                    if (AppConfig.mode == 1) {
                        List<EMConversation> list = loadEmConversations();
                        adapter.updateEmConversations(list);
                    } else {
                        // In modes other than 1, the adapter is not updated while the user's IM
                        // account is empty, so it keeps showing the previous list.
                        if (!TextUtils.isEmpty(UserManager.getInstance().getEaseAccount())) {
                            adapter.updateQfConversations(loadQfConversations());
                        }
                    }
                }
            } else {
                // 未登录：隐藏聊天列表，显示登录提示
                swiperefreshlayout.setVisibility(View.GONE);
                // Signed out: the prompt list is filled from ChatNotifier, then one layout is
                // chosen by the same sdkType rule as in initPageView.
                noLoginAdapter.updateData(ChatNotifier.getNoLoginConversations());
                if (app.runtime.AppConfig.sdkType == 3) {
                    ctlNoLogin.setVisibility(View.VISIBLE);
                    rlvNologin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.GONE);
                } else if (app.runtime.AppConfig.sdkType == 2) {
                    rlvNologin.setVisibility(View.GONE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.VISIBLE);
                } else {
                    rlvNologin.setVisibility(View.VISIBLE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.GONE);
                }
                loadingView.dismissLoadingView();
            }
            // The unread-label update is posted after each successful refresh, whether or not a
            // user is signed in.
            MyApplication.getBus().post(new UpdateUnreadLabelEvent());/*更新未读数*/
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a true value is written; without a conflict, the key is left out of the bundle.
        if (conflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * 收到刷新事件后刷新会话列表
     *
     * @param event
     */
    public void onEvent(RefreshChatEvent event) {
        handler.sendEmptyMessage(1300);
    }

    /**
     * 收到退出登录事件，清空会话列表
     *
     * @param event
     */
    public void onEventMainThread(LoginOutEvent event) {
        Logger.e("onEventMainThread", "收到了LoginOutEvent");
        // Only the adapter's data is cleared here; the signed-out layouts appear on the next
        // refreshList.
        adapter.clearData();
    }

    public void onEvent(GroupAvatarEvent event) {
    }


    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // From far down the list, the view first jumps to row 20, so the smooth scroll to the
            // top covers at most 20 rows.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            // A refresh that is already running is not restarted. Otherwise the spinner shows for
            // 1000 ms before the list is reloaded and the spinner stopped.
            if (swiperefreshlayout != null && !swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshList();
                        swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);

            }
        }
    }


    public void onEvent(RefreshChatHistoryEvent event) {
        handler.sendEmptyMessage(1300);

    }

    public void onEvent(PaiRefreshEvent event) {
        if (event.isRefresh()) {
            // 重置所有会话标志，确保环信会话能重新创建
            keFuChecked = false;
            replyChecked = false;
            likeChecked = false;
            goldChecked = false;
            atChecked = false;
            if (!handler.hasMessages(1000)) {
                handler.sendEmptyMessageDelayed(1000, 1000L);
            }
        }
    }


    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }
        // Only payment results tagged with ChatActivity's simple class name reload the list.
        if (event.getTag().equals(ChatActivity.class.getSimpleName())) {
            refreshList();
        }
    }

}
