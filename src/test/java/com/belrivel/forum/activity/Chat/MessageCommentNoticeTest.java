/*
 * Drives the app's notice screens under Robolectric against a replacement backend whose state each
 * test seeds first: replies, greetings, and the cleared notices it records. Each test signs in,
 * builds the activity under test, clicks rows or buttons, and follows the next started intent into
 * a freshly built activity. Results load asynchronously, so every check goes through await, which
 * advances the main looper until a condition holds. Rows are read through bind, which renders any
 * adapter position without needing it on screen. Only the first test opens the main tabs, which
 * the shared field keeps so they can be torn down afterwards.
 */
package com.belrivel.forum.activity.Chat;

import static com.belrivel.forum.activity.Pai.RewardActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.fragment.chat.ChatAllHistoryFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.setting.base.AppSettings;

/** Signed in, the Messages tab lists the notice conversations; the comment notices open on the replies others wrote on my posts, dated,
 *  each opening its thread; the @ notices clear on the server. The system notices page's rows open their pages, the wallet's its web page,
 *  the group notices an application to my group, which I agree to there, and the make-friends page (喜欢) a greeting, which clears on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageCommentNoticeTest extends BackendTest {
    /**
     * Stays null in every test except the first, since only that one builds the main tabs.
     */
    private ActivityController<MainTabActivity> main;

    /** Closes the main tabs (an open one keeps the next start from opening them). */
    @After
    public void closeMain() {
        // The null check lets the teardown run after tests that never set the field.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void theMessagesTabListsTheNoticesAndTheCommentsOpen() throws Exception {
        TestDevice.signIn(1);
        // Seconds since the epoch; the expected date below multiplies this back by 1000, so the
        // row must show this exact minute.
        long now = System.currentTimeMillis() / 1000;
        JSONObject reply = new JSONObject();
        reply.put("pid", 7);
        reply.put("tid", 1);
        reply.put("uid", 3);
        reply.put("content", "See you at the meetup @admin");
        reply.put("created_at", now);
        // Seeds a reply from uid 3 on thread 1, keyed by its pid 7 and stamped now so it counts as
        // recent.
        ReplacementBackend.state().replies.put(7, reply);

        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        List<String> names = new ArrayList<>();
        // A one-element array, because the lambda cannot assign a captured local; it keeps the
        // list found on an earlier poll.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the notices are listed", await(() -> {
            for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    list[0] = page instanceof ChatAllHistoryFragment ? ((ChatAllHistoryFragment) page).recyclerView : list[0];
                }
            }
            // At least four rows, since four notice names are checked below.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= 4;
        }));
        for (int row = 0; row < list[0].getAdapter().getItemCount(); row++) {
            // A freshly bound holder gives the text of every row, including rows that are not laid
            // out on screen.
            names.add(((TextView) bind(list[0], row).findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue("the notices: " + names, names.containsAll(List.of("@我的", "钱包通知", "点赞通知", "评论通知")));

        // indexOf is safe here because containsAll has just confirmed the name is present.
        bind(list[0], names.indexOf("评论通知")).performClick();
        // getNextStartedActivity consumes the intent, so the @ click below reads its own intent
        // rather than this one.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        MessageCommentNoticeActivity notices = Robolectric.buildActivity(MessageCommentNoticeActivity.class, next).setup().get();
        // One adapter row is not a notice (the count check below subtracts it), so more than one
        // row means at least one notice.
        assertTrue("no notice row shown", await(() -> notices.recyclerView.getAdapter().getItemCount() > 1));
        View first = bind(notices.recyclerView, 0);
        assertEquals("chen", ((TextView) first.findViewById(R.id.username_msg_comment)).getText().toString());
        // Uses the default time zone and locale, as the page presumably does, so both sides format
        // the same instant the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now * 1000)),
                ((TextView) first.findViewById(R.id.date_msg_comment)).getText().toString());
        // Exactly one notice: the seeded reply is recent, and an older one is not counted.
        assertEquals("the old seed reply is out of the 30 days", 1, notices.recyclerView.getAdapter().getItemCount() - 1);
        // The list shows its rows (the time pop-up's mask is hidden until the pop-up opens), and a row opens its thread.
        assertTrue("no row on the screen", await(() -> notices.recyclerView.getChildCount() > 1));
        // Uses the attached child rather than bind, so the click listener the real adapter set on
        // the row is the one that runs.
        notices.recyclerView.getChildAt(0).findViewById(R.id.container_msg_comment).performClick();
        next(RuntimeEnvironment.getApplication(), SystemPostActivity.class);

        // The reply names me: the @ notices list it; clearing them clears them on the server (the page opened again lists none).
        bind(list[0], names.indexOf("@我的")).performClick();
        // Builds the @ page from the intent the click started, as a user opening it would.
        Intent at = shadowOf(main.get()).getNextStartedActivity();
        MessageAtActivity mentions = Robolectric.buildActivity(MessageAtActivity.class, at).setup().get();
        // 清除 shows from the layout on, and clears on the server only once the list is loaded: wait for the row.
        assertTrue("no @ notice shown", await(() -> mentions.recyclerView.getAdapter().getItemCount() > 1));
        mentions.tvClean.performClick();
        // Confirms the clear in the dialog; the toast then shows once the server call has
        // succeeded.
        shownDialog(Custom2btnDialog.class).getOkButton().performClick();
        assertTrue(await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // A second activity from the same intent reloads from the backend, so its contents show
        // whether the clear persisted.
        MessageAtActivity again = Robolectric.buildActivity(MessageAtActivity.class, at).setup().get();
        LoadingView loading = ReflectionHelpers.getField(again, "mLoadingView");
        assertTrue(await(() -> !loading.isLoading()));
        // After loading, a loading view that is still showing and has not failed is the empty
        // state, and the clear button stays hidden when there is nothing to clear.
        assertTrue("the cleared notice is listed again", loading.isShowing() && !loading.isFailed() && again.tvClean.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theSystemNoticesRowsOpenTheirPages() throws Exception {
        TestDevice.signIn(2);
        AppSettings.getInstance().clearInitIndex();
        // The contacts' system notices entry (ChatContactsTopAdapter) opens the page.
        ChatSysMessageActivity page = Robolectric.buildActivity(ChatSysMessageActivity.class).setup().get();
        page.findViewById(R.id.ll_chat_at).performClick();
        assertEquals(MessageAtActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The wallet notices open the site's wallet notice page (init/index) of my wallet.
        page.findViewById(R.id.ll_chat_wallet).performClick();
        // The uid parameter must match the account signed in above.
        assertEquals(ReplacementBackend.HOST + "wap/wallet-notice?uid=2",
                next(RuntimeEnvironment.getApplication(), SystemWebviewActivity.class).getStringExtra("url"));

        // 通知 lists admin's application to lina's group (seed), which opens its check page.
        page.findViewById(R.id.ll_chat_notice).performClick();
        // Builds the group notice page from the intent the click started.
        GroupInformActivity groupNotices = Robolectric.buildActivity(GroupInformActivity.class, next(RuntimeEnvironment.getApplication(), GroupInformActivity.class)).setup().get();
        RecyclerView informs = groupNotices.findViewById(R.id.rv_content);
        assertTrue("no group notice", await(() -> informs.getAdapter().getItemCount() > 0));
        View applied = bind(informs, 0);
        // Joins the content and action texts with one space so both are checked in a single
        // assertion.
        assertEquals("admin 申请加入「River walkers」 去审核", ((TextView) applied.findViewById(R.id.tv_content)).getText() + " "
                + ((TextView) applied.findViewById(R.id.tv_action)).getText());
        applied.findViewById(R.id.ll_click).performClick();
        Intent check = next(RuntimeEnvironment.getApplication(), AddGroupCheckActivity.class);
        // 0 is the default for a missing extra, so a missing id would fail this check.
        assertEquals(1, check.getIntExtra("APPLY_ID", 0));
        // lina agrees; back on the notices, the row reads the decision.
        AddGroupCheckActivity decide = Robolectric.buildActivity(AddGroupCheckActivity.class, check).setup().get();
        // Agreeing before the application has loaded would act on no application, so this waits
        // for the applicant name.
        assertTrue("the application is not shown", await(() -> decide.tv_apply_name.length() > 0));
        decide.btn_agree.performClick();
        shownDialog(Custom2btnDialog.class).getPositiveButton().performClick();
        assertTrue("the decision is not kept", await(decide::isFinishing));
        // Separately built controllers do not pass results to each other, so the decision page's
        // result code and intent are handed back by hand, matched to the check intent.
        shadowOf(groupNotices).receiveResult(check, shadowOf(decide).getResultCode(), shadowOf(decide).getResultIntent());
        // Rebinds row 0 on each poll so that data reloaded after the result is read.
        assertTrue("the notices are not read again", await(() -> "已同意".equals(((TextView) bind(informs, 0).findViewById(R.id.tv_action)).getText().toString())));
        // 喜欢 lists chen's make-friends greeting; clearing it clears it on the server.
        ReplacementBackend.state().greetings.add(JSONObject.parseObject("{\"uid\": 3, \"to_uid\": 2, \"text\": \"Hi, nice to meet you!\", \"created_at\": "
                + System.currentTimeMillis() / 1000 + "}"));
        // The greeting was seeded after the page was built, so this page loads it when opened.
        page.findViewById(R.id.ll_love_notice).performClick();
        ChatFriendActivity liked = Robolectric.buildActivity(ChatFriendActivity.class, next(RuntimeEnvironment.getApplication(), ChatFriendActivity.class)).setup().get();
        RecyclerView likes = liked.findViewById(R.id.recyclerView);
        assertTrue("no greeting", await(() -> likes.getAdapter().getItemCount() > 1));
        assertEquals("chen: Hi, nice to meet you!", ((TextView) bind(likes, 0).findViewById(R.id.tv_name)).getText() + ": "
                + ((TextView) bind(likes, 0).findViewById(R.id.tv_content)).getText());
        liked.findViewById(R.id.tv_clear).performClick();
        shownDialog(Custom2btnDialog.class).getOkButton().performClick();
        assertTrue(await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // The backend records cleared notices per user; the entry for uid 2 must include this key.
        assertTrue(ReplacementBackend.state().clearedNotices.get(2).contains("jiaoyou:1"));
    }

    @Test
    public void theMakeFriendsPageRefreshedAfterItsLastGreetingWentShowsNone() throws Exception {
        TestDevice.signIn(2);
        ReplacementBackend.state().greetings.add(JSONObject.parseObject("{\"uid\": 3, \"to_uid\": 2, \"text\": \"Hi!\", \"created_at\": "
                + System.currentTimeMillis() / 1000 + "}"));
        ChatFriendActivity liked = Robolectric.buildActivity(ChatFriendActivity.class).setup().get();
        RecyclerView likes = liked.findViewById(R.id.recyclerView);
        assertTrue("no greeting", await(() -> likes.getAdapter().getItemCount() > 1));
        // The greeting goes elsewhere (its place left empty, as when its sender leaves); pulled to refresh, the page lists none.
        ReplacementBackend.state().greetings.set(0, new JSONObject());
        // No gesture can be simulated, so the layout's private refresh listener is read by
        // reflection and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(liked.findViewById(R.id.swiperefreshlayout), "mListener").onRefresh();
        // One row left: only the non-greeting row stays.
        assertTrue("the gone greeting still shows", await(() -> likes.getAdapter().getItemCount() == 1));
    }

    /** The @ page shows its empty view; once a reply names me, a pull to refresh lists it over that view. */
    @Test
    public void aRefreshListsANewAtNoticeOverTheEmptyView() throws Exception {
        TestDevice.signIn(2);
        MessageAtActivity mentions = Robolectric.buildActivity(MessageAtActivity.class).setup().get();
        LoadingView loading = ReflectionHelpers.getField(mentions, "mLoadingView");
        // An empty result shows as a loading view that is still visible after loading has ended.
        assertTrue("no empty view", await(() -> !loading.isLoading() && loading.isShowing()));
        JSONObject reply = new JSONObject();
        reply.put("pid", 7);
        reply.put("tid", 1);
        reply.put("uid", 3);
        reply.put("content", "Coming along? @lina");
        reply.put("created_at", System.currentTimeMillis() / 1000);
        // Added after the first load, so only the refresh below can pick it up.
        ReplacementBackend.state().replies.put(7, reply);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(mentions.swiperefreshlayout, "mListener")).onRefresh();
        // Both parts must hold: the notice is in the adapter, and the empty view has gone from
        // above it.
        assertTrue("the empty view covers the notice", await(() -> mentions.recyclerView.getAdapter().getItemCount() > 1 && !loading.isShowing()));
    }

    /** A bound row of the list at the position. */
    private static View bind(RecyclerView list, int row) {
        // Asks the adapter for the view type of that position, so mixed layouts bind into the
        // right holder.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
        list.getAdapter().bindViewHolder(holder, row);
        return holder.itemView;
    }

    /**
     * Polls for up to 60 seconds of real time: each pass runs 100 ms of main-looper tasks and then
     * sleeps 50 ms so background threads can post results. It returns one final evaluation rather
     * than throwing, so the caller's assertion carries the message.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }
}
