package com.belrivel.forum.activity.Forum;

import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.My.JoinBoardActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.retrofit.HostManager;
import com.belrivel.forum.fragment.forum.ForumPlateFragment;
import com.belrivel.forum.fragment.forum.ForumPlateHotFragment;
import com.belrivel.forum.fragment.forum.ForumPlatePublishFragment;
import com.belrivel.forum.fragment.home.HomeAllForumFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.chat.notify.UrlRouter;

/** The Boards tab's bar reads its title (no back arrow, no bare publish button) and lists the server's sections and boards (as a screen of its own, its back arrow closes it); a board opens with its tabs and threads; joining a board from a user's boards, and opening it from there; a board's 分类 and 筛选. */
@RunWith(RobolectricTestRunner.class)
public class ForumAllActivityTest extends BackendTest {
    /** The row that the list's adapter shows at this position. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        return null;
    }

    @Test
    public void theBoardsTabListsTheBoardsAndABoardOpensWithItsThreads() throws Exception {
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        MainTabActivity main = tabs.get();
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(1).performClick();
        idleUntil(() -> page(main, HomeAllForumFragment.class) != null && page(main, HomeAllForumFragment.class).getView() != null
                && ((RecyclerView) page(main, HomeAllForumFragment.class).getView().findViewById(R.id.child_forum_recyclerview)).getAdapter().getItemCount() >= 2);
        View boards = page(main, HomeAllForumFragment.class).getView();
        // The tab's bar reads its title with no back arrow, and no publish button shows (the tab's show_publish is 0).
        MainTabBar bar = boards.findViewById(R.id.mainTabBar);
        assertEquals("Boards", bar.getTvTitle().getText().toString());
        assertFalse(bar.getBackView().isShown());
        assertFalse(boards.findViewById(R.id.iv_publish).isShown());
        RecyclerView sections = boards.findViewById(R.id.parent_fourm_recyclerview);
        assertEquals("Town life", ((TextView) row(sections, 0).findViewById(R.id.tv_parent_title)).getText().toString());
        View general = row(boards.findViewById(R.id.child_forum_recyclerview), 0);
        assertTrue(titles(general).startsWith("General "));
        general.performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity board = Robolectric.buildActivity(ForumPlateActivity.class, opened).setup().get();
        idleUntil(() -> page(board, ForumPlatePublishFragment.class) != null && page(board, ForumPlatePublishFragment.class).getView() != null
                && ForumPlatePublishFragment.getAdapter(page(board, ForumPlatePublishFragment.class)).getAdapters().size() > 0);
        assertEquals("New replies New posts Hot", titles(page(board, ForumPlateFragment.class).tabLayout).trim());
        BaseQfDelegateAdapter threads = ForumPlatePublishFragment.getAdapter(page(board, ForumPlatePublishFragment.class));
        assertEquals("Welcome to the forum", ((InfoFlowListEntity) threads.getAdapters().get(0).getEntity()).getTitle());
        // The app's activity stack outlives the test: a main screen left in it would keep the next start from opening one.
        tabs.destroy();

        // All boards as a screen of its own: the back arrow shows and closes it.
        ActivityController<Forum_AllActivity> all = Robolectric.buildActivity(Forum_AllActivity.class).setup();
        View back = ((MainTabBar) page(all.get(), HomeAllForumFragment.class).getView().findViewById(R.id.mainTabBar)).getBackView();
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(all.get().isFinishing());
        all.destroy();
    }

    /** The board that its link opens, its New posts page listed. */
    private static FragmentActivity board(String fid) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumplate?fid=" + fid, false);
        FragmentActivity board = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idleUntil(() -> !listed(board).isEmpty());
        return board;
    }

    /** The titles that the board's New posts page lists. */
    private static String listed(FragmentActivity board) {
        ForumPlatePublishFragment posts = page(board, ForumPlatePublishFragment.class);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; posts != null && posts.getView() != null && i < ForumPlatePublishFragment.getAdapter(posts).getAdapters().size(); i++) {
            shown.append(((InfoFlowListEntity) ForumPlatePublishFragment.getAdapter(posts).getAdapters().get(i).getEntity()).getTitle()).append(" / ");
        }
        return shown.toString();
    }

    /** A finger on the word shown under root (a screen's or a popup's). */
    private static void fingerOn(View root, String word) throws InterruptedException {
        MainTabs.touch(MainTabs.shownWord(root, word));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aTypePickedIn分类ListsThatTypesThreadsAndAllListsAllAgain() throws Exception {
        FragmentActivity sports = board("3");
        fingerOn(sports.getWindow().getDecorView(), "分类");
        assertEquals("全部 Running Cycling", titles(popup()).trim());
        fingerOn(popup(), "Running");
        idleUntil(() -> listed(sports).isEmpty());
        assertEquals("Running: ", page(sports, ForumPlateFragment.class).tv_forum_name.getText() + ": " + listed(sports));
        fingerOn(sports.getWindow().getDecorView(), "分类");
        fingerOn(popup(), "全部");
        idleUntil(() -> !listed(sports).isEmpty());
        assertEquals("Sunday ride along the river / ", listed(sports));
        // The Hot tab keeps to a type picked there too.
        fingerOn(sports.getWindow().getDecorView(), "Hot");
        idleUntil(() -> hotShows(sports, "Sunday ride along the river"));
        assertTrue(hotShows(sports, "Sunday ride along the river"));
        fingerOn(sports.getWindow().getDecorView(), "分类");
        fingerOn(popup(), "Running");
        idleUntil(() -> hotShows(sports, "Sunday ride along the river"));
        assertFalse("Hot keeps to Running", hotShows(sports, "Sunday ride along the river"));
        fingerOn(sports.getWindow().getDecorView(), "分类");
        fingerOn(popup(), "全部");
        idleUntil(() -> hotShows(sports, "Sunday ride along the river"));
        assertTrue("全部 on Hot lists all again", hotShows(sports, "Sunday ride along the river"));
    }

    private static boolean hotShows(FragmentActivity board, String title) {
        ForumPlateHotFragment hot = page(board, ForumPlateHotFragment.class);
        return hot != null && hot.getView() != null && MainTabs.shownWord(hot.getView(), title) != null;
    }

    /** 筛选 by a multi-level field's option keeps the threads published with it or an option under it; Food has no types, so no 分类. */
    @Test
    public void aFilterOptionListsTheThreadsPublishedWithIt() throws Exception {
        FragmentActivity food = board("2");
        assertEquals("Spare bike lights / Best noodles near the station / ", listed(food));
        assertNull(MainTabs.shownWord(food.getWindow().getDecorView(), "分类"));
        fingerOn(food.getWindow().getDecorView(), "筛选");
        fingerOn(popup(), "Old town");
        fingerOn(popup(), "确定");
        idleUntil(() -> !listed(food).contains("Spare"));
        assertEquals("Best noodles near the station / ", listed(food));
        // The bar shows no wordless square, and 筛选 reads on the filter's grey before a pick and on the grey it is tinted after one.
        ForumPlateFragment plate = page(food, ForumPlateFragment.class);
        assertFalse(plate.toolbar.findViewById(R.id.imv_collect).isShown());
        int word = ((TextView) MainTabs.shownWord(plate.toolbar, "筛选")).getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(word, ((ColorDrawable) plate.imv_filter.getBackground()).getColor()) >= 3);
        assertTrue(ColorUtils.calculateContrast(word, food.getColor(R.color.color_666666)) >= 3);
    }

    @Test
    public void aUsersBoardsCanBeJoined() throws Exception {
        TestDevice.signIn(3);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://joinForum?uid=2", false);
        Intent opened = shadowOf(host).getNextStartedActivity();
        JoinBoardActivity joined = Robolectric.buildActivity(JoinBoardActivity.class, opened).setup().get();
        RecyclerView list = joined.findViewById(R.id.rv_joinboard);
        idleUntil(() -> list.getAdapter().getItemCount() > 2);
        // lina took part in General (a reply) and Food (a post).
        assertEquals("General", ((TextView) row(list, 0).findViewById(R.id.title_item_join_board)).getText().toString());
        assertEquals("Food", ((TextView) row(list, 1).findViewById(R.id.title_item_join_board)).getText().toString());
        row(list, 0).findViewById(R.id.bt_item_join_board).performClick();
        idleUntil(() -> ReplacementBackend.state().boardFollowers.containsKey(1));
        assertTrue(ReplacementBackend.state().boardFollowers.get(1).contains(3));
        idleUntil(() -> ((TextView) row(list, 0).findViewById(R.id.des_item_join_board)).getText().toString().startsWith("1人"));
        assertEquals("1人收藏 · 2人参与", ((TextView) row(list, 0).findViewById(R.id.des_item_join_board)).getText().toString());

        // A joined board's row opens the board, whose title reads dark on the white bar and whose back arrow shows.
        row(list, 0).performClick();
        Intent board = shadowOf(joined).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.resolveActivityInfo(joined.getPackageManager(), 0).name);
        FragmentActivity plate = Robolectric.buildActivity(ForumPlateActivity.class, board).setup().get();
        idleUntil(() -> page(plate, ForumPlatePublishFragment.class) != null && page(plate, ForumPlatePublishFragment.class).getView() != null
                && ForumPlatePublishFragment.getAdapter(page(plate, ForumPlatePublishFragment.class)).getAdapters().size() > 0);
        ForumPlateFragment general = page(plate, ForumPlateFragment.class);
        assertEquals("General", general.tv_forum_name.getText().toString());
        assertEquals(0xFF333333, general.tv_forum_name.getCurrentTextColor());
        assertTrue(((android.widget.ImageView) general.mainTabBar.getBackView()).getDrawable().getIntrinsicWidth() >= 24 * plate.getResources().getDisplayMetrics().density);
    }


    /** New posts whose first page can't come (their server can't be reached) show the failed view. */
    @Test
    public void newPostsThatCantComeShowFailed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumplate?fid=2", false);
        ActivityController<ForumPlateActivity> board = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(host).getNextStartedActivity()).create();
        // The board's page, made now, asks the server for the board; its New posts page, made once the board came, finds none.
        String server = HostManager.HOST;
        HostManager.HOST = "http://127.0.0.1:1/";
        try {
            board.start().postCreate(null).resume().visible();
            idleUntil(() -> page(board.get(), ForumPlatePublishFragment.class) != null && page(board.get(), ForumPlatePublishFragment.class).getView() != null
                    && ((LoadingView) ReflectionHelpers.getField(page(board.get(), ForumPlatePublishFragment.class), "mLoadingView")).isFailed());
            assertTrue("no failure shown", ((LoadingView) ReflectionHelpers.getField(page(board.get(), ForumPlatePublishFragment.class), "mLoadingView")).isFailed());
        } finally {
            HostManager.HOST = server;
        }
    }

    /** A 筛选 pick that the server refuses (the board went away meanwhile) shows New posts failed, not the threads from before. */
    @Test
    public void aFilterPickThatTheServerRefusesShowsFailed() throws Exception {
        FragmentActivity food = board("2");
        ReplacementBackend.state().boards.remove(2);
        fingerOn(food.getWindow().getDecorView(), "筛选");
        fingerOn(popup(), "Old town");
        fingerOn(popup(), "确定");
        LoadingView loading = ReflectionHelpers.getField(page(food, ForumPlatePublishFragment.class), "mLoadingView");
        idleUntil(loading::isFailed);
        assertTrue("no failure shown", loading.isFailed());
    }
}
