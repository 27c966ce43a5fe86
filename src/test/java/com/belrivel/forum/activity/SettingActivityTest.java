package com.belrivel.forum.activity;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.SetPrivateInfoActivity;
import com.belrivel.forum.activity.Setting.AccountLogoutActivity;
import com.belrivel.forum.activity.My.VerifyBindPhoneActivity;
import com.belrivel.forum.activity.My.wallet.AddShippingAddressActivity;
import com.belrivel.forum.activity.My.wallet.MyShippingAddressActivity;
import com.belrivel.forum.activity.Setting.ChangePasswordActivity;
import com.belrivel.forum.activity.Setting.SettingAccountActivity;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api2.ChannelApi;
import app.database.user.UserManager;
import app.draft.DraftDao;
import app.network.ApiClient;
import com.alibaba.fastjson.JSON;
import app.dialog.SingleButtonDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** Signing out from the settings ends the session on the server and on the device; so does changing the password
 *  (settings, account, change password), which the server then takes; the privacy settings load the user's choices
 *  and show each option, whose tap is kept and checked, about shows the site's text, and feedback opens the post editor of the site's feedback board;
 *  注销账号 (privacy settings) shows the site's agreement and, only once it is ticked, deletes the account with its data and signs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends BackendTest {
    @Test
    public void signingOutEndsTheSession() throws Exception {
        TestDevice.signIn(3);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        assertTrue("signed out", await(() -> !UserManager.getInstance().isLogin()));
        assertFalse(ReplacementBackend.state().sessions.containsKey("session-3"));
        assertTrue(settings.isFinishing());
    }

    /** A post still being published when the user signs out is no longer sent: its draft is kept as failed. */
    @Test
    public void signingOutMarksThePublishingDraftFailed() throws Exception {
        TestDevice.signIn(3);
        DraftDao.saveDraft(-1L, 0, "{\"content\":\"hi\"}", DraftDao.STATE_PUBLISHING);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        assertTrue("signed out", await(() -> !UserManager.getInstance().isLogin()));
        assertEquals(0, DraftDao.getDraftsByState(DraftDao.STATE_PUBLISHING).size());
        assertEquals("{\"content\":\"hi\"}", DraftDao.getPrimaryDrafts().get(0).getPublishJson());
    }

    @Test
    public void privacyAboutAndFeedbackShowTheirContents() throws Exception {
        TestDevice.signIn(3);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_private).performClick();
        SetPrivateInfoActivity privacy = Robolectric.buildActivity(SetPrivateInfoActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The layout holds its words from the start: the server's answer is in once the deletion's agreement is kept.
        assertTrue("the user's choices", await(() -> ReflectionHelpers.getField(privacy, "deleteUserAgreement") != null));
        // Each option, scrolled to, shows under its heading and takes a tap; its check shows the choice, which the server keeps.
        for (int id : new int[]{R.id.tv_login, R.id.tv_follow_fans, R.id.tv_follow, R.id.tv_all_user, R.id.tv_self, R.id.tv_half_year,
                R.id.tv_one_month, R.id.tv_ten_day, R.id.tv_time_all, R.id.tv_allow_down, R.id.tv_forbid_down, R.id.rl_friend_only,
                R.id.rl_friend_private, R.id.rl_friend_open, R.id.tv_chat_follow_fans, R.id.tv_chat_follow, R.id.tv_chat_all, R.id.tv_chat_none}) {
            View option = privacy.findViewById(id);
            option.requestRectangleOnScreen(new Rect(0, 0, option.getWidth(), option.getHeight()), true);
            Rect shown = new Rect();
            assertTrue(option.getResources().getResourceEntryName(id) + " shows", option.getGlobalVisibleRect(shown) && shown.height() == option.getHeight() && shown.height() > 20);
            option.performClick();
            assertTrue(option.getResources().getResourceEntryName(id) + " checked", await(() -> option instanceof TextView
                    ? ((TextView) option).getCompoundDrawables()[2] != null : ((ViewGroup) option).getChildAt(1).isShown()));
        }
        assertEquals("{4, 9}", "{" + ReplacementBackend.state().users.get(3).getJSONObject("privacy").getIntValue("user_list_who") + ", "
                + ReplacementBackend.state().users.get(3).getJSONObject("privacy").getIntValue("chat_privacy_status") + "}");

        settings.findViewById(R.id.setting_app_info).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue("the site's text", await(() -> ((TextView) about.findViewById(R.id.tv_content)).getText().toString().startsWith("Belrivel Forum is the town's own place")));

        settings.findViewById(R.id.setting_feed_back).performClick();
        assertEquals("com.belrivel.forum.activity.Forum.ForumPublishActivity", shadowOf(settings).getNextStartedActivity().resolveActivity(settings.getPackageManager()).getClassName());
    }

    @Test
    public void deletingTheAccountNeedsTheAgreementAndSignsOut() throws Exception {
        TestDevice.signIn(3);
        SetPrivateInfoActivity privacy = Robolectric.buildActivity(SetPrivateInfoActivity.class).setup().get();
        // The layout holds its words from the start: the server's answer is in once the deletion's agreement is kept.
        assertTrue("the user's choices", await(() -> ReflectionHelpers.getField(privacy, "deleteUserAgreement") != null));
        privacy.findViewById(R.id.tv_account_logout).performClick();
        AccountLogoutActivity logout = Robolectric.buildActivity(AccountLogoutActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        assertTrue(logout.conTv.getText().toString().startsWith("注销后，账号及其资料将被删除"));
        assertFalse("refused without 同意", logout.btn_logout.isEnabled());
        logout.checkIv.performClick();
        logout.btn_logout.performClick();
        assertTrue("under review", await(() -> ShadowDialog.getLatestDialog() instanceof SingleButtonDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(ReplacementBackend.state().users.containsKey(3));
        ((SingleButtonDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        assertTrue("signed out", await(() -> !UserManager.getInstance().isLogin() && logout.isFinishing()));
        assertFalse(ReplacementBackend.state().sessions.containsKey("session-3"));

        // Its data went with it: the next new user gets a uid of their own, and the lists that showed chen (admin's fans,
        // the home's boards column) answer without him.
        ReplacementBackend.state().verifiedPhones.add("13900000009");
        java.util.Map<String, Object> form = new java.util.HashMap<>(java.util.Map.of("phone", "13900000009", "username", "newbie", "password", "newbie123"));
        assertEquals(13, ApiClient.getInstance().create(app.api2.UserApi.class).register(form).execute().body().getData().getUser_id());
        TestDevice.signIn(1);
        String fans = JSON.toJSONString(ApiClient.getInstance().create(app.api.UserApi.class).getMyFriends(1, 1).execute().body());
        assertTrue(fans, fans.contains("lina") && !fans.contains("chen"));
        String boards = JSON.toJSONString(ApiClient.getInstance().create(ChannelApi.class).fetchTabData(12, 1001, 1, 0, "", "").execute().body());
        assertTrue(boards, boards.contains("Best noodles") && !boards.contains("Sunday ride"));
    }

    /** Whether a shown view under this one shows the text. */
    private static boolean withText(android.view.View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (withText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void changingThePasswordSignsOut() throws Exception {
        TestDevice.signIn(3);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_account).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        account.findViewById(R.id.ll_change_password).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.et_password_old)).setText("chen123");
        ((EditText) change.findViewById(R.id.et_password_new)).setText("ride2027");
        ((EditText) change.findViewById(R.id.et_password_again)).setText("ride2027");
        change.findViewById(R.id.btn_next).performClick();

        assertTrue("signed out", await(() -> !UserManager.getInstance().isLogin()));
        assertEquals("ride2027", ReplacementBackend.state().users.get(3).getString("password"));
        assertFalse(ReplacementBackend.state().sessions.containsKey("session-3"));
    }

    /** 消息设置 lists each notice kind once, also after a sign-in elsewhere refreshes it. */
    @Test
    public void theMessageSettingsListEachKindOnce() throws Exception {
        TestDevice.signIn(3);
        com.belrivel.forum.activity.Setting.SettingEMChatActivity page = Robolectric.buildActivity(
                com.belrivel.forum.activity.Setting.SettingEMChatActivity.class).setup().get();
        assertTrue(await(() -> page.recyclerView.getAdapter().getItemCount() == 5));
        com.belrivel.forum.MyApplication.getBus().post(new app.event.PaiRefreshEvent());
        assertTrue(await(() -> (boolean) ReflectionHelpers.getField(page, "loading")));
        assertEquals(5, page.recyclerView.getAdapter().getItemCount());
    }

    /** The account's forms (修改密码, 更换手机号's first check, 管理地址's new address) each read 返回 with their title, and 返回 closes them. */
    @Test
    public void theAccountsFormsGoBack() throws Exception {
        TestDevice.signIn(3);
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        account.findViewById(R.id.ll_change_password).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        ViewGroup form = (ViewGroup) change.findViewById(R.id.et_password_old).getParent();
        assertTrue("the fields read old, new, again from the top", form.indexOfChild(change.findViewById(R.id.et_password_old))
                < form.indexOfChild(change.findViewById(R.id.et_password_new)) && form.indexOfChild(change.findViewById(R.id.et_password_new))
                < form.indexOfChild(change.findViewById(R.id.et_password_again)));
        goBack(change, "修改密码");
        account.findViewById(R.id.ll_bind_mobile).performClick();
        VerifyBindPhoneActivity phone = Robolectric.buildActivity(VerifyBindPhoneActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        assertTrue("no picture code is asked", await(() -> !phone.findViewById(R.id.ll_pic_code).isShown() && phone.findViewById(R.id.btn_send_sms).isShown()));
        goBack(phone, "更换手机号");
        account.findViewById(R.id.ll_manage_address).performClick();
        MyShippingAddressActivity addresses = Robolectric.buildActivity(MyShippingAddressActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> addresses.findViewById(R.id.btn_add) != null && addresses.findViewById(R.id.btn_add).isShown()));
        addresses.findViewById(R.id.btn_add).performClick();
        goBack(Robolectric.buildActivity(AddShippingAddressActivity.class, shadowOf(addresses).getNextStartedActivity()).setup().get(), "新增收货地址");
    }

    /** The screen's bar reads 返回 and its title; a tap on 返回 closes the screen (a moment after the tap that opened it). */
    private static void goBack(android.app.Activity screen, String title) {
        View back = MainTabs.withText(screen.getWindow().getDecorView(), "返回");
        assertTrue(title + " has no title beside 返回", withText((View) back.getParent().getParent(), title));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((View) back.getParent()).performClick();
        assertTrue(title + " stays", screen.isFinishing());
    }

    /** 设置 → 打赏设置: the words saved there come back with the Me tab (user/center's reward_txt) on the next start and fill 打赏设置 again. */
    @Test
    public void savedTipWordsComeBack() throws Exception {
        TestDevice.signIn(3);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue("打赏设置", settings.findViewById(R.id.rl_setting_reward).isShown());
        settings.findViewById(R.id.rl_setting_reward).performClick();
        com.belrivel.forum.activity.Setting.SettingRewardActivity reward = Robolectric.buildActivity(
                com.belrivel.forum.activity.Setting.SettingRewardActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        reward.reward_content.setText("Thanks for the ride!");
        MainTabs.withText(reward.getWindow().getDecorView(), "保存").performClick();
        assertTrue("saved", await(reward::isFinishing));

        // A new start: the app holds the words in memory only, so they come from the Me tab's user/center.
        com.belrivel.forum.MyApplication.setRewardTxt(null);
        com.belrivel.forum.MainTabActivity main = Robolectric.buildActivity(com.belrivel.forum.MainTabActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(4).performClick();
        assertTrue("the Me tab", await(() -> MainTabs.withText(main.getWindow().getDecorView(), "Settings") != null));
        View entrance = MainTabs.withText(main.getWindow().getDecorView(), "Settings");
        while (!entrance.hasOnClickListeners()) {
            entrance = (View) entrance.getParent();
        }
        entrance.performClick();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.rl_setting_reward).performClick();
        com.belrivel.forum.activity.Setting.SettingRewardActivity shown = Robolectric.buildActivity(
                com.belrivel.forum.activity.Setting.SettingRewardActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("Thanks for the ride!", shown.reward_content.getText().toString());
    }

    /** 打赏设置 stays hidden where the site has tipping off (open_reward 0), outside review too. */
    @Test
    public void theTipSettingHidesWhenTippingIsOff() throws Exception {
        ReplacementBackend.state().site.getJSONObject("index").put("open_reward", 0);
        TestDevice.signIn(3);
        app.setting.base.AppSettings.getInstance().requestSettings(received -> { });
        assertTrue(await(() -> app.setting.base.AppSettings.getInstance().isFullyLoaded() && app.setting.base.AppSettings.getInstance().getOpenReward() == 0));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse("打赏设置", settings.findViewById(R.id.rl_setting_reward).isShown());
    }

    /** Chen greets lina, then admin does; lina clears her 喜欢, and both greet her again; chen deletes his account. lina's
     *  喜欢 (系统通知) still opens, with admin's newest greeting alone: chen's are gone, the cleared ones stay cleared. */
    @Test
    public void theLikesOpenAfterTheGreeterIsDeleted() throws Exception {
        for (int hi = 1; hi <= 2; hi++) {
            for (int uid : new int[]{3, 1}) {
                TestDevice.signIn(uid);
                assertEquals(0, ApiClient.getInstance().create(app.api2.MeetApi2.class).sayHi(2, hi).execute().body().getRet());
            }
            TestDevice.signIn(2);
            if (hi == 1) {
                assertEquals(0, ApiClient.getInstance().create(app.api2.ChatApi.class).deleteJiaoyouMessage(0).execute().body().getRet());
            }
        }
        TestDevice.signIn(3);
        assertEquals(0, ApiClient.getInstance().create(app.api2.LogoutApi.class).logout().execute().body().getRet());

        TestDevice.signIn(2);
        com.belrivel.forum.activity.Chat.ChatSysMessageActivity page = Robolectric.buildActivity(com.belrivel.forum.activity.Chat.ChatSysMessageActivity.class).setup().get();
        page.findViewById(R.id.ll_love_notice).performClick();
        com.belrivel.forum.activity.Chat.ChatFriendActivity liked = Robolectric.buildActivity(com.belrivel.forum.activity.Chat.ChatFriendActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView likes = liked.findViewById(R.id.recyclerView);
        assertTrue("no greeting", await(() -> likes.getAdapter().getItemCount() > 1));
        assertEquals("the greetings and the foot", 2, likes.getAdapter().getItemCount());
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = likes.getAdapter().createViewHolder(likes, likes.getAdapter().getItemViewType(0));
        likes.getAdapter().bindViewHolder(row, 0);
        assertEquals("admin: Fancy a walk by the river?", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText() + ": "
                + ((TextView) row.itemView.findViewById(R.id.tv_content)).getText());
    }
}
