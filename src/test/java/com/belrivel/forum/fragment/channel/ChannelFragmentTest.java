package com.belrivel.forum.fragment.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J03: the main tabs' home tab is the channel; it shows the server's channel title and columns as its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest extends BackendTest {
    @Test
    public void theHomeTabShowsTheServersColumns() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ChannelFragment home = null;
        for (int i = 0; i < 50 && (home == null || home.tabLayout == null || home.tabLayout.getTabCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChannelFragment) {
                    home = (ChannelFragment) f;
                }
            }
        }
        assertNotNull("the home tab is not the channel", home);
        assertEquals(3, home.tabLayout.getTabCount());
        assertEquals("Latest", home.tabLayout.getTitleView(0).getText().toString());
        assertEquals("Following", home.tabLayout.getTitleView(2).getText().toString());
        assertEquals("fewer than five columns: no column-edit cross", android.view.View.GONE, home.rlCrossButton.getVisibility());
    }
}
