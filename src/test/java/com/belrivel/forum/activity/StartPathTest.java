package com.belrivel.forum.activity;

import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.AuthApplyListActivity;
import com.belrivel.forum.TestDevice;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.fragment.home.HomeInfoFlowFragment;
import com.belrivel.forum.fragment.my.MyFragment;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_132.InfoFlowUserHeaderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.chat.notify.UrlRouter;
import app.dialog2.PrivacyPolicyDialog;
import app.setting.base.AppSettings;
import app.util2.cache.CacheManager;
import app.util2.AppContext;

/** The privacy dialog, agreeing to it, the start data from the backend, then the main tabs (and their app shortcuts) and the centre button's publish menu; the app's own links. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends BackendTest {
    @Test
    public void agreeingToThePrivacyPolicyOpensTheMainTabs() throws Exception {
        // A fresh install: nobody has agreed yet (the agreement of another test's start outlives it in the app's store).
        CacheManager.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
        AppSettings.x5Available = false;
        // A new process: no main tabs left in the app's activity list by an earlier test.
        ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PrivacyPolicyDialog);
        PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) shown;
        privacy.getOkButton().performClick();
        assertTrue("OK without the tick keeps the dialog", privacy.isShowing());
        Spanned text = (Spanned) privacy.getContentText().getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(privacy.getContentText());
        privacy.getOkButton().performClick();
        assertTrue(!privacy.isShowing());

        ActivityController<MainTabActivity> main = main(start);
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom tabs are the backend's layout config: Home, Boards, the publish button, Messages, Me, Tribe.
        ViewGroup tabs = main.get().findViewById(R.id.bottomTabLayout);
        assertEquals(6, tabs.getChildCount());
        assertEquals("Home Boards Messages Me Tribe", titles(tabs).trim());
        // Each tab shows the icon the layout config names (the selected tab's own), the centre button its icon with
        // its word, and nothing covers it.
        assertEquals(R.mipmap.tab_home_selected, tabIcon(tabs, 0));
        assertEquals(R.mipmap.tab_forum_unselected, tabIcon(tabs, 1));
        assertEquals(R.mipmap.tab_publish, tabIcon(tabs, 2));
        assertEquals(R.mipmap.tab_my_unselected, tabIcon(tabs, 4));
        assertTrue(!main.get().findViewById(R.id.iv_launcher).isShown());
        assertEquals(4, main.get().getSystemService(ShortcutManager.class).getDynamicShortcuts().size());
        // The pages as the backend serves them: the Me tab's user center (its header module), the Home tab's first column (the short posts, newest first).
        for (int i = 0; i < 50 && (modules(main.get().getSupportFragmentManager(), MyFragment.class) == null || modules(main.get().getSupportFragmentManager(), HomeInfoFlowFragment.class) == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(modules(main.get().getSupportFragmentManager(), MyFragment.class).get(0) instanceof InfoFlowUserHeaderAdapter);
        assertEquals("New bike lane on Main Street", ((InfoFlowPaiAdapter) modules(main.get().getSupportFragmentManager(), HomeInfoFlowFragment.class).get(0)).getPaiEntity().getContent());

        // The centre button shows the layout config's publish menu; its thread entry asks a guest to sign in first.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView menu = main.get().publishListDialog.mRcList;
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        assertEquals("Thread Moment", titles(menu).trim());
        View thread = menu.getChildAt(0);
        thread.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        thread.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** An own-scheme link opens the activity that owns its host once, with the link's parameters (no SchemeCenterActivity round); a host nobody owns gets UrlRouter's version toast. */
    @Test
    public void ownLinksOpenTheirScreenOnce() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(from, from.getString(R.string.app_name_pinyin) + "://authcenter?type=3", false);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AuthApplyListActivity.class.getName(), next.resolveActivityInfo(from.getPackageManager(), 0).name);
        assertEquals("3", next.getData().getQueryParameter("type"));
        UrlRouter.openUrlNoExtras(from, from.getString(R.string.app_name_pinyin) + "://nosuchscreen", false);
        assertNull(shadowOf(from).getNextStartedActivity());
        assertEquals("您当前的版本过低，请下载最新版", ShadowToast.getTextOfLatestToast());
    }

    /** The screen StartActivity opens once it has the start data: the main tabs, made as Android would. */
    private static ActivityController<MainTabActivity> main(ActivityController<StartActivity> start) throws Exception {
        return MainTabs.opened(start);
    }

    /** A signed-in user's start (consented before: no privacy dialog) reaches the main tabs, whose chat badge reads the layout config's modules. */
    @Test
    public void aSignedInUsersStartReachesTheMainTabs() throws Exception {
        TestDevice.signIn(1);
        // A new process: no main tabs left in the app's activity list by an earlier test.
        ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
        ActivityController<MainTabActivity> main = main(Robolectric.buildActivity(StartActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home Boards Messages Me Tribe", titles(main.get().findViewById(R.id.bottomTabLayout)).trim());
        // What the chat login does for a signed-in user (MainTabActivity.connectChatServer): the unread count goes to
        // the tab of the module that has the chat entrance (none here), read from the layout config.
        ReflectionHelpers.callInstanceMethod(main.get(), "updateTabBadge", ReflectionHelpers.ClassParameter.from(int.class, 2));
        assertTrue(!main.get().isFinishing());
    }

    /** A site whose layout has four tabs (Home, Boards, the publish button, Me): the centre button's publish menu still lists its entries. */
    @Test
    public void aLayoutOfFourTabsShowsThePublishMenu() throws Exception {
        TestDevice.signIn(1);
        ReplacementBackend.state().config.getJSONObject("layout_setting").getJSONArray("modules").removeIf(
                module -> "message".equals(((JSONObject) module).getString("type")) || "tribe".equals(((JSONObject) module).getString("type")));
        // A fresh install, which takes the site's skin (the skin an earlier test's start took outlives it in the app's store and
        // config, and is given back to the tests after this one).
        long skinTime = CacheManager.getInstance().getLong("skin_time", 0L);
        com.qianfanyun.skinlibrary.bean.config.Config skin = ConfigProvider.getInstance().getConfig();
        CacheManager.getInstance().putLong("skin_time", 0L);
        try {
            // A new process: no main tabs left in the app's activity list by an earlier test.
            ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
            ActivityController<MainTabActivity> main = main(Robolectric.buildActivity(StartActivity.class).setup());
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup tabs = main.get().findViewById(R.id.bottomTabLayout);
            assertEquals("Home Boards Me", titles(tabs).trim());
            tabs.getChildAt(2).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            RecyclerView menu = main.get().publishListDialog.mRcList;
            menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 480, 800);
            assertEquals("Thread Moment", titles(menu).trim());
        } finally {
            CacheManager.getInstance().putLong("skin_time", skinTime);
            ConfigProvider.getInstance().setSkinConfig(skin);
        }
    }

    /** The resource of the icon that the bottom tab at this position shows. */
    private static int tabIcon(ViewGroup tabs, int position) {
        android.widget.ImageView icon = (android.widget.ImageView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(position)).getChildAt(0)).getChildAt(0);
        assertNotNull("tab " + position + " shows no icon", icon.getDrawable());
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The modules that the first page of this class shows (its R.id.recyclerView), searching nested pages; null while it shows none. */
    private static List<QfModuleAdapter> modules(FragmentManager pages, Class<?> page) {
        for (Fragment f : pages.getFragments()) {
            List<QfModuleAdapter> found = !page.isInstance(f) ? (f.isAdded() ? modules(f.getChildFragmentManager(), page) : null)
                    : f.getView() == null ? null : ((BaseQfDelegateAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getAdapters();
            if (found != null && !found.isEmpty()) {
                return found;
            }
        }
        return null;
    }

    /** The watch-ad button's gloss, repeated as the start screen sets it (autoRun), runs each sweep to its end. */
    @Test
    public void theWatchAdGlossRunsEachSweepToItsEnd() throws Exception {
        // Frames come as the clock moves on, and not all at once.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.belrivel.forum.wedgit.LightningConstraintLayout button = new com.belrivel.forum.wedgit.LightningConstraintLayout(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(button);
        shadowOf(Looper.getMainLooper()).idle();
        button.setAutoRun(true);
        button.startLightning();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        float last = ReflectionHelpers.getField(button, "offsetX");
        assertTrue("the sweep started left of the button", last < 0);
        // 3 s of the 4 s sweep, in real time too (the repeats are timed by the clock).
        for (int i = 1; i <= 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            float x = ReflectionHelpers.getField(button, "offsetX");
            assertTrue("the sweep went back to its start after " + i * 100 + " ms", x >= last);
            last = x;
        }
        button.stopLightning();
    }

    /** The number of short posts that the home's Local column lists. */
    private static int localPosts(com.belrivel.forum.fragment.channel.ChannelFragment home) {
        int rows = 0;
        for (QfModuleAdapter row : ((BaseQfDelegateAdapter) ((com.belrivel.forum.fragment.home.HomeMainFragment) home.getCurrentFragment()).home_recyclerview.getAdapter()).getAdapters()) {
            rows += row instanceof InfoFlowPaiAdapter ? 1 : 0;
        }
        return rows;
    }

    /** Back from the weather page of a city picked in the city search, the home's Local column loads again: a post made meanwhile shows. */
    @Test
    public void backFromAPickedCitysWeatherTheLocalColumnLoadsAgain() throws Exception {
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        com.belrivel.forum.fragment.channel.ChannelFragment home = MainTabs.home(tabs);
        home.viewpager.setCurrentItem(3);
        for (int i = 0; i < 50 && !(home.getCurrentFragment() instanceof com.belrivel.forum.fragment.home.HomeMainFragment && localPosts(home) == 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(2, localPosts(home));
        JSONObject post = (JSONObject) ReplacementBackend.state().sides.get(2).clone();
        post.put("id", 3);
        ReplacementBackend.state().sides.put(3, post);

        Intent weather = new Intent(tabs.get(), com.belrivel.forum.activity.weather.WeatherDetailActivity.class)
                .putExtra("city_name", "北京市").putExtra("change_city", true);
        Robolectric.buildActivity(com.belrivel.forum.activity.weather.WeatherDetailActivity.class, weather).setup().get().onBackPressed();
        for (int i = 0; i < 50 && localPosts(home) != 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(3, localPosts(home));
        // The app's activity stack outlives the test: a main screen left in it would keep the next start from opening one.
        tabs.destroy();
    }

    /** A Moments column (col_type 4) after the home's others: its first page not come (no server) and none kept from before, it shows the failed view. */
    @Test
    public void aMomentsColumnThatCantLoadShowsFailed() throws Exception {
        ReplacementBackend.state().homeChannels.getJSONObject(0).getJSONArray("columns")
                .add(new JSONObject(true).fluentPut("col_id", 14).fluentPut("col_name", "Moments").fluentPut("col_type", 4));
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        com.belrivel.forum.fragment.channel.ChannelFragment home = MainTabs.home(tabs);
        ReplacementBackend.stop();
        home.viewpager.setCurrentItem(4);
        com.qianfanyun.base.wedgit.LoadingView loading = null;
        for (int i = 0; i < 50 && (loading == null || !loading.isFailed()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            loading = home.getCurrentFragment() instanceof com.belrivel.forum.fragment.home.HomePaiFragment
                    ? ReflectionHelpers.getField(home.getCurrentFragment(), "stateLayout") : null;
        }
        assertNotNull("the Moments column did not open", loading);
        assertTrue("no failure shown", loading.isFailed());
        tabs.destroy();
    }
}
