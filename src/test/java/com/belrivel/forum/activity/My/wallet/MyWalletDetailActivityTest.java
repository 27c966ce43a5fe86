package com.belrivel.forum.activity.My.wallet;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.NewSetPayPwdActivity;
import com.belrivel.forum.activity.VerifySetPayPwdActivity;
import com.belrivel.forum.activity.My.PersonDetailActivity;
import com.belrivel.forum.activity.Setting.SetPayPasswordActivity;
import com.belrivel.forum.activity.Setting.SettingAccountActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.alibaba.fastjson.JSONArray;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.activity.My.adapter.AddressProvinceAdapter;
import com.belrivel.forum.activity.My.adapter.ManageShippingAddressAdapter;
import com.qianfanyun.base.entity.wallet.AddressAreaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api2.PaymentApi;
import app.dialog2.PayPasswordDialog;
import app.network.ApiClient;

/** A signed-in user opens the wallet (as JS jumpMyPackage does) and sees the server's balance and gold, the balance's
 *  bills and the consumption details page, a withdrawal limited to the balance, sets the pay password (设置 → 账号与安全 →
 *  设置支付密码) through the phone check (a wrong code is told) and withdraws with it; the profile's addresses take two new ones,
 *  which the address management lists, an edit too, and after a return to the list its rows' 删除 and 设为默认 work. 充值 shows the
 *  site's minimum, refuses less and opens the pay page with the order, which offers no balance way (the server refuses it too) and
 *  Alipay (outside the site) leaves unpaid; 购买金币 shows the gold's name and price, and two purchases paid from the balance with
 *  the pay password add their gold, a wrong one refused, both then listed in 资产明细's gold tab, whose 返回 closes it. */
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
        assertTrue("the amounts show", balance.isShown() && wallet.findViewById(R.id.tv_gold).isShown());
        wallet.findViewById(R.id.tv_consumption_detail).performClick();
        String url = shadowOf(wallet).getNextStartedActivity().getStringExtra("url");
        // The page the wallet links lists the spendings.
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Tip to chen") && !html.contains("Recharge"));
        // 金币中心 opens the site's gold page.
        wallet.findViewById(R.id.ll_gold_center).performClick();
        assertEquals(ReplacementBackend.HOST + "wap/gold?uid=2", shadowOf(wallet).getNextStartedActivity().getStringExtra("url"));
    }

    /** 资产明细 tapped while the wallet's data could not come (no network) opens nothing and keeps the wallet open. */
    @Test
    public void theAssetDetailWithoutTheWalletsData() throws Exception {
        TestDevice.signIn(2);
        ReplacementBackend.stop();
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        assertTrue(await(() -> ApiClient.getInstance().getHttpClient().dispatcher().runningCallsCount() == 0));
        shadowOf(Looper.getMainLooper()).idle();
        wallet.findViewById(R.id.tv_asset_detail).performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void theBillsTheWithdrawalLimitAndThePayPassword() throws Exception {
        TestDevice.signIn(2);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        assertTrue(await(() -> ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().contains("35.20")));
        wallet.findViewById(R.id.tv_balance).performClick();
        Activity bills = next(wallet);
        assertTrue("the balance's bills", await(() -> withText(bills, "Tip to chen")));

        wallet.findViewById(R.id.btn_withdrawal).performClick();
        Activity withdrawal = next(wallet);
        // The limits come with the screen's data (wallet/cash-index), which words the amount's hint: a user types then.
        assertTrue("the withdrawal's data", await(() -> String.valueOf(((EditText) withdrawal.findViewById(R.id.et_money)).getHint()).contains("35.20")));
        ((EditText) withdrawal.findViewById(R.id.et_alipay_account)).setText("lina@example.com");
        ((EditText) withdrawal.findViewById(R.id.et_name)).setText("Lina");
        ((EditText) withdrawal.findViewById(R.id.et_money)).setText("35.30");
        assertFalse("more than the balance", withdrawal.findViewById(R.id.btn_purchase).isEnabled());
        ((EditText) withdrawal.findViewById(R.id.et_money)).setText("35.20");
        assertTrue(withdrawal.findViewById(R.id.btn_purchase).isEnabled());

        // 设置 → 账号与安全 → 设置支付密码 opens the phone check by the app's own link (verifysetpaypwd).
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a tap, not a double tap
        account.findViewById(R.id.ll_setting_pay).performClick();
        VerifySetPayPwdActivity verify = (VerifySetPayPwdActivity) next(account);
        verify.findViewById(R.id.get_code).performClick();
        assertTrue(await(() -> ReplacementBackend.state().verifyCodes.containsKey("13800000002")));
        String code = ReplacementBackend.state().verifyCodes.get("13800000002");
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText("000000".equals(code) ? "111111" : "000000");
        verify.findViewById(R.id.btn_next).performClick();
        assertTrue("a wrong code is told", await(() -> "The code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(code);
        verify.findViewById(R.id.btn_next).performClick();
        NewSetPayPwdActivity set = (NewSetPayPwdActivity) next(verify);
        ((EditText) set.findViewById(R.id.et_password_pay)).setText("135790");
        ((EditText) set.findViewById(R.id.et_confirm_password_pay)).setText("135790");
        set.findViewById(R.id.btn_set_password).performClick();
        assertTrue("set", await(() -> !ReplacementBackend.state().wallets.get(2).getString("pay_key").isEmpty()));

        // A withdrawal within the balance, with the pay password typed on the dialog's keys.
        wallet.findViewById(R.id.btn_withdrawal).performClick();
        Activity again = next(wallet);
        assertTrue(await(() -> String.valueOf(((EditText) again.findViewById(R.id.et_money)).getHint()).contains("35.20")));
        ((EditText) again.findViewById(R.id.et_alipay_account)).setText("lina@example.com");
        ((EditText) again.findViewById(R.id.et_name)).setText("Lina");
        ((EditText) again.findViewById(R.id.et_money)).setText("10");
        again.findViewById(R.id.btn_purchase).performClick();
        PayPasswordDialog pay = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.tv_text_1, R.id.tv_text_3, R.id.tv_text_5, R.id.tv_text_7, R.id.tv_text_9, R.id.tv_text_0}) {
            pay.findViewById(key).performClick();
        }
        assertTrue("withdrawn", await(() -> "25.20".equals(ReplacementBackend.state().wallets.get(2).getString("balance")) && again.isFinishing()));
    }

    /** 设置支付密码 (SetPayPasswordActivity) sets the pay password only with the SMS code sent to the phone: a wrong one is told. */
    @Test
    public void thePayPasswordScreenChecksTheSmsCode() throws Exception {
        TestDevice.signIn(2);
        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        set.findViewById(R.id.btn_code).performClick();
        assertTrue(await(() -> ReplacementBackend.state().verifyCodes.containsKey("13800000002")));
        String code = ReplacementBackend.state().verifyCodes.get("13800000002");
        ((EditText) set.findViewById(R.id.et_verify_code)).setText("000000".equals(code) ? "111111" : "000000");
        ((EditText) set.findViewById(R.id.et_password_new)).setText("135790");
        ((EditText) set.findViewById(R.id.et_password_again)).setText("135790");
        set.findViewById(R.id.btn_next).performClick();
        assertTrue("a wrong code is told", await(() -> "The code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("not set", ReplacementBackend.state().wallets.get(2).getString("pay_key").isEmpty());
        ((EditText) set.findViewById(R.id.et_verify_code)).setText(code);
        set.findViewById(R.id.btn_next).performClick();
        assertTrue("set", await(() -> app.chat.notify.UrlRouter.signWithSalt("135790").equals(ReplacementBackend.state().wallets.get(2).getString("pay_key")) && set.isFinishing()));
    }

    @Test
    public void rechargeReachesThePayPageAndGoldIsBoughtFromTheBalance() throws Exception {
        TestDevice.signIn(2);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        assertTrue(await(() -> ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().contains("35.20")));
        // 充值: the site's minimum shows, and an amount under it is refused on the screen.
        wallet.findViewById(R.id.btn_recharge).performClick();
        Activity recharge = next(wallet);
        TextView min = recharge.findViewById(R.id.tv_pay_charge_min);
        assertTrue("the minimum", await(() -> "提示：单次充值不得低于5.00元".equals(min.getText().toString())));
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("3");
        recharge.findViewById(R.id.btn_next).performClick();
        assertEquals("提示：单次充值不得低于5.0元", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("20");
        recharge.findViewById(R.id.btn_next).performClick();
        // 下一步 opens the pay page with the order; paid with Alipay, outside the site, it stays unpaid.
        assertTrue(await(() -> shadowOf(recharge).peekNextStartedActivity() != null));
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        int order = pay.getIntExtra("pay_info", 0);
        assertEquals("20.0 unpaid", ReplacementBackend.state().orders.get(order).getDoubleValue("amount") + " "
                + ReplacementBackend.state().orders.get(order).getString("status"));
        Activity payment = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertTrue("the pay ways", await(() -> payment.findViewById(R.id.rl_pay) != null));
        // A recharge is not paid from the balance it fills: no balance way shows, Alipay is chosen, the server refuses it.
        assertFalse("no balance way", payment.findViewById(R.id.rl_balance).isShown() || payment.findViewById(R.id.rl_balance_no).isShown());
        assertTrue("Alipay chosen", payment.findViewById(R.id.iv_pay_choose).isShown());
        ReplacementBackend.state().wallets.get(2).put("pay_key", app.chat.notify.UrlRouter.signWithSalt("135790"));
        assertTrue(ApiClient.getInstance().create(PaymentApi.class).payOrder(order, 2, app.chat.notify.UrlRouter.signWithSalt("135790"), 3).execute().body().getRet() != 0);
        assertEquals("35.20 unpaid", ReplacementBackend.state().wallets.get(2).getString("balance") + " " + ReplacementBackend.state().orders.get(order).getString("status"));
        payment.findViewById(R.id.rl_pay).performClick();
        payment.findViewById(R.id.btn_pay).performClick();
        assertTrue("the pay page", await(() -> shadowOf(payment).peekNextStartedActivity() != null));
        assertEquals(ReplacementBackend.HOST + "wap/pay?order_id=" + order, shadowOf(payment).getNextStartedActivity().getStringExtra("url"));
        assertEquals("unpaid", ReplacementBackend.state().orders.get(order).getString("status"));
        assertEquals("35.20", ReplacementBackend.state().wallets.get(2).getString("balance"));

        // 购买金币: the gold's name and price; two purchases paid from the balance with the pay password add their gold, a
        // wrong password is refused.
        int gold = 80;
        for (String[] bought : new String[][]{{"100", "5.00元", "30.20"}, {"40", "2.00元", "28.20"}}) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a tap, not a double tap
            wallet.findViewById(R.id.btn_purchase).performClick();
            Activity buy = next(wallet);
            assertTrue("the gold's name", await(() -> "购买gold".equals(((TextView) buy.findViewById(R.id.tv_title)).getText().toString())));
            assertEquals("0.05元", ((TextView) buy.findViewById(R.id.tv_gold)).getText().toString());
            ((EditText) buy.findViewById(R.id.et_num)).setText(bought[0]);
            assertEquals(bought[1], ((TextView) buy.findViewById(R.id.tv_money)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            buy.findViewById(R.id.btn_next).performClick();
            assertTrue(await(() -> shadowOf(buy).peekNextStartedActivity() != null));
            Activity pays = Robolectric.buildActivity(PayActivity.class, shadowOf(buy).getNextStartedActivity()).setup().get();
            assertTrue("the balance way", await(() -> pays.findViewById(R.id.btn_pay) != null));
            for (String key : gold == 80 ? new String[]{"111111", "135790"} : new String[]{"135790"}) {
                ShadowToast.reset();
                pays.findViewById(R.id.btn_pay).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                PayPasswordDialog keys = (PayPasswordDialog) ShadowDialog.getLatestDialog();
                for (char digit : key.toCharArray()) {
                    keys.findViewById(buy.getResources().getIdentifier("tv_text_" + digit, "id", buy.getPackageName())).performClick();
                }
                String told = "111111".equals(key) ? "The pay password is wrong" : "Payment succeeded";
                assertTrue(told, await(() -> told.equals(ShadowToast.getTextOfLatestToast())));
                gold += "111111".equals(key) ? 0 : Integer.parseInt(bought[0]);
                assertEquals(gold + " " + ("111111".equals(key) ? "35.20" : bought[2]), ReplacementBackend.state().wallets.get(2).getIntValue("gold")
                        + " " + ReplacementBackend.state().wallets.get(2).getString("balance"));
            }
        }
        // 资产明细's gold tab lists both purchases.
        wallet.findViewById(R.id.tv_gold).performClick();
        Activity details = next(wallet);
        assertTrue("the gold bills", await(() -> withText(details, "100 gold") && withText(details, "+100") && withText(details, "40 gold") && withText(details, "+40")));
        details.findViewById(R.id.rl_finish).performClick();
        assertTrue("返回 closes 资产明细", details.isFinishing());
    }

    @Test
    public void twoAddressesAreAdded() throws Exception {
        TestDevice.signIn(2);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        profile.findViewById(R.id.rl_address).performClick();
        MyShippingAddressActivity addresses = (MyShippingAddressActivity) next(profile);
        assertTrue("none yet", await(() -> addresses.findViewById(R.id.btn_add) != null));
        addresses.findViewById(R.id.btn_add).performClick();
        addAddress(next(addresses), "Lina", "Xihu");
        addresses.findViewById(R.id.rl_manage).performClick();
        Activity manage = next(addresses);
        manage.findViewById(R.id.btn_add_address).performClick();
        Activity form = next(manage);
        addAddress(form, "Lina at work", "Haidian");
        // Back on the list, its reload (a diff of the shown rows and the new answer) shows both; after an edit too.
        shadowOf(manage).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        RecyclerView rows = manage.findViewById(R.id.recyclerView);
        assertTrue("both listed", await(() -> rows.getChildCount() == 2 && withText(rows, "Lina at work")));
        rows.getChildAt(1).findViewById(R.id.ll_edit).performClick();
        // The address goes to the editor as Android hands extras on: a copy, parcelled.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(manage).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity edit = Robolectric.buildActivity(AddShippingAddressActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        ((EditText) edit.findViewById(R.id.et_detail)).setText("2 Lake Road");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(await(edit::isFinishing));
        shadowOf(manage).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        assertTrue("edited", await(() -> rows.getChildCount() == 2 && withText(rows, "BeijingBeijing CityHaidian2 Lake Road") && withText(rows, "Lina")));

        JSONArray saved = ReplacementBackend.state().wallets.get(2).getJSONArray("addresses");
        assertEquals(2, saved.size());
        assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", saved.getJSONObject(0).getString("province") + " " + saved.getJSONObject(0).getString("city")
                + " " + saved.getJSONObject(0).getString("area") + " " + saved.getJSONObject(0).getString("detail"));
        assertEquals(1, saved.getJSONObject(0).getIntValue("is_default"));
        assertEquals("Haidian", saved.getJSONObject(1).getString("area"));

        // Back on the list once more (its rows left as they were bound), 删除 takes the first row away and 设为默认 marks the
        // one left, as the server does.
        java.util.List<?> shown = ((ManageShippingAddressAdapter) rows.getAdapter()).getDataList();
        shadowOf(manage).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        assertTrue(await(() -> ((ManageShippingAddressAdapter) rows.getAdapter()).getDataList() != shown));
        rows.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        assertTrue("deleted", await(() -> rows.getChildCount() == 1 && saved.size() == 1 && withText(rows, "Lina at work")));
        rows.getChildAt(0).findViewById(R.id.ll_default).performClick();
        assertTrue("marked", await(() -> saved.getJSONObject(0).getIntValue("is_default") == 1 && rows.getChildAt(0).findViewById(R.id.iv_default).isSelected()));
    }

    /** Fills the address form, picking the area (the province, city and district named by the backend's regions) as a user taps it, and saves. */
    private static void addAddress(Activity form, String name, String area) throws Exception {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_detail)).setText("1 Lake Road");
        form.findViewById(R.id.ll_area).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(AddressProvinceActivity.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        for (String level : "Xihu".equals(area) ? new String[]{"Zhejiang", "Hangzhou", "Xihu"} : new String[]{"Beijing", "Beijing City", area}) {
            // The level's list as the backend gives it; the user scrolls to the row and taps it.
            assertTrue(level, await(() -> rows.getAdapter().getItemCount() > 0 && names(rows).contains(level)));
            int row = names(rows).indexOf(level);
            rows.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        assertTrue(await(picker::isFinishing));
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        int before = ReplacementBackend.state().wallets.get(2).getJSONArray("addresses") == null ? 0 : ReplacementBackend.state().wallets.get(2).getJSONArray("addresses").size();
        form.findViewById(R.id.btn_save).performClick();
        assertTrue("saved", await(() -> ReplacementBackend.state().wallets.get(2).getJSONArray("addresses").size() == before + 1 && form.isFinishing()));
    }

    /** The names the area picker lists now. */
    private static java.util.List<String> names(RecyclerView rows) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (AddressAreaEntity.AddressAreaData region : ((AddressProvinceAdapter) rows.getAdapter()).data) {
            names.add(region.getName());
        }
        return names;
    }

    /** The screen this one opened, made as Android would. */
    private static Activity next(Activity from) throws Exception {
        assertTrue(await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        android.content.ComponentName screen = next.resolveActivity(from.getPackageManager());
        assertNotNull(screen);
        return Robolectric.buildActivity(Class.forName(screen.getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Whether a view under root (the activity's window, or a view) shows this text. */
    private static boolean withText(Object root, String text) {
        android.view.View v = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (android.view.View) root;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (withText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
