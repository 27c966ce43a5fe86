/*
 * Robolectric tests for the Me tab, user home pages, profile editing and the Me entrances (posts,
 * collections, moments, gifts), run against ReplacementBackend. Each test signs a numbered test
 * user in with TestDevice.signIn and often seeds ReplacementBackend.state() before building any
 * screen, so the screen's first load reads the seeded data. Screens are chained by hand: a tap
 * records an Intent on the source's shadow, and getNextStartedActivity pops it to build the next
 * activity. Asynchronous loads are waited out with LoginActivityTest.await, which idles the main
 * looper until a condition holds. header() reads a user home's header data by reflection, and
 * meEntrance() opens the Me tab and returns the Intent that one of its entries starts.
 */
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
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.My.myFriends.MyFriendActivity;
import com.belrivel.forum.activity.My.myforums.MyForumActivity;
import com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity;
import com.belrivel.forum.activity.My.adapter.PersonHomeHeaderModuleAdapter;
import com.belrivel.forum.activity.My.adapter.UserHeaderDelegateAdapter;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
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
import org.robolectric.util.ReflectionHelpers;

import app.chat.notify.UrlRouter;

/** A feed author's name opens their home; the Me tab's modules open my home, the wallet and the entrances; a birthday picked on my profile is saved (none
 *  shows empty); a web page's afterChangeName (JS) shows the new name and rename card on my open profile; a privacyuser
 *  link opens the anonymous user's home, which tells that the user's page is private; another user's 资料 tab counts
 *  their make-friends photos; a background picked through 修改 shows on my open home and a reopened one; tags picked on my make-friends
 *  profile are kept and show on my 资料 tab; a 交友宣言 typed twice on my make-friends profile is saved with the second text and shows on my 资料 tab, with the 星座 of the birthday. */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest extends BackendTest {
    /**
     * The profile is built before the rename happens and is kept open, so the later assertions
     * read this already-open screen; the test only passes if the rename reaches a screen that was
     * created earlier.
     */
    @Test
    public void aRenameOnAWebPageShowsOnMyProfile() throws Exception {
        TestDevice.signIn(1);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // The link uses the app's own scheme (app_name_pinyin) and is routed with the application
        // as the context, so the thread screen's Intent is recorded on the application's shadow
        // rather than on an activity's.
        UrlRouter.openUrlNoExtras(app, app.getString(R.string.app_name_pinyin) + "://thread?tid=1", false);
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // getWebview returns a wrapper, and its getIView is cast to WebView so the shadow can be
        // asked for the registered JavaScript interfaces.
        WebView web = (WebView) SystemPostActivity.getWebview(thread).getIView();

        // The page registers its "QFNew" bridge asynchronously, so the test waits for it before
        // calling afterChangeName the way page script would.
        assertTrue("the page's bridge", await(() -> shadowOf(web).getJavascriptInterface("QFNew") != null));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFNew")).afterChangeName("walker", "1");
        // The rename's view updates are posted to the main looper; idling runs them before the
        // labels are read.
        ShadowLooper.idleMainLooper();

        assertEquals("walker", profile.tv_username.getText().toString());
        // The second argument to afterChangeName ("1") is expected to appear as the rename card's
        // text.
        assertEquals("1", profile.tvRename.getText().toString());
    }

    @Test
    public void theMeTabOpensMyHomeTheWalletAndTheEntrances() throws Exception {
        TestDevice.signIn(1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // withText is given the decor view so that it searches the whole window, including the
        // fragments of every tab.
        View page = main.getWindow().getDecorView();
        // The home feed's post names its author, whose name opens their home.
        assertTrue("the home feed", await(() -> MainTabs.withText(page, "New bike lane on Main Street") != null));
        ((View) MainTabs.withText(page, "New bike lane on Main Street").getParent()).findViewById(R.id.tv_nickname).performClick();
        // getNextStartedActivity pops the Intent, so the tab taps that follow see only the Intents
        // that they start themselves.
        Intent author = shadowOf(main).getNextStartedActivity();
        // Class name and uid extra are joined into a single string, so one failing assertion
        // reports both; uid "3" is the author of the seeded post.
        assertEquals(PersonHomeActivity.class.getName() + " 3", author.getComponent().getClassName() + " " + author.getStringExtra("uid"));
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(4).performClick();
        // Child 4 of bottomTabLayout is the Me tab, and "Settings" appearing is the sign that its
        // modules have loaded.
        assertTrue("the user centre's modules", await(() -> MainTabs.withText(page, "Settings") != null));
        // Each pair is a visible label and the activity it should open. Labels containing "\n",
        // such as "120.50\nBalance", match a view whose text shows a value and its caption on two
        // lines.
        String[][] taps = {{"admin", PersonHomeActivity.class.getName()}, {"120.50\nBalance", MyWalletDetailActivity.class.getName()},
                {"300\ngold", MyWalletDetailActivity.class.getName()}, {"My posts", MyForumActivity.class.getName()},
                {"Follows and fans", MyFriendActivity.class.getName()}, {"Drafts", MyDraftActivity.class.getName()},
                {"Wallet", MyWalletDetailActivity.class.getName()}, {"Settings", SettingActivity.class.getName()}};
        // Each tap pops its own Intent, so every entry is checked against just the screen it
        // started.
        for (String[] tap : taps) {
            View v = MainTabs.withText(page, tap[0]);
            // The matched text view may have no click listener; the loop climbs parents until it
            // reaches the view that handles the tap.
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            v.performClick();
            // resolveActivity is used instead of getComponent so that implicit Intents also
            // resolve to a class. The label is the assertion message, so a failure names the
            // entry.
            assertEquals(tap[0], tap[1], shadowOf(main).getNextStartedActivity().resolveActivity(main.getPackageManager()).getClassName());
        }
    }

    @Test
    public void aPickedBirthdayIsSaved() throws Exception {
        TestDevice.signIn(2);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // User 2 starts with no birthday, which must show as an empty label.
        assertEquals("", profile.tv_birthday.getText().toString());
        profile.findViewById(R.id.birthday_view).performClick();
        DatePickerDialog picker = shownDialog(DatePickerDialog.class);
        // DatePickerDialog months start at zero, so (1992, 2, 2) is 2 March 1992, shown and stored
        // as "1992/03/02".
        picker.updateDate(1992, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(await(() -> "1992/03/02".equals(profile.tv_birthday.getText().toString())));
        // Reading the backend's user record checks that the date was sent to the server, not only
        // shown on screen.
        assertEquals("1992/03/02", ReplacementBackend.state().users.get(2).getString("birthday"));
    }

    @Test
    public void aUsersDataTabCountsTheirPhotos() throws Exception {
        // User 3 views user 2's home, so this is another user's page, not the signed-in user's
        // own.
        TestDevice.signIn(3);
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2")).setup().get();
        // The pager is filled after the home data arrives; three pages are expected, with the data
        // tab at index 2.
        assertTrue("lina's tabs", await(() -> home.mViewPager.getAdapter() != null && home.mViewPager.getAdapter().getCount() == 3));
        home.mViewPager.setCurrentItem(2);
        assertTrue("her 资料 tab counts her photo", await(() -> home.findViewById(R.id.tv_photo_num) != null
                && "共1张".equals(((android.widget.TextView) home.findViewById(R.id.tv_photo_num)).getText().toString())));
        // Stature "165CM" shows only when the viewed user has a make-friends profile in the
        // backend state.
        assertTrue("chen has a profile, so her details show: 身高", await(() -> home.findViewById(R.id.tv_stature) != null
                && home.findViewById(R.id.tv_stature).isShown() && "165CM".equals(((android.widget.TextView) home.findViewById(R.id.tv_stature)).getText().toString())));
    }

    /** A user's home whose tab list starts with a tab of a type the app doesn't know (99) shows a page for each known tab, titled
     *  by that tab's own name, and a chat card's entry (enter_jiayou) opens on the 资料 page. */
    @Test
    public void aTabOfAnUnknownTypeLeavesEachPageItsOwnTitle() throws Exception {
        // The odd tab is seeded on user 2's record before the home is built. Of the four entries,
        // the one with type 99 is expected to be dropped, which leaves three pages: 动态 at 0, 资料 at
        // 1 and 相册 at 2.
        TestDevice.signIn(3);
        com.alibaba.fastjson.JSONArray tabs = com.alibaba.fastjson.JSON.parseArray(
                "[{\"type\": 99, \"name\": \"小店\"}, {\"type\": 1, \"name\": \"动态\"}, {\"type\": 3, \"name\": \"资料\"}, {\"type\": 2, \"name\": \"相册\"}]");
        ReplacementBackend.state().users.get(2).put("home_tabs", tabs);
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersonHomeActivity.class).putExtra("uid", "2").putExtra("enter_type", "enter_jiayou")).setup().get();
        assertTrue("lina's tabs", await(() -> home.mViewPager.getAdapter() != null && home.mViewPager.getAdapter().getCount() == 3));
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            // Titles are read from the tab strip itself, so a title shifted by the dropped entry
            // would show up as a mismatch.
            titles[i] = home.mPagerSlidingTabStrip.getTitleView(i).getText().toString();
        }
        assertEquals("动态 资料 相册", String.join(" ", titles));
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) home.mViewPager.getAdapter();
        assertTrue("the 资料 page is her data", pages.getItem(1) instanceof com.belrivel.forum.fragment.person.DataListFragment);
        // The enter_jiayou extra should select 资料, which is index 1 once the unknown tab is gone.
        assertEquals("it opens on 资料", 1, home.mViewPager.getCurrentItem());
    }

    @Test
    public void aDeclarationTypedTwiceIsSavedAndShowsOnTheDataTab() throws Exception {
        TestDevice.signIn(2);
        // The start loads the site's skin, whose words (female) the profile's gender reads as.
        MainTabs.start();
        // The "type" extra of 3 opens the make-friends form of the edit screen. Stature "165CM"
        // appearing shows that the profile has loaded.
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 3)).setup().get();
        assertTrue("her profile", await(() -> "165CM".equals(edit.tv_stature.getText().toString())));
        // Each round opens the declaration screen again from the edit screen's newest Intent and
        // leaves it with a back press. The check after each round means the second text must
        // replace the first on the edit screen.
        for (String text : new String[]{"Hello, I like bikes", "Hello, I like long rides"}) {
            edit.findViewById(R.id.rl_declaration).performClick();
            DeclarationActivity declaration = Robolectric.buildActivity(DeclarationActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
            declaration.et_declaration.setText(text);
            declaration.onBackPressed();
            assertEquals(text, edit.tv_description_content.getText().toString());
        }
        edit.findViewById(R.id.rl_birthday).performClick();
        // Idling lets the date picker be shown before shownDialog looks for it.
        ShadowLooper.idleMainLooper();
        DatePickerDialog birthday = shownDialog(DatePickerDialog.class);
        // Month index 4 is May, so the date is 20 May 1996, which the data tab is expected to show
        // as 金牛座.
        birthday.updateDate(1996, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.ll_save).performClick();
        // The edit screen finishing is taken as the sign that the save request has completed.
        assertTrue("saved", await(edit::isFinishing));

        // A fresh home is built so that the declaration and star sign come from the saved server
        // data, not from the edit screen.
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2")).setup().get();
        assertTrue("her tabs", await(() -> home.mViewPager.getAdapter() != null && home.mViewPager.getAdapter().getCount() == 3));
        home.mViewPager.setCurrentItem(2);
        assertTrue("her 资料 tab shows it", await(() -> home.findViewById(R.id.tv_declaration) != null && home.findViewById(R.id.tv_declaration).isShown()
                && "Hello, I like long rides".equals(((android.widget.TextView) home.findViewById(R.id.tv_declaration)).getText().toString())));
        assertEquals("the 星座 of her birthday", "金牛座", ((android.widget.TextView) home.findViewById(R.id.tv_constellation)).getText().toString());
    }

    @Test
    public void aPickedBackgroundShowsOnMyHome() throws Exception {
        TestDevice.signIn(2);
        // The same Intent is used again later to reopen user 2's own home.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, mine).setup().get();
        assertTrue("her header", await(() -> home.findViewById(R.id.ivbg_person_home) != null));
        home.findViewById(R.id.ivbg_person_home).performClick();
        PersonBgActivity backgrounds = Robolectric.buildActivity(PersonBgActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Thirteen adapter items are expected. The wait also requires the holder at position 1 to
        // be laid out, because the next step clicks its itemView.
        assertTrue("the presets and the upload cell", await(() -> backgrounds.recyclerView.getAdapter().getItemCount() == 13
                && backgrounds.recyclerView.findViewHolderForAdapterPosition(1) != null));
        backgrounds.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        PersonBgChangeActivity change = Robolectric.buildActivity(PersonBgChangeActivity.class, shadowOf(backgrounds).getNextStartedActivity()).setup().get();
        assertTrue("修改 shows for the second preset", await(() -> change.rl_change.isShown()));
        change.rl_change.performClick();
        String second = ReplacementBackend.HOST + "user/background/2";
        // The check needs both the change screen closing and the still-open home's header attach
        // pointing at HOST + "user/background/2".
        assertTrue("set, the open home shows it", await(() -> change.isFinishing() && second.equals(header(home).getAttach().getOrigin_url())));

        PersonHomeActivity again = Robolectric.buildActivity(PersonHomeActivity.class, mine).setup().get();
        // After reopening, the header carries cover 2 and a null attach, so the choice is read
        // back from the cover number rather than from an attach URL.
        assertTrue("a reopened home shows it", await(() -> header(again) != null && header(again).getCover() == 2 && header(again).getAttach() == null));
    }

    @Test
    public void pickedTagsAreKeptAndShowOnTheDataTab() throws Exception {
        TestDevice.signIn(2);
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 3)).setup().get();
        assertTrue("her profile", await(() -> "165CM".equals(edit.tv_stature.getText().toString())));
        edit.findViewById(R.id.ll_tags).performClick();
        CharacterTagsActivity tags = Robolectric.buildActivity(CharacterTagsActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // "Photography" appearing means the list of tags to pick has loaded; "Reading" and
        // "Travel" are then picked.
        assertTrue("the tags to pick", await(() -> MainTabs.withText(tags.lab_tags, "Photography") != null));
        MainTabs.withText(tags.lab_tags, "Reading").performClick();
        MainTabs.withText(tags.lab_tags, "Travel").performClick();
        tags.findViewById(R.id.rl_finish).performClick();
        // The test waits for the tag screen to finish and for the OkHttp dispatcher to have no
        // running calls, so the tags have reached the backend before the home reloads them.
        assertTrue("sent", await(() -> tags.isFinishing() && app.network.ApiClient.getInstance().getHttpClient().dispatcher().runningCallsCount() == 0));

        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2")).setup().get();
        assertTrue("her tabs", await(() -> home.mViewPager.getAdapter() != null && home.mViewPager.getAdapter().getCount() == 3));
        home.mViewPager.setCurrentItem(2);
        assertTrue("her 资料 tab shows them", await(() -> MainTabs.withText(home.getWindow().getDecorView(), "Reading") != null
                && MainTabs.withText(home.getWindow().getDecorView(), "Travel").isShown()));
    }

    /** A user home's header shown again (the list refreshed) keeps one make-friends cell after the user's level tags. */
    @Test
    public void aRedrawnHeaderKeepsOneMakeFriendsCell() throws Exception {
        TestDevice.signIn(3);
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2")).setup().get();
        // The header data and the level list must both exist before the tags are replaced in
        // place.
        assertTrue("her header", await(() -> header(home) != null && home.findViewById(R.id.rv_level_person_home) != null));
        // The tags hold one level group ("Lv.3") and is_join_meet 1, which should add a single
        // make-friends cell after the level.
        com.qianfanyun.base.entity.my.UserTagEntity tags = new com.qianfanyun.base.entity.my.UserTagEntity();
        com.qianfanyun.base.entity.my.UserTagEntity.GroupsBean level = new com.qianfanyun.base.entity.my.UserTagEntity.GroupsBean();
        level.setText("Lv.3");
        tags.setGroups(new java.util.ArrayList<>(java.util.Collections.singletonList(level)));
        tags.setIs_join_meet(1);
        header(home).getUser().setTags(tags);
        UserHeaderDelegateAdapter adapter = ReflectionHelpers.getField(home, "headerAdapter");
        // The header is bound three times, idling after each pass, so a cell added again on every
        // bind would make the count grow.
        for (int i = 0; i < 3; i++) {
            adapter.notifyDataSetChanged();
            ShadowLooper.idleMainLooper();
        }
        androidx.recyclerview.widget.RecyclerView levels = home.findViewById(R.id.rv_level_person_home);
        // Two items, the one level plus one make-friends cell, are expected after the redraws.
        assertEquals("Lv.3 and the make-friends cell", 2, levels.getAdapter().getItemCount());
    }

    /** A finger on a long signature holds the scrolling of its own home, after a second home was opened and closed. */
    @Test
    public void aTouchedSignatureHoldsItsOwnHome() throws Exception {
        TestDevice.signIn(3);
        // A five-line signature is seeded so that the signature view is long.
        ReplacementBackend.state().users.get(2).put("signature", "Bikes\nRivers\nNoodles\nLong rides\nSunday mornings");
        Intent hers = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "2");
        PersonHomeActivity first = Robolectric.buildActivity(PersonHomeActivity.class, hers).setup().get();
        assertTrue("her header", await(() -> header(first) != null && first.findViewById(R.id.signature_person_home) != null));
        // A second home for the same user is opened, loaded and then destroyed; the touch
        // afterwards must still affect only the first home.
        org.robolectric.android.controller.ActivityController<PersonHomeActivity> second = Robolectric.buildActivity(PersonHomeActivity.class, hers).setup();
        assertTrue("the second header", await(() -> header(second.get()) != null));
        second.pause().stop().destroy();

        // MotionEvent.obtain takes downTime 0, eventTime 0, ACTION_DOWN, x 10, y 10 and meta state
        // 0; a single down is enough for the hold to start.
        first.findViewById(R.id.signature_person_home).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // canScroll is private to scrollableLayout, so it is read by reflection; false means the
        // first home stopped scrolling.
        assertEquals("the first home holds still", false, ReflectionHelpers.getField(first.scrollableLayout, "canScroll"));
    }

    /** A recording under way when its screen closes is dropped: the microphone is let go and the timer stops. */
    @Test
    public void aRecordingLeftByClosingItsScreenLetsTheMicrophoneGo() throws Exception {
        TestDevice.signIn(2);
        // RECORD_AUDIO is granted up front so that the press on the record button can start
        // recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        org.robolectric.android.controller.ActivityController<RecordAudioActivity> screen = Robolectric.buildActivity(RecordAudioActivity.class).setup();
        screen.get().btn_record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The recorder is taken before the screen closes, because the same object is checked
        // afterwards.
        app.chat.notify.VoiceRecorder recorder = ReflectionHelpers.getField(screen.get(), "recorder");
        assertTrue("recording", recorder.getRecorder() != null);
        // Pause, stop and destroy run the screen's full closing sequence while the recording is
        // still under way.
        screen.pause().stop().destroy();

        assertEquals("the microphone is let go", null, recorder.getRecorder());
        // Two seconds of main-looper time pass; if the timer were still posting ticks, "seconds"
        // would move past 1.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("the timer stopped", 1, (int) ReflectionHelpers.getField(screen.get(), "seconds"));
    }

    /** The header module's data on a user home (its background: cover, attach), once loaded. */
    private static PersonHeadItemEntity header(PersonHomeActivity home) {
        // The header adapter stays null until the home has loaded, so header() returns null, which
        // lets callers poll it inside await.
        UserHeaderDelegateAdapter adapter = ReflectionHelpers.getField(home, "headerAdapter");
        // The first sub-adapter is taken to be the header module, and its item holds the user,
        // cover and attach.
        return adapter == null || adapter.getAdapters().isEmpty() ? null : ((PersonHomeHeaderModuleAdapter) adapter.getAdapters().get(0)).getItem();
    }

    @Test
    public void aPrivacyUserLinkOpensTheAnonymousHome() throws Exception {
        TestDevice.signIn(2);
        // A plain Activity serves as the source, so the anonymous home's Intent is recorded on
        // this activity's shadow.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The privacyuser link carries the name Walker, an empty avatar and gender 1; the name
        // should still show on the private page.
        UrlRouter.openUrlNoExtras(from, from.getString(R.string.app_name_pinyin) + "://privacyuser?username=Walker&avatar=&gender=1", false);
        AnonymousPersonHomeActivity anonymous = Robolectric.buildActivity(AnonymousPersonHomeActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(MainTabs.withText(anonymous.getWindow().getDecorView(), "对方设置了隐私保护，\n您无法查看他的信息").isShown());
        assertTrue(MainTabs.withText(anonymous.getWindow().getDecorView(), "Walker") != null);
    }

    /** Me → My posts: 发帖 lists lina's thread, 回帖 the thread she replied to. */
    @Test
    public void myPostsListMyThreadsAndReplies() throws Exception {
        TestDevice.signIn(2);
        // meEntrance returns the Intent that the Me entry started, and My posts is built from that
        // Intent.
        MyForumActivity posts = Robolectric.buildActivity(MyForumActivity.class, meEntrance("My posts")).setup().get();
        assertTrue("发帖: her thread", await(() -> MainTabs.withText(posts.getWindow().getDecorView(), "Best noodles near the station") != null));
        // The reply list is reached by tapping the tab that reads 回帖.
        MainTabs.withText(posts.mTabLayout, "回帖").performClick();
        assertTrue("回帖: the thread she replied to", await(() -> MainTabs.withText(posts.getWindow().getDecorView(), "Welcome to the forum") != null));
    }

    /** Me → 我的收藏 lists the two threads lina collected (as forum/collect-thread keeps them); the 删除 that a row's swipe shows
     *  drops that thread's favourite on the server and its row from the list. */
    @Test
    public void myCollectionsListTheCollectedThreads() throws Exception {
        TestDevice.signIn(2);
        // Threads 1 and 3 are marked as collected by user 2; computeIfAbsent creates a concurrent
        // set for a thread that has no collectors yet.
        for (int tid : new int[]{1, 3}) {
            ReplacementBackend.state().threadCollects.computeIfAbsent(tid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(2);
        }
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class, meEntrance("我的收藏")).setup().get();
        View page = collections.getWindow().getDecorView();
        assertTrue("both threads", await(() -> MainTabs.withText(page, "Welcome to the forum") != null
                && MainTabs.withText(page, "Sunday ride along the river") != null));
        // A third thread that user 2 did not collect must stay off the list.
        assertTrue("no other", MainTabs.withText(page, "Best noodles near the station") == null);

        // The first row is thread 3's row.
        View row = collections.recyclerView.getChildAt(0);
        assertTrue("the first row", MainTabs.withText(row, "Sunday ride along the river") != null);
        // A finger swipes the row to the left, which shows its 删除.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // y is the middle of the row in window coordinates, because the events are sent to the
        // root view.
        float y = at[1] + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // The swipe goes down at x 280, then ten moves of 20 px each to x 80, then up at x 80 120
        // ms after the start: a 200 px drag to the left.
        row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 280, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10 * i, android.view.MotionEvent.ACTION_MOVE, 280 - 20 * i, y, 0));
        }
        row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 120, android.view.MotionEvent.ACTION_UP, 80, y, 0));
        assertTrue("its 删除 shows", await(() -> ((com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) row).isMenuOpen()));
        View delete = MainTabs.withText(row, "删除");
        // As with the Me entries, the loop climbs from the 删除 text to the view that handles the
        // click.
        while (!delete.hasOnClickListeners()) {
            delete = (View) delete.getParent();
        }
        delete.performClick();
        // Only thread 3 loses user 2 as a collector, and thread 1 keeps its favourite.
        assertTrue("dropped on the server", await(() -> !ReplacementBackend.state().threadCollects.get(3).contains(2)));
        assertTrue("the other kept", ReplacementBackend.state().threadCollects.get(1).contains(2));
        assertTrue("its row leaves", await(() -> MainTabs.withText(page, "Sunday ride along the river") == null));
        assertTrue("the other row stays", MainTabs.withText(page, "Welcome to the forum") != null);
    }

    /** Me → 我的动态: its tabs read the site's name for posts (pai_name) and 我回复的; chen's post, its four pictures loaded in a 2x2 grid
     *  (one, two / three, four), and under 我的回复 his reply to lina's; a finger on each, in its tab, opens its post's page (his post 2,
     *  lina's post 1 he replied to). */
    @Test
    public void myMomentsListMyPostsAndReplies() throws Exception {
        TestDevice.signIn(3);
        com.alibaba.fastjson.JSONArray pictures = new com.alibaba.fastjson.JSONArray();
        // Four 16×16 RGB JPEGs are written with ImageIO and stored as uploads lane0.jpg to
        // lane3.jpg, so the post's picture URLs can be served.
        for (int i = 0; i < 4; i++) {
            java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg);
            ReplacementBackend.state().uploads.put("lane" + i + ".jpg", jpg.toByteArray());
            pictures.add(com.alibaba.fastjson.JSON.parseObject("{\"url\": \"lane" + i + ".jpg\", \"w\": \"16\", \"h\": \"16\"}"));
        }
        ReplacementBackend.state().sides.get(2).put("attaches", pictures);
        com.belrivel.forum.activity.My.mypai.MyPaiActivity moments = Robolectric.buildActivity(
                com.belrivel.forum.activity.My.mypai.MyPaiActivity.class, meEntrance("我的动态")).setup().get();
        View page = moments.getWindow().getDecorView();
        // The first tab's title comes from the site's name for posts, which reads "Moment" in the
        // test config.
        assertEquals("Moment", moments.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("我回复的", moments.mTabLayout.getTabAt(1).getText().toString());
        assertTrue("his post", await(() -> MainTabs.withText(page, "New bike lane on Main Street") != null));
        View post = (View) MainTabs.withText(page, "New bike lane on Main Street").getParent();
        // at holds the window x and y of each of the four pictures, in the order one, two, three,
        // four.
        int[][] at = new int[4][2];
        int k = 0;
        for (int id : new int[]{R.id.simpleDraweeView_one, R.id.simpleDraweeView_two, R.id.simpleDraweeView_three, R.id.simpleDraweeView_four}) {
            android.widget.ImageView picture = post.findViewById(id);
            // A plain ColorDrawable does not count as loaded; only another drawable passes the
            // wait.
            assertTrue("picture " + (k + 1) + " loaded", await(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof android.graphics.drawable.ColorDrawable)));
            picture.getLocationInWindow(at[k++]);
        }
        // Pictures one and two share a row, as do three and four; the second row lies lower; and
        // each column shares its x, with two to the right of one.
        assertTrue("one, two / three, four", at[0][1] == at[1][1] && at[2][1] == at[3][1] && at[2][1] > at[0][1]
                && at[0][0] == at[2][0] && at[1][0] == at[3][0] && at[1][0] > at[0][0]);
        assertTrue("his reply", await(() -> MainTabs.withText(page, "Lovely colours!") != null));
        // Each row gives the text to touch, the expected post id and the pager index of its tab:
        // his post is id 2 on tab 0, and his reply leads to post 1 on tab 1.
        for (String[] row : new String[][]{{"New bike lane on Main Street", "2", "0"}, {"Lovely colours!", "1", "1"}}) {
            moments.viewpager.setCurrentItem(Integer.parseInt(row[2]), false);
            // MainTabs.touch is used rather than performClick on the text view.
            MainTabs.touch(MainTabs.withText(page, row[0]));
            ShadowLooper.idleMainLooper();
            Intent opened = shadowOf(moments).getNextStartedActivity();
            // If nothing was started, the expected string is compared with null, so the failure
            // still names the row.
            assertEquals(row[0], PaiDetailActivity.class.getName() + " " + row[1], opened == null ? null : opened.getComponent().getClassName() + " " + opened.getStringExtra("id"));
        }
    }

    /** Me → 我的礼物: the gift lina got and the one she sent; the got gift's gold turns into her wallet's from its income screen. */
    @Test
    public void myGiftsListTheGiftsReceivedAndSent() throws Exception {
        TestDevice.signIn(2);
        // Each row is sender uid, receiver uid, gift id, count and gold. User 3 gave user 2 gift 1
        // twice for 20 gold, and user 2 gave user 1 gift 2 once for 50 gold.
        int[][] gifts = {{3, 2, 1, 2, 20}, {2, 1, 2, 1, 50}};
        for (int[] g : gifts) {
            // Passing true makes fastjson keep the keys in insertion order.
            com.alibaba.fastjson.JSONObject sent = new com.alibaba.fastjson.JSONObject(true);
            // Ids follow the size of the list, so they continue from any gifts already seeded.
            sent.put("id", ReplacementBackend.state().giftsSent.size() + 1);
            sent.put("uid", g[0]);
            sent.put("to_uid", g[1]);
            sent.put("gid", g[2]);
            sent.put("num", g[3]);
            sent.put("gold", g[4]);
            sent.put("type", 4);
            sent.put("target_id", g[1]);
            // The time is in Unix seconds, not milliseconds.
            sent.put("time", System.currentTimeMillis() / 1000);
            ReplacementBackend.state().giftsSent.add(sent);
        }
        com.belrivel.forum.activity.My.gift.MyGiftActivity mine = Robolectric.buildActivity(
                com.belrivel.forum.activity.My.gift.MyGiftActivity.class, meEntrance("我的礼物")).setup().get();
        View page = mine.getWindow().getDecorView();
        assertTrue("got: chen's roses", await(() -> MainTabs.withText(page, "Rose x2") != null && MainTabs.withText(page, "chen") != null));
        assertTrue("sent: a cake to admin", await(() -> MainTabs.withText(page, "Cake x1") != null && MainTabs.withText(page, "admin") != null));

        mine.findViewById(R.id.rl_layout).performClick();
        com.belrivel.forum.activity.My.gift.GiftIncomeActivity income = Robolectric.buildActivity(
                com.belrivel.forum.activity.My.gift.GiftIncomeActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // The income screen shows the 20 gold of the gift that was received, not the 50 of the one
        // that was sent.
        assertTrue("the roses' gold", await(() -> "20".equals(income.tv_gold.getText().toString())));
        MainTabs.withText(income.getWindow().getDecorView(), "金币提现").performClick();
        // After 金币提现 the backend wallet of user 2 must reach 100 gold.
        assertTrue("into her wallet", await(() -> ReplacementBackend.state().wallets.get(2).getIntValue("gold") == 100));
    }

    /** From the start, opens the Me tab and taps the entrance that reads title; the screen it starts. */
    private static Intent meEntrance(String title) throws Exception {
        // A fresh main screen is started for every call, so each caller gets its own Intent queue.
        MainTabActivity main = MainTabs.start().get();
        View page = main.getWindow().getDecorView();
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(4).performClick();
        assertTrue(title, await(() -> MainTabs.withText(page, title) != null));
        View v = MainTabs.withText(page, title);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The popped Intent is returned unbuilt; the caller builds the activity type it expects.
        return shadowOf(main).getNextStartedActivity();
    }
}
