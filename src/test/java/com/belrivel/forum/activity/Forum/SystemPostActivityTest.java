package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.chat.notify.UrlRouter;

/** J06: a thread link opens the thread page, which shows the server's thread with its replies and reply count. */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest extends BackendTest {
    @Test
    public void aThreadLinkShowsTheThreadAndItsReplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), opened.getComponent().getClassName());
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, opened).setup().get();
        ShadowWebView web = shadowOf((WebView) SystemPostActivity.getWebview(activity).getIView());
        for (int i = 0; i < 50 && web.getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertNotNull("the thread page was not loaded", web.getLastLoadDataWithBaseURL());
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Welcome to the forum") && html.contains("Hello everyone!"));
        assertEquals("1", activity.tv_reply_num.getText().toString());
    }
}
