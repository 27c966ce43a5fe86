/*
 * Runs one private or group conversation on the IM SDK. init binds the views and wires the input
 * panels, then registers on the app bus and as the IM message listener. A private chat first calls
 * loadChatInit, which fills the IM account and peerUid, then calls openConversation and
 * loadServiceMenu. A group chat goes to openConversation directly. Until openConversation sets
 * conversationId and creates the adapter, sending, recording and the more options all do nothing.
 * Outgoing messages go through ChatMessageSender with messageType, targetId and reId. The list
 * redraws through refreshSelectLast whenever sendCallback, the ack listener, the bus event or an
 * incoming IM message reports a change. onDestroy undoes each registration.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatActivityAdapter;
import com.belrivel.forum.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.belrivel.forum.activity.redpacket.SendRedPacketActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.GuidePushLine;
import com.belrivel.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.belrivel.forum.wedgit.ServiceMenuPopWindow;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.SyncChatModel;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;
import com.qianfanyun.base.entity.chat.service.ServiceMenuEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.emoji.ReplyEmojiPagerAdapter;
import com.qianfanyun.qfui.rlayout.RFrameLayout;
import com.wangjing.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ChatApi;
import app.api.MessageSyncApi;
import app.callback.MessageSendCallback;
import app.chat.message2.ChatMessageSender;
import app.chat.notify.Permissions;
import app.chat.notify.UrlRouter;
import app.chat.notify.VoiceRecorder;
import app.database.user.UserManager;
import app.im.chat.ImChatManager;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.photo.picker.MediaUploader;
import app.router.AppNavigator;
import app.setting.base.AppSettings;
import app.util.PhoneBindGuard;
import app.util2.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The conversation screen: one private chat (chatType 1, "uid" is the other user's forum uid) or one group
 * chat (chatType 2, "uid" is the group's IM id). Extras: uid, nickname, headimagename, chatType (1 when
 * absent), classify_params. Messages are shown by ChatActivityAdapter and sent through ChatMessageSender;
 * each sent message is synced to the backend (message/sync) by synMsg.
 */
public class ChatActivity extends BaseActivity implements EMMessageListener {

    private static final String TAG = "ChatActivity";

    /** The uid (or group id) of the conversation open last; the adapter syncs resent messages to it. */
    public static String toUserUid = "";

