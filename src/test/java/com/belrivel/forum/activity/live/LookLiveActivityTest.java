package com.belrivel.forum.activity.live;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.entity.live.LiveBarrageEntity;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.LiveCommentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.notify.UrlRouter;
import app.live.LiveSocketHelper;
import app.dialog.ForumShareDialog;

/** The home bar's 直播 entrance opens the room (the viewer counted, the host shown), shares the live, takes comments and is left; two viewers see each other's comments and their own once;
 *  a live's end screen opens the site's live list, whose row opens the room; a host reaches the start-live screen, whose start asks the streaming SDK's licence. */
@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest extends BackendTest {
    @Test
    public void aLiveLinkEntersTheRoomTakesCommentsAndLeaves() throws Exception {
        TestDevice.signIn(3);
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        MainTabs.tapEntrance(MainTabs.home(tabs).mainTabBar, "直播");
        // The entrance tap only records a started Intent; getNextStartedActivity takes it off the
        // queue, and enter checks that it resolves to LookLiveActivity before building the room
        // from it.
        LookLiveActivity live = enter(shadowOf(tabs.get()).getNextStartedActivity());
        assertEquals("lina", live.getBinding().topRootLooklive.tvNameTopLooklive.getText().toString());
        assertEquals("1", live.getBinding().topRootLooklive.tvNumLookerTopLooklive.getText().toString());
        // Entering adds the viewer to live 1's "online" array on the backend, so exactly one entry
        // shows this room's join.
        assertEquals(1, ReplacementBackend.state().lives.get(1).getJSONArray("online").size());

        // The room's share opens the share dialog with the live's link, which 复制 copies.
        live.findViewById(R.id.iv_share_looklive).performClick();
        Dialog share = shownDialog(ForumShareDialog.class);
        assertTrue("the share dialog's 复制", await(() -> MainTabs.withText(share.getWindow().getDecorView(), "复制") != null));
        View copy = MainTabs.withText(share.getWindow().getDecorView(), "复制");
        // The "复制" text view may not take clicks itself, so the loop climbs to the first clickable
        // ancestor, which is the view whose click copies.
        while (!copy.isClickable()) {
            copy = (View) copy.getParent();
        }
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the backend host plus "wap/live/id/1", the share address of live 1.
        assertEquals(ReplacementBackend.HOST + "wap/live/id/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        share.dismiss();

        comment(live, "Hello");
        comment(live, "Second");
        // Comments are stored in order, so the last bullet is "Second" and the one before it is
        // "Hello", sent as user 3, who signed in above.
        JSONArray bullets = ReplacementBackend.state().lives.get(1).getJSONArray("bullets");
        assertEquals("Second", bullets.getJSONObject(bullets.size() - 1).getString("content"));
        assertEquals(3, bullets.getJSONObject(bullets.size() - 2).getIntValue("uid"));
        // The room's earlier bullets load on their own thread: the chat may show them after the comments.
        assertTrue("the chat's rows: " + said(live), await(() -> live.getBarrageAdapter().getItemCount() == 3));

        live.onBackPressed();
        // Leaving the room should remove the viewer from "online"; this polls for up to 50 rounds
        // of 200 ms of looper time.
        for (int i = 0; i < 50 && !ReplacementBackend.state().lives.get(1).getJSONArray("online").isEmpty(); i++) {
            idle(200);
        }
        assertEquals(0, ReplacementBackend.state().lives.get(1).getJSONArray("online").size());
    }

    @Test
    public void twoViewersSeeEachOthersComments() throws Exception {
        TestDevice.signIn(3);
        // Both rooms stay alive after this: signIn(1) switches the current user, so the second
        // room is entered and comments as user 1 while the first keeps polling as user 3.
        LookLiveActivity chen = enter();
        comment(chen, "From chen");
        TestDevice.signIn(1);
        LookLiveActivity admin = enter();
        comment(admin, "From admin");
        // Each room fetches the bullets after the last one it has every 10 s.
        for (int i = 0; i < 60 && !(said(chen).contains("From admin") && said(admin).contains("From chen")); i++) {
            // Up to 60 rounds of 500 ms give 30 s of looper time, which covers at least two of the
            // rooms' 10 s fetches.
            idle(500);
        }
        assertTrue(said(chen).toString(), said(chen).contains("From admin"));
        assertTrue(said(admin).toString(), said(admin).contains("From chen"));
        // Each sees their own comment once: the copy shown on sending has the id the refetch brings too.
        assertEquals(said(chen).toString(), 1, Collections.frequency(said(chen), "From chen"));
        assertEquals(said(admin).toString(), 1, Collections.frequency(said(admin), "From admin"));
        // The room shows its chat on the screen.
        assertTrue(chen.getBinding().rvChatLooklive.getChildCount() > 0);
    }

    @Test
    public void theEndScreenOpensTheLiveListWhoseRowOpensTheRoom() throws Exception {
        TestDevice.signIn(3);
        LookLiveActivity live = enter();
        // The message is handed to the socket helper as if the server had sent it; the room reacts
        // by starting the end screen, which is polled for below.
        LiveSocketHelper.INSTANCE.dispatchMessage("{\"ext\":{\"type\":\"-3\",\"data\":{\"status\":2}}}"); // the room's socket: the live ended
        assertTrue("the end screen opens", await(() -> shadowOf(live).peekNextStartedActivity() != null));
        LiveLookFinishActivity end = Robolectric.buildActivity(LiveLookFinishActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        end.findViewById(R.id.btn_back_livelookfinish).performClick();
        assertTrue("the live list opens", await(() -> shadowOf(end).peekNextStartedActivity() != null));
        SystemWebviewActivity page = Robolectric.buildActivity(SystemWebviewActivity.class, shadowOf(end).getNextStartedActivity()).setup().get();
        String html = new String(new java.net.URL(page.getUrl()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The greedy leading ".*" makes the regex keep the href of the page's last <a> tag;
        // "&amp;" is then unescaped so the link's query parameters parse.
        String row = html.replaceAll("(?s).*<a href=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        Intent room = UrlRouter.parseUriToIntent(page, row, null);
        // The three extras are joined with the class name into one string, so a single assertion
        // shows every mismatch at once.
        assertEquals(LookLiveActivity.class.getName() + " 1 1 true", room.getComponent().getClassName() + " " + room.getStringExtra("roomId") + " "
                + room.getStringExtra("liveId") + " " + room.getBooleanExtra("isFromLiveList", false));
    }

    @Test
    public void aLiveThatIsNotThereClosesTheRoom() throws Exception {
        // Live 99 does not exist on the backend, so the room is expected to close itself once its
        // load fails.
        LookLiveActivity live = Robolectric.buildActivity(LookLiveActivity.class, linked("belrivel://live?live_id=99&id=9")).setup().get();
        for (int i = 0; i < 50 && !live.isFinishing(); i++) {
            idle(200);
        }
        assertTrue(live.isFinishing());
    }

    @Test
    public void aHostReachesTheStartLiveScreen() throws Exception {
        TestDevice.signIn(3);
        // Camera and microphone are granted up front, so the create_live route finds the
        // permissions the start-live screen asks for already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlRouter.openUrl(from, "belrivel://create_live");
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle(200);
            // The started activity is read from the application's shadow because the route may
            // start it from a context other than the activity it was given.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(StartLiveActivity.class.getName(), next.getComponent().getClassName());
        // The push address is the backend host with "http" swapped for "rtmp", plus "live/push/3",
        // where 3 is the signed-in user's id.
        assertEquals(ReplacementBackend.HOST.replaceFirst("^http", "rtmp") + "live/push/3", next.getStringExtra("push_stream"));

        // The start button goes to the streaming SDK's licence check, which refuses here: no live is made.
        StartLiveActivity start = Robolectric.buildActivity(StartLiveActivity.class, next).setup().get();
        ((EditText) start.findViewById(R.id.et_title_startlive_before_port)).setText("My live");
        start.findViewById(R.id.rl_start_startlive_before_port).performClick();
        idle(500);
        assertEquals("请申请鉴权sdk", ShadowToast.getTextOfLatestToast());
        // The refused licence creates no live, so the backend still holds only its single seeded
        // live.
        assertEquals(1, ReplacementBackend.state().lives.size());
        start.findViewById(R.id.iv_finish_startlive_before_port).performClick();
        assertTrue(start.isFinishing());
    }

    /** Enters live 1's room as a link opens it, once its host shows. */
    private static LookLiveActivity enter() throws Exception {
        // live_id and id both 1 address the backend's seeded live and its room.
        return enter(linked("belrivel://live?live_id=1&id=1"));
    }

    private static LookLiveActivity enter(Intent opened) throws Exception {
        assertEquals(LookLiveActivity.class.getName(), opened.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).name);
        LookLiveActivity live = Robolectric.buildActivity(LookLiveActivity.class, opened).setup().get();
        // The host's name stays empty until the room's data arrives, so its first text marks the
        // room as loaded.
        for (int i = 0; i < 50 && live.getBinding().topRootLooklive.tvNameTopLooklive.getText().length() == 0; i++) {
            idle(200);
        }
        return live;
    }

    /** Sends a comment from the room's comment box. */
    private static void comment(LookLiveActivity live, String comment) throws Exception {
        live.findViewById(R.id.et_looklive).performClick();
        // A one-element array lets the lambda below store the fragment it finds.
        LiveCommentView[] shown = new LiveCommentView[1];
        assertTrue("the comment box opens", await(() -> {
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                // Only a LiveCommentView whose view has been made counts; any other fragment
                // leaves the earlier find in place.
                shown[0] = f instanceof LiveCommentView && f.getView() != null ? (LiveCommentView) f : shown[0];
            }
            return shown[0] != null;
        }));
        LiveCommentView box = shown[0];
        box.etReply.setText(comment);
        box.llSend.performClick();
        // The comment box removes itself once the send is done, so waiting until it is no longer
        // added means the comment has reached the backend.
        for (int i = 0; i < 50 && box.isAdded(); i++) {
            idle(200);
        }
    }

    /** The comments the room's chat shows. */
    private static List<String> said(LookLiveActivity live) {
        List<String> said = new ArrayList<>();
        for (LiveBarrageEntity b : live.getBarrageAdapter().getEntities()) {
            said.add(b.getContent());
        }
        return said;
    }

    private static Intent linked(String link) {
        Intent intent = UrlRouter.parseUriToIntent(RuntimeEnvironment.getApplication(), link, null);
        // Fails here, at the link, if the router does not send it to LookLiveActivity.
        assertEquals(LookLiveActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle(long ms) throws InterruptedException {
        // idleFor moves the main looper's clock on and runs what falls due; the real sleep gives
        // the background threads (network, sockets) time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(50);
    }

    @Test
    public void theFloatingWindowPlaysTheRenewedAddressOfTheLive() throws Exception {
        TestDevice.signIn(3);
        // The room goes on in the floating window with an address that expires in 10 s: it renews it and plays the new one.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), com.belrivel.forum.service.FloatViewService.class).putExtra("liveId", 1)
                .putExtra("roomId", 1).putExtra("url", ReplacementBackend.HOST + "live/stream/1.m3u8?expiring").putExtra("expireTime", 10)
                .putExtra("websocketUrl", ReplacementBackend.HOST.replaceFirst("^http", "ws") + "live/socket?room_id=1");
        // create and then startCommand(0, 1) start the service as the system would, with no flags
        // and start id 1.
        org.robolectric.android.controller.ServiceController<com.belrivel.forum.service.FloatViewService> window =
                Robolectric.buildService(com.belrivel.forum.service.FloatViewService.class, start).create().startCommand(0, 1);
        // The player's "address" field turns into the stream URL without "?expiring" only once the
        // service has renewed the expiring address.
        boolean renewed = await(() -> (ReplacementBackend.HOST + "live/stream/1.m3u8").equals(org.robolectric.util.ReflectionHelpers
                .getField(org.robolectric.util.ReflectionHelpers.getField(window.get(), "player"), "address")));
        // The service is destroyed before the assertion so it stops whether the renewal came or
        // not.
        window.destroy();
        assertTrue("the renewed address plays", renewed);
    }
}
