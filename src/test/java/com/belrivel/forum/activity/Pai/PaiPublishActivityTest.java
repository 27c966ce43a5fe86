package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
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

/** J09: the text-only paipublish link opens the editor; publishing opens the detail, creates the post on the server, and the detail then shows it published. */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(3);
    }

    @Test
    public void publishingATextPostCreatesIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://paipublish?is_text_only=true", false);
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), editor.getComponent().getClassName());

        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, editor).setup().get();
        ((EditText) screen.findViewById(R.id.pai_publish_et_input)).setText("Rain all day, stay dry");
        screen.btnPublish.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PaiDetailActivity.class, opened).setup().get();
        TextView status = detail.findViewById(R.id.tv_publish_status);
        assertTrue("the detail showed the post as publishing", status.getText().toString().startsWith("发布中"));

        JSONObject side = null;
        for (int i = 0; i < 150 && (side == null || status.getVisibility() == View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            side = ReplacementBackend.state().sides.get(3);
        }
        assertNotNull("the post never reached the server", side);
        assertEquals("Rain all day, stay dry", side.getString("content"));
        assertEquals(3, side.getIntValue("uid"));
        assertEquals("the detail still says it is publishing", View.GONE, status.getVisibility());
    }
}
