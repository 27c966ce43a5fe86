/*
 * Exercises the post detail screen with Robolectric against the replacement backend's stored posts
 * (sides). The first test routes a side link through UrlRouter, builds the screen it starts and
 * advances the main looper until the post's text appears. It then likes the post, replies through
 * the reply box fragment and copies the share link, checking both the backend's state and the
 * views. The second test adds twelve replies and scrolls to the list's end until the later page
 * arrives. Both tests check what is on screen with showsText.
 */
package com.belrivel.forum.activity.Pai;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.wedgit.ReplyBoxDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.chat.notify.UrlRouter;
import app.dialog.ForumShareDialog;

/** A side link opens the post's detail, which shows the post, its topic and its reply from the server, and takes a like and replies, and its 分享's 复制 copies its link; replies past the first page load at the end of the list. */
@RunWith(RobolectricTestRunner.class)
public class PaiDetailActivityTest extends BackendTest {
    @Test
    public void aSideLinkShowsThePostAndItsRepliesAndTakesALikeAndReplies() throws Exception {
        // User 1 signs in; like_uids later reads [3, 1], so user 1's like is appended after user
        // 3's, and the count shows 2.
        TestDevice.signIn(1);
        // The text holds #Riverside#, so the topic line has a topic to match.
        ReplacementBackend.state().sides.get(1).put("content", "Morning light over the river #Riverside#");
        Application app = RuntimeEnvironment.getApplication();
        // The link uses the app's own scheme; the intent it starts is read from the application's
        // shadow, not from an activity.
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://side?sid=1", false);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(PaiDetailActivity.class, detail).setup().get();
        boolean shown = false;
        // Runs up to 150 rounds of 200 ms of looper time plus 50 ms of real sleep, so network
        // answers from other threads can reach the main looper.
        for (int i = 0; i < 150 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            shown = showsText(screen.getWindow().getDecorView(), "Morning light over the river");
        }
        assertTrue("the post's text is not shown", shown);
        assertTrue("the reply is not shown", showsText(screen.getWindow().getDecorView(), "Lovely colours!"));
        // The topic line shows the site's topics whose #name# the text holds.
        assertTrue(screen.findViewById(R.id.tv_topics).isShown());
        assertEquals("#Riverside#", ((TextView) screen.findViewById(R.id.tv_topics)).getText().toString());

        // A signed-in reader likes the post and replies twice: the server keeps them and the page shows them.
        screen.findViewById(R.id.rl_pai_detail_like).performClick();
        for (String text : new String[]{"Where was this taken?", "Going there tomorrow"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen.findViewById(R.id.ll_write_comment).performClick();
            // A one-element array lets the lambda below store the box it finds.
            ReplyBoxDialog[] box = new ReplyBoxDialog[1];
            assertTrue("the reply box opens", await(() -> {
                // The reply box is searched among the child fragments of the activity's first
                // fragment; only one whose view exists is taken, so a box not yet created is
                // skipped.
                for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                    box[0] = f instanceof ReplyBoxDialog && f.getView() != null ? (ReplyBoxDialog) f : box[0];
                }
                return box[0] != null;
            }));
            ((EditText) ((ViewGroup) box[0].getView()).getChildAt(0)).setText(text);
            ((ViewGroup) box[0].getView()).getChildAt(1).performClick();
            assertTrue("the reply " + text + " is not shown", await(() -> showsText(screen.getWindow().getDecorView(), text)));
        }
        JSONObject side = ReplacementBackend.state().sides.get(1);
        // The server's array prints without spaces, so ", " is put in before comparing.
        assertEquals("[3, 1]", side.getJSONArray("like_uids").toString().replace(",", ", "));
        assertEquals("2", ((TextView) screen.findViewById(R.id.pai_zan_num)).getText().toString());
        // One reply came with the post, and the two typed here make three.
        assertEquals(3, side.getJSONArray("replies").size());
        assertEquals("Going there tomorrow", side.getJSONArray("replies").getJSONObject(2).getString("content"));

        // 分享 opens the share dialog, whose 复制 copies the post's link (a tap within 0.5 s of the last reply box's tap is a double tap).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.pai_share).performClick();
        ForumShareDialog share = shownDialog(ForumShareDialog.class);
        assertTrue("the share dialog", share != null && await(() -> MainTabs.withText(share.getWindow().getDecorView(), "复制") != null));
        MainTabs.withText(share.getWindow().getDecorView(), "复制").performClick();
        assertEquals(ReplacementBackend.HOST + "side?sid=1", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A post's first ten replies come with the post; scrolled to its end, the detail asks side/reply-list for the rest. */
    @Test
    public void aPostsRepliesPastTheFirstPageLoadAtTheEndOfTheList() throws Exception {
        TestDevice.signIn(3);
        // Adds replies with ids 102 to 113 and texts "Reply 2" to "Reply 13", so the post has 13
        // replies in all.
        for (int i = 2; i <= 13; i++) {
            ReplacementBackend.state().sides.get(1).getJSONArray("replies").add(JSONObject.parseObject("{\"id\": " + (100 + i) + ", \"uid\": 2, \"content\": \"Reply " + i + "\"}"));
        }
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://side?sid=1", false);
        Activity screen = Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list is looked up again on each round, since it may be null or have no adapter until
        // the detail has loaded.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            list = screen.findViewById(R.id.recyclerView);
        }
        // The post, ten replies and the footer that offers more.
        assertEquals(12, list.getAdapter().getItemCount());
        // Each round jumps to the last row and then scrolls a little further so the end of the
        // list is reached and the next page is asked for, up to 50 rounds.
        for (int i = 0; i < 50 && !showsText(screen.getWindow().getDecorView(), "Reply 13"); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            list.smoothScrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertTrue("the last reply is not shown", showsText(screen.getWindow().getDecorView(), "Reply 13"));
        assertTrue(showsText(screen.getWindow().getDecorView(), "没有更多回复"));
        // After the second page: 1 post row, 13 replies and the footer give 15.
        assertEquals(15, list.getAdapter().getItemCount());
    }

    /**
     * Walks the view tree depth first and returns at the first shown TextView whose text contains
     * the given text, so a part of a longer text also matches.
     */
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
