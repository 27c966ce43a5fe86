package com.belrivel.forum.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.wedgit.LiveCommentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.chat.notify.UrlRouter;

/** J23: a live link opens the room (the viewer counted, the host shown), takes comments and is left; a host reaches the start-live screen. */
@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest extends BackendTest {
    @Test
    public void aLiveLinkEntersTheRoomTakesCommentsAndLeaves() throws Exception {
        TestDevice.signIn(3);
        LookLiveActivity live = Robolectric.buildActivity(LookLiveActivity.class, linked("belrivel://live?live_id=1&id=1")).setup().get();
        TextView host = live.getBinding().topRootLooklive.tvNameTopLooklive;
        for (int i = 0; i < 50 && host.getText().length() == 0; i++) {
            idle(200);
        }
        assertEquals("lina", host.getText().toString());
        assertEquals("1", live.getBinding().topRootLooklive.tvNumLookerTopLooklive.getText().toString());
        assertEquals(1, ReplacementBackend.state().lives.get(1).getJSONArray("online").size());

        for (String comment : new String[]{"Hello", "Second"}) {
            live.findViewById(R.id.et_looklive).performClick();
            idle(500);
            LiveCommentView box = null;
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                box = f instanceof LiveCommentView ? (LiveCommentView) f : box;
            }
            box.etReply.setText(comment);
            box.llSend.performClick();
            for (int i = 0; i < 50 && box.isAdded(); i++) {
                idle(200);
            }
        }
        JSONArray bullets = ReplacementBackend.state().lives.get(1).getJSONArray("bullets");
        assertEquals("Second", bullets.getJSONObject(bullets.size() - 1).getString("content"));
        assertEquals(3, bullets.getJSONObject(bullets.size() - 2).getIntValue("uid"));
        assertEquals(3, live.getBarrageAdapter().getItemCount());

        live.onBackPressed();
        for (int i = 0; i < 50 && !ReplacementBackend.state().lives.get(1).getJSONArray("online").isEmpty(); i++) {
            idle(200);
        }
        assertEquals(0, ReplacementBackend.state().lives.get(1).getJSONArray("online").size());
    }

    @Test
    public void aLiveThatIsNotThereClosesTheRoom() throws Exception {
        LookLiveActivity live = Robolectric.buildActivity(LookLiveActivity.class, linked("belrivel://live?live_id=99&id=9")).setup().get();
        for (int i = 0; i < 50 && !live.isFinishing(); i++) {
            idle(200);
        }
        assertTrue(live.isFinishing());
    }

    @Test
    public void aHostReachesTheStartLiveScreen() throws Exception {
        TestDevice.signIn(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlRouter.openUrl(from, "belrivel://create_live");
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle(200);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(StartLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ReplacementBackend.HOST.replaceFirst("^http", "rtmp") + "live/push/3", next.getStringExtra("push_stream"));
    }

    private static Intent linked(String link) {
        Intent intent = UrlRouter.parseUriToIntent(RuntimeEnvironment.getApplication(), link, null);
        assertEquals(LookLiveActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(50);
    }
}
