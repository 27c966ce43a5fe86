/*
 * Tests the in-app web page by driving its JavaScript bridge from Java. Before each test a
 * replacement backend starts and the site settings holding the white-listed domains are loaded;
 * after each test the backend stops. open builds SystemWebviewActivity from the intent Navigator
 * makes and waits until its WebView reports the address. bridgeOf takes the object the page
 * registered as QFH5, and a test calls its methods as a page script would. Running the main looper
 * lets posted work finish, and then the test reads the next started activity or the bar's views.
 */
package com.belrivel.forum.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.VideoFullScreenActivity;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.notify.Navigator;
import app.setting.base.AppSettings;

/** A page of the site opened in-app calls the QFH5 bridge, and the app opens the post it names; other sites may not; its bar has a title and a back button. */
@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {
    @Before
    public void startBackend() throws Exception {
        ReplacementBackend.start();
        TestDevice.setUp();
        // The site's settings (its white-listed domains) as the start screen loads them.
        AtomicBoolean loaded = new AtomicBoolean();
        // The callback's argument is what sets the flag, so a load that reports false keeps the
        // loop going until it runs out.
        AppSettings.getInstance().requestSettings(received -> loaded.set(received));
        // At most 100 rounds, each moving the main looper on 200 ms and sleeping 100 ms of real
        // time so the request's result can be posted; about 10 s in all before the assertion
        // fails.
        for (int i = 0; i < 100 && !loaded.get(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertTrue("settings not loaded", loaded.get());
    }

    @After
    public void stopBackend() {
        // Paired with start() in startBackend, so each test runs against a backend it started
        // itself.
        ReplacementBackend.stop();
    }

    @Test
    public void aBridgeCallFromThePageOpensThePost() throws Exception {
        SystemWebviewActivity page = open(ReplacementBackend.HOST + "wap/news");
        // The page's script calls QFH5.jumpThread(2).
        bridgeOf(page).jumpThread(2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), next.getComponent().getClassName());
        // The int passed to jumpThread arrives as the string extra tid.
        assertEquals("2", next.getStringExtra("tid"));
    }

    @Test
    public void aBridgeCallFromThePageShowsTheVideoFullScreen() throws Exception {
        SystemWebviewActivity page = open(ReplacementBackend.HOST + "wap/news");
        // The page's script calls QFH5.viewVideo with a video's address: its full-screen player opens.
        bridgeOf(page).viewVideo(ReplacementBackend.HOST + "video/1.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        VideoFullScreenActivity player = Robolectric.buildActivity(VideoFullScreenActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.back_video_fullscreen).getVisibility());
    }

    @Test
    public void aPageOutsideTheWhiteListIsRefused() throws Exception {
        // Same call as in the first test; only the address differs, so the refusal rests on the
        // URL the page is on.
        SystemWebviewActivity page = open("http://elsewhere.example/news");
        bridgeOf(page).jumpThread(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void thePageSetsItsTitle() throws Exception {
        SystemWebviewActivity page = open(ReplacementBackend.HOST + "wap/news");
        // The page's script calls QFH5.setTitle: the event carries the page's tag, and the bar above shows the title.
        bridgeOf(page).setTitle("Forum news");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Forum news", String.valueOf(((MainTabBar) page.findViewById(R.id.mainTabBar)).getTvTitle().getText()));
    }

    @Test
    public void theBarShowsTheTitleGivenAndABackButtonThatClosesThePage() throws Exception {
        Bundle titled = new Bundle();
        titled.putString("title", "Forum news");
        SystemWebviewActivity page = open(ReplacementBackend.HOST + "wap/news", titled);
        MainTabBar bar = page.findViewById(R.id.mainTabBar);
        assertEquals("Forum news", String.valueOf(bar.getTvTitle().getText()));
        assertEquals(View.VISIBLE, bar.getBackView().getVisibility());
        // isFinishing becoming true shows that the click called finish().
        bar.getBackView().performClick();
        assertTrue(page.isFinishing());
    }

    private static SystemWebviewActivity open(String url) throws Exception {
        return open(url, null);
    }

    private static SystemWebviewActivity open(String url, Bundle extras) throws Exception {
        Intent intent = Navigator.createWebviewIntent(RuntimeEnvironment.getApplication(), url, extras);
        SystemWebviewActivity page = Robolectric.buildActivity(SystemWebviewActivity.class, intent).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        // Up to 50 rounds of 200 ms on the looper plus 50 ms of real sleep, stopping as soon as
        // the WebView has an address.
        for (int i = 0; i < 50 && web.getUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // The exact address asked for must be the one loaded, so a rewritten or redirected URL
        // fails here.
        assertEquals(url, web.getUrl());
        return page;
    }

    private static WebAppInterface bridgeOf(SystemWebviewActivity page) {
        // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface by name,
        // so this returns the instance the page's script would reach.
        return (WebAppInterface) shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("QFH5");
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Depth-first through the view tree; the first WebView in child order wins, and null comes
        // back when there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
