package com.belrivel.forum.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chat.notify.UrlRouter;

/** J12: a paid video shows its paywall; buying creates an unpaid order and opens the payment, the paywall stays. */
@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(3);
    }

    @Test
    public void buyingAPaidVideoLeavesThePaywallWhilePaymentAnswersUnpaid() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.parseUriToIntent(app, "belrivel://videoDetail?videoId=1", null);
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
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
