package com.belrivel.forum.activity.Forum;

import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.My.fragment.PublishFailDraftFragment;
import com.belrivel.forum.fragment.forum.ForumPlatePublishFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chat.notify.UrlRouter;
import app.draft.DraftDao;
import app.setting.base.AppSettings;

/**
 * J07: the publish menu's thread link opens the editor; a board is picked there (its classification with it), and
 * each published post reaches the server, leaves the drafts and shows in the board's list; the drafts' failed tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(2);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Opens the editor from the publish menu's link, picks the Food board, and publishes this title; the Area field is filled when asked. */
    private static void publish(Activity host, String title, boolean area) throws Exception {
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumpublish", true);
        ForumPublishActivity editor = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.publish_forum_title).performClick();
        ForumPublishSelectActivity select = Robolectric.buildActivity(ForumPublishSelectActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView boards = select.findViewById(R.id.child_forum_recyclerview);
        idleUntil(() -> boards.getAdapter().getItemCount() > 1);
        assertTrue("the board picker's list shows", boards.getHeight() > 0 && boards.getChildCount() > 1);
        ForumAllActivityTest.row(boards, 1).performClick();
        ViewGroup fields = editor.findViewById(R.id.ll_classify_info);
        idleUntil(() -> fields.getChildCount() > 0);
        assertEquals("Food Area", titles(editor.findViewById(R.id.publish_forum_title)).trim() + " " + titles(fields).trim());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the editor's body shows beside the classification", editor.findViewById(R.id.rv_add_content).getHeight() > 0);
        if (area) {
            fields.getChildAt(0).performClick();
            MultiLevelSelectActivity levels = Robolectric.buildActivity(MultiLevelSelectActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
            RecyclerView options = levels.findViewById(R.id.rv_select_content);
            laidOut(options).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select_content).performClick();
            laidOut(options).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_select_content).performClick();
            assertEquals("Area：Old town Station", titles(fields).trim());
        }
        ((EditText) editor.findViewById(R.id.forum_publish_et_title)).setText(title);
        int before = ReplacementBackend.state().posts.size();
        editor.findViewById(R.id.tv_forum_publish).performClick();
        idleUntil(() -> ReplacementBackend.state().posts.size() > before);
    }

    @Test
    public void twoPostsOnAPickedBoardShowInItsList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The settings the main tabs load at the start (the publish link waits for them).
        AppSettings.getInstance().requestSettings(received -> { });
        idleUntil(() -> AppSettings.getInstance().isFullyLoaded());
        publish(host, "Dumplings on Friday", true);
        publish(host, "Soup recipes", false);
        idleUntil(() -> DraftDao.getDrafts(DraftDao.STATE_PUBLISHING).isEmpty());
        assertTrue("a published post's draft leaves the drafts", DraftDao.getDrafts(DraftDao.STATE_PUBLISHING).isEmpty());

        Intent food = new Intent(host, ForumPlateActivity.class).putExtra("fid", "2").putExtra("FNAME", "Food");
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, food).setup().get();
        ForumPlatePublishFragment newPosts = null;
        for (int i = 0; i < 50 && (newPosts == null || ForumPlatePublishFragment.getAdapter(newPosts).getAdapters().size() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            for (Fragment f : board.getSupportFragmentManager().getFragments()) {
                newPosts = f instanceof ForumPlatePublishFragment && f.getView() != null ? (ForumPlatePublishFragment) f : newPosts;
            }
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            shown.append(((InfoFlowListEntity) ForumPlatePublishFragment.getAdapter(newPosts).getAdapters().get(i).getEntity()).getTitle()).append(" / ");
        }
        assertEquals("Soup recipes / Dumplings on Friday / ", shown.toString());
    }

    /** The drafts' failed tab lists the publishes that failed on the server: none here, so it says what would show there. */
    @Test
    public void theDraftsFailedTabLoads() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://draft", false);
        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((androidx.viewpager.widget.ViewPager) drafts.findViewById(R.id.view_page)).setCurrentItem(2);
        View failed = drafts.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PublishFailDraftFragment).findFirst().get().getView();
        idleUntil(() -> titles(failed).contains("草稿") || titles(failed).contains("失败"));
        assertEquals("取消发送或发送失败的内容可以被存为草稿", titles(failed).trim());
    }
}
