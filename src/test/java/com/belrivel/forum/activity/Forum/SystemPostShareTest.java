package com.belrivel.forum.activity.Forum;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.AppLauncher;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.Chat.ChatContactsActivity;
import com.belrivel.forum.activity.Chat.ChatRecentlyActivity;
import com.belrivel.forum.activity.Pai.RewardActivityTest;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.wedgit.IndexableRecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qianfanyun.base.entity.webview.ShareEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.util.ShareHelper;
import app.easemob.ImManager;

/** A thread's share button shows the share targets, copies the thread's share link and tells why WeChat failed; the page's chat share sends it into a chat with its picture,
 *  then through the recent chats into the other person's chat, where they get it, and their search offers my groups; the recent chats' 关闭 closes them and 多选
 *  sends the card into two chats; signed out, it opens the login. */
@RunWith(RobolectricTestRunner.class)
public class SystemPostShareTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(2);
    }

    @Test
    public void sharingAThreadCopiesItsLinkAndOpensTheChatPicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signed in to chat with the IM account the server gives lina, as after a login.
        LoginActivity.getImAccount(false, 2);
        for (int i = 0; i < 50 && !"2".equals(EMClient.getInstance().getCurrentUser()); i++) {
            idle();
        }
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) SystemPostActivity.getWebview(activity).getIView());
        for (int i = 0; i < 50 && web.getLastLoadDataWithBaseURL() == null; i++) {
            idle();
        }
        activity.post_share.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        assertTrue(dialog.isShowing());
        assertTrue(labels(dialog.findViewById(R.id.share_recyclerView)).containsAll(List.of("微信", "朋友圈", "QQ", "微博")));
        RecyclerView actions = dialog.findViewById(R.id.forum_recyclerView);
        actions.getChildAt(labels(actions).indexOf("复制")).performClick();
        String shareHost = ReplacementBackend.state().site.getJSONObject("index").getString("share_host");
        assertEquals(shareHost + "/wap/thread/view-thread/tid/1",
                String.valueOf(app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()));

        // WeChat (no app here) answers why the share failed.
        activity.post_share.performClick();
        idle();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.share_recyclerView);
        targets.getChildAt(labels(targets).indexOf("微信")).performClick();
        for (int i = 0; i < 20 && !app.getString(R.string.share_failure).equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals(app.getString(R.string.share_failure), ShadowToast.getTextOfLatestToast());

        // The page's share into a chat (QFH5.openShare, platform 6) opens the recent chats with the thread's share data.
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).openShare(6);
        idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRecentlyActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Welcome to the forum", ((ShareEntity) chat.getSerializableExtra("entity")).getTitle());

        // There the user picks a contact (lina follows admin) and confirms: the thread goes into that chat as a share card.
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, chat).setup().get();
        idle();
        row(recent.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_contact).performClick();
        Intent pick = shadowOf(recent).getNextStartedActivityForResult().intent;
        ChatContactsActivity contacts = Robolectric.buildActivity(ChatContactsActivity.class, pick).setup().get();
        idle();
        // The screen shows the contacts' rows, the letter bar at their right edge.
        IndexableRecyclerView index = contacts.findViewById(R.id.recyclerView);
        View letters = index.findViewById(R.id.sideBar);
        assertTrue(index.getRecyclerView().getChildCount() > 0);
        assertEquals(index.getWidth(), letters.getRight());
        assertTrue(letters.getWidth() < index.getWidth() / 4);
        index.getRecyclerView().getChildAt(0).performClick();
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            idle();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EMConversation sent = null;
        for (int i = 0; i < 50 && sent == null; i++) {
            idle();
            sent = EMClient.getInstance().chatManager().getConversation("1");
        }
        JSONObject card = sent.getLastMessage().getJSONObjectAttribute("shareInfo");
        assertEquals("Welcome to the forum", card.getString("shareTitle"));
        assertEquals(ReplacementBackend.HOST + "wap/thread/view-thread/tid/1", card.getString("shareURL"));
        assertEquals(ReplacementBackend.HOST + "site/share-image.jpg", card.getString("shareImageURL"));

        // Shared again, the recent chats name admin (lina's last message went to him), and the card goes into his chat.
        int sentBefore = sent.getAllMessages().size();
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).openShare(6);
        idle();
        ChatRecentlyActivity again = Robolectric.buildActivity(ChatRecentlyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        View adminRow = row(again.findViewById(R.id.recyclerView), 1);
        assertEquals("admin", ((TextView) adminRow.findViewById(R.id.tv_fans_name)).getText().toString());
        adminRow.performClick();
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            idle();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && sent.getAllMessages().size() == sentBefore; i++) {
            idle();
        }
        assertEquals(sentBefore + 1, EMClient.getInstance().chatManager().getConversation("1").getAllMessages().size());
        // The recent chats' search offers lina's groups too.
        ((EditText) again.findViewById(R.id.et_search_item)).setText("River");
        RecyclerView found = again.findViewById(R.id.recyclerView_search_chat);
        for (int i = 0; i < 20 && found.getAdapter().getItemCount() == 0; i++) {
            idle();
        }
        assertEquals("River walkers", ((TextView) row(found, 0).findViewById(R.id.tv_fans_name)).getText().toString());

        // A new share's title bar reads 关闭, 选择一个聊天 and 多选, and 关闭 closes it. 多选 picks two chats, admin and, from the
        // search, lina's group: both get the card.
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).openShare(6);
        idle();
        ChatRecentlyActivity closed = Robolectric.buildActivity(ChatRecentlyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("关闭 选择一个聊天 多选", AppLauncher.titles(closed.findViewById(R.id.tool_bar)).trim());
        closed.findViewById(R.id.tv_finish).performClick();
        assertTrue(closed.isFinishing());
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).openShare(6);
        idle();
        ChatRecentlyActivity multi = Robolectric.buildActivity(ChatRecentlyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        multi.findViewById(R.id.tv_right_title).performClick();
        row(multi.findViewById(R.id.recyclerView), 1).performClick();
        ((EditText) multi.findViewById(R.id.et_search_item)).setText("River");
        RecyclerView groups = multi.findViewById(R.id.recyclerView_search_chat);
        for (int i = 0; i < 20 && groups.getAdapter().getItemCount() == 0; i++) {
            idle();
        }
        row(groups, 0).performClick();
        idle();
        TextView send = multi.findViewById(R.id.tv_right_title);
        assertEquals("发送(2)", send.getText().toString());
        send.performClick();
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            idle();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && (EMClient.getInstance().chatManager().getConversation("g7") == null
                || EMClient.getInstance().chatManager().getConversation("1").getAllMessages().size() < sentBefore + 2); i++) {
            idle();
        }
        assertEquals(sentBefore + 2, EMClient.getInstance().chatManager().getConversation("1").getAllMessages().size());
        assertTrue(EMClient.getInstance().chatManager().getConversation("g7").getLastMessage().getStringAttribute("shareInfo", "").contains("Welcome to the forum"));

        // admin, signed in to chat on his phone, has the card in his chat with lina.
        ImManager.getInstance().logout2(true, null);
        TestDevice.signIn(1);
        LoginActivity.getImAccount(false, 1);
        for (int i = 0; i < 50 && !"1".equals(EMClient.getInstance().getCurrentUser()); i++) {
            idle();
        }
        assertTrue(EMClient.getInstance().chatManager().getConversation("2").getAllMessages().stream()
                .anyMatch(m -> m.getStringAttribute("shareInfo", "").contains("\"shareTitle\":\"Welcome to the forum\"")));
        ImManager.getInstance().logout2(true, null);
    }

    /** A link shared into a chat (Navigator.openChatRecently → 通讯录 → a contact) asks to confirm in a dialog; the screen under it
     *  recreated (a rotation) brings the dialog back with its chat and link, and its 发送 still puts the card into the chat. */
    @Test
    public void theShareIntoAChatDialogOutlivesARotation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity.getImAccount(false, 2);
        assertTrue(await(() -> "2".equals(EMClient.getInstance().getCurrentUser())));
        String link = ReplacementBackend.HOST + "wap/thread/view-thread/tid/1";
        Navigator.openChatRecently(Robolectric.setupActivity(Activity.class), new ShareEntity("1", "River walk on Sunday", link, "", "", 0, 0, ""));
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, RewardActivityTest.next(app, ChatRecentlyActivity.class)).setup().get();
        assertTrue(await(() -> recent.findViewById(R.id.tv_contact) != null));
        recent.findViewById(R.id.tv_contact).performClick();
        ActivityController<ChatContactsActivity> contacts = Robolectric.buildActivity(ChatContactsActivity.class,
                shadowOf(recent).getNextStartedActivityForResult().intent).setup();
        RecyclerView rows = ((IndexableRecyclerView) contacts.get().findViewById(R.id.recyclerView)).getRecyclerView();
        assertTrue("the contacts", await(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        assertTrue("the dialog", await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));

        contacts.recreate();
        assertTrue("the dialog again", await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发送给：admin [链接] River walk on Sunday", ((TextView) dialog.findViewById(R.id.alertTitle)).getText() + " "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the card in admin's chat", await(() -> EMClient.getInstance().chatManager().getConversation("1") != null
                && EMClient.getInstance().chatManager().getConversation("1").getLastMessage().getStringAttribute("shareInfo", "").contains("River walk")));
        assertEquals(link, EMClient.getInstance().chatManager().getConversation("1").getLastMessage().getJSONObjectAttribute("shareInfo").getString("shareURL"));
        ImManager.getInstance().logout2(true, null);
    }

    @Test
    public void signedOutTheChatShareOpensTheLogin() throws Exception {
        TestDevice.setUp();
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) SystemPostActivity.getWebview(activity).getIView());
        for (int i = 0; i < 50 && web.getLastLoadDataWithBaseURL() == null; i++) {
            idle();
        }
        idle();
        // A guest reads the thread: nothing sends them to the login before they ask for a share.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowToast.reset();
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).openShare(6);
        idle();
        // The share asks for a login through the app's login link, which the login screen takes.
        Intent login = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            login = next.getData() != null ? next : login;
        }
        assertEquals(app.getString(R.string.app_name_pinyin) + "://login", String.valueOf(login.getData()));
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(login, 0).activityInfo.name);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aShareWordWithoutAPictureGoesToWeixin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class).setup().get();
        // A page's share with a share word and no picture: WeChat (no app here) answers why the share failed.
        new ShareHelper(activity, "0", "Welcome to the forum", ReplacementBackend.HOST + "wap/thread/view-thread/tid/1", "", null, 3, 1, null,
                "Come and join the talk on Belrivel Forum").shareToWeixin();
        for (int i = 0; i < 20 && !app.getString(R.string.share_failure).equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals(app.getString(R.string.share_failure), ShadowToast.getTextOfLatestToast());
    }

    /** Lays the list out and gives its row at the index. */
    private static View row(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list.getChildAt(row);
    }

    private static List<String> labels(RecyclerView list) {
        row(list, 0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(50);
    }
}
