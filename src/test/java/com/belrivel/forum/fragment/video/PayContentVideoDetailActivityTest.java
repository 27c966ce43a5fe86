package com.belrivel.forum.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.activity.PayVideoListActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.chat.notify.UrlRouter;
import app.dialog2.PayResultDialog;

/** J12: the paid video list opens a paid video with its paywall; buying creates an unpaid order and opens the payment, which shows it unpaid; the paywall stays. */
@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(3);
    }

    @Test
    public void aListedPaidVideoBoughtLeavesThePaywallWhilePaymentAnswersUnpaid() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.parseUriToIntent(app, "belrivel://videoList", null);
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
        waitFor(() -> pay.getText().length() > 0);
        assertEquals("9.90元解锁内容", pay.getText().toString());
        View paywall = detail.findViewById(R.id.ll_wait_try_watch);
        assertEquals(View.VISIBLE, paywall.getVisibility());

        pay.performClick();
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
        MyApplication.getBus().post("finish");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        assertTrue("the unpaid order's result is shown", ShadowDialog.getLatestDialog() instanceof PayResultDialog);
    }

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
