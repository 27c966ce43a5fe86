package com.belrivel.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.js.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.chat.notify.UrlRouter;

/** A web page's afterChangeName (JS) shows the new name and rename card on my open profile. */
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
}
