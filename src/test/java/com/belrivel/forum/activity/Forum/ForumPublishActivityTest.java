package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chat.notify.UrlRouter;

/** J07: the forumpublish link opens the editor for the board, and publishing sends the post to the server. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(2);
    }

    @Test
    public void publishingAPostAddsItToTheBoard() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int before = ReplacementBackend.state().posts.size();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumpublish?fid=2&fname=Food", true);
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), editor.getComponent().getClassName());

        ForumPublishActivity screen = Robolectric.buildActivity(ForumPublishActivity.class, editor).setup().get();
        ((EditText) screen.findViewById(R.id.forum_publish_et_title)).setText("Dumplings on Friday");
        screen.findViewById(R.id.tv_forum_publish).performClick();

        JSONObject post = null;
        for (int i = 0; i < 150 && post == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            post = ReplacementBackend.state().posts.get(before + 1);
        }
        assertNotNull("the post never reached the server", post);
        assertEquals("Dumplings on Friday", post.getString("subject"));
        assertEquals(2, post.getIntValue("fid"));
        assertEquals(2, post.getIntValue("uid"));
    }
}
