package com.belrivel.forum.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.login.LoginSmsActivity;
import com.belrivel.forum.activity.login.RegistFillCodeActivity;
import com.belrivel.forum.activity.login.RegistIdentifyPhoneActivity;
import com.belrivel.forum.activity.login.RegistUploadAvatarActivity;
import com.belrivel.forum.activity.login.SelectCountryActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.service.UpLoadService;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chat.notify.Navigator;
import app.forum.core.popup.TipDialog;
import app.database.user.UserManager;

/** Password login against the backend's users (a wrong password refused, then the right one) signs the user in and opens the one main screen; the third-party buttons answer through the stand-in; a second wrong password offers the SMS login, where a wrong code is refused and the code sent signs in; a new phone registers a new user through the code screens and the avatar step, and is left signed in with the login screen closed;
 *  a default avatar that can't be had gives way to the one picked next; the country list of a phone opens again. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {
    /** Idles the main looper until the condition holds (at most 60 s of real time, so a busy machine still gets
     *  there); returns whether it did. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void passwordLoginSignsInTheServersUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openLoginPage();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue("login form", await(() -> login.findViewById(R.id.btn_login) != null && login.findViewById(R.id.btn_login).hasOnClickListeners()));

        ((EditText) login.findViewById(R.id.username)).setText("lina");
        ((EditText) login.findViewById(R.id.password)).setText("wrong1");
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        // The QQ, WeChat and Weibo buttons show; each answers through the Umeng stand-in (no such app here).
        assertTrue(login.findViewById(R.id.btn_weixin).isShown() && login.findViewById(R.id.btn_weibo).isShown());
        login.findViewById(R.id.btn_qq).performClick();
        assertTrue(await(() -> "授权操作遇到错误".equals(ShadowToast.getTextOfLatestToast())));
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("the server's refusal shows", await(() -> login.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null));
        assertEquals("Wrong username or password", ((TextView) login.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(UserManager.getInstance().isLogin());

        ((EditText) login.findViewById(R.id.password)).setText("lina123");
        login.findViewById(R.id.btn_login).performClick();

        assertTrue("signed in", await(() -> UserManager.getInstance().isLogin()));
        assertEquals(2, UserManager.getInstance().getUserId());
        String token = UserManager.getInstance().getToken();
        assertEquals(Integer.valueOf(2), ReplacementBackend.state().sessions.get(token));
        assertTrue(await(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // One main screen: the signed-in MainTabActivity takes the place of the one under the login.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, next.resolveActivityInfo(app.getPackageManager(), 0).launchMode);
    }

    @Test
    public void aSecondWrongPasswordOffersTheSmsLoginWhichSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openLoginPage();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> login.findViewById(R.id.btn_login) != null && login.findViewById(R.id.btn_login).hasOnClickListeners()));
        ((EditText) login.findViewById(R.id.username)).setText("lina");
        ((EditText) login.findViewById(R.id.password)).setText("wrong1");
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(await(() -> login.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null));
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("the tip", await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing()));
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        // The tip's 确定 takes its offer.
        (("确定".contentEquals(tip.getOkButton().getText())) ? tip.getOkButton() : tip.getCancelButton()).performClick();
        Intent smsIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginSmsActivity.class.getName(), smsIntent.getComponent().getClassName());

        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, smsIntent).setup().get();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800000002");
        sms.findViewById(R.id.iv_select_privacy_login).performClick();
        sms.findViewById(R.id.tv_get_message).performClick();
        assertTrue("a code sent", await(() -> ReplacementBackend.state().verifyCodes.containsKey("13800000002")));
        String code = ReplacementBackend.state().verifyCodes.get("13800000002");
        ((EditText) sms.findViewById(R.id.et_check_sms)).setText("000000".equals(code) ? "111111" : "000000");
        sms.findViewById(R.id.btn_login).performClick();
        assertTrue("a wrong code is answered", await(() -> "The code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance().isLogin());

        ((EditText) sms.findViewById(R.id.et_check_sms)).setText(code);
        sms.findViewById(R.id.btn_login).performClick();
        assertTrue("signed in", await(() -> UserManager.getInstance().isLogin() && sms.isFinishing()));
        assertEquals(2, UserManager.getInstance().getUserId());
        assertEquals(Integer.valueOf(2), ReplacementBackend.state().sessions.get(UserManager.getInstance().getToken()));
        assertEquals(MainTabActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewPhoneRegistersANewUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openLoginPage();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> login.findViewById(R.id.regist) != null));
        login.findViewById(R.id.regist).performClick();
        Activity phone = next(login);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000009");
        phone.findViewById(R.id.iv_isselect_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        phone.findViewById(R.id.next).performClick();
        Activity code = next(phone);
        assertEquals(RegistFillCodeActivity.class, code.getClass());
        // The code the phone got by SMS.
        ((EditText) code.findViewById(R.id.et_sms_code)).setText(ReplacementBackend.state().verifyCodes.get("13900000009"));
        code.findViewById(R.id.regist_commit).performClick();
        Activity info = next(code);
        ((EditText) info.findViewById(R.id.username)).setText("newbie");
        ((EditText) info.findViewById(R.id.password)).setText("newbie123");
        info.findViewById(R.id.icon_regist_female).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.iv_select_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.btn_next).performClick();

        Activity avatar = next(info);
        assertEquals(RegistUploadAvatarActivity.class, avatar.getClass());
        assertEquals("newbie", UserManager.getInstance().getUserName());
        JSONObject made = ReplacementBackend.state().users.get(UserManager.getInstance().getUserId());
        assertEquals("13900000009", made.getString("phone"));
        assertEquals("newbie123", made.getString("password"));

        // The last step: the site's first default avatar for women is taken, uploaded (Android runs the upload
        // service the screen starts) and set; the new user is left signed in on the main screen. The site's two are
        // shown once they came (the third place hides); a tap before that has no avatar to take.
        assertTrue(await(() -> avatar.findViewById(R.id.rl_avatar2).isShown() && !avatar.findViewById(R.id.rl_avatar3).isShown()));
        avatar.findViewById(R.id.btn_finish_regist).performClick();
        assertTrue("no upload started", await(() -> shadowOf(avatar).peekNextStartedService() != null));
        Robolectric.buildIntentService(UpLoadService.class, shadowOf(avatar).getNextStartedService()).create().handleIntent();
        assertTrue("the avatar is not set", await(() -> made.getString("avatar").length() > 0));
        byte[] offered = new URL(ReplacementBackend.HOST + "init/avatar/f1.png").openStream().readAllBytes();
        assertArrayEquals(offered, ReplacementBackend.state().uploads.get(made.getString("avatar").substring(made.getString("avatar").lastIndexOf('/') + 1)));
        assertTrue(await(() -> shadowOf(avatar).peekNextStartedActivity() != null));
        assertEquals(made.getString("avatar"), UserManager.getInstance().getAvatar());
        assertEquals(MainTabActivity.class.getName(), shadowOf(avatar).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLogin());
        // Back from the main screen doesn't return to the login: it closed on the sign-in.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aSiteWithNoLoginStyleOpensThePhoneRegistration() throws Exception {
        // The site's config names no login style: the phone step shows its default layout.
        Login config = ConfigProvider.getInstance().getConfig().getBase_setting().getLogin();
        String style = config.getStyle();
        config.setStyle(null);
        try {
            RegistIdentifyPhoneActivity phone = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
            assertEquals(View.VISIBLE, phone.findViewById(R.id.next).getVisibility());
        } finally {
            config.setStyle(style);
        }
    }

    /** The country list of a phone number (registration's country) comes from the server and opens again. */
    @Test
    public void theCountryListOpensAgain() throws Exception {
        SelectCountryActivity first = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        assertTrue("the countries", await(() -> first.ilv_content.getAdapter().getCount() > 0));
        int count = first.ilv_content.getAdapter().getCount();
        first.finish();
        SelectCountryActivity again = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        assertTrue(await(() -> again.ilv_content.getAdapter().getCount() == count));
    }

    /** When the picked default avatar can't be had (the site took it away), the screen asks for another; the one then
     *  picked is the one uploaded and set. */
    @Test
    public void anotherAvatarPickedAfterAFailedOneIsTheOneSet() throws Exception {
        TestDevice.signIn(2);
        RegistUploadAvatarActivity avatar = Robolectric.buildActivity(RegistUploadAvatarActivity.class,
                new Intent().putExtra("regist_key_gender", 2)).setup().get();
        assertTrue(await(() -> avatar.findViewById(R.id.rl_avatar2).isShown()));
        ReflectionHelpers.<JSONObject>callInstanceMethod(ReplacementBackend.state(), "later").getJSONObject("default_avatars")
                .getJSONArray("2").remove("f1.png");
        avatar.findViewById(R.id.btn_finish_regist).performClick();
        assertTrue(await(() -> "随机默认头像下载失败，请更换头像".equals(ShadowToast.getTextOfLatestToast())));

        avatar.findViewById(R.id.rl_avatar2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        avatar.findViewById(R.id.btn_finish_regist).performClick();
        assertTrue("no upload started", await(() -> shadowOf(avatar).peekNextStartedService() != null));
        Robolectric.buildIntentService(UpLoadService.class, shadowOf(avatar).getNextStartedService()).create().handleIntent();
        JSONObject user = ReplacementBackend.state().users.get(2);
        assertTrue("the avatar is not set", await(() -> user.getString("avatar").length() > 0));
        byte[] picked = new URL(ReplacementBackend.HOST + "init/avatar/f2.png").openStream().readAllBytes();
        assertArrayEquals(picked, ReplacementBackend.state().uploads.get(user.getString("avatar").substring(user.getString("avatar").lastIndexOf('/') + 1)));
    }

    /** The screen this one opened, made as Android would. */
    private static Activity next(Activity from) throws Exception {
        assertTrue(await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
