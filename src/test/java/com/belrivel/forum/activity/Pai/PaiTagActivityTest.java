package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A topic's page (PaiTagActivity). */
@RunWith(RobolectricTestRunner.class)
public class PaiTagActivityTest extends BackendTest {

    /** A topic whose head the server sends as an empty list, not an object, still shows its page and its share. */
    @Test
    public void aTopicWithAnEmptyHeadStillShowsItsPage() throws Exception {
        ReplacementBackend.state().later().getJSONArray("topics").getJSONObject(1).put("head", new JSONArray());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = new Intent(host, PaiTagActivity.class).putExtra(PaiTagActivity.TAG_ID, "2");
        PaiTagActivity screen = Robolectric.buildActivity(PaiTagActivity.class, open).setup().get();
        for (long end = System.currentTimeMillis() + 30_000; !screen.rl_share.isEnabled() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("the topic's page can be shared", screen.rl_share.isEnabled());
        assertEquals("its posts' page shows", View.VISIBLE, screen.webview.getVisibility());
    }
}
