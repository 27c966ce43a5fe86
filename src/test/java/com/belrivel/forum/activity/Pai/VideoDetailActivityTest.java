/*
 * Tests the video detail screen under Robolectric against the replacement backend. Each test signs
 * a user in and reaches the screen through the app's URL router or the main tabs. It then acts by
 * taps and dialogs and checks both what the view tree shows and what the backend stored. Work
 * posted to the main looper only runs when the looper is idled, so each action is followed by an
 * idle or a waitFor before views are read. find walks nested fragment managers, while shows and
 * shown walk the view tree looking only at text views that are shown.
 */
package com.belrivel.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.video.ShortVideoActivity;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.belrivel.forum.fragment.pai.ShortVideoListFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.wedgit.video.VideoAllReplyView;
import com.belrivel.forum.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.wedgit.ReplyBoxDialog;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import app.chat.notify.UrlRouter;

/** A small-videos link opens the video feed on the video it names, laid over the video and free of the loading layer; the first visit's swipe-up hint shows and takes the first tap, the next reaching the like; its comment control reads 评论 beside the count and opens the comment list, which takes comments, and its like counts; the home bar's entrance leads there through the short video page. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends BackendTest {
    @Test
    public void aSmallVideosLinkShowsTheNamedVideoWhichTakesCommentsAndALike() throws Exception {
        // User 3 is signed in so the like and the comments are made as that user; the backend's
        // like list is later expected to end with 3.
        TestDevice.signIn(3);
        VideoDetailActivity detail = open("102");
        View root = detail.findViewById(android.R.id.content);
        // The feed loads asynchronously; waitFor returns without failing when its rounds run out,
        // so the assert on the next line is what fails the test.
        waitFor(() -> shows(root, "@chen"));
        assertTrue("the named video's author is shown", shows(root, "@chen"));
        // The feed in, the activity's loading layer is gone; the row fills the screen with its like and reply icons over the video.
        assertFalse("the loading layer still covers the screen", ((View) ReflectionHelpers.getField(detail, "mLoadingView")).isShown());
        RecyclerView feed = detail.findViewById(R.id.recyclerView);
        // The first row's height is compared with the list's own height to check that the row
        // takes the whole screen.
        assertEquals(feed.getHeight(), feed.getChildAt(0).getHeight());
        for (int id : new int[]{R.id.imv_like, R.id.imv_reply}) {
            ImageView icon = detail.findViewById(id);
            assertTrue("an icon is missing", icon.isShown() && icon.getDrawable() != null && icon.getWidth() > 0 && icon.getBottom() <= feed.getHeight());
        }

        // On the first visit the swipe-up hint lies over the video with its words: the first tap takes it away, the next reaches the like.
        assertTrue("the swipe-up hint shows", shows(feed, "上滑查看下一个视频"));
        // tap sends a real touch through the window instead of calling performClick, so an overlay
        // lying over the icon can swallow it; that is what this first tap relies on.
        tap(detail.findViewById(R.id.imv_like));
        assertFalse("the hint stays", shows(feed, "上滑查看下一个视频"));
        tap(detail.findViewById(R.id.imv_like));
        // The like goes through the server before the count changes, so the count is polled until
        // it reads 3.
        waitFor(() -> "3".equals(((TextView) detail.findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_like_num)).getText().toString());

        // The comment control reads 评论, with the count beside it; a finger's tap on its word opens the comments.
        View comment = (View) detail.findViewById(R.id.imv_reply).getParent();
        TextView count = detail.findViewById(R.id.tv_reply_num);
        View word = MainTabs.withText(comment, "评论");
        // Requiring word != count makes sure the text view found for 评论 is a view of its own, not
        // the count.
        assertTrue("the comment control has no word", word != null && word != count && word.isShown());
        tap(word);
        VideoCommentListView list = find(detail.getSupportFragmentManager(), VideoCommentListView.class);
        assertNotNull("the comment list opens", list);
        for (String text : new String[]{"Great ride", "Which road is this?"}) {
            // Each pass opens a fresh reply box; the box's first child is used as the text field
            // and its second as the send control, so this depends on that child order.
            list.getView().findViewById(R.id.layout_say_comment_list).performClick();
            // Idling lets the dialog fragment commit, so find can see it in the manager.
            shadowOf(Looper.getMainLooper()).idle();
            ReplyBoxDialog box = find(detail.getSupportFragmentManager(), ReplyBoxDialog.class);
            ((EditText) ((ViewGroup) box.getView()).getChildAt(0)).setText(text);
            ((ViewGroup) box.getView()).getChildAt(1).performClick();
            waitFor(() -> shows(list.getView(), text));
            assertTrue("the comment " + text + " is shown", shows(list.getView(), text));
        }
        // After the two comments the count beside the word is expected to read 2.
        assertTrue("the comment control lost its word", word.isShown() && "2".contentEquals(count.getText()) && count.isShown());
        // The backend's stored record of video 102 is read to check that the comments and the like
        // were kept, not only shown.
        JSONObject video = ReplacementBackend.state().videos.get(102);
        assertEquals(2, video.getJSONArray("replies").size());
        assertEquals("[1,2,3]", video.getJSONArray("like_uids").toJSONString());

        // A link to a video the server doesn't have shows no other video in its place.
        VideoDetailActivity missing = open("999");
        View other = missing.findViewById(android.R.id.content);
        // On a correct screen neither author ever shows, so this wait runs all 40 rounds before
        // the assert.
        waitFor(() -> shows(other, "@chen") || shows(other, "@lina"));
        assertFalse("another video is shown", shows(other, "@chen") || shows(other, "@lina"));
    }

    /** lina answers chen's comment on her video: the answer shows under the comment when the comments are opened again. From the
     *  comment's replies, where hers reads 作者, she long-presses it and taps 删除: it goes, from the server and from the comments opened once more. */
    @Test
    public void aReplyUnderACommentShowsAfterAReloadAndItsAuthorDeletesIt() throws Exception {
        TestDevice.signIn(2);
        VideoDetailActivity detail = open("101");
        waitFor(() -> shows(detail.findViewById(android.R.id.content), "@lina"));
        VideoCommentListView list = comments(detail);
        waitFor(() -> shows(list.getView(), "Where is this?"));
        // The first shown 回复 found under the list is clicked, which opens a reply box addressed to
        // the existing comment.
        MainTabs.withText(list.getView(), "回复").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReplyBoxDialog box = find(detail.getSupportFragmentManager(), ReplyBoxDialog.class);
        ((EditText) ((ViewGroup) box.getView()).getChildAt(0)).setText("By the old mill");
        ((ViewGroup) box.getView()).getChildAt(1).performClick();
        waitFor(() -> shows(list.getView(), "By the old mill"));
        assertTrue("the reply shows under the comment", shows(list.getView(), "By the old mill"));
        // The list is dismissed so that the next comments call opens a new list, which loads its
        // comments from the server again.
        list.dismiss();

        VideoCommentListView again = comments(detail);
        waitFor(() -> shows(again.getView(), "By the old mill"));
        assertTrue("the reply shows after a reload", shows(again.getView(), "By the old mill"));
        // shown returns the text view itself, so the reply can be clicked; the click opens the
        // comment's replies view.
        shown(again.getView(), "By the old mill").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoAllReplyView replies = find(detail.getSupportFragmentManager(), VideoAllReplyView.class);
        waitFor(() -> replies.getView() != null && shows(replies.getView(), "By the old mill"));
        assertTrue("作者 is not on the author's reply", shows(replies.getView(), "作者"));
        shown(replies.getView(), "By the old mill").performLongClick();
        // The delete choice lives in a popup window, reached through the application shadow's
        // latest popup.
        MainTabs.withText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), "删除").performClick();
        waitFor(() -> !shows(replies.getView(), "By the old mill"));
        assertFalse("the reply stays in the replies", shows(replies.getView(), "By the old mill"));
        // The stored replies are mapped to their contents; only the original comment may remain
        // after the delete.
        assertEquals("[Where is this?]", ReplacementBackend.state().videos.get(101).getJSONArray("replies").stream()
                .map(reply -> ((JSONObject) reply).getString("content")).collect(java.util.stream.Collectors.toList()).toString());
        replies.dismiss();
        again.dismiss();
        // Both views are dismissed first, so this list is a fresh load from the server.
        VideoCommentListView last = comments(detail);
        waitFor(() -> shows(last.getView(), "Where is this?"));
        assertFalse("the reply stays under the comment", shows(last.getView(), "By the old mill"));
    }

    /** The comment list, opened by a finger's tap on the comment control's word 评论. */
    static VideoCommentListView comments(VideoDetailActivity detail) throws InterruptedException {
        // tap is used rather than performClick so the touch goes through the window like a
        // finger's.
        tap(MainTabs.withText((View) detail.findViewById(R.id.imv_reply).getParent(), "评论"));
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture locals that are effectively final.
        VideoCommentListView[] list = new VideoCommentListView[1];
        // The wait also requires getView to be non-null, because the fragment can be in the
        // manager before its view is created.
        waitFor(() -> (list[0] = find(detail.getSupportFragmentManager(), VideoCommentListView.class)) != null && list[0].getView() != null);
        return list[0];
    }

    /** The home bar's short video entrance opens the short video page, whose card opens that video's feed. */
    @Test
    public void theHomeBarsShortVideoEntranceOpensTheVideoList() throws Exception {
        ActivityController<MainTabActivity> tabs = mainTabs();
        ChannelFragment[] home = new ChannelFragment[1];
        // Among the top-level fragments, the last ChannelFragment found is kept; the wait ends
        // once its tab bar's right view holds the forumsearch entrance.
        waitFor(() -> {
            for (Fragment f : tabs.get().getSupportFragmentManager().getFragments()) {
                home[0] = f instanceof ChannelFragment ? (ChannelFragment) f : home[0];
            }
            return home[0] != null && home[0].mainTabBar.getRightView().getEntranceView("forumsearch") != null;
        });
        MainTabs.tapEntrance(home[0].mainTabBar, "短视频");
        // Robolectric only records the started intent, so the short video page is built from that
        // intent.
        ShortVideoActivity page = Robolectric.buildActivity(ShortVideoActivity.class, shadowOf(tabs.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(page.findViewById(android.R.id.content), "Ten seconds of the Sunday ride"));
        ShortVideoListFragment hot = find(page.getSupportFragmentManager(), ShortVideoListFragment.class);
        // One more second of main-looper time passes before the click, letting the list finish its
        // pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The list's second row is clicked, and it is expected to carry the target id 102.
        hot.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("first_target_id"));
        leave(tabs);
    }

    /** The main tabs under the backend's layout config: its skin package, downloaded and loaded as the start does. */
    static ActivityController<MainTabActivity> mainTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The skin package is downloaded from the backend host and written over the app's skin APK
        // path, replacing any file an earlier test left there.
        try (InputStream skin = new URL(ReplacementBackend.HOST + "skin/package").openStream()) {
            Files.copy(skin, Paths.get(SkinApkManager.getApkPath(app)), StandardCopyOption.REPLACE_EXISTING);
        }
        // The skin is loaded only after the file has been written, before the tabs are built.
        ResourcesHelper.loadResource(app);
        return Robolectric.buildActivity(MainTabActivity.class).setup();
    }

    /** Closes the main tabs; the skin stays, as the start would load it (its time isn't kept: a later start loads it anew). */
    static void leave(ActivityController<MainTabActivity> tabs) {
        tabs.destroy();
    }

    static VideoDetailActivity open(String targetId) {
        // A bare Activity serves as the router's context; its shadow records the intent the router
        // starts instead of launching it.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.parseUriToIntent(app, "belrivel://smallvideos?target_id=" + targetId, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The test fails here if the link routes anywhere other than the video detail screen.
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
    }

    /** A finger's tap on the middle of the view, given to its window as a touch. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap point is the view's centre in window coordinates: a 200×80 view at (100, 400) is
        // tapped at (200, 440).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Events are dispatched at the root view, so parents and overlays get the chance to
        // intercept them, as they would a finger's touch.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // ACTION_UP follows 50 ms after ACTION_DOWN at the same point, so the pair reads as a
        // short tap rather than a move or a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handlers that the touch posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // The search is depth-first: a fragment of the type is returned at once, otherwise its
            // child manager is searched; the first match in manager order wins.
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once;
        // each round advances main-looper time by 200 ms and sleeps 50 ms of real time so
        // background threads can deliver.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The shown text view under v whose text holds this, or null. */
    static TextView shown(View v, String text) {
        // isShown requires the view and all its ancestors to be visible, and contains makes this a
        // substring match.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        // The loop condition also tests for ViewGroup, so a leaf view skips the loop and the
        // method returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
