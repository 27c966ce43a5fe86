package com.belrivel.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.wangjing.dbhelper.model.im.QfMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.notify.IntentRouter;

/** J16: a "comment" notification opens the comment notices, listing the replies others wrote on my posts. */
@RunWith(RobolectricTestRunner.class)
public class MessageCommentNoticeTest extends BackendTest {
    @Test
    public void aCommentNotificationListsTheRepliesOnMyPosts() throws Exception {
        TestDevice.signIn(1);
        JSONObject reply = new JSONObject();
        reply.put("pid", 7);
        reply.put("tid", 1);
        reply.put("uid", 3);
        reply.put("content", "See you at the meetup");
        reply.put("created_at", System.currentTimeMillis() / 1000);
        ReplacementBackend.state().replies.put(7, reply);

        QfMessage notice = new QfMessage("n1", 1, "comment", "im1", 1, 2, 0, 1L, "", "{}", 0);
        Intent intent = IntentRouter.INSTANCE.createIntent(RuntimeEnvironment.getApplication(), notice);
        MessageCommentNoticeActivity activity = Robolectric.buildActivity(MessageCommentNoticeActivity.class, intent).setup().get();
        RecyclerView list = activity.recyclerView;
        TextView name = null;
        for (int i = 0; i < 100 && name == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            name = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.username_msg_comment) : null;
        }
        assertNotNull("no notice row shown", name);
        assertEquals("chen", name.getText().toString());
        assertEquals("the old seed reply is out of the 30 days", 1, activity.recyclerView.getAdapter().getItemCount() - 1);
    }
}
