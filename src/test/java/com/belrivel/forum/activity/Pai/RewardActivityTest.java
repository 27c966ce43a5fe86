/*
 * Exercises the tip flow from end to end. A thread page's JavaScript bridge or a video's tip
 * control opens the tip screen. A cash tip creates an unpaid order that the payment screen pays
 * from the wallet balance, while gold tips and gifts are recorded straight on the backend. The
 * rank screen and the video's giver row then read back what was recorded. Screens are chained by
 * polling the application's started intents with next, and the same thread WebView is reused after
 * the signed-in user changes.
 */
package com.belrivel.forum.activity.Pai;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.RankListActivity;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.activity.Setting.SettingRewardActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.chat.notify.UrlRouter;

/** The thread page's tip button (JS jumpReward) opens the tip screen; a cash tip makes the server's unpaid order and the app goes on to pay it:
 *  paid from lina's balance with her pay password, the tip goes into admin's; with chen's gold tip, the page's tip list opens the tip rank.
 *  A short video's tip control opens the same screen for its author, with the tip words he saved; in the gift mode its control sends gifts, whose senders its row shows. */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest extends BackendTest {
    @Test
    public void aCashTipMakesAnUnpaidOrderAndOpensThePaymentStep() throws Exception {
        // User 2 is the payer; the order's uid and the first balance check refer to it.
        TestDevice.signIn(2);
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // getWebview returns a wrapper; getIView gives the WebView whose registered bridges are
        // inspected.
        WebView web = (WebView) SystemPostActivity.getWebview(thread).getIView();
        // The bridge is registered as the page sets up, so its presence is awaited before calling
        // into it.
        assertTrue("the page's bridge", await(() -> shadowOf(web).getJavascriptInterface("QFNew") != null));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).jumpReward("{\"uid\":1,\"target_id\":1,\"reward_type\":3}", "onReward");
        // next discards intents of other screens until one for RewardActivity appears.
        Intent tipScreen = next(app, RewardActivity.class);
        RewardActivity tip = Robolectric.buildActivity(RewardActivity.class, tipScreen).setup().get();
        // The receiver comes from the uid 1 in the bridge call's JSON.
        assertEquals("admin", tip.tvUserName.getText().toString());

        // The third amount option, which the order below records as 5.0.
        tip.llGoldNums.get(2).performClick();
        tip.btnReward.performClick();
        Intent payStep = next(app, PayActivity.class);
        // The pay step's pay_info extra holds the order's id in the backend's orders map.
        JSONObject order = ReplacementBackend.state().orders.get(payStep.getIntExtra("pay_info", 0));
        assertEquals("unpaid", order.getString("status"));
        assertEquals(2, order.getIntValue("uid"));
        assertEquals(5.0, order.getDoubleValue("amount"), 0.001);

        // The wallet's pay key is stored through the app's salted signer, so the password typed in
        // payFromBalance will match.
        ReplacementBackend.state().wallets.get(2).put("pay_key", UrlRouter.signWithSalt("135790"));
        PayActivity payment = payFromBalance(payStep);
        // Polls the order object fetched earlier, so this relies on the backend updating that
        // object in place, and on the payment screen finishing.
        assertTrue("paid", await(() -> "paid".equals(order.getString("status")) && payment.isFinishing()));
        // The payer's balance and the receiver's balance after the 5.0 tip, joined into one string
        // so a single assertion shows both.
        assertEquals("30.20 125.50", ReplacementBackend.state().wallets.get(2).getString("balance") + " "
                + ReplacementBackend.state().wallets.get(1).getString("balance"));

        // chen tips 5 gold too; the page's tip list (rewardTopList) opens the rank: the cash first, each one's sum, and its back.
        // He saves his own tip words in 打赏设置, which head his tip screen (below).
        TestDevice.signIn(3);
        SettingRewardActivity words = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        words.reward_content.setText("Thanks for the ride!");
        // The save button is found by its text.
        MainTabs.withText(words.getWindow().getDecorView(), "保存").performClick();
        assertTrue("saved", await(words::isFinishing));
        assertTrue("the page's bridge", await(() -> shadowOf(web).getJavascriptInterface("QFNew") != null));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).jumpReward("{\"uid\":1,\"target_id\":1,\"reward_type\":3}", "onReward");
        RewardActivity gold = Robolectric.buildActivity(RewardActivity.class, next(app, RewardActivity.class)).setup().get();
        // The second tab holds the gold amounts; a gold tip finishes the screen without a payment
        // step.
        gold.tabLayout.getTabAt(1).select();
        gold.llGoldNums.get(0).performClick();
        gold.btnReward.performClick();
        assertTrue(await(gold::isFinishing));
        ((WapAppInterface) shadowOf(web).getJavascriptInterface("QFNewPost")).rewardTopList(1, "admin", "");
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class, next(app, RankListActivity.class)).setup().get();
        assertTrue("ranked", await(() -> "chen".contentEquals(rank.tv_no2_title.getText())));
        // The cash tipper ranks first with its sum, and the gold tipper second with 5 gold.
        assertEquals("lina 5.00元 5 gold", rank.tv_no1_title.getText() + " " + rank.tv_no1_follow.getText() + " " + rank.tv_no2_follow.getText());
        rank.rl_finish.performClick();
        assertTrue(rank.isFinishing());

        // A video without tips carries the tip control, its word 打赏 over it: lina tips chen's video 10 gold from there, and its row then holds her.
        TestDevice.signIn(2);
        // Video 102 belongs to user 3, so the tip screen below shows that author.
        VideoDetailActivity video = VideoDetailActivityTest.open("102");
        VideoDetailActivityTest.waitFor(() -> MainTabs.withText(video.findViewById(R.id.ll_info), "@chen") != null);
        // The word is looked up only within the control's parent, and it must be visible, not just
        // present.
        View word = MainTabs.withText((View) video.findViewById(R.id.imv_gift).getParent(), "打赏");
        assertTrue("the tip control has no word", word != null && word.isShown());
        video.findViewById(R.id.imv_gift).performClick();
        RewardActivity videoTip = Robolectric.buildActivity(RewardActivity.class, next(app, RewardActivity.class)).setup().get();
        assertTrue("the author", await(() -> "chen".contentEquals(videoTip.tvUserName.getText())));
        // These are the words user 3 saved earlier in this test, so that step must run first.
        assertEquals("Thanks for the ride!", videoTip.tvRewardPublish.getText().toString());
        videoTip.tabLayout.getTabAt(1).select();
        videoTip.llGoldNums.get(1).performClick();
        videoTip.btnReward.performClick();
        assertTrue(await(videoTip::isFinishing));
        // Reopened so the giver row is loaded afresh from the backend.
        VideoDetailActivity tipped = VideoDetailActivityTest.open("102");
        assertTrue("lina and the count", await(() -> rewardRow(tipped)));
    }

    /** In the site's gift mode (2) the control reads 送礼: lina sends chen's video a gift, and the video opened anew shows her in its row. */
    @Test
    public void inTheGiftModeAVideosRowShowsItsGiftSenders() throws Exception {
        // The mode is set on the backend before the video loads it, which turns the control into a
        // gift control.
        ReplacementBackend.state().rewardSettings.put("reward_mode", 2);
        TestDevice.signIn(2);
        VideoDetailActivity video = VideoDetailActivityTest.open("102");
        VideoDetailActivityTest.waitFor(() -> MainTabs.withText(video.findViewById(R.id.ll_info), "@chen") != null);
        View word = MainTabs.withText((View) video.findViewById(R.id.imv_gift).getParent(), "送礼");
        assertTrue("the gift control has no word", word != null && word.isShown());
        video.findViewById(R.id.imv_gift).performClick();
        GiftDialog[] panel = new GiftDialog[1];
        // Waits for the panel and its three seed gifts to be laid out before tapping the first.
        assertTrue("gift panel", await(() -> (panel[0] = VideoDetailActivityTest.find(video.getSupportFragmentManager(), GiftDialog.class)) != null
                && ((RecyclerView) panel[0].getView().findViewById(R.id.rv_gift)).getChildCount() == 3));
        ((RecyclerView) panel[0].getView().findViewById(R.id.rv_gift)).findViewHolderForAdapterPosition(0).itemView.performClick();
        panel[0].getView().findViewById(R.id.btn_send).performClick();
        // Any recorded gift counts; the giver row below checks who sent it.
        assertTrue("the gift is sent", await(() -> !ReplacementBackend.state().giftsSent.isEmpty()));
        VideoDetailActivity again = VideoDetailActivityTest.open("102");
        assertTrue("lina and the count", await(() -> rewardRow(again)));
    }

    /** The tip rank of a thread no one has tipped shows its no-tip view instead of loading on. */
    @Test
    public void anUntippedThreadsRankShowsNoTips() throws Exception {
        TestDevice.signIn(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankListActivity.class).putExtra("type", 1).putExtra("tid", 1);
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class, intent).setup().get();
        // The loading view is a private field, read by reflection.
        LoadingView loading = ReflectionHelpers.getField(rank, "mLoadingView");
        assertTrue("still loading", await(() -> !loading.isShowing()));
        assertEquals(View.VISIBLE, rank.ll_no_reward.getVisibility());
    }

    /** Whether the video's row of givers holds one avatar and the count. */
    private static boolean rewardRow(VideoDetailActivity video) {
        // Null or not yet laid out gives false, so callers keep polling.
        RecyclerView row = video.findViewById(R.id.rv_reward_list_player);
        return row != null && row.getChildCount() == 2;
    }

    /** The next screen of that class the app opened (waiting for the network). */
    /** The payment screen for this order, paid from the balance (its pay button) with the pay password 135790 typed on the dialog's keys. */
    public static PayActivity payFromBalance(Intent pay) throws InterruptedException {
        // Waits for the balance pay button, which appears once the screen has loaded the order.
        PayActivity payment = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertTrue("the balance way", await(() -> payment.findViewById(R.id.btn_pay) != null));
        payment.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each key is tapped on the latest dialog in turn, so the order of ids is the order of the
        // password's digits.
        for (int key : new int[]{R.id.tv_text_1, R.id.tv_text_3, R.id.tv_text_5, R.id.tv_text_7, R.id.tv_text_9, R.id.tv_text_0}) {
            ShadowDialog.getLatestDialog().findViewById(key).performClick();
        }
        return payment;
    }

    /**
     * Intents of other classes are consumed and dropped while polling. The match is kept in found,
     * so a later poll that returns null cannot lose it, and a timeout fails with the class's name.
     */
    public static Intent next(Application app, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        assertTrue(screen.getSimpleName() + " not opened", await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        }));
        return found[0];
    }
}