    /**
     * All these views are bound by ButterKnife.bind in init and are null before that call.
     */
    @BindView(R.id.ll_chat_top)
    LinearLayout rl_chat_top;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_group_number)
    TextView tv_group_number;
    @BindView(R.id.imv_finish)
    ImageView imv_finish;
    @BindView(R.id.btn_more_detail)
    ImageView btn_more_detail;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recording_container)
    RelativeLayout recordingContainer;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.recording_hint)
    TextView recordingHint;
    @BindView(R.id.et_sendmessage)
    PasteEditText mEditTextContent;
    @BindView(R.id.btn_set_mode_keyboard)
    Button buttonSetModeKeyboard;
    @BindView(R.id.edittext_layout)
    RelativeLayout edittext_layout;
    @BindView(R.id.btn_set_mode_voice)
    Button buttonSetModeVoice;
    @BindView(R.id.btn_send)
    Button buttonSend;
    @BindView(R.id.btn_press_to_speak)
    LinearLayout buttonPressToSpeak;
    @BindView(R.id.vPager)
    ViewPager expressionViewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.ll_face_container)
    LinearLayout emojiIconContainer;
    @BindView(R.id.iv_emoticons_normal)
    ImageView iv_emoticons_normal;
    @BindView(R.id.iv_emoticons_checked)
    ImageView iv_emoticons_checked;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.iv_horn)
    ImageView iv_horn;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_black)
    LinearLayout ll_black;
    @BindView(R.id.tv_no_black)
    TextView tv_no_black;
    @BindView(R.id.tv_blacked)
    TextView tv_blacked;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.tv_no_follow)
    TextView tv_no_follow;
    @BindView(R.id.tv_followed)
    TextView tv_followed;
    @BindView(R.id.ll_keyboard)
    KeyBoardChangeRelativeLayout ll_keyboard;
    @BindView(R.id.tv_voice_press)
    TextView tv_voice_press;
    @BindView(R.id.tv_record_text)
    TextView tv_record_text;
    @BindView(R.id.tv_bak_name)
    TextView tv_bak_name;
    @BindView(R.id.ll_unread_msg)
    LinearLayout llUnreadMsg;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.fl_user_guide)
    RFrameLayout flUserGuide;
    @BindView(R.id.iv_guide_close)
    ImageView ivGuideClose;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rlv_recommend_key)
    RecyclerView rlvRecommendKey;
    @BindView(R.id.imv_bottom_menu)
    ImageView imvBottomMenu;
    @BindView(R.id.menu_divider)
    View menuDivider;
    @BindView(R.id.ll_bottom_chat)
    LinearLayout llBottomChat;
    @BindView(R.id.imv_keyboard)
    ImageView imvKeyboard;
    @BindView(R.id.imv_menu_one)
    ImageView imvMenuOne;
    @BindView(R.id.tv_menu_one)
    TextView tvMenuOne;
    @BindView(R.id.ll_menu_one)
    LinearLayout llMenuOne;
    @BindView(R.id.imv_menu_two)
    ImageView imvMenuTwo;
    @BindView(R.id.tv_menu_two)
    TextView tvMenuTwo;
    @BindView(R.id.ll_menu_two)
    LinearLayout llMenuTwo;
    @BindView(R.id.imv_menu_three)
    ImageView imvMenuThree;
    @BindView(R.id.tv_menu_three)
    TextView tvMenuThree;
    @BindView(R.id.ll_menu_three)
    LinearLayout llMenuThree;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.guide_push_line)
    GuidePushLine guidePushLine;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.iv_unread_msg)
    ImageView ivUnread;

    /**
     * In a private chat it is sent to chat-init and serves as the target id while peerUid is 0. In
     * a group chat it is itself the conversation id.
     */
    private String uid;
    private String nickname;
    private String headImageName;
    /**
     * Only 1 is treated as private. Any other value takes every group branch, from the more panel
     * to messageType and openDetail.
     */
    private int chatType;
    /** The IM conversation id: the peer's IM account (from message/chat-init) or the group's IM id. */
    private String conversationId;
    /** The other user's forum uid in a private chat, as message/chat-init answers it ("uid" may be their IM account). */
    private int peerUid;
    /**
     * Always false in a group chat. It is set by openConversation and by the result from
     * ChatDetailActivity, and controls the ll_black banner.
     */
    private boolean isBlack;
    private LinearLayoutManager layoutManager;
    /**
     * Null until openConversation runs, which is why every refresh path checks it first.
     */
    private ChatActivityAdapter adapter;
    /** Records what 按住 说话 is held for; its level (0..13) shows on the mic picture. */
    private VoiceRecorder voiceRecorder;
    /**
     * The file path returned when recording starts on ACTION_DOWN, read again on ACTION_UP to send
     * the voice message.
     */
    private String voicePath;

    /** The adapter posts 2 when a row changed and 4 when a red packet opens; both redraw the list. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // Any other what value is ignored. The handler runs on the main looper, so adapter
        // refreshes here are on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            // If the conversation never opened, the adapter is null and the message is dropped.
            if (adapter != null && (msg.what == 2 || msg.what == 4)) {
                adapter.requestRefresh();
            }
        }
    };

    /**
     * Given to the adapter. Both an ack and a failure redraw and scroll, so the message's sent or
     * failed state shows at once.
     */
    private final ImChatManager.MessageAckListener ackListener = new ImChatManager.MessageAckListener() {
        @Override
        public void onMessageAcked(QfMessage message) {
            refreshSelectLast();
        }

        @Override
        public void onMessageSendFailed(QfMessage message, int code, String reason) {
            refreshSelectLast();
        }
    };

    @Override
    public void setAppTheme() {
    }

    /**
     * setContentView and ButterKnife.bind must come before any view access below.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setSlideBack();
        // Opened with extras, or by a chat link (the "chat" route) carrying them as parameters.
        uid = getValueFromScheme("uid");
        nickname = getValueFromScheme("nickname");
        headImageName = getValueFromScheme("headimagename");
        // Unlike the three values above, chatType is read only from the intent extra, not from
        // link parameters, so a chat link always opens as private.
        chatType = getIntent().getIntExtra("chatType", 1);
        // Updated on every open, so it holds the uid of whichever chat opened most recently, not
        // necessarily this one.
        toUserUid = uid;
        tv_name.setText(nickname);
        tv_group_number.setVisibility(View.GONE);
        imv_finish.setOnClickListener(v -> finish());
        btn_more_detail.setOnClickListener(v -> openDetail());
        buttonSend.setOnClickListener(v -> sendText());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Pulling only redraws what the adapter holds, and the spinner is stopped at once.
        swiperefreshlayout.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.requestRefresh();
            }
            swiperefreshlayout.setRefreshing(false);
        });
        // The push guide line is shown only while notifications for the app are off.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            guidePushLine.setVisibility(View.GONE);
        } else {
            guidePushLine.setVisibility(View.VISIBLE);
            guidePushLine.setNotiLocation("notification_chatactivity_dialog_close_date");
        }
        initMorePanel();
        initFaceAndVoice();
        // Paired with the unregister in onDestroy. Without it, onEvent would never receive
        // "reflesh".
        MyApplication.getBus().register(this);
        // Removed in onDestroy. Otherwise the finished activity would keep receiving IM messages.
        EMClient.getInstance().chatManager().addMessageListener(this);
        // A group already has its IM id in uid, so only a private chat needs the chat-init round
        // trip.
        if (chatType == 1) {
            loadChatInit();
        } else {
            openConversation(uid);
        }
    }

    /** A private chat first asks the backend for the peer's IM account, the conversation's id. */
    private void loadChatInit() {
        // The request sends the peer's uid, two empty strings, the signed-in user's name and
        // avatar, and the peer's nickname and head image.
        ApiClient.getInstance().create(ChatApi.class).getChatInit(uid, "", "", UserManager.getInstance().getUserName(),
                UserManager.getInstance().getAvatar(), nickname, headImageName).enqueue(new ApiCallback<BaseEntity<ChatInitEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ChatInitEntity.DataEntity> entity) {
                // With no account, the conversation never opens. conversationId stays null and all
                // sending stays disabled, with no message shown.
                if (entity.getData() == null || TextUtils.isEmpty(entity.getData().getAccount())) {
                    return;
                }
                // Saves the mapping from uid to IM account for other screens.
                MyApplication.addId(uid, entity.getData().getAccount());
                // Integer.parseInt throws NumberFormatException for null or non-numeric text. For
                // example, "abc" leaves peerUid at 0, and targetId then falls back to uid.
                try {
                    peerUid = Integer.parseInt(entity.getData().getUid());
                } catch (NumberFormatException e) {
                    peerUid = 0;
                }
                // peerUid is set before these two calls, because targetId and the service menu
                // request both read it.
                openConversation(entity.getData().getAccount());
                loadServiceMenu();
            }

            @Override
            public void onOtherRet(BaseEntity<ChatInitEntity.DataEntity> entity, int ret) {
                // Shows the backend's text for any non-success ret code.
                Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<ChatInitEntity.DataEntity>> call, Throwable t, int id) {
                Toast.makeText(mContext, "会话初始化失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void openConversation(String id) {
        // The answer can arrive after the user has left. Without this check, an adapter would be
        // attached to a finishing screen.
        if (isFinishing()) {
            return;
        }
        conversationId = id;
        // The other of a private chat may be on the IM blacklist (ChatDetailActivity.checkBlacklist reads the same).
        isBlack = chatType == 1 && EMClient.getInstance().contactManager().getBlackListUsernames().contains(id);
        // Reads the IM SDK's local blacklist, so the banner reflects this device's copy of it.
        ll_black.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        // A new adapter is created on each open. Nickname is passed in two places, and handler and
        // ackListener are how the adapter reports back.
        adapter = new ChatActivityAdapter(this, id, nickname, uid, headImageName, chatType, nickname, handler, ackListener);
        recyclerView.setAdapter(adapter);
        // The first redraw loads the history and sends message 1 to the adapter's refreshHandler.
        refreshSelectLast();
    }

    /**
     * The "+" button shows and hides the more panel: rvContainer's ChatMoreOptionAdapter, one entry per thing that
     * can be sent in this chat (a red packet when the site takes payments; a gift to the other user of a private chat).
     */
    private void initMorePanel() {
        ChatMoreOptionAdapter options = new ChatMoreOptionAdapter(this);
        // These four entries are always offered. For example, a group chat shows four, while a
        // private chat on a site with pay shows six.
        List<String> names = new ArrayList<>(Arrays.asList("图片", "拍摄", "视频", "位置"));
        // Red packets need both getOpenPay() == 1 and a private chat.
        if (AppSettings.getInstance().getOpenPay() == 1 && chatType == 1) {
            names.add("红包");
        }
        if (chatType == 1) {
            names.add("礼物");
        }
        options.setData(names);
        options.setListener(this::onMoreOption);
        // Four columns, so five or six entries wrap onto a second row.
        rvContainer.setLayoutManager(new GridLayoutManager(this, 4));
        rvContainer.setAdapter(options);
        btnMore.setOnClickListener(v -> {
            // The panel opens unless both containers are already visible. With the face panel
            // open, more is visible but rvContainer is not, so a tap switches to the options
            // instead of closing.
            boolean show = more.getVisibility() != View.VISIBLE || rvContainer.getVisibility() != View.VISIBLE;
            if (show) {
                // The keyboard is hidden only when opening, so closing the panel leaves the
                // keyboard as it was.
                hideSoftKeyboard();
            }
            // Emojis and options share the more container, so the face panel is always closed
            // here.
            showFacePanel(false);
            rvContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            more.setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 表情 opens the face panel (the emoji pages, a tapped emoji goes into the text) and its checked state closes it;
     * 语音 swaps the text field for 按住 说话, which records while held, and 键盘 swaps back.
     */
    private void initFaceAndVoice() {
        // The pager's emoji taps are written straight into mEditTextContent.
        expressionViewpager.setAdapter(new ReplyEmojiPagerAdapter(getSupportFragmentManager(), mEditTextContent));
        circleIndicator.setViewPager(expressionViewpager);
        // Opening emojis leaves voice mode and hides the keyboard and options, but keeps the
        // shared more container visible.
        iv_emoticons_normal.setOnClickListener(v -> {
            setVoiceMode(false);
            hideSoftKeyboard();
            rvContainer.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
            showFacePanel(true);
        });
        // Closing hides the whole more container, not only the emoji pages.
        iv_emoticons_checked.setOnClickListener(v -> {
            more.setVisibility(View.GONE);
            showFacePanel(false);
        });
        buttonSetModeVoice.setOnClickListener(v -> setVoiceMode(true));
        buttonSetModeKeyboard.setOnClickListener(v -> setVoiceMode(false));
        // The recorder's message what value is used directly as the image level. Using the main
        // looper keeps these updates on the UI thread.
        voiceRecorder = new VoiceRecorder(new Handler(Looper.getMainLooper(), msg -> {
            micImage.setImageLevel(msg.what);
            return true;
        }));
        buttonPressToSpeak.setOnTouchListener(this::onPressToSpeak);
    }

    /**
     * The normal and checked icons are swapped, so exactly one of them is visible at any time.
     */
    private void showFacePanel(boolean show) {
        emojiIconContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        iv_emoticons_normal.setVisibility(show ? View.GONE : View.VISIBLE);
        iv_emoticons_checked.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Voice mode shows the hold button and keyboard toggle in place of the text field, send button
     * and voice toggle.
     */
    private void setVoiceMode(boolean voice) {
        edittext_layout.setVisibility(voice ? View.GONE : View.VISIBLE);
        buttonSend.setVisibility(voice ? View.GONE : View.VISIBLE);
        buttonPressToSpeak.setVisibility(voice ? View.VISIBLE : View.GONE);
        buttonSetModeVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
        buttonSetModeKeyboard.setVisibility(voice ? View.VISIBLE : View.GONE);
        // Entering voice mode also closes every panel. Leaving it focuses the text field but does
        // not force the keyboard open.
        if (voice) {
            hideSoftKeyboard();
            more.setVisibility(View.GONE);
            showFacePanel(false);
        } else {
            mEditTextContent.requestFocus();
        }
    }

    /** Held: records; released: sends the recording as a voice message, or drops it when the finger slid up off the button. */
    private boolean onPressToSpeak(View v, MotionEvent event) {
        // Coordinates are relative to the button, so a negative y means the finger is above its
        // top edge.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means the view gets no later events of this
                // gesture, so nothing is recorded.
                if (conversationId == null || !Permissions.checkVoicePermission(this)) {
                    return false;
                }
                v.setPressed(true);
                // The current time in milliseconds is passed as the file's name part, so each
                // recording is separate.
                voicePath = voiceRecorder.startRecording("", String.valueOf(System.currentTimeMillis()));
                recordingContainer.setVisibility(View.VISIBLE);
                recordingHint.setText("手指上滑，取消发送");
                tv_voice_press.setText("松开 结束");
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the hint changes while moving. Whether to cancel is decided on release.
                recordingHint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                recordingContainer.setVisibility(View.INVISIBLE);
                tv_voice_press.setText("按住 说话");
                // Both a system cancel and a release above the button throw the recording away.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0) {
                    voiceRecorder.discardRecording();
                    return true;
                }
                int length;
                // A RuntimeException from the recorder only shows a toast. Nothing is sent.
                try {
                    length = voiceRecorder.stopAndGetDuration();
                } catch (RuntimeException e) {
                    Toast.makeText(this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // The failure code means recording lacked permission. Only lengths above 0 are
                // sent, and 0 or any other value counts as too short.
                if (length == voiceRecorder.getFailureCode()) {
                    Toast.makeText(this, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                } else if (length > 0) {
                    // The length is sent as text together with the path saved at ACTION_DOWN.
                    ChatMessageSender.sendVoice(messageType(), targetId(), reId(), nickname, headImageName, 0, 0, false,
                            String.valueOf(length), voicePath, sendCallback);
                } else {
                    Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A private chat with a service account (user/service-account-info answers its menu) offers 菜单, which swaps the
     * input bar for the account's menu rows; 键盘 swaps back. A row opens its link, or, with sub-entries, lists them above it.
     */
    private void loadServiceMenu() {
        // Uses peerUid as parsed from chat-init, so a failed parse asks with 0.
        ApiClient.getInstance().create(app.api2.ChatApi.class).getServiceAccountInfo(peerUid, 1).enqueue(new ApiCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> entity) {
                List<ServiceMenuEntity> menu = entity.getData() == null ? null : entity.getData().getMenu();
                // An empty or missing menu, or a finishing screen, leaves the menu button hidden.
                // Failures are ignored silently.
                if (menu == null || menu.isEmpty() || isFinishing()) {
                    return;
                }
                LinearLayout[] rows = {llMenuOne, llMenuTwo, llMenuThree};
                ImageView[] marks = {imvMenuOne, imvMenuTwo, imvMenuThree};
                TextView[] names = {tvMenuOne, tvMenuTwo, tvMenuThree};
                // Only three rows exist. For example, two items show rows one and two and hide row
                // three, and a fourth item is never shown.
                for (int i = 0; i < rows.length; i++) {
                    rows[i].setVisibility(i < menu.size() ? View.VISIBLE : View.GONE);
                    if (i < menu.size()) {
                        ServiceMenuEntity item = menu.get(i);
                        boolean hasChild = item.getChild() != null && !item.getChild().isEmpty();
                        names[i].setText(item.getName());
                        marks[i].setVisibility(hasChild ? View.VISIBLE : View.GONE);
                        // Each listener keeps its own item, so the rows stay independent.
                        rows[i].setOnClickListener(v -> onServiceMenu(v, item));
                    }
                }
                ((View) imvBottomMenu.getParent()).setVisibility(View.VISIBLE);
                menuDivider.setVisibility(View.VISIBLE);
                imvBottomMenu.setOnClickListener(v -> showServiceMenu(true));
                imvKeyboard.setOnClickListener(v -> showServiceMenu(false));
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int id) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Opening the menu hides the keyboard and the more panel. Closing it only swaps the bars back.
     */
    private void showServiceMenu(boolean show) {
        if (show) {
            hideSoftKeyboard();
            more.setVisibility(View.GONE);
        }
        llBottomChat.setVisibility(show ? View.GONE : View.VISIBLE);
        llBottomMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void onServiceMenu(View row, ServiceMenuEntity item) {
        // A leaf entry opens its direct link without requiring login.
        if (item.getChild() == null || item.getChild().isEmpty()) {
            UrlRouter.openUrlNoExtras(this, item.getDirect(), false);
            return;
        }
        List<String> names = new ArrayList<>();
        for (ServiceMenuEntity child : item.getChild()) {
            names.add(child.getName());
        }
        ServiceMenuPopWindow popup = new ServiceMenuPopWindow(this, names);
        // The popup's position indexes getChild() in the same order the names were built.
        popup.setMenuListener(position -> {
            popup.dismiss();
            UrlRouter.openUrlNoExtras(this, item.getChild().get(position).getDirect(), false);
        });
        popup.showAt(row);
    }

    /** An entry of the more panel: pick pictures or a video, take one, pick a place, send a red packet or a gift here. */
    private void onMoreOption(String option) {
        // Before the conversation opens there is no target, so the entry does nothing and the
        // panel stays open.
        if (conversationId == null) {
            return;
        }
        switch (option) {
            case "图片":
                // Gallery pictures only, up to 9, each sent through sendMedia.
                MediaUploader.createReset().setSourceType(0).setMaxCount(9).setShowCamera(false).startPicker(this::sendMedia);
                break;
            case "拍摄":
                // Opens the camera straight away for a single shot.
                MediaUploader.createReset().setSourceType(0).setMaxCount(1).setOpenCamera(true).startPicker(this::sendMedia);
                break;
            case "视频":
                // Source type 1 with one pick, sent as a video by sendMedia.
                MediaUploader.createReset().setSourceType(1).setMaxCount(1).setShowCamera(false).startPicker(this::sendMedia);
                break;
            case "位置":
                // The place's latitude and longitude strings are parsed to numbers. The label is
                // the POI name, or the address when the name is empty.
                AppNavigator.MapNavigator.openMap(this, "", "", "", false, place -> ChatMessageSender.sendLocationMessage(
                        messageType(), targetId(), reId(), nickname, headImageName, 0, 0, false, Double.parseDouble(place.latitude),
                        Double.parseDouble(place.lontitude), TextUtils.isEmpty(place.poi_name) ? place.address : place.poi_name, sendCallback));
                break;
            case "红包":
                // Opens only if the phone-bound check passes. The packet targets peerUid and
                // carries the peer's name and head image.
                if (PhoneBindGuard.checkPhoneBound(this, 1)) {
                    SendPacketEntity packet = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, peerUid);
                    packet.setToUserName(nickname);
                    packet.setToHeadImageName(headImageName);
                    startActivity(new Intent(this, SendRedPacketActivity.class).putExtra("red_packet_entity", packet));
                }
                break;
            case "礼物":
                // The gift source names peerUid as recipient, target and fid, so a private chat
                // whose uid failed to parse sends to 0.
                GiftSourceEntity source = new GiftSourceEntity();
                source.setType(5);
                source.setToUid(peerUid);
                source.setTargetId(peerUid);
                source.setFid(peerUid);
                new GiftDialog().showWithSource(getSupportFragmentManager(), source);
                break;
            default:
                break;
        }
        // Closes right away, before any picker or map returns.
        more.setVisibility(View.GONE);
    }

    /** Sends the picked pictures and videos (FileEntity type 2) as messages. */
    private void sendMedia(List<FileEntity> files) {
        // Files are sent one after another in list order, each with the same sendCallback.
        for (FileEntity file : files) {
            if (file.getType() == 2) {
                // Duration / 1000 is truncated to an int, so 15500 becomes 15.
                ChatMessageSender.sendVideo(messageType(), targetId(), reId(), nickname, headImageName, 0, 0, false, file.getPath(),
                        file.getCoverImage(), (int) (file.getDuration() / 1000), sendCallback);
            } else {
                ChatMessageSender.sendImageWithName(messageType(), targetId(), reId(), nickname, headImageName, 0, 0, false,
                        file.getPath(), sendCallback);
            }
        }
    }

    /** Redraws the list as a message goes out, is sent or fails. */
    private final MessageSendCallback sendCallback = new MessageSendCallback() {
        @Override
        public void onMessageSend(EMMessage message) {
            refreshSelectLast();
        }

        // Success and error are moved onto the UI thread, because the sender may call them from
        // another thread. onMessageSend redraws on whatever thread calls it.
        @Override
        public void onSuccess() {
            runOnUiThread(() -> refreshSelectLast());
        }

        @Override
        public void onError(int code, String error) {
            runOnUiThread(() -> refreshSelectLast());
        }

        // Progress is ignored, so uploads show no percentage.
        @Override
        public void onProgress(int progress, String status) {
        }
    };

    private EMMessage.ChatType messageType() {
        // Only chatType 1 is Chat; every other value is GroupChat.
        return chatType == 1 ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat;
    }

    /** The senders' id: the other user's forum uid, or the group's IM id. */
    private String targetId() {
        // For example, peerUid 123 gives "123", peerUid 0 gives uid, and a group gives
        // conversationId.
        return chatType == 1 ? (peerUid > 0 ? String.valueOf(peerUid) : uid) : conversationId;
    }

    /** The senders' IM id of the other user ("" in a group chat). */
    private String reId() {
        return chatType == 1 ? conversationId : "";
    }

    /**
     * May run before chat-init answers, in which case hx_id and eid are null.
     */
    private void openDetail() {
        Intent intent;
        if (chatType == 1) {
            intent = new Intent(this, ChatDetailActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("headimg", headImageName);
            intent.putExtra("hx_id", conversationId);
            intent.putExtra("is_black", isBlack);
        } else {
            intent = new Intent(this, GroupDetailActivity.class);
            intent.putExtra("eid", conversationId);
            intent.putExtra("nickname", nickname);
        }
        // Request code 1 is what onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying "blackaction" changes isBlack, and any value other than 2 clears
        // it.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.hasExtra("blackaction")) {
            // ChatDetailActivity answers 2 when the peer was blacklisted and 1 when taken off the list.
            isBlack = data.getIntExtra("blackaction", 0) == 2;
            ll_black.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        }
        // Any OK result from the detail screen redraws the list, blacklist change or not.
        if (requestCode == 1 && resultCode == RESULT_OK && adapter != null) {
            adapter.requestRefresh();
        }
    }

    private void sendText() {
        // The text is taken before clearing. Whitespace-only input is ignored, but accepted text
        // is sent untrimmed.
        String content = mEditTextContent.getText() == null ? "" : mEditTextContent.getText().toString();
        // Before the conversation opens, the text stays in the field.
        if (TextUtils.isEmpty(content.trim()) || conversationId == null) {
            return;
        }
        // The field is cleared before sending, so a failed send does not restore the text.
        mEditTextContent.setText("");
        ChatMessageSender.sendTextWithSubtitle(content, messageType(), targetId(), reId(), nickname, headImageName, 0, 0, false, sendCallback);
    }

    private void refreshSelectLast() {
        if (adapter != null) {
            // The redraw is followed by message 1 to the adapter's refreshHandler. The other
            // refresh paths all come through this method.
            adapter.requestRefresh();
            adapter.refreshHandler.sendEmptyMessage(1);
        }
    }

    /** The adapter scrolls the list through this. */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    /** EventBus: the senders post "reflesh" whenever a message was saved, sent or failed. */
    public void onEvent(String event) {
        if ("reflesh".equals(event)) {
            // The bus delivers on the poster's thread, so the refresh is moved to the UI thread.
            runOnUiThread(this::refreshSelectLast);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Messages for other conversations are ignored. At most one refresh is queued per batch,
        // however many messages match.
        for (EMMessage message : messages) {
            if (conversationId != null && conversationId.equals(message.conversationId())) {
                runOnUiThread(this::refreshSelectLast);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any unfinished recording, so a held button does not leave a recording running
        // after the screen closes.
        voiceRecorder.discardRecording();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        // Unregisters only when registered, mirroring the register in init.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        // Clears queued 2 and 4 messages, so none reach the adapter after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Reports a message that went out to the backend (message/sync), which keeps the chat history and may
     * answer with a keyword reply from a service account; such a reply is saved into the conversation.
     *
     * @param toId        the forum uid (or group id) the message went to
     * @param isRecommend 1 when the message came from a recommended keyword
     * @param callback    told when the sync ends; may be null
     */
    public static void synMsg(final EMMessage message, String toId, int isRecommend, final EMCallBack callback) {
        // All values go to MessageSyncApi.syncMessages as a single form map.
        Map<String, Object> map = new HashMap<>();
        // The uid is turned into text with + "", so a missing uid is sent as its string form.
        map.put("send_user_id", UserManager.getInstance().getUid() + "");
        map.put("receive_user_id", toId == null ? "" : toId);
        map.put("msg_id", message.getMsgId());
        map.put("msg_type", msgType(message.getType()));
        map.put("chat_type", message.getChatType() == EMMessage.ChatType.Chat ? "chat" : "groupchat");
        if (message.getType() == EMMessage.Type.TXT) {
            // A text message sends its plain text. Other types send their body's toString.
            map.put("content", ((EMTextMessageBody) message.getBody()).getMessage());
        } else {
            map.put("content", "" + message.getBody());
        }
        // The message's ext map is sent as a fastjson string.
        map.put("ext", com.alibaba.fastjson.JSON.toJSONString(message.ext()));
        map.put("is_recommend", isRecommend);
        // onResponse reports success for every HTTP response without reading the body or checking
        // the ret code.
        ApiClient.getInstance().create(MessageSyncApi.class).syncMessages(map).enqueue(new Callback<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>() {
            @Override
            public void onResponse(Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> call, Response<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> response) {
                // The callback is optional, so both branches check for null.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> call, Throwable t) {
                if (callback != null) {
                    callback.onError(-1, "" + t.getMessage());
                }
            }
        });
    }

    /**
     * Types not listed map to an empty string.
     */
    private static String msgType(EMMessage.Type type) {
        switch (type) {
            case TXT:
                return "txt";
            case IMAGE:
                return "img";
            case VOICE:
                return "audio";
            case VIDEO:
                return "video";
            case LOCATION:
                return "loc";
            case FILE:
                return "file";
            default:
                return "";
        }
    }

    /** Writes a message that failed to send to the chat log. */
    public static void saveLog(EMMessage.Type type, String content, int code, String error) {
        // Logged at error level under the "chat" tag, with everything on one line.
        Logger.e("chat", "send failed: type=" + type + " content=" + content + " code=" + code + " error=" + error);
    }
}
