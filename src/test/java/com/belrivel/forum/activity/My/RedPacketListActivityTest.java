/*
 * Runs the red-packet record screen and the reading task under Robolectric against
 * ReplacementBackend, signing in seeded users with TestDevice and using await to poll until
 * asynchronous loads land. Each screen is built from the intent the app just started, so each test
 * follows the path a user's taps would take. The private list helper finds a tab's RecyclerView by
 * its adapter's class, and the tests create and bind view holders themselves to read one row. The
 * reading-task test depends on state that carries from step to step: RedPacketTaskManager's
 * singleton taskInfo, the application's latest popup window and the backend's wallet. Its steps
 * therefore only hold in the order written.
 */
package com.belrivel.forum.activity.My;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.My.adapter.RedPacketListAdapter;
import com.belrivel.forum.activity.redpacket.RewardRedPackDetailActivity;
import com.belrivel.forum.fragment.adapter.RedPacketShareAdapter;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.chat.notify.UrlRouter;
import app.dialog.RedPacketOpenDialog;
import app.network.ApiClient;
import app.redpacket.task.RedPacketTaskManager;

/** The cash packets tab lists the share chen claimed from lina's packet; the
 *  activity packets tab (活动红包) lists the packets chen got from the site's activities. Reading a thread finishes the reading
 *  task once: the popup shows only then, and its red packet is listed under 活动红包; back on the thread, the reply task's line shows.
 *  The packet opens (faults: its envelope showed no coin, evnelope/consume-v2 and skin were not served): the popup's tap shows its
 *  coin; 拆红包 opens it, once, into the wallet; then the popup's 查看详情 shows its detail, whose go-to row opens 红包记录 and 我的钱包 the wallet. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketListActivityTest extends BackendTest {
    @Test
    public void theCashTabListsTheClaimedShare() throws Exception {
        // User 3 is the account whose cash-tab share and three activity rows the assertions below
        // expect.
        TestDevice.signIn(3);
        // Every test in this class that opens the record screen passes type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketListActivity.class).putExtra("type", 1);
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, intent).setup().get();
        // A one-element array lets the await lambda store the list it finds, because a lambda can
        // only capture effectively final locals.
        RecyclerView[] shares = new RecyclerView[1];
        // The same poll finds the list and waits for more than two items, so position 1 already
        // has data when it is bound below.
        assertTrue("the claimed share", await(() -> (shares[0] = list(list.getWindow().getDecorView(), RedPacketShareAdapter.class)) != null
                && shares[0].getAdapter().getItemCount() > 2));
        // The holder is created with row 1's own view type, so it gets the layout that row binds
        // into. Binding it directly reads the row without waiting for a layout pass.
        RecyclerView.ViewHolder row = shares[0].getAdapter().createViewHolder(shares[0], shares[0].getAdapter().getItemViewType(1));
        shares[0].getAdapter().bindViewHolder(row, 1);
        // Name and amount are joined with one space so a single assertEquals checks both.
        assertEquals("lina 1.20", ((TextView) row.itemView.findViewById(R.id.tv_user_name)).getText() + " "
                + ((TextView) row.itemView.findViewById(R.id.tv_user_money)).getText());

        // The 活动红包 tab: the newest first, each with its name and source; the footer after them.
        MainTabs.withText(list.tabLayout, "活动红包").performClick();
        RecyclerView[] activities = new RecyclerView[1];
        // After the tab click the pager must be on item 0 and the list's adapter must be
        // RedPacketListAdapter. The count of three includes the footer row.
        assertTrue("the activity packets", await(() -> list.vpContent.getCurrentItem() == 0 && (activities[0] = list(list.getWindow().getDecorView(), RedPacketListAdapter.class)) != null
                && activities[0].getAdapter().getItemCount() == 3));
        RecyclerView.ViewHolder first = activities[0].getAdapter().createViewHolder(activities[0], activities[0].getAdapter().getItemViewType(0));
        activities[0].getAdapter().bindViewHolder(first, 0);
        // Row 0 is the newest packet, so its name and source are the ones checked.
        assertEquals("Weekend sign-in envelope Sign-in", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) first.itemView.findViewById(R.id.tv_source)).getText());
    }

    /** Opened with a tip url (fault: its button crashed, started from the application), the tip's button opens the page. */
    @Test
    public void theTipButtonOpensTheTipPage() throws Exception {
        // The tip url here is the value the started intent must carry unchanged.
        TestDevice.signIn(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketListActivity.class).putExtra("url", "https://example.com/tip");
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, intent).setup().get();
        list.tv_button.performClick();
        // The started intent is read from the application's shadow, and the next line checks both
        // its target class and its url extra.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.belrivel.forum.webviewlibrary.SystemWebviewActivity.class.getName() + " https://example.com/tip",
                started.getComponent().getClassName() + " " + started.getStringExtra("url"));
    }

    @Test
    public void readingAThreadFinishesTheReadingTaskOnceAndItsPacketIsListed() throws Exception {
        // lina has done one of the reading task's three rounds (seed view_task): reading a thread, its ring goes round twice more.
        TestDevice.signIn(2);
        Application app = RuntimeEnvironment.getApplication();
        // The thread is opened through the router with the app's own scheme, built from
        // app_name_pinyin. The router's intent is then built into the screen.
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        // The controller is kept so the thread can be paused and resumed later to make it refresh
        // its bottom strip.
        org.robolectric.android.controller.ActivityController<SystemPostActivity> opened =
                Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        SystemPostActivity thread = opened.get();
        // The ring only shows once the task's info has come back, so the scrolling below waits on
        // both conditions.
        assertTrue("the ring shows", await(() -> RedPacketTaskManager.getInstance().taskInfo != null && thread.circle_task_progress.getVisibility() == View.VISIBLE));
        android.view.View page = SystemPostActivity.getWebview(thread).getIView();
        for (int round = 2; round <= 3; round++) {
            int done = round;
            // The reader scrolls on while each part of the ring runs out, until the round is told to the server.
            for (int i = 0; i < 600 && RedPacketTaskManager.getInstance().taskInfo.progress < done; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                page.scrollTo(0, page.getScrollY() == 0 ? 10 : 0);
                Thread.sleep(10);
            }
            // The progress must equal the round exactly: a round counted twice or skipped fails
            // here.
            assertEquals(done, RedPacketTaskManager.getInstance().taskInfo.progress);
            PopupWindow tip = shadowOf(app).getLatestPopupWindow();
            // After round 2 the task is still unfinished, so a popup must either be absent or not
            // showing.
            if (round == 2) {
                assertTrue("no popup before the task is finished", tip == null || !tip.isShowing());
            }
        }
        // The finished task's popup shows, and the ring goes.
        assertTrue("the popup", await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()
                && "红包到账啦，点击领取、多看多赚".contentEquals(((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_tip)).getText())));
        // An is_finish of 1 confirms the third round closed the task.
        assertEquals(1, RedPacketTaskManager.getInstance().taskInfo.is_finish);
        // The popup's tap (点击领取) shows the packet's coin; lina closes it unopened.
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();
        RedPacketOpenDialog popupPacket = shownDialog(RedPacketOpenDialog.class);
        // A visible goldView means the packet has not been opened yet.
        assertEquals(View.VISIBLE, popupPacket.goldView.getVisibility());
        popupPacket.closeView.performClick();
        // Coming back to the thread, its bottom strip names the reply task (seed reply_task), which is still open.
        opened.pause().resume();
        assertTrue("the reply task's line", await(() -> MainTabs.withText(thread.postBottomRedPacket, "Reply to threads, earn a red packet") != null
                && MainTabs.withText(thread.postBottomRedPacket, "Reply to threads, earn a red packet").getVisibility() == View.VISIBLE));

        // Its red packet is in lina's 红包记录, under 活动红包, once.
        Intent intent = new Intent(app, RedPacketListActivity.class).putExtra("type", 1);
        // The list is built again for user 2, whose activity tab has one packet plus the footer,
        // hence a count of two.
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, intent).setup().get();
        MainTabs.withText(list.tabLayout, "活动红包").performClick();
        RecyclerView[] activities = new RecyclerView[1];
        assertTrue("the reading task's packet", await(() -> list.vpContent.getCurrentItem() == 0 && (activities[0] = list(list.getWindow().getDecorView(), RedPacketListAdapter.class)) != null
                && activities[0].getAdapter().getItemCount() == 2));
        RecyclerView.ViewHolder first = activities[0].getAdapter().createViewHolder(activities[0], activities[0].getAdapter().getItemViewType(0));
        activities[0].getAdapter().bindViewHolder(first, 0);
        assertEquals("Read threads, earn a red packet Reading task", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) first.itemView.findViewById(R.id.tv_source)).getText());

        // 拆红包 → the coin opens it: its detail shows the reward, which is in lina's wallet with its bill; the row reads 已到账.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the coin's sound plays
        first.itemView.findViewById(R.id.ll_receive).performClick();
        shownDialog(RedPacketOpenDialog.class).goldView.performClick();
        // Robolectric turns an endless spin once only, and its turn opens the detail: the looper waits for the open's answer.
        for (long end = System.currentTimeMillis() + 60_000; ApiClient.getInstance().getHttpClient().dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // The first shownDetail call consumes the detail start caused by opening the packet.
        assertEquals("1.00元", shownDetail(app).moneyText.getText().toString());
        assertTrue("已到账", await(() -> {
            // A fresh holder is bound on every poll, so the check sees the adapter's data after
            // the open rather than an earlier bind.
            RecyclerView.ViewHolder row = activities[0].getAdapter().createViewHolder(activities[0], activities[0].getAdapter().getItemViewType(0));
            activities[0].getAdapter().bindViewHolder(row, 0);
            return row.itemView.findViewById(R.id.reach_account).getVisibility() == View.VISIBLE
                    && row.itemView.findViewById(R.id.ll_receive).getVisibility() == View.GONE;
        }));
        // The popup again: the opened packet shows no coin; 查看详情 shows its detail, and the wallet got the reward once.
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();
        RedPacketOpenDialog openedPacket = shownDialog(RedPacketOpenDialog.class);
        assertEquals(View.GONE, openedPacket.goldView.getVisibility());
        MainTabs.withText(openedPacket.getWindow().getDecorView(), "查看详情").performClick();
        RewardRedPackDetailActivity detail = shownDetail(app);
        assertEquals("1.00元", detail.moneyText.getText().toString());
        // Wallet state is read from the backend. A balance of 36.20 with the fourth bill at index
        // 3 reading +1.00 shows that exactly one credit was added.
        com.alibaba.fastjson.JSONObject wallet = ReplacementBackend.state().wallets.get(2);
        assertEquals("36.20 4 +1.00", wallet.getString("balance") + " " + wallet.getJSONArray("bills").size() + " "
                + wallet.getJSONArray("bills").getJSONObject(3).getString("amount"));
        // The detail's go-to row (faults: it crashed, started from the application; it lay over 返回) opens 红包记录; 返回 closes it.
        MainTabs.touch(MainTabs.withText(detail.getWindow().getDecorView(), "查看红包记录"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RedPacketListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The top right's word (fault: it read 分享) names what its tap opens, lina's wallet.
        MainTabs.touch(MainTabs.withText(detail.getWindow().getDecorView(), "我的钱包"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        MainTabs.touch(MainTabs.withText(detail.getWindow().getDecorView(), "返回"));
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping 返回 only finishes the detail; no new activity is expected.
        assertTrue("返回 closes the detail", detail.isFinishing());
    }

    /** The red packet's detail screen, once it is started. */
    private static RewardRedPackDetailActivity shownDetail(Application app) throws InterruptedException {
        assertTrue("the detail", await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardRedPackDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(RewardRedPackDetailActivity.class, started).setup().get();
    }

    /**
     * The helper searches the tree depth-first, children in index order, and returns the first
     * RecyclerView whose adapter is an instance of the given class, or null when none matches. The
     * loop condition also checks instanceof ViewGroup, so leaf views end the search at once.
     */
    private static RecyclerView list(android.view.View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
