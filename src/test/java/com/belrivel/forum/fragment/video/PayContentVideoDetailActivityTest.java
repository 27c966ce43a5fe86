package com.belrivel.forum.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.activity.H5PayWebActivity;
import com.belrivel.forum.activity.PayVideoListActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.video.VideoAllReplyView;
import com.qianfanyun.base.wedgit.ReplyBoxDialog;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.chat.notify.UrlRouter;
import app.dialog2.PayPasswordDialog;
import app.dialog2.PayResultDialog;

/** The Me tab's entrance opens the paid video list, which opens a paid video with its paywall; buying creates an unpaid order and opens the payment,
 *  where a short balance can't pay and Alipay's pay button gets the server's unpaid answer and pay page; the paywall stays. Bought again from the
 *  balance, a wrong pay password and a balance that fell short are told; the right one pays: the balance drops and the video unlocks.
 *  A paid video takes comments, replies to them and a like, which it shows again when opened anew. */
@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(3);
    }

    @Test
    public void aListedPaidVideoBoughtLeavesThePaywallWhilePaymentAnswersUnpaid() throws Exception {
        // The way in: the paid videos entrance of the Me tab's bar, as the backend's layout config gives it.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Module me = null;
        for (Module m : JSON.parseObject(ReplacementBackend.state().config.toJSONString(), Config.class).getLayout_setting().getModules()) {
            me = "my".equals(m.getType()) ? m : me;
        }
        MainTabBar bar = new MainTabBar(app);
        bar.setConfig(me);
        bar.getRightView().getEntranceView("videoList").performClick();
        Activity list = Robolectric.buildActivity(PayVideoListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View[] row = new View[1];
        waitFor(() -> (row[0] = shown(list.getWindow().getDecorView(), "Cooking noodles at home")) != null);
        while (!row[0].isClickable()) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        PayContentVideoDetailActivity detail = Robolectric.buildActivity(PayContentVideoDetailActivity.class, next).setup().get();
        TextView pay = detail.findViewById(R.id.tv_pay);
        waitFor(() -> "9.90元解锁内容".contentEquals(pay.getText()));
        assertEquals("9.90元解锁内容", pay.getText().toString());
        View paywall = detail.findViewById(R.id.ll_wait_try_watch);
        assertEquals(View.VISIBLE, paywall.getVisibility());

        detail.findViewById(R.id.tv_buy_read).performClick();
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), opened[0].getComponent().getClassName());
        int order = opened[0].getIntExtra("pay_info", 0);
        assertEquals("unpaid", ReplacementBackend.state().orders.get(order).getString("status"));
        assertEquals(View.VISIBLE, paywall.getVisibility());

        // The payment screen shows the order, and after a payment app returns it is told the order is unpaid.
        Activity payment = Robolectric.buildActivity(PayActivity.class, opened[0]).setup().get();
        ViewGroup options = payment.findViewById(R.id.recyclerView);
        waitFor(() -> {
            options.measure(0, 0);
            options.layout(0, 0, 1080, 1920);
            return shown(options, "9.90") != null;
        });
        assertNotNull("the order's amount is shown", shown(options, "9.90"));
        assertNotNull("the pay ways are named", shown(options, "支付宝支付"));
        assertNotNull("a short balance can't pay", shown(options, "余额不足"));

        // The pay button pays with Alipay (the balance is short): the server answers unpaid with its pay page.
        options.findViewById(R.id.btn_pay).performClick();
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(payment).getNextStartedActivity()) != null);
        assertEquals(H5PayWebActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(ReplacementBackend.HOST + "wap/pay?order_id=" + order, page[0].getStringExtra("url"));
        assertEquals("unpaid", ReplacementBackend.state().orders.get(order).getString("status"));

        // Closing the pay page asks the server again, and the payment screen shows the unpaid order's result.
        Robolectric.buildActivity(H5PayWebActivity.class, page[0]).setup().get().finish();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        assertTrue("the unpaid order's result is shown", ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn);
        assertEquals("已完成支付", done.getText().toString());
        done.performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // With 12.00 in the wallet and a pay password (as the wallet's flow sets it), the video is bought from the balance.
        JSONObject wallet = ReplacementBackend.state().wallets.get(3);
        wallet.put("balance", "12.00");
        wallet.put("pay_key", UrlRouter.signWithSalt("135790"));
        detail.findViewById(R.id.tv_buy_read).performClick();
        waitFor(() -> (opened[0] = shadowOf(detail).getNextStartedActivity()) != null);
        Activity again = Robolectric.buildActivity(PayActivity.class, opened[0]).setup().get();
        ViewGroup ways = again.findViewById(R.id.recyclerView);
        waitFor(() -> {
            ways.measure(0, 0);
            ways.layout(0, 0, 1080, 1920);
            return shown(ways, "余额支付") != null && ways.findViewById(R.id.btn_pay) != null;
        });
        for (String[] tried : new String[][]{{"111111", "12.00", "The pay password is wrong"}, {"135790", "5.00", "The balance is too small"},
                {"135790", "12.00", "Payment succeeded"}}) {
            wallet.put("balance", tried[1]);
            ways.findViewById(R.id.btn_pay).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PayPasswordDialog keys = (PayPasswordDialog) ShadowDialog.getLatestDialog();
            for (char digit : tried[0].toCharArray()) {
                keys.findViewById(DIGITS[digit - '0']).performClick();
            }
            waitFor(() -> tried[2].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(tried[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("2.10", wallet.getString("balance"));
        assertEquals("paid", ReplacementBackend.state().orders.get(opened[0].getIntExtra("pay_info", 0)).getString("status"));
        assertTrue(again.isFinishing());
        waitFor(() -> paywall.getVisibility() == View.GONE);
        assertEquals("the video unlocks", View.GONE, paywall.getVisibility());
    }

    /** Paid video 1's page plays its trial as it opens, to the trial's end, with no spinner left. */
    @Test
    public void aPaidVideoPlaysItsTrialAsItsPageOpens() throws Exception {
        PayContentVideoDetailActivity detail = open();
        View ended = detail.findViewById(R.id.rl_after_try_watch);
        waitFor(() -> ended.getVisibility() == View.VISIBLE);
        assertEquals("the trial played to its end", View.VISIBLE, ended.getVisibility());
        assertEquals("no spinner is left", View.GONE, detail.findViewById(R.id.progress_view).getVisibility());
    }

    /** chen comments on the paid video from its 评论 and from the bar below, answers the first comment and likes the video; opened
     *  anew, it shows the comments, the answer under the first (which opens that comment's replies, with no 作者: the video is no user's) and the counts. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aPaidVideoKeepsItsCommentsAndItsLike() throws Exception {
        PayContentVideoDetailActivity detail = open();
        comment(detail, (View) MainTabs.withText(detail.commentButton, "评论").getParent(), "Lovely broth");
        comment(detail, (View) MainTabs.withText(detail.commentLayout, "评论").getParent(), "How long does it boil?");
        View first = shown(detail.recyclerView, "Lovely broth");
        while (first.getParent() != detail.recyclerView) {
            first = (View) first.getParent();
        }
        comment(detail, MainTabs.withText(first, "回复"), "Ten minutes, I guess");
        ((View) MainTabs.withText(detail.praiseButton, "点赞").getParent()).performClick();
        waitFor(() -> "3".contentEquals(detail.praiseCountText.getText()));
        assertEquals("3 3", detail.commentCountText.getText() + " " + detail.praiseCountText.getText());

        PayContentVideoDetailActivity again = open();
        waitFor(() -> shown(again.recyclerView, "Ten minutes, I guess") != null);
        for (String text : new String[]{"Lovely broth", "How long does it boil?", "Ten minutes, I guess"}) {
            assertNotNull(text + " is not shown", shown(again.recyclerView, text));
        }
        assertEquals("3 3", again.commentCountText.getText() + " " + again.praiseCountText.getText());
        shown(again.recyclerView, "Ten minutes, I guess").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoAllReplyView replies = fragment(again, VideoAllReplyView.class);
        waitFor(() -> replies.getView() != null && shown(replies.getView(), "1条回复") != null);
        assertNotNull("the comment's replies", shown(replies.getView(), "Ten minutes, I guess"));
        assertNull("作者 on a reply not the author's", shown(replies.getView(), "作者"));
    }

    /** A paid video the server no longer serves: the page stops loading and offers a retry. */
    @Test
    public void aVideoTheServerDoesNotServeShowsTheFailure() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        PayContentVideoDetailActivity.naveToActivity(app, "99");
        PayContentVideoDetailActivity detail = Robolectric.buildActivity(PayContentVideoDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> shown(detail.getWindow().getDecorView(), "加载失败") != null);
        assertNotNull("the failure is shown", shown(detail.getWindow().getDecorView(), "加载失败(404)，点击重试"));
    }

    /** Paid video 1's page, as its list row opens it, with its title in. */
    private static PayContentVideoDetailActivity open() throws InterruptedException {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        PayContentVideoDetailActivity.naveToActivity(app, "1");
        PayContentVideoDetailActivity detail = Robolectric.buildActivity(PayContentVideoDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> "Cooking noodles at home".contentEquals(detail.titleText.getText()));
        return detail;
    }

    /** Taps the control, types the text into the reply box it opens and sends it; waits for the text on the page. */
    private static void comment(PayContentVideoDetailActivity detail, View control, String text) throws InterruptedException {
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReplyBoxDialog box = fragment(detail, ReplyBoxDialog.class);
        ((EditText) ((ViewGroup) box.getView()).getChildAt(0)).setText(text);
        ((ViewGroup) box.getView()).getChildAt(1).performClick();
        waitFor(() -> shown(detail.recyclerView, text) != null);
        assertNotNull(text + " is not shown", shown(detail.recyclerView, text));
    }

    private static <T> T fragment(PayContentVideoDetailActivity detail, Class<T> type) {
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static final int[] DIGITS = {R.id.tv_text_0, R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_3, R.id.tv_text_4,
            R.id.tv_text_5, R.id.tv_text_6, R.id.tv_text_7, R.id.tv_text_8, R.id.tv_text_9};

    static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
