package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;


import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chat.notify.UrlRouter;

/** J25: the home's bar leads to the search; in search mode 1 the search link opens the forum search, whose box hints what it does; a keyword opens the server's search page for it, whose results open their thread. */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchActivityTest extends BackendTest {
    @Test
    public void aKeywordOpensTheSearchPageForIt() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(caller, caller.getString(R.string.app_name_pinyin) + "://powerfulsearch", false);
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(ForumSearchActivity.class.getName(), opened.getComponent().getClassName());
        ForumSearchActivity activity = Robolectric.buildActivity(ForumSearchActivity.class, opened).setup().get();
        activity.searchForumBar.getSearchEditText().setText("noodles");
        activity.searchForumBar.findViewById(R.id.search).performClick();
        String url = null;
        for (int i = 0; i < 50 && url == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            url = lastUrl(activity);
        }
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

    private static String lastUrl(ForumSearchActivity activity) {
        WebView view = findWebView(activity.findViewById(R.id.web_layout));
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
