package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.wedgit.ReplyBoxDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chat.notify.UrlRouter;

/** J11: a small-videos link opens the video feed on the video it names; its comment list takes comments and its like counts. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends BackendTest {
    @Test
    public void aSmallVideosLinkShowsTheNamedVideoWhichTakesCommentsAndALike() throws Exception {
        TestDevice.signIn(3);
        VideoDetailActivity detail = open("102");
        View root = detail.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "@chen"));
        assertTrue("the named video's author is shown", shows(root, "@chen"));

        detail.findViewById(R.id.imv_like).performClick();
        waitFor(() -> "3".equals(((TextView) detail.findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_like_num)).getText().toString());

        detail.findViewById(R.id.imv_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentListView list = find(detail.getSupportFragmentManager(), VideoCommentListView.class);
        assertNotNull("the comment list opens", list);
        for (String text : new String[]{"Great ride", "Which road is this?"}) {
            list.getView().findViewById(R.id.layout_say_comment_list).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ReplyBoxDialog box = find(detail.getSupportFragmentManager(), ReplyBoxDialog.class);
            ((EditText) ((ViewGroup) box.getView()).getChildAt(0)).setText(text);
            ((ViewGroup) box.getView()).getChildAt(1).performClick();
            waitFor(() -> shows(list.getView(), text));
            assertTrue("the comment " + text + " is shown", shows(list.getView(), text));
        }
        JSONObject video = ReplacementBackend.state().videos.get(102);
        assertEquals(2, video.getJSONArray("replies").size());
        assertEquals("[1,2,3]", video.getJSONArray("like_uids").toJSONString());

        // A link to a video the server doesn't have shows no other video in its place.
        VideoDetailActivity missing = open("999");
        View other = missing.findViewById(android.R.id.content);
        waitFor(() -> shows(other, "@chen") || shows(other, "@lina"));
        assertFalse("another video is shown", shows(other, "@chen") || shows(other, "@lina"));
    }

    static VideoDetailActivity open(String targetId) {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.parseUriToIntent(app, "belrivel://smallvideos?target_id=" + targetId, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
    }

    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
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
