/*
 * Takes a red packet from a thread page's script bridge through sending, payment and claiming,
 * against a backend started before and stopped after each test. The test finds the bridge object
 * registered on the page's WebView under "QFNew" and calls it as the page would. The page's
 * callbacks come back as javascript: URLs loaded into the WebView, which the test parses. Signing
 * in as uid 3 after payment switches the device to the claiming user.
 */
package com.belrivel.forum.activity.redpacket;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static com.belrivel.forum.activity.Pai.RewardActivityTest.next;
import static com.belrivel.forum.activity.Pai.RewardActivityTest.payFromBalance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.fragment.chat.LuckRedPacketFragment;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.notify.UrlRouter;
import app.setting.base.AppSettings;

/** The thread page's red packet (JS sendRedPackage) opens the send screen with the site's limits; sending makes the server's unpaid packet, which the page takes to the payment step;
 *  paid from lina's balance with her pay password, the packet can be claimed: chen, opening it on the page (JS openRedPackage), gets a share. The title bar names the screen and its back closes it. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {
    @Before
    public void startBackend() {
        // The backend runs only for each test's duration, with uid 2 signed in from the start.
        ReplacementBackend.start();
        TestDevice.signIn(2);
    }

    @After
    public void stopBackend() {
        ReplacementBackend.stop();
    }

    @Test
    public void sendingALuckyPacketMakesItUnpaidAndOpensThePaymentStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The page's tap comes long after any earlier tap (ClickFilter keeps the last tap's time; the test clock starts over each test).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // The app takes the site's settings (payments open) afresh: the app object outlives a test.
        AppSettings.getInstance().clearInitIndex();
        // The settings request reports back through the callback, and the flag holds whatever
        // value it was last called with, so the wait needs a true report.
        AtomicBoolean loaded = new AtomicBoolean();
        AppSettings.getInstance().requestSettings(loaded::set);
        assertTrue("settings", await(loaded::get));
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The WebView behind the thread page is reached through its shadow, which exposes the
        // registered JS interfaces and the last URL loaded.
        ShadowWebView web = shadowOf((WebView) SystemPostActivity.getWebview(thread).getIView());
        WebAppInterface js = (WebAppInterface) web.getJavascriptInterface("QFNew");
        js.sendRedPackage("1", "1", "{}", "onPacket");
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, next(app, SendRedPacketActivity.class)).setup().get();
        View[] form = new View[1];
        // The form is looked up again on each try, because the fragment's view exists only once it
        // is shown; the wait also needs the description text to be filled.
        assertTrue("the lucky packet form", await(() -> (form[0] = luckForm(send)) != null
                && ((TextView) form[0].findViewById(R.id.description_text)).getText().length() > 0));
        assertEquals("Readers who share this post get a share", ((TextView) form[0].findViewById(R.id.description_text)).getText().toString());
        // The screen's title bar names it.
        View bar = send.findViewById(R.id.tool_bar);
        assertEquals("发分享红包", ((TextView) bar.findViewById(R.id.tv_toolbar_title)).getText().toString());

        ((EditText) form[0].findViewById(R.id.et_money)).setText("5");
        ((EditText) form[0].findViewById(R.id.et_num)).setText("10");
        // Typing takes a while: the tap is no double tap of the page's (ClickFilter).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form[0].findViewById(R.id.btn_send).performClick();
        // The packet's creation is reported to the page by loading a javascript: URL that names
        // the callback passed to sendRedPackage.
        assertTrue("the page hears of the packet", await(() -> String.valueOf(web.getLastLoadedUrl()).startsWith("javascript:onPacket(1,")));
        String url = web.getLastLoadedUrl();
        // The JSON is the text between the first comma and the last closing parenthesis:
        // "javascript:onPacket(1,{\"package_id\":7})" yields {"package_id":7}.
        JSONObject made = JSON.parseObject(url.substring(url.indexOf(',') + 1, url.lastIndexOf(')')));
        JSONObject packet = ReplacementBackend.state().redPackets.get(made.getIntValue("package_id"));
        // Type 1 reads as lucky and any other value as equal; the expected text needs sum 5.00, 10
        // shares, type 1 and source 1.
        assertEquals("5.00 in 10 lucky shares for thread 1", packet.getString("sum") + " in " + packet.getIntValue("num")
                + (packet.getIntValue("type") == 1 ? " lucky" : " equal") + " shares for thread " + packet.getIntValue("source_id"));

        // The page pays the packet's order (QFNew.jumpPayOrder): the app's payment step opens on the unpaid order.
        js.jumpPayOrder(made.getIntValue("order_id"), "onPaid");
        Intent pay = next(app, PayActivity.class);
        // PayActivity carries the order id in its pay_info extra, and the order must still be
        // unpaid when the step opens.
        JSONObject order = ReplacementBackend.state().orders.get(pay.getIntExtra("pay_info", 0));
        assertEquals("unpaid", order.getString("status"));
        // The order points at the packet through target_id.
        assertEquals(packet.getIntValue("id"), order.getIntValue("target_id"));

        ReplacementBackend.state().wallets.get(2).put("pay_key", UrlRouter.signWithSalt("135790"));
        PayActivity payment = payFromBalance(pay);
        // The wait needs both the packet marked paid and the payment screen finishing.
        assertTrue("paid", await(() -> packet.getBooleanValue("paid") && payment.isFinishing()));
        assertEquals("30.20", ReplacementBackend.state().wallets.get(2).getString("balance"));
        // From here uid 3 is signed in, so opening the packet on the page claims a share for that
        // user.
        TestDevice.signIn(3);
        js.openRedPackage(String.valueOf(packet.getIntValue("id")), "{}", "onOpened");
        assertTrue("the packet shows", await(() -> thread.getSupportFragmentManager().findFragmentByTag("ChatRedPacketDialog") != null));
        // The first received entry must belong to uid 3, and its amount must equal uid 3's wallet
        // balance.
        JSONObject claimed = packet.getJSONArray("received").getJSONObject(0);
        assertEquals(3, claimed.getIntValue("uid"));
        assertEquals("the share is in chen's wallet", claimed.getString("amt"), ReplacementBackend.state().wallets.get(3).getString("balance"));

        // The bar's back closes the screen.
        bar.findViewById(R.id.rl_finish).performClick();
        assertTrue(send.isFinishing());
    }

    /** The lucky packet page of the send screen (the group fragment's first tab), once it is shown. */
    private static View luckForm(SendRedPacketActivity send) {
        // Searches one level of child fragments under each top fragment. It returns the first
        // lucky form whose view exists, or null while none is shown, so callers retry.
        for (Fragment f : send.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof LuckRedPacketFragment && child.getView() != null) {
                    return child.getView();
                }
            }
        }
        return null;
    }
}
