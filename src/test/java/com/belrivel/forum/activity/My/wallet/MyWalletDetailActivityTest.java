package com.belrivel.forum.activity.My.wallet;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: a signed-in user opens the wallet (as JS jumpMyPackage does) and sees the server's balance and gold. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest extends BackendTest {
    @Test
    public void theWalletShowsTheBalanceAndGoldFromTheServer() throws Exception {
        TestDevice.signIn(2);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        await(() -> balance.getText().toString().contains("35.20"));
        assertEquals("35.20元", balance.getText().toString());
        assertEquals("80个", ((TextView) wallet.findViewById(R.id.tv_gold)).getText().toString());
    }
}
