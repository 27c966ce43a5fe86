package com.belrivel.forum.fragment.channel;

import static org.junit.Assert.assertEquals;
import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.fragment.home.HomeInfoFlowFragment;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J03: the main tabs' home tab is the channel; it shows the server's channel title and columns as its tabs; a pull reloads a column, a post opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest extends BackendTest {
    @Test
    public void theHomeTabShowsTheServersColumns() throws Exception {
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = tabs.get();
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
        assertEquals(4, home.tabLayout.getTabCount());
        assertEquals("Latest", home.tabLayout.getTitleView(0).getText().toString());
        assertEquals("Following", home.tabLayout.getTitleView(2).getText().toString());
        assertEquals("fewer than five columns: no column-edit cross", android.view.View.GONE, home.rlCrossButton.getVisibility());

        // A channel of columns only leaves the pull to the column: a pull reloads it from the server, and a post opens its detail.
        HomeInfoFlowFragment latest = (HomeInfoFlowFragment) home.getCurrentFragment();
        assertTrue(latest.swipeRefreshLayout.isEnabled());
        ReplacementBackend.state().sides.put(99, JSON.parseObject("{\"id\": 99, \"uid\": 3, \"content\": \"Fresh from the server\", \"like_uids\": [], \"replies\": []}"));
        latest.onRefresh();
        RecyclerView list = latest.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 50 && ((BaseQfDelegateAdapter) list.getAdapter()).getAdapters().size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("chen Fresh from the server 0 likes · 0 replies", titles(list.getChildAt(0)).trim());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("99", detail.getStringExtra("id"));
        // The app's activity stack outlives the test: a main screen left in it would keep the next start from opening one.
        tabs.destroy();
    }
}
