package com.belrivel.forum.activity.Chat;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static com.belrivel.forum.activity.Pai.RewardActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.SettingActivity;
import com.belrivel.forum.activity.Chat.adapter.MyGroupAdapter;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.belrivel.forum.activity.Setting.SettingEMChatActivity;
import com.belrivel.forum.activity.redpacket.SendRedPacketActivity;
import com.belrivel.forum.fragment.ChatFragment;
import com.belrivel.forum.fragment.chat.ChatAllHistoryFragment;
import com.belrivel.forum.fragment.chat.ChatContactsFragment;
import com.belrivel.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.service.UpLoadService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import app.chat.message.ChatMessageSender;
import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.chat.notify.VoiceRecorder;
import app.easemob.ImManager;
import app.im.chat.ImChatManager;
import app.photo.picker.MediaUploader;
import app.setting.base.AppSettings;
import app.ui.span.EmojiDrawableSpan;

/** The Messages tab's contacts list whom I follow, my groups (a group's chat opens its detail and QR code; its owner edits its name and description) and the service accounts; one opens the chat with their IM account from the server; a sent text shows in it, and the chat in the Messages list.
 *  The chat's + panel sends a red packet, a gift and a place there; 菜单 shows a service account's menu, and only there; 表情 puts emojis
 *  into the text, and a held 按住 说话 sends a voice message and 图片 a picture, which the other user's chat shows as a voice row and the
 *  picture, which a tap shows full screen; the room list and the message settings come from the server; a new user's Messages show the site's service account's
 *  welcome, also after signing out and in, when a chat he blacklisted still shows the 黑名单 bar. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ActivityController<ChatActivity> controller;
    private ActivityController<MainTabActivity> tabs;

    @Before
    public void startBackend() {
        ReplacementBackend.start();
        // The settings an earlier test loaded may hold another user's login status 0, with which the main screen would skip
        // the signed-in user's IM login: the app loads the user's own, as after a sign-in.
        AppSettings.setSettingData(null);
    }

    @After
    public void stopBackend() {
        // Leaves no open chat behind (it listens on the IM client and the app's event bus, which outlive a test).
        if (controller != null) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        // and no main tabs (an open one keeps the next start from opening them)
        if (tabs != null) {
            tabs.pause().stop().destroy();
        }
        ReplacementBackend.stop();
    }

    @Test
    public void aFollowedContactOpensTheChatAndTheSentTextIsListedInTheMessages() throws Exception {
        TestDevice.signIn(2);
        // The IM stand-in keeps its conversations for the run: lina's chat with admin starts empty (SystemPostShareTest shares into it).
        EMClient.getInstance().chatManager().deleteConversation("1", true);
        tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = tabs.get();
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        ChatContactsFragment contacts = page(main, ChatContactsFragment.class);
        ChatAllHistoryFragment messages = page(main, ChatAllHistoryFragment.class);
        RecyclerView contactList = contacts.listView.getRecyclerView();
        for (int i = 0; i < 100 && contactList.getAdapter().getItemCount() < 2; i++) {
            idle();
        }
        // lina follows admin (seed): the search bar and admin's row under A
        assertEquals(View.VISIBLE, contacts.llContainer.getVisibility());
        assertEquals(2, contactList.getAdapter().getItemCount());
        View admin = row(contactList, 1);
        assertEquals("admin", ((TextView) admin.findViewById(R.id.tv_fans_name)).getText().toString());
        // The fixed entries: my groups lists the group lina is in; the service accounts list admin (the seed's one).
        RecyclerView fixed = row(contactList, 0).findViewById(R.id.recyclerView);
        row(fixed, 1).performClick();
        ActivityController<MyGroupActivity> groups = Robolectric.buildActivity(MyGroupActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyGroupAdapter groupList = (MyGroupAdapter) ((RecyclerView) groups.get().findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < 100 && groupList.getData().isEmpty(); i++) {
            idle();
        }
        assertEquals("River walkers", groupList.getData().get(0).getName());
        // The group's chat opens its detail (the group as the server keeps it, lina its owner), and that its QR code.
        row(groups.get().findViewById(R.id.recyclerView), 0).performClick();
        ActivityController<ChatActivity> groupChat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        groupChat.get().findViewById(R.id.btn_more_detail).performClick();
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        ActivityController<GroupDetailActivity> detail = Robolectric.buildActivity(GroupDetailActivity.class, detailIntent).setup();
        TextView groupName = detail.get().findViewById(R.id.tv_group_name);
        for (int i = 0; i < 100 && groupName.length() == 0; i++) {
            idle();
        }
        assertEquals("River walkers", groupName.getText().toString());
        assertEquals("解散群聊", ((TextView) detail.get().findViewById(R.id.btn_exit_group)).getText().toString());
        assertEquals("lina", ((TextView) row(detail.get().findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_name)).getText().toString());
        detail.get().findViewById(R.id.ll_group_qr).performClick();
        ActivityController<GroupQrCodeActivity> qr = Robolectric.buildActivity(GroupQrCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        for (int i = 0; i < 100 && !ReflectionHelpers.<Boolean>getField(qr.get(), "qrReady"); i++) {
            idle();
        }
        assertTrue("the group's QR code is not shown", ReflectionHelpers.<Boolean>getField(qr.get(), "qrReady"));
        qr.pause().stop().destroy();
        // The group's avatar opens the picture.
        detail.get().findViewById(R.id.iv_group_avatar).performClick();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // lina, its owner, edits its name and description (编辑): the detail opened again shows them.
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.btn_edit).getVisibility());
        detail.get().findViewById(R.id.btn_edit).performClick();
        ActivityController<GroupEditInfoActivity> edit = Robolectric.buildActivity(GroupEditInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ((EditText) edit.get().findViewById(R.id.et_group_name)).setText("River runners");
        ((EditText) edit.get().findViewById(R.id.et_group_description)).setText("Runs by the river at dawn");
        edit.get().findViewById(R.id.btn_commit).performClick();
        Robolectric.buildIntentService(UpLoadService.class, shadowOf(edit.get()).getNextStartedService()).create().handleIntent();
        for (int i = 0; i < 100 && !edit.get().isFinishing(); i++) {
            idle();
        }
        edit.pause().stop().destroy();
        detail.pause().stop().destroy();
        detail = Robolectric.buildActivity(GroupDetailActivity.class, detailIntent).setup();
        TextView editedName = detail.get().findViewById(R.id.tv_group_name);
        for (int i = 0; i < 100 && editedName.length() == 0; i++) {
            idle();
        }
        assertEquals("River runners", editedName.getText().toString());
        assertEquals("Runs by the river at dawn", ((TextView) detail.get().findViewById(R.id.tv_description)).getText().toString());
        detail.pause().stop().destroy();
        groupChat.pause().stop().destroy();
        groups.pause().stop().destroy();
        row(fixed, 3).performClick();
        ServiceAccountListActivity services = Robolectric.buildActivity(ServiceAccountListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoadingView loading = ReflectionHelpers.getField(services, "mLoadingView");
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            idle();
        }
        assertFalse("the service accounts are not answered", loading.isShowing());
        assertEquals(1, services.adapter.getItemCount());
        admin.performClick();
        controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ChatActivity chat = controller.get();
        assertEquals("admin", chat.tv_name.getText().toString());
        for (int i = 0; i < 100 && chat.recyclerView.getAdapter() == null; i++) {
            idle();
        }
        assertNotNull("chat-init never answered", chat.recyclerView.getAdapter());
        // admin is a service account: 菜单 swaps the input bar for his menu; 帮助 lists its entries above it; 键盘 swaps back.
        assertTrue("菜单", await(() -> ((View) chat.imvBottomMenu.getParent()).getVisibility() == View.VISIBLE));
        chat.imvBottomMenu.performClick();
        assertEquals(View.GONE, chat.llBottomChat.getVisibility());
        assertEquals("天气 帮助 " + View.GONE, chat.tvMenuOne.getText() + " " + chat.tvMenuTwo.getText() + " " + chat.llMenuThree.getVisibility());
        chat.llMenuTwo.performClick();
        PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = help.getContentView().findViewById(R.id.rv_serviceMenu);
        assertEquals("消息设置", ((TextView) row(entries, 1).findViewById(R.id.tv_content_string)).getText().toString());
        help.dismiss();
        chat.imvKeyboard.performClick();
        assertEquals(View.VISIBLE, chat.llBottomChat.getVisibility());

        // The chat with admin may hold an earlier test's messages (the IM stand-in keeps them for the JVM).
        EMConversation earlier = EMClient.getInstance().chatManager().getConversation("1", EMConversation.EMConversationType.Chat, false);
        int before = earlier == null ? 0 : earlier.getAllMessages().size();
        chat.mEditTextContent.setText("Coffee at ten?");
        chat.buttonSend.performClick();
        TextView shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            idle();
            chat.recyclerView.measure(0, 0);
            chat.recyclerView.layout(0, 0, 1080, 1920);
            shown = chat.recyclerView.getChildCount() > 0
                    ? chat.recyclerView.getChildAt(chat.recyclerView.getChildCount() - 1).findViewById(R.id.tv_chatcontent) : null;
        }
        assertNotNull("the sent text is not shown", shown);
        assertEquals("Coffee at ten?", shown.getText().toString());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("1", EMConversation.EMConversationType.Chat, false);
        assertEquals(before + 1, conversation.getAllMessages().size());
        // Back from the chat, the Messages tab lists it.
        controller.pause().stop().destroy();
        controller = null;
        tabs.pause().resume();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < 50 && !listed.contains("admin"); i++) {
            idle();
            listed.clear();
            for (int row = 0; row < messages.recyclerView.getAdapter().getItemCount(); row++) {
                listed.add(((TextView) row(messages.recyclerView, row).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        assertTrue("the chat is listed in the messages: " + listed, listed.contains("admin"));
    }

    @Test
    public void thePlusPanelSendsARedPacketAGiftAndALocationInTheChat() throws Exception {
        TestDevice.signIn(2);
        Application app = RuntimeEnvironment.getApplication();
        // Taps come long after any earlier one (ClickFilter keeps the last tap's time; the test clock starts over each test).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        AppSettings.getInstance().clearInitIndex();
        AtomicBoolean loaded = new AtomicBoolean();
        AppSettings.getInstance().requestSettings(loaded::set);
        assertTrue("settings", await(loaded::get));
        EMClient.getInstance().chatManager().deleteConversation("1", true);
        // As admin's home opens the chat with him.
        Navigator.openChat(Robolectric.setupActivity(Activity.class), 1, "admin", "");
        controller = Robolectric.buildActivity(ChatActivity.class, next(app, ChatActivity.class)).setup();
        ChatActivity chat = controller.get();
        assertTrue("chat-init", await(() -> chat.recyclerView.getAdapter() != null));
        chat.btnMore.performClick();
        assertEquals(View.VISIBLE, chat.more.getVisibility());
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < chat.rvContainer.getAdapter().getItemCount(); i++) {
            entries.add(((TextView) row(chat.rvContainer, i).findViewById(R.id.tv_item_chat_more_option)).getText().toString());
        }
        assertEquals("[图片, 拍摄, 视频, 位置, 红包, 礼物]", entries.toString());

        // The red packet's screen is for this chat: the packet made goes to admin's chat (source 3, admin's uid).
        row(chat.rvContainer, 4).performClick();
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, next(app, SendRedPacketActivity.class)).setup().get();
        assertTrue("the packet form", await(() -> send.findViewById(R.id.et_money) != null && send.findViewById(R.id.btn_send).hasOnClickListeners()));
        ((EditText) send.findViewById(R.id.et_money)).setText("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        send.findViewById(R.id.btn_send).performClick();
        assertTrue("the chat's packet", await(() -> ReplacementBackend.state().redPackets.values().stream()
                .anyMatch(p -> p.getIntValue("source") == 3 && p.getIntValue("source_id") == 1 && "2.00".equals(p.getString("sum")))));

        // The gift goes to admin, as a chat gift (type 5).
        row(chat.rvContainer, 5).performClick();
        assertTrue("gift panel", await(() -> chat.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null));
        GiftDialog gifts = (GiftDialog) chat.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        RecyclerView giftList = gifts.getView().findViewById(R.id.rv_gift);
        assertTrue("the server's gifts", await(() -> giftList.getChildCount() == 3));
        giftList.findViewHolderForAdapterPosition(0).itemView.performClick();
        gifts.getView().findViewById(R.id.btn_send).performClick();
        assertTrue("gift sent", await(() -> !ReplacementBackend.state().giftsSent.isEmpty()));
        assertEquals("1 5", ReplacementBackend.state().giftsSent.get(0).getIntValue("to_uid") + " "
                + ReplacementBackend.state().giftsSent.get(0).getIntValue("type"));

        // The place picked on the map is sent into the chat.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        row(chat.rvContainer, 3).performClick();
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, next(app, BaiduMapActivity.class)).setup().get();
        assertTrue("nearby places", await(() -> map.selectedPoi != null));
        map.sendButton.performClick();
        EMMessage[] sent = new EMMessage[1];
        assertTrue("the place sent", await(() -> (sent[0] = EMClient.getInstance().chatManager().getConversation("1",
                EMConversation.EMConversationType.Chat, true).getLastMessage()) != null && sent[0].getType() == EMMessage.Type.LOCATION));
        assertEquals(map.selectedPoi.getName(), ((EMLocationMessageBody) sent[0].getBody()).getAddress());
    }

    @Test
    public void twoEmojisAndAHeldVoiceGoToChenWhoseChatShowsThem() throws Exception {
        TestDevice.signIn(2);
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity.getImAccount(false, 2);
        assertTrue("lina in chat", await(() -> "2".equals(EMClient.getInstance().getCurrentUser())));
        Navigator.openChat(Robolectric.setupActivity(Activity.class), 3, "chen", "");
        controller = Robolectric.buildActivity(ChatActivity.class, next(app, ChatActivity.class)).setup();
        ChatActivity chat = controller.get();
        assertTrue("chat-init", await(() -> chat.recyclerView.getAdapter() != null));
        // 表情 opens the emoji pages; two tapped go into the text, which 发送 sends.
        chat.iv_emoticons_normal.performClick();
        assertEquals(View.VISIBLE, chat.emojiIconContainer.getVisibility());
        NewPublishEmojiPageFragment[] page = new NewPublishEmojiPageFragment[1];
        assertTrue("the emoji page", await(() -> (page[0] = (NewPublishEmojiPageFragment) chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewPublishEmojiPageFragment && f.getView() != null).findFirst().orElse(null)) != null));
        page[0].getGridView().performItemClick(null, 0, 0);
        page[0].getGridView().performItemClick(null, 1, 0);
        chat.buttonSend.performClick();
        // 语音 swaps the text field for 按住 说话. Held, it records (Robolectric's MediaRecorder writes no file: the test writes
        // what a microphone would, an AMR header and frames); released, the voice message goes out.
        chat.buttonSetModeVoice.performClick();
        assertEquals(View.GONE + " " + View.VISIBLE, chat.edittext_layout.getVisibility() + " " + chat.buttonPressToSpeak.getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        long down = SystemClock.uptimeMillis();
        chat.buttonPressToSpeak.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        VoiceRecorder recorder = ReflectionHelpers.getField(chat, "voiceRecorder");
        byte[] amr = new byte[6 + 50 * 32];
        System.arraycopy("#!AMR\n".getBytes(), 0, amr, 0, 6);
        Files.write(Paths.get(shadowOf(recorder.getRecorder()).getOutputPath()), amr);
        Thread.sleep(1100);
        chat.buttonPressToSpeak.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, 10, 10, 0));
        EMMessage voice = EMClient.getInstance().chatManager().getConversation("3").getLastMessage();
        assertEquals(EMMessage.Type.VOICE, voice.getType());
        chat.buttonSetModeKeyboard.performClick();
        assertEquals(View.VISIBLE, chat.edittext_layout.getVisibility());
        // chen is no service account: no 菜单 (his answer came long ago).
        assertEquals(View.GONE, ((View) chat.imvBottomMenu.getParent()).getVisibility());
        // + → 图片: the picture picked goes too.
        chat.btnMore.performClick();
        row(chat.rvContainer, 0).performClick();
        FileEntity picked = new FileEntity();
        picked.setPath(new File(app.getCacheDir(), "kite.jpg").getPath());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(picked.getPath()));
        MediaUploader.getInstance().resultCallback.onResult(new ArrayList<>(List.of(picked)));

        // chen, signed in on his phone, has all in his chat with lina: the text with two emoji pictures, the voice row and the picture.
        ImManager.getInstance().logout2(true, null);
        TestDevice.signIn(3);
        LoginActivity.getImAccount(false, 3);
        assertTrue("chen in chat", await(() -> "3".equals(EMClient.getInstance().getCurrentUser())));
        Navigator.openChat(Robolectric.setupActivity(Activity.class), 2, "lina", "");
        ActivityController<ChatActivity> chenChat = Robolectric.buildActivity(ChatActivity.class, next(app, ChatActivity.class)).setup();
        RecyclerView rows = chenChat.get().recyclerView;
        assertTrue("chen's chat", await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3));
        Spanned text = (Spanned) ((TextView) row(rows, 0).findViewById(R.id.tv_chatcontent)).getText();
        assertEquals("[s:1][s:2] 2", text + " " + text.getSpans(0, text.length(), EmojiDrawableSpan.class).length);
        View voiceRow = row(rows, 1);
        assertEquals(((EMVoiceMessageBody) voice.getBody()).getLength() + "\"", ((TextView) voiceRow.findViewById(R.id.tv_length)).getText().toString());
        assertNotNull(voiceRow.findViewById(R.id.iv_unread_voice));
        ImageView picture = row(rows, 2).findViewById(R.id.iv_receive_Picture);
        // The picture loaded (a bitmap, or Glide's fade to it), not the placeholder nor the error colour.
        assertTrue("the picture, not the error colour", await(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable)));
        // A tap on it opens the preview: the picture fills the screen, on a dark background.
        picture.performClick();
        ActivityController<PhotoSeeAndSaveChatActivity> preview = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, next(app, PhotoSeeAndSaveChatActivity.class)).setup();
        View screen = preview.get().findViewById(R.id.rl_content);
        assertTrue("the picture fills the screen", await(() -> {
            View image = preview.get().viewpager.getChildCount() > 0 ? preview.get().viewpager.getChildAt(0).findViewById(R.id.image) : null;
            return image != null && image.getWidth() == screen.getWidth() && image.getHeight() == screen.getHeight();
        }));
        assertTrue("a dark background", screen.getBackground() instanceof ColorDrawable && Color.luminance(((ColorDrawable) screen.getBackground()).getColor()) < 0.2f);
        preview.pause().stop().destroy();
        chenChat.pause().stop().destroy();
        ImManager.getInstance().logout2(true, null);
    }

    @Test
    public void theRoomListAndTheMessageSettingsLoad() throws Exception {
        TestDevice.signIn(2);
        Application app = RuntimeEnvironment.getApplication();
        // The Messages tab's more menu opens these links.
        Activity tab = Robolectric.setupActivity(Activity.class);
        UrlRouter.openUrlNoExtras(tab, app.getString(R.string.app_name_pinyin) + "://grouplist", false);
        GroupsActivity rooms = Robolectric.buildActivity(GroupsActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView list = rooms.findViewById(R.id.recyclerView);
        assertTrue("the rooms", await(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("Night cyclists", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        ((EditText) rooms.findViewById(R.id.et_search)).setText("river");
        rooms.findViewById(R.id.tv_search).performClick();
        RecyclerView found = rooms.findViewById(R.id.search_recyclerView);
        assertTrue("the search", await(() -> found.getAdapter().getItemCount() == 2));
        assertEquals("River walkers", ((TextView) row(found, 0).findViewById(R.id.tv_name)).getText().toString());

        UrlRouter.openUrlNoExtras(tab, app.getString(R.string.app_name_pinyin) + "://chatsetting?need_login=true", false);
        SettingEMChatActivity settings = Robolectric.buildActivity(SettingEMChatActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView items = settings.findViewById(R.id.recyclerView_emchat);
        assertTrue("the settings", await(() -> items.getAdapter().getItemCount() == 5));
        View likes = row(items, 1);
        assertEquals("点赞通知", ((TextView) likes.findViewById(R.id.setting_title)).getText().toString());
        ((com.belrivel.forum.wedgit.ToggleButton) likes.findViewById(R.id.setting_togglebutton)).toggle();
        assertTrue("muted on the server", await(() -> ReplacementBackend.state().users.get(2).getJSONArray("ignored_alerts") != null
                && ReplacementBackend.state().users.get(2).getJSONArray("ignored_alerts").contains(2)));
    }

    @Test
    public void aNewUsersMessagesShowTheServiceAccountsWelcome() throws Exception {
        TestDevice.signIn(3);
        // chen has no chat with admin, the site's service account (the IM stand-in keeps conversations for the JVM).
        EMClient.getInstance().chatManager().deleteConversation("1", true);
        tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = tabs.get();
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        String welcome = ReplacementBackend.state().site.getString("welcome");
        assertTrue("the welcome is listed in the messages: " + listed(main), await(() -> listed(main).contains("admin " + welcome)));
        // chen blacklists lina in their chat's 详情 (黑名单).
        Navigator.openChat(main, 2, "lina", "");
        ActivityController<ChatActivity> lina = Robolectric.buildActivity(ChatActivity.class, next(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup();
        assertTrue("chat-init", await(() -> lina.get().recyclerView.getAdapter() != null));
        lina.get().btn_more_detail.performClick();
        ChatDetailActivity detail = Robolectric.buildActivity(ChatDetailActivity.class, next(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)).setup().get();
        detail.findViewById(R.id.rel_black).performClick();
        assertTrue("blacklisted", await(() -> detail.imv_open.isShown()));
        lina.get().finish();
        lina.pause().stop().destroy();

        // chen signs out (退出当前账号) and in again: the IM keeps his chats on the device, the welcome among them.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue("signed out", await(() -> EMClient.getInstance().getCurrentUser() == null));
        tabs.pause().stop().destroy();
        tabs = null;
        Navigator.openLoginPage();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The sign-out dropped the settings' user info: the form takes its taps once they loaded again.
        assertTrue("login form", await(() -> login.findViewById(R.id.btn_login) != null && login.findViewById(R.id.btn_login).hasOnClickListeners()));
        ((EditText) login.findViewById(R.id.username)).setText("chen");
        ((EditText) login.findViewById(R.id.password)).setText("chen123");
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("chen in chat", await(() -> "3".equals(EMClient.getInstance().getCurrentUser())));
        tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        ((ViewGroup) tabs.get().findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        assertTrue("the welcome is listed again: " + listed(tabs.get()), await(() -> listed(tabs.get()).contains("admin " + welcome)));
        // The IM server kept chen's blacklist: lina's chat shows the 黑名单 bar.
        Navigator.openChat(tabs.get(), 2, "lina", "");
        controller = Robolectric.buildActivity(ChatActivity.class, next(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup();
        assertTrue("chat-init", await(() -> controller.get().recyclerView.getAdapter() != null));
        assertEquals("the 黑名单 bar", View.VISIBLE, controller.get().ll_black.getVisibility());
    }

    @Test
    public void theContactsPageScrolledDownGoesBackToItsTopWhenItsTabIsTappedAgain() throws Exception {
        TestDevice.signIn(2);
        // lina follows everyone: more contacts than the screen holds.
        for (int uid = 3; uid <= 12; uid++) {
            ReplacementBackend.state().follows.add(new int[]{2, uid});
        }
        tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = tabs.get();
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        ChatFragment messagesTab = (ChatFragment) page(main, ChatContactsFragment.class).getParentFragment();
        messagesTab.viewPager.setCurrentItem(0);
        ChatContactsFragment contacts = page(main, ChatContactsFragment.class);
        RecyclerView contactList = contacts.listView.getRecyclerView();
        assertTrue("the contacts", await(() -> contactList.getAdapter().getItemCount() == 12));
        // lina scrolls down to the last contact, then taps the Messages tab again.
        contactList.scrollToPosition(11);
        idle();
        assertTrue(((LinearLayoutManager) contactList.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        messagesTab.onTabReselected();
        assertTrue("the contacts are back at their top", await(() -> ((LinearLayoutManager) contactList.getLayoutManager()).findFirstVisibleItemPosition() == 0));
    }

    @Test
    public void aTextWhoseChatCannotBeReachedIsReportedAsNotSent() throws Exception {
        TestDevice.signIn(2);
        // The network is down: the chat's init request fails.
        ReplacementBackend.stop();
        List<String> failed = new ArrayList<>();
        ChatMessageSender.instance.sendTextMessage("1", 1, "Coffee at ten?", "admin", "", new ImChatManager.MessageAckListener() {
            @Override
            public void onMessageAcked(QfMessage message) {
            }

            @Override
            public void onMessageSendFailed(QfMessage message, int code, String reason) {
                failed.add(message.getContent());
            }
        });
        assertTrue("the sender never hears the text failed", await(() -> failed.contains("Coffee at ten?")));
    }

    /** The Messages tab's rows as they read: name and last message. */
    private static List<String> listed(MainTabActivity main) {
        List<String> listed = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                RecyclerView rows = page instanceof ChatAllHistoryFragment && page.getView() != null ? ((ChatAllHistoryFragment) page).recyclerView : null;
                for (int row = 0; rows != null && rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
                    View shown = row(rows, row);
                    listed.add(((TextView) shown.findViewById(R.id.tv_name)).getText() + " " + ((TextView) shown.findViewById(R.id.tv_message)).getText());
                }
            }
        }
        return listed;
    }

    /** The tab's page of this class, once the Messages tab shows it. */
    private static <T extends Fragment> T page(MainTabActivity main, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page) && page.getView() != null) {
                        return type.cast(page);
                    }
                }
            }
            idle();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A bound row of the list at the position. */
    private static View row(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
        list.getAdapter().bindViewHolder(holder, row);
        return holder.itemView;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
