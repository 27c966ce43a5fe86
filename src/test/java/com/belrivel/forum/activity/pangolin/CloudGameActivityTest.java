/*
 * Walks the cloud games screen in two states. As a guest reached from the home bar, its login
 * prompt opens LoginActivity. As signed-in user 2 reached by the hot_games link, its page fragment
 * carries the games URL the server built. That URL's page is then fetched to check its text, and
 * the last dialog shown must be the single-button disclaimer.
 */
package com.belrivel.forum.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.chat.notify.UrlRouter;
import app.dialog2.SingleButtonDialog;

/** A guest reaches the games page from the home bar; it asks to log in and its prompt opens the login; the hot games link opens the partner's games page the server links for the signed-in user, with the disclaimer; the page says the games aren't available here. */
@RunWith(RobolectricTestRunner.class)
public class CloudGameActivityTest extends BackendTest {
    @Test
    public void theHotGamesLinkOpensTheLinkedGamesPage() throws Exception {
        // A guest reaches the games page from the start (the home bar's 更多, 云游戏); it asks to log in, and a tap on the prompt opens the login.
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        MainTabs.tapEntrance(MainTabs.home(tabs).mainTabBar, "云游戏");
        CloudGameActivity guest = Robolectric.buildActivity(CloudGameActivity.class, shadowOf(tabs.get()).getNextStartedActivity()).setup().get();
        View prompt = MainTabs.withText(guest.getWindow().getDecorView(), "Log in to see posts");
        // The prompt's text view may not take clicks itself, so the walk climbs to its first
        // clickable ancestor.
        while (!prompt.isClickable()) {
            prompt = (View) prompt.getParent();
        }
        prompt.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // Signing in after the guest part changes the user the next screen sees; a new activity is
        // built for it rather than reusing the guest one.
        TestDevice.signIn(2);
        Intent intent = UrlRouter.parseUriToIntent(RuntimeEnvironment.getApplication(), "belrivel://hot_games?type=1", null);
        CloudGameActivity games = Robolectric.buildActivity(CloudGameActivity.class, intent).setup().get();
        Fragment page = null;
        // The page fragment appears in fragment_container only after the server replies, so up to
        // 50 rounds of 200 ms looper time, each with a 50 ms real sleep, are allowed.
        for (int i = 0; i < 50 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            page = games.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        String url = page.getArguments().getString("url");
        // uid=2 is the user signed in above.
        assertEquals(ReplacementBackend.HOST + "wap/cloud-games?uid=2&show_type=1&history=0", url);
        // The page there is served, and says that the partner's games aren't available here.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("The partner's games aren't available here."));
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof SingleButtonDialog);
    }
}
