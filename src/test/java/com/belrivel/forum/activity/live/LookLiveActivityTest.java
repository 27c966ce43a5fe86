package com.belrivel.forum.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.chat.notify.UrlRouter;

/** J23: a live link opens the room; entering it counts the viewer on the server and shows the host. */
@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest extends BackendTest {
    @Test
    public void aLiveLinkEntersTheRoom() throws Exception {
        Intent intent = UrlRouter.parseUriToIntent(RuntimeEnvironment.getApplication(), "belrivel://live?live_id=1&id=1", null);
        assertEquals(LookLiveActivity.class.getName(), intent.getComponent().getClassName());
        LookLiveActivity live = Robolectric.buildActivity(LookLiveActivity.class, intent).setup().get();
        TextView host = live.getBinding().topRootLooklive.tvNameTopLooklive;
        for (int i = 0; i < 50 && host.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals("lina", host.getText().toString());
        assertEquals("1", live.getBinding().topRootLooklive.tvNumLookerTopLooklive.getText().toString());
        assertEquals(1, ReplacementBackend.state().lives.get(1).getJSONArray("online").size());
    }
}
