package com.belrivel.forum.activity.My;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.My.myFriends.MyFriendActivity;
import com.belrivel.forum.activity.My.myforums.MyForumActivity;
import com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity;
import com.belrivel.forum.activity.SettingActivity;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.chat.notify.UrlRouter;

/** J17: a feed author's name opens their home; the Me tab's modules open my home, the wallet and the entrances; a birthday picked on my profile is saved (none
 *  shows empty); a web page's afterChangeName (JS) shows the new name and rename card on my open profile; a privacyuser
 *  link opens the anonymous user's home, which tells that the user's page is private; another user's 资料 tab counts
 *  their make-friends photos; a 交友宣言 typed twice on my make-friends profile is saved with the second text and shows on my 资料 tab, with the 星座 of the birthday. */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest extends BackendTest {
    @Test
    public void aRenameOnAWebPageShowsOnMyProfile() {
        TestDevice.signIn(1);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = (WebView) SystemPostActivity.getWebview(thread).getIView();

        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).afterChangeName("walker", "1");
        ShadowLooper.idleMainLooper();

        assertEquals("walker", profile.tv_username.getText().toString());
        assertEquals("1", profile.tvRename.getText().toString());
    }

    @Test
    public void theMeTabOpensMyHomeTheWalletAndTheEntrances() throws Exception {
        TestDevice.signIn(1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View page = main.getWindow().getDecorView();
        // The home feed's post names its author, whose name opens their home.
        assertTrue("the home feed", await(() -> MainTabs.withText(page, "New bike lane on Main Street") != null));
        ((View) MainTabs.withText(page, "New bike lane on Main Street").getParent()).findViewById(R.id.tv_nickname).performClick();
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName() + " 3", author.getComponent().getClassName() + " " + author.getStringExtra("uid"));
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(4).performClick();
        assertTrue("the user centre's modules", await(() -> MainTabs.withText(page, "Settings") != null));
        String[][] taps = {{"admin", PersonHomeActivity.class.getName()}, {"120.50\nBalance", MyWalletDetailActivity.class.getName()},
                {"300\ngold", MyWalletDetailActivity.class.getName()}, {"My posts", MyForumActivity.class.getName()},
                {"Follows and fans", MyFriendActivity.class.getName()}, {"Drafts", MyDraftActivity.class.getName()},
                {"Wallet", MyWalletDetailActivity.class.getName()}, {"Settings", SettingActivity.class.getName()}};
        for (String[] tap : taps) {
            View v = MainTabs.withText(page, tap[0]);
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            v.performClick();
            assertEquals(tap[0], tap[1], shadowOf(main).getNextStartedActivity().resolveActivity(main.getPackageManager()).getClassName());
        }
    }

    @Test
    public void aPickedBirthdayIsSaved() throws Exception {
        TestDevice.signIn(2);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        assertEquals("", profile.tv_birthday.getText().toString());
        profile.findViewById(R.id.birthday_view).performClick();
        DatePickerDialog picker = shownDialog(DatePickerDialog.class);
        picker.updateDate(1992, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(await(() -> "1992/03/02".equals(profile.tv_birthday.getText().toString())));
        assertEquals("1992/03/02", ReplacementBackend.state().users.get(2).getString("birthday"));
    }

    @Test
    public void aUsersDataTabCountsTheirPhotos() throws Exception {
        TestDevice.signIn(3);
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2")).setup().get();
        assertTrue("lina's tabs", await(() -> home.mViewPager.getAdapter() != null && home.mViewPager.getAdapter().getCount() == 3));
        home.mViewPager.setCurrentItem(2);
        assertTrue("her 资料 tab counts her photo", await(() -> home.findViewById(R.id.tv_photo_num) != null
                && "共1张".equals(((android.widget.TextView) home.findViewById(R.id.tv_photo_num)).getText().toString())));
        assertTrue("chen has a profile, so her details show: 身高", await(() -> home.findViewById(R.id.tv_stature) != null
                && home.findViewById(R.id.tv_stature).isShown() && "165CM".equals(((android.widget.TextView) home.findViewById(R.id.tv_stature)).getText().toString())));
    }

    @Test
    public void aDeclarationTypedTwiceIsSavedAndShowsOnTheDataTab() throws Exception {
        TestDevice.signIn(2);
        // The start loads the site's skin, whose words (female) the profile's gender reads as.
        MainTabs.start();
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 3)).setup().get();
        assertTrue("her profile", await(() -> "165CM".equals(edit.tv_stature.getText().toString())));
        for (String text : new String[]{"Hello, I like bikes", "Hello, I like long rides"}) {
            edit.findViewById(R.id.rl_declaration).performClick();
            DeclarationActivity declaration = Robolectric.buildActivity(DeclarationActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
            declaration.et_declaration.setText(text);
            declaration.onBackPressed();
            assertEquals(text, edit.tv_description_content.getText().toString());
        }
        edit.findViewById(R.id.rl_birthday).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog birthday = shownDialog(DatePickerDialog.class);
        birthday.updateDate(1996, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.ll_save).performClick();
        assertTrue("saved", await(edit::isFinishing));

        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2")).setup().get();
        assertTrue("her tabs", await(() -> home.mViewPager.getAdapter() != null && home.mViewPager.getAdapter().getCount() == 3));
        home.mViewPager.setCurrentItem(2);
        assertTrue("her 资料 tab shows it", await(() -> home.findViewById(R.id.tv_declaration) != null && home.findViewById(R.id.tv_declaration).isShown()
                && "Hello, I like long rides".equals(((android.widget.TextView) home.findViewById(R.id.tv_declaration)).getText().toString())));
        assertEquals("the 星座 of her birthday", "金牛座", ((android.widget.TextView) home.findViewById(R.id.tv_constellation)).getText().toString());
    }

    @Test
    public void aPrivacyUserLinkOpensTheAnonymousHome() throws Exception {
        TestDevice.signIn(2);
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(from, from.getString(R.string.app_name_pinyin) + "://privacyuser?username=Walker&avatar=&gender=1", false);
        AnonymousPersonHomeActivity anonymous = Robolectric.buildActivity(AnonymousPersonHomeActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(MainTabs.withText(anonymous.getWindow().getDecorView(), "对方设置了隐私保护，\n您无法查看他的信息").isShown());
        assertTrue(MainTabs.withText(anonymous.getWindow().getDecorView(), "Walker") != null);
    }
}
