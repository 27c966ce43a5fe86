package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.chat.notify.UrlRouter;

/** J08: a side link opens the post's detail, which shows the post and its reply from the server. */
@RunWith(RobolectricTestRunner.class)
public class PaiDetailActivityTest extends BackendTest {
    @Test
    public void aSideLinkShowsThePostAndItsReplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://side?sid=1", false);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(PaiDetailActivity.class, detail).setup().get();
        boolean shown = false;
        for (int i = 0; i < 150 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            shown = showsText(screen.getWindow().getDecorView(), "Morning light over the river");
        }
        assertTrue("the post's text is not shown", shown);
        assertTrue("the reply is not shown", showsText(screen.getWindow().getDecorView(), "Lovely colours!"));
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
