/*
 * Exercises SystemPostActivity under Robolectric against ReplacementBackend. Each test routes a
 * thread link through UrlRouter, pops the started intent from the application shadow and builds
 * the activity from it. It then polls with idleUntil until the page HTML, a dialog or a view's
 * text appears before asserting. The tests read the backend's state (replies, threadLikes) to
 * check what the server received, and the checks of the WebView go through its shadow's last
 * loaded data and last evaluated JavaScript.
 */
package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;
import java.util.function.BooleanSupplier;

import app.chat.notify.UrlRouter;

/** A thread link opens the thread page with the server's thread and replies; its bottom bar takes a reply and a like and shows them;
 *  its reply box offers 匿名 where the site allows it, and a reply sent with it reads 匿名用户; a page whose certificate fails is not loaded. */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest extends BackendTest {
    /**
     * Polls at most 50 rounds and stops as soon as done is true. Each round advances the main
     * looper 200 ms of virtual time and sleeps 50 ms of real time so background work can post its
     * result. The worst case is 10 s of looper time and 2.5 s of real time. It returns quietly
     * when the limit is hit, so every caller asserts afterwards to fail with a message.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Signed in as user 3, this test opens thread 1, replies, then likes.
     */
    @Test
    public void aThreadShowsItsRepliesAndTakesAReplyAndALike() throws Exception {
        // Signing in before routing makes the activity start as user 3; the guest and certificate
        // tests skip it.
        TestDevice.signIn(3);
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        // Pops the intent UrlRouter started, so the activity built below gets the same tid the
        // link carried.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), opened.getComponent().getClassName());
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, opened).setup().get();
        // The shadow records loadDataWithBaseURL and evaluated JavaScript, which the assertions
        // read instead of rendering.
        ShadowWebView web = shadowOf((WebView) SystemPostActivity.getWebview(activity).getIView());
        // The thread arrives asynchronously, so the HTML is only there after some idling.
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertNotNull("the thread page was not loaded", web.getLastLoadDataWithBaseURL());
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Welcome to the forum") && html.contains("Hello everyone!"));
        // Before the reply the count reads 1, from the backend's one seeded reply.
        assertEquals("1", activity.tv_reply_num.getText().toString());

        // The reply goes to the server and into the page (its client_comment_user), and the count goes up.
        activity.findViewById(R.id.ll_say_post).performClick();
        // Clicking may build the dialog later; checking for et_reply makes sure the latest dialog
        // is the reply box and not some other dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_reply) != null);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_reply)).setText("See you at the \"market\" \\ it's at 6");
        reply.findViewById(R.id.btn_right).performClick();
        // The count reaching 2 signals that the server round trip finished and the page was
        // updated.
        idleUntil(() -> "2".contentEquals(activity.tv_reply_num.getText()));
        // Entry 2 of the backend's replies is the new one, stored with its text unchanged.
        assertEquals("See you at the \"market\" \\ it's at 6", ReplacementBackend.state().replies.get(2).getString("content"));
        // The page gets the reply as a JavaScript string: its quote and backslash escaped, the apostrophe as it is.
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().matches("javascript:client_comment_user\\(.*,\"chen\",.*\\)")
                && web.getLastEvaluatedJavascript().contains(",\"See you at the \\\"market\\\" \\\\ it's at 6\","));
        assertEquals("2", activity.tv_reply_num.getText().toString());

        // The like button (a touch) likes the thread on the server and shows the count.
        View like = activity.findViewById(R.id.rl_forum_detail_like);
        // A tap: DOWN at event time 0 and UP at 50, with no real wait between them, unlike the
        // long press in the next test.
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        like.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idleUntil(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.post_zan_num)).getText()));
        // threadLikes maps a thread id to the user ids that liked it; user 3 is the signed-in
        // user.
        assertTrue(ReplacementBackend.state().threadLikes.get(1).contains(3));
        assertEquals("1", ((TextView) activity.findViewById(R.id.post_zan_num)).getText().toString());
    }

    /** A long press on the like button is one press: on a thread that didn't load (gone from the server) it asks to wait once. */
    @Test
    public void aLongPressOnLikeOfAThreadNotLoadedAsksToWaitOnce() throws Exception {
        TestDevice.signIn(3);
        Application app = RuntimeEnvironment.getApplication();
        // Thread 999 is not on the server, so loading fails.
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=999", false);
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A toast is the only signal here that the failed load was handled.
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        // A forum id of 0 shows that no thread data was applied.
        assertEquals(0, SystemPostActivity.getForumId(activity));
        // The count is taken after the load's toast, so only toasts from the like press are
        // counted.
        int toasts = ShadowToast.shownToastCount();
        View like = activity.findViewById(R.id.rl_forum_detail_like);
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Event times 0 and 400 plus a real 400 ms sleep make this a held press rather than a tap.
        Thread.sleep(400);
        like.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("加载中，请稍后操作...", ShadowToast.getTextOfLatestToast());
        // Exactly one more toast, so the long press does not also fire as a second press.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** A guest's tap on the like button opens the login once. */
    @Test
    public void aGuestsTapOnLikeOpensTheLoginOnce() throws Exception {
        // No sign-in here, so the activity runs as a guest.
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View like = activity.findViewById(R.id.rl_forum_detail_like);
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        like.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        StringBuilder opened = new StringBuilder();
        // Drains every started activity; the joined string proves exactly one LoginActivity and no
        // other screen started. The thread screen's intent was already popped above.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.append(next.getComponent().getShortClassName()).append(' ');
        }
        assertEquals(".activity.LoginActivity ", opened.toString());
    }

    /**
     * Runs thread 1, then thread 3, with the same steps up to the checkbox.
     */
    @Test
    public void theReplyBoxOffersAnonymityWhereTheSiteAllowsIt() throws Exception {
        TestDevice.signIn(3);
        Application app = RuntimeEnvironment.getApplication();
        // Thread 1 is in General, whose replies the site lets be anonymous (seed anonymous_reply): the reply box offers 匿名, and
        // a reply sent with it ticked is anonymous; thread 3, in another board, offers none.
        for (String tid : new String[]{"1", "3"}) {
            UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=" + tid, false);
            SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ShadowWebView web = shadowOf((WebView) SystemPostActivity.getWebview(activity).getIView());
            idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
            // Remembering the previous dialog lets the wait below ignore the first loop's reply
            // box.
            Dialog before = ShadowDialog.getLatestDialog();
            activity.findViewById(R.id.ll_say_post).performClick();
            idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.et_reply) != null);
            Dialog reply = ShadowDialog.getLatestDialog();
            CheckBox anonymous = reply.findViewById(R.id.cb_anonymous);
            // Thread 3 only checks that the box is hidden and then leaves the loop, so the send
            // steps run for thread 1 alone.
            if ("3".equals(tid)) {
                assertEquals(View.GONE, anonymous.getVisibility());
                break;
            }
            // Joining the label and the visibility into one string shows both when the assertion
            // fails.
            assertEquals("匿名 " + View.VISIBLE, anonymous.getText() + " " + anonymous.getVisibility());
            // The box is ticked before the text is entered and sent.
            anonymous.performClick();
            ((EditText) reply.findViewById(R.id.et_reply)).setText("Quietly agreeing");
            reply.findViewById(R.id.btn_right).performClick();
            // Two replies means the seeded one plus this one has reached the backend.
            idleUntil(() -> ReplacementBackend.state().replies.size() == 2);
            // hide_user 1 is how the backend stores an anonymous reply.
            assertEquals("Quietly agreeing 1", ReplacementBackend.state().replies.get(2).getString("content") + " "
                    + ReplacementBackend.state().replies.get(2).getIntValue("hide_user"));
            // The page shows it as 匿名用户 at once and when opened again, where lina's reply keeps her name.
            idleUntil(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("Quietly agreeing"));
            assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().matches("javascript:client_comment_user\\(.*,\"匿名用户\",\"Quietly agreeing\",.*\\)"));
            // A fresh activity reloads thread 1 from the server, so the anonymous name must come
            // from stored data, not from the earlier JavaScript call.
            UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
            ShadowWebView again = shadowOf((WebView) SystemPostActivity.getWebview(Robolectric.buildActivity(SystemPostActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get()).getIView());
            idleUntil(() -> again.getLastLoadDataWithBaseURL() != null);
            String html = again.getLastLoadDataWithBaseURL().data;
            // The checks look for names in bold before the text, so they tell apart the named
            // reply and the anonymous one.
            assertTrue(html, html.contains("<b>lina</b> Hello everyone!") && html.contains("<b>匿名用户</b> Quietly agreeing"));
        }
    }

    @Test
    public void aPageWithABadCertificateIsNotLoadedWhenTheUserConfirmsTheWarning() throws Exception {
        // No sign-in is needed; only the WebView client's certificate handling is tested.
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView view = (WebView) SystemPostActivity.getWebview(activity).getIView();
        idleUntil(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        // The page hits a certificate error; the app warns with SSL证书验证失败 and its 确定 does not load the page.
        StringBuilder answers = new StringBuilder();
        // Calls the WebView client's handler directly with a handler that records which answer it
        // received.
        shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.append("proceed");
            }

            @Override
            public void cancel() {
                answers.append("cancel");
            }
        }, new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("example.com", "example.com", (Date) null, (Date) null), "https://example.com/"));
        // No idling before this, so the warning must already be shown by the time
        // onReceivedSslError returns.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted before the recorded answers are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly "cancel" means the handler was cancelled once and proceed was never called.
        assertEquals("cancel", answers.toString());
    }
}
