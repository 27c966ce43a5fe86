package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.powerfusearch.activity.PowerfulSearchActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.chat.notify.UrlRouter;
import app.setting.base.AppSettings;

/** The home's bar leads to the search; in search mode 1 the search link opens the forum search, whose box hints what it does; a keyword opens the server's search page for it, whose results open their thread; 清除 brings back the history. In search mode 2 a board's search keeps to the board, and the words searched are its hot searches. */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchActivityTest extends BackendTest {
    /** The site's settings load afresh in the next test (the app object outlives a test): a search mode set here goes with the test. */
    @After
    public void forgetSettings() {
        AppSettings.getInstance().clearInitIndex();
    }

    @Test
    public void aKeywordOpensTheSearchPageForIt() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(caller, caller.getString(R.string.app_name_pinyin) + "://powerfulsearch", false);
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(ForumSearchActivity.class.getName(), opened.getComponent().getClassName());
        ForumSearchActivity activity = Robolectric.buildActivity(ForumSearchActivity.class, opened).setup().get();
        activity.searchForumBar.getSearchEditText().setText("noodles");
        activity.searchForumBar.findViewById(R.id.search).performClick();
        idleUntil(() -> lastUrl(activity) != null);
        String url = lastUrl(activity);
        assertEquals(ReplacementBackend.HOST + "wap/search?keyword=noodles", url);
        assertEquals(activity.getString(R.string.search_forum), activity.searchForumBar.getSearchEditText().getHint().toString());

        // A tap on a result: the page's link goes to the page's link handler, which opens the thread in the app.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        String link = page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        WebView view = findWebView(activity.findViewById(R.id.web_layout));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("2", thread.getStringExtra("tid"));
    }

    @Test
    public void theHomesBarLeadsToTheSearch() throws Exception {
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        android.view.View search = MainTabs.home(tabs).mainTabBar.getRightView().getEntranceView("forumsearch");
        assertTrue(search.isShown());
        search.performClick();
        Intent opened = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(ForumSearchActivity.class.getName(), opened.resolveActivityInfo(tabs.get().getPackageManager(), 0).name);
        // The app's activity stack outlives the test: a main screen left in it would keep the next start from opening one.
        tabs.destroy();
    }

    /** After a search, 清除 hides the page and brings back the search history, whose word searches again. */
    @Test
    public void cleanAfterASearchShowsTheHistoryWhoseWordSearchesAgain() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(caller, caller.getString(R.string.app_name_pinyin) + "://powerfulsearch", false);
        ForumSearchActivity activity = Robolectric.buildActivity(ForumSearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (String word : new String[]{"noodles", "river"}) {
            activity.searchForumBar.getSearchEditText().setText(word);
            fingerOn(screen, "Search");
            idleUntil(() -> String.valueOf(lastUrl(activity)).endsWith("keyword=" + word));
        }
        WebView page = findWebView(activity.findViewById(R.id.web_layout));
        assertTrue(page.isShown());

        fingerOn(screen, "清除");
        assertFalse("the results are gone", page.isShown());
        fingerOn(activity.recyclerView, "noodles");
        idleUntil(() -> String.valueOf(lastUrl(activity)).endsWith("keyword=noodles"));
        assertEquals(ReplacementBackend.HOST + "wap/search?keyword=noodles", lastUrl(activity));
        assertTrue(page.isShown());
    }

    /** A search made offline fails; its retry once back online shows the results, not the loading layer over them. */
    @Test
    public void aRetryOnceOnlineShowsTheResults() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(caller, caller.getString(R.string.app_name_pinyin) + "://powerfulsearch", false);
        ForumSearchActivity activity = Robolectric.buildActivity(ForumSearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        activity.searchForumBar.getSearchEditText().setText("noodles");
        fingerOn(activity.getWindow().getDecorView(), "Search");
        LoadingView loading = ReflectionHelpers.getField(activity, "mLoadingView");
        assertTrue("no failure shown", loading.isFailed());

        shadowOf(network).setActiveNetworkInfo(online);
        loading.performClick();
        idleUntil(() -> String.valueOf(lastUrl(activity)).endsWith("keyword=noodles"));
        assertEquals(ReplacementBackend.HOST + "wap/search?keyword=noodles", lastUrl(activity));
        assertFalse("the loading layer covers the results", loading.isShowing());
    }

    /** In search mode 2, a board's 搜索 finds that board's threads alone; a word searched there shows in the next search's 热门搜索, where a tap searches it again. */
    @Test
    public void inModeTwoABoardsSearchKeepsToItsThreadsAndItsWordsAreHotSearches() throws Exception {
        searchModeTwo();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(caller, caller.getString(R.string.app_name_pinyin) + "://forumplate?fid=3", false);
        ForumPlateActivity sports = opened(caller, ForumPlateActivity.class);
        idleUntil(() -> MainTabs.shownWord(sports.getWindow().getDecorView(), "搜索") != null);
        assertTrue("the board's search shows", sports.findViewById(R.id.imv_search).isShown());
        fingerOn(sports.getWindow().getDecorView(), "搜索");
        PowerfulSearchActivity search = opened(sports, PowerfulSearchActivity.class);
        ((TextView) search.findViewById(R.id.edit)).setText("welcome");
        fingerOn(search.getWindow().getDecorView(), "Search");
        idleUntil(() -> lastUrl(search) != null);
        String url = ReplacementBackend.HOST + "wap/search?keyword=welcome&type=thread&category_id=3";
        assertEquals(url, lastUrl(search));
        // The page as the web view loads it: Sports' thread holds the word, and General's welcome thread is not listed.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertEquals("belrivelforum://thread?tid=3", page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1"));
        assertEquals(1, page.split("href=").length - 1);

        fingerOn(search.getWindow().getDecorView(), "Cancel");
        fingerOn(sports.getWindow().getDecorView(), "搜索");
        PowerfulSearchActivity again = opened(sports, PowerfulSearchActivity.class);
        View hot = again.findViewById(R.id.topSearchRecyclerView);
        idleUntil(() -> MainTabs.shownWord(hot, "welcome") != null);
        fingerOn(hot, "welcome");
        idleUntil(() -> lastUrl(again) != null);
        assertEquals(url, lastUrl(again));
    }

    /** In search mode 2, a search whose results load before its delayed loading layer was due shows the results, not that layer over them. */
    @Test
    public void resultsLoadedBeforeTheLoadingDelayAreNotCoveredByIt() throws Exception {
        searchModeTwo();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(caller, caller.getString(R.string.app_name_pinyin) + "://forumsearch", false);
        PowerfulSearchActivity search = opened(caller, PowerfulSearchActivity.class);
        LoadingView loading = ReflectionHelpers.getField(search, "mLoadingView");
        // The user's part of the settings is gone (as after a sign-out), so the search fetches the settings before its page.
        AppSettings.getInstance().clearUserInfo();
        ((TextView) search.findViewById(R.id.edit)).setText("welcome");
        MainTabs.touch(MainTabs.shownWord(search.getWindow().getDecorView(), "Search"));
        // The clock stands while the settings' answer comes and is handled; the page then loads (a WebView here loads nothing).
        for (int i = 0; i < 200 && lastUrl(search) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(ReplacementBackend.HOST + "wap/search?keyword=welcome", lastUrl(search));
        WebView page = findWebView(search.findViewById(R.id.webviewContainer));
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertFalse("the loading layer covers the results", loading.isShowing());
    }

    /** The site turns to search mode 2 (the web search page) and the app reads its settings again. */
    private static void searchModeTwo() throws InterruptedException {
        ReplacementBackend.state().site.getJSONObject("index").put("search_mode", 2);
        // Settings an earlier test loaded count as fresh for hours: they are read again, and again where an earlier
        // test's answer, given before the change, came in first.
        for (int i = 0; i == 0 || (i < 3 && AppSettings.getInstance().getSearchMode() != 2); i++) {
            AppSettings.getInstance().clearInitIndex();
            AppSettings.getInstance().requestSettings(received -> { });
            idleUntil(() -> AppSettings.getInstance().isFullyLoaded());
        }
        assertEquals(2, AppSettings.getInstance().getSearchMode());
    }

    /** Up to 10 s: the site's settings, which the search waits for, can take seconds on a loaded machine. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The screen that this one (or the app, for a link) starts, made as Android would. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }


    /** A finger's tap on the middle of the word that shows on the screen, given to its window as a touch. */
    private static void fingerOn(View root, String word) {
        View view = MainTabs.shownWord(root, word);
        assertTrue("no " + word + " on the screen", view != null);
        MainTabs.touch(view);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static String lastUrl(ForumSearchActivity activity) {
        WebView view = findWebView(activity.findViewById(R.id.web_layout));
        return view == null ? null : shadowOf(view).getLastLoadedUrl();
    }

    private static String lastUrl(PowerfulSearchActivity activity) {
        WebView view = findWebView(activity.findViewById(R.id.webviewContainer));
        return view == null ? null : shadowOf(view).getLastLoadedUrl();
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
