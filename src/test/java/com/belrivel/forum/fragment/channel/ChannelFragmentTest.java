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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.fragment.home.HomeForumFragment;
import com.belrivel.forum.fragment.home.HomeInfoFlowFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chat.notify.AccountManager;
import app.chat.notify.ColumnFragmentFactory;
import app.database.user.UserManager;
import lib.base.util.cache.DataCache;

/** The main tabs' home tab is the channel; it shows the server's channel title and columns as its tabs; a pull reloads a column, a post opens its detail; a sign-in drops the log-in strip; the Boards column's threads. */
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

        // Every sign-in ends in AccountManager.finishLogin: the main tabs drop their log-in strip at its event (PaiRefreshEvent,
        // handled on the main thread as it is posted). Checked before the looper runs on: an answer that an earlier test left on
        // its way may land there.
        assertTrue(main.findViewById(R.id.rl_guide_login).isShown());
        TestDevice.signIn(2);
        AccountManager.finishLogin(UserManager.getInstance().getUser());
        assertTrue(!main.findViewById(R.id.rl_guide_login).isShown());
        // The app's activity stack outlives the test: a main screen left in it would keep the next start from opening one.
        tabs.destroy();
    }

    /** A reload that brings fewer columns takes the pages of the dropped columns away. */
    @Test
    public void aReloadWithFewerColumnsDropsTheirPages() throws Exception {
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        ChannelFragment home = MainTabs.home(tabs);
        Fragment boards = ((ChannelPagerAdapter) home.viewpager.getAdapter()).getItem(1);
        assertTrue(boards.isAdded());
        com.alibaba.fastjson.JSONArray columns = ReplacementBackend.state().homeChannels.getJSONObject(0).getJSONArray("columns");
        while (columns.size() > 1) {
            columns.remove(1);
        }
        ChannelFragment.requestChannelData(home);
        for (int i = 0; i < 50 && home.viewpager.getAdapter().getCount() > 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.viewpager.getAdapter().getCount());
        assertTrue("the dropped Boards column's page stays", !boards.isAdded());
        tabs.destroy();
    }

    /** The Boards column (a board column, as the channel makes it) lists the boards' threads, newest first and each once; a row opens its thread. */
    @Test
    public void theBoardsColumnListsEachThreadOnce() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A fresh install: no first page kept from an earlier start.
        DataCache.getInstance(host).remove("forum_cache_key12");
        HomeForumFragment boards = (HomeForumFragment) ColumnFragmentFactory.create(ColumnFragmentFactory.TYPE_FORUM, 12, "Boards", "", 1001, false, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, boards).commitNow();
        // Laid out while its first page is on its way (the backend's answers wait for the main looper), the list asks for more.
        RecyclerView list = boards.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        StringBuilder shown = new StringBuilder();
        for (QfModuleAdapter row : ((BaseQfDelegateAdapter) list.getAdapter()).getAdapters()) {
            shown.append(((InfoFlowListEntity) row.getEntity()).getTitle()).append(" / ");
        }
        assertEquals("Spare bike lights / Sunday ride along the river / Best noodles near the station / Welcome to the forum / ", shown.toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).performClick();
        Intent thread = shadowOf(host).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("2", thread.getStringExtra("tid"));
    }

    /** A first page kept without the board's details (no ext) still opens the Boards column. */
    @Test
    public void theBoardsColumnOpensOnAKeptPageWithoutExt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModuleDataEntity.DataEntity kept = new ModuleDataEntity.DataEntity();
        kept.setFeed(new java.util.ArrayList<>());
        DataCache.getInstance(host).put("forum_cache_key12", kept);
        HomeForumFragment boards = (HomeForumFragment) ColumnFragmentFactory.create(ColumnFragmentFactory.TYPE_FORUM, 12, "Boards", "", 1001, false, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, boards).commitNow();
        assertTrue(boards.isAdded());
        DataCache.getInstance(host).remove("forum_cache_key12");
    }

    /** A like on a post that nobody had liked (no likes list) puts the liker on the post's list. */
    @Test
    public void aFirstLikeIsKeptOnThePost() {
        InfoFlowPaiEntity post = new InfoFlowPaiEntity();
        post.setId(7);
        ChannelDelegateAdapter channel = new ChannelDelegateAdapter(RuntimeEnvironment.getApplication(), new RecyclerView.RecycledViewPool(), new VirtualLayoutManager(RuntimeEnvironment.getApplication()));
        channel.getAdapters().add(new InfoFlowPaiAdapter(RuntimeEnvironment.getApplication(), post));
        channel.setPaiLiked(7, true);
        assertEquals(1, post.getLikes().size());
    }
}
