package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.belrivel.forum.BackendTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chat.notify.UrlRouter;

/** J11: a small-videos link opens the video feed on the video it names, from the server's videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends BackendTest {
    @Test
    public void aSmallVideosLinkShowsTheNamedVideoFirst() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.parseUriToIntent(app, "belrivel://smallvideos?target_id=2", null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        View root = detail.findViewById(android.R.id.content);
        for (int i = 0; i < 50 && !shows(root, "@chen"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("the named video's author is shown", shows(root, "@chen"));
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
