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
import com.belrivel.forum.activity.My.fragment.WaitForPublishDraftFragment;
import com.belrivel.forum.fragment.forum.ForumPlatePublishFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat.notify.UrlRouter;
import app.draft.DraftDao;
import app.setting.base.AppSettings;
import app.util2.AppContext;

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

    /** The editor as the publish menu's link opens it (no board yet), with this title typed. */
    private static ForumPublishActivity editor(Activity host, String title) {
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumpublish", true);
        ForumPublishActivity editor = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.forum_publish_et_title)).setText(title);
        return editor;
    }

    /** The editor's board picker (选择版块), its boards listed. */
    private static ForumPublishSelectActivity picker(ForumPublishActivity editor) throws Exception {
        editor.findViewById(R.id.publish_forum_title).performClick();
        ForumPublishSelectActivity select = Robolectric.buildActivity(ForumPublishSelectActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView boards = select.findViewById(R.id.child_forum_recyclerview);
        idleUntil(() -> boards.getAdapter().getItemCount() > 1);
        assertTrue("the board picker's list shows", boards.getHeight() > 0 && boards.getChildCount() > 1);
        return select;
    }

    /** Opens the editor from the publish menu's link, picks the Food board, and publishes this title; the Area field is filled when asked. */
    private static void publish(Activity host, String title, boolean area) throws Exception {
        ForumPublishActivity editor = editor(host, title);
        ForumAllActivityTest.row(picker(editor).findViewById(R.id.child_forum_recyclerview), 1).performClick();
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

    /** Leaves the editor, keeping what was typed as a draft. */
    private static void keep(ForumPublishActivity editor) {
        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
    }

    /**
     * The drafts: one kept before a board is picked, one whose board (General, no classification) is picked in the
     * editor, which keeps one editor with the typed text; the drafts list shows each one's title and board, and a row
     * reopens its draft. The failed tab lists the publishes that failed on the server: none here, so it says what
     * would show there.
     */
    @Test
    public void draftsShowTheirTitleAndBoardAndReopen() throws Exception {
        ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings.getInstance().requestSettings(received -> { });
        idleUntil(() -> AppSettings.getInstance().isFullyLoaded());
        keep(editor(host, "Dumplings on Friday"));
        ForumPublishActivity typed = editor(host, "Soup recipes");
        ForumPublishSelectActivity select = picker(typed);
        ForumAllActivityTest.row(select.findViewById(R.id.child_forum_recyclerview), 0).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(select).getNextStartedActivity()) != null);
        ForumPublishActivity picked = Robolectric.buildActivity(ForumPublishActivity.class, next[0]).setup().get();
        assertTrue("the editor that asked closes", typed.isFinishing() && select.isFinishing());
        assertEquals("General Soup recipes", titles(picked.findViewById(R.id.publish_forum_title)) + titles(picked.findViewById(R.id.forum_publish_et_title)).trim());
        keep(picked);

        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://draft", false);
        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView kept = drafts.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WaitForPublishDraftFragment)
                .map(f -> ((WaitForPublishDraftFragment) f).pullRecyclerView.getRecycleView()).findFirst().get();
        idleUntil(() -> kept.getAdapter() != null && kept.getAdapter().getItemCount() == 2);
        laidOut(kept);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < kept.getChildCount(); i++) {
            View row = kept.getChildAt(i);
            assertEquals("a row shows its draft at its left edge", 0, row.findViewById(R.id.root_view).getLeft());
            shown.append(titles(row.findViewById(R.id.draft_title)).trim()).append(" ").append(titles(row.findViewById(R.id.draft_type))).append("/ ");
        }
        assertEquals("Soup recipes General / Dumplings on Friday  / ", shown.toString());
        kept.getChildAt(1).findViewById(R.id.root_view).performClick();
        ForumPublishActivity reopened = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        assertEquals("Choose a board Dumplings on Friday", titles(reopened.findViewById(R.id.publish_forum_title)) + titles(reopened.findViewById(R.id.forum_publish_et_title)).trim());

        ((androidx.viewpager.widget.ViewPager) drafts.findViewById(R.id.view_page)).setCurrentItem(2);
        View failed = drafts.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PublishFailDraftFragment).findFirst().get().getView();
        idleUntil(() -> titles(failed).contains("草稿") || titles(failed).contains("失败"));
        assertEquals("取消发送或发送失败的内容可以被存为草稿", titles(failed).trim());
    }
}
