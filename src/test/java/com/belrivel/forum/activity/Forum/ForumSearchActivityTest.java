package com.belrivel.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.notify.UrlRouter;

/** J25: in search mode 1 the search link opens the forum search; a keyword opens the server's search page for it. */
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
