/*
 * Drives the forum's thread-publishing screens end to end under Robolectric, against the
 * in-process backend whose state (`ReplacementBackend.state()`: site index, posts, uploads) each
 * test reads and sometimes seeds. Each screen is built from the intent the previous screen
 * started, taken with `getNextStartedActivity` and run through `setup`, so the tests follow the
 * app's own navigation and never construct screens directly. Asynchronous work is awaited by
 * `idleUntil`, which advances the paused main looper and sleeps so other threads can deliver. The
 * `AppSettings` singleton is cleared before and after every test, and the site settings must be
 * fully loaded before the publish link is opened, which `withPublishMode` ensures. Pictures, songs
 * and videos are offered to the pickers through static lists owned by other test classes, which
 * the tests clear before filling.
 */
package com.belrivel.forum.activity.Forum;

import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.activity.Forum.adapter.NewForumAddPhotoAdapter;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.My.fragment.PublishFailDraftFragment;
import com.belrivel.forum.activity.My.fragment.WaitForPublishDraftFragment;
import com.belrivel.forum.activity.photo.refactor.NewPhotoActivity;
import com.belrivel.forum.activity.photo.refactor.NewPhotoActivityTest;
import com.belrivel.forum.fragment.forum.ForumPlatePublishFragment;
import com.belrivel.forum.newforum.activity.AddFormLinkActivity;
import com.belrivel.forum.newforum.activity.AddVotingActivity;
import com.belrivel.forum.newforum.activity.ChooseAndSearchArticleActivity;
import com.belrivel.forum.newforum.activity.ChooseMusicActivity;
import com.belrivel.forum.newforum.activity.ChooseWatchLimitsActivity;
import com.belrivel.forum.newforum.activity.ForumDetailEditActivity;
import com.belrivel.forum.newforum.activity.ForumPreviewActivity;
import com.belrivel.forum.newforum.activity.LocalMusicsActivity;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.newforum.activity.NewForumPublishActivity;
import com.belrivel.forum.newforum.activity.PaySettingActivity;
import com.belrivel.forum.newforum.activity.SummaryActivity;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.chat.notify.UrlRouter;
import app.draft.DraftDao;
import app.setting.base.AppSettings;
import app.util2.AppContext;

/**
 * The publish menu's thread link opens the editor; a board is picked there (its classification with it, as a board page's 发帖 gives it), and
 * each published post reaches the server, leaves the drafts and shows in the board's list; the drafts' failed tab.
 * The newer editors that the site's publish_mode picks (1 and 2), whose body is the backend's editor page: the
 * page's calls through the editor's bridge stand for the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest extends BackendTest {
    @Before
    public void signIn() {
        // Signs in as user 2; the thread seeded under tid 900 carries uid 2, which is what makes
        // it the caller's own thread in the editing test.
        TestDevice.signIn(2);
        // The site's settings load afresh (the app object outlives a test), and a publish mode set here goes with the test;
        // so do the upload tokens, which only the backend that gave them knows.
        AppSettings.getInstance().clearInitIndex();
        AppSettings.getInstance().clearUserInfo();
    }

    @After
    public void forgetSettings() {
        // Repeats the clearing done in `signIn`, so the singleton leaves each test with no site
        // index and no user info, whichever test runs next.
        AppSettings.getInstance().clearInitIndex();
        AppSettings.getInstance().clearUserInfo();
    }

    /**
     * Polls the condition at most 100 times. Each round advances the main looper's clock by 200
     * ms, running every task due by then, and sleeps 50 ms of real time so work on other threads
     * can post its results. The worst case is 20 s of looper time and at least 5 s of wall time.
     * It returns quietly if the condition never holds, so callers that depend on it assert
     * afterwards.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // With a paused looper nothing posted with a delay runs unless the clock is advanced;
            // `idleFor` moves it forward and runs what falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Calls to the backend complete off the main thread; this real-time pause gives them a
            // chance to finish before the next round.
            Thread.sleep(50);
        }
    }

    /**
     * A `RecyclerView` creates and binds its rows only during a layout pass. Measuring it at
     * exactly 480×800 and laying it out at the origin makes `getChildAt` and
     * `findViewHolderForAdapterPosition` return rows. The same list is returned so the call can be
     * chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The editor recreated by the system (a turn of the screen) still shows its emojis under 表情. */
    @Test
    public void theEmojisStayAfterTheEditorIsRecreated() throws Exception {
        // Publish mode 0, so the link that `withPublishMode` opens starts the classic editor,
        // `ForumPublishActivity`.
        Activity host = withPublishMode(0);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the intent out. The loop polls because the
        // link may start the editor only after queued work has run.
        idleUntil(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<ForumPublishActivity> editor =
                Robolectric.buildActivity(ForumPublishActivity.class, next[0]).setup();
        int shown = emojisShown(editor.get());
        // More than one cell rules out an empty or placeholder page.
        assertTrue("a page of emojis", shown > 1);
        // `recreate` destroys the activity and builds a new one from its saved state;
        // `editor.get()` then returns the new instance, so `emojisShown` clicks and counts on
        // fresh views.
        editor.recreate();
        assertEquals(shown, emojisShown(editor.get()));
    }

    /** Opens 表情 and counts the emojis of its first page. */
    private static int emojisShown(ForumPublishActivity editor) throws InterruptedException {
        // Clicking the face icon only starts creating the emoji pages, so the page fragment is
        // looked for in a polling loop below.
        editor.findViewById(R.id.img_face).performClick();
        GridView[] grid = new GridView[1];
        idleUntil(() -> {
            for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
                // Several emoji page fragments can be alive at once; the tag ending in ":0" picks
                // the fragment of the first page.
                if (f instanceof com.belrivel.forum.fragment.forum.NewPublishEmojiPageFragment && f.getTag().endsWith(":0")) {
                    grid[0] = ((com.belrivel.forum.fragment.forum.NewPublishEmojiPageFragment) f).getGridView();
                }
            }
            // The loop ends as soon as the first page's grid is found; if it never is, the count
            // below fails on a null grid.
            return grid[0] != null;
        });
        // The count is the grid adapter's, not the number of laid-out cells, so it does not depend
        // on the grid's measured size.
        return grid[0].getAdapter().getCount();
    }

    /** The editor as the publish menu's link opens it (no board yet), with this title typed. */
    private static ForumPublishActivity editor(Activity host, String title) {
        // The link is built from the app's own scheme, held in `app_name_pinyin`, so it goes
        // through `UrlRouter` the way a link inside the app would.
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumpublish", true);
        // The link starts the editor from the host, and `getNextStartedActivity` removes that
        // intent from the host's queue, so it can be read only once.
        ForumPublishActivity editor = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.forum_publish_et_title)).setText(title);
        return editor;
    }

    /** The editor's board picker (选择版块), its boards listed. */
    private static ForumPublishSelectActivity picker(ForumPublishActivity editor) throws Exception {
        // The board title is the control that opens the picker; before a board is chosen it shows
        // "Choose a board", as the drafts test asserts.
        editor.findViewById(R.id.publish_forum_title).performClick();
        ForumPublishSelectActivity select = Robolectric.buildActivity(ForumPublishSelectActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView boards = select.findViewById(R.id.child_forum_recyclerview);
        // Boards come from the backend, so the list is polled until it holds more than one item.
        idleUntil(() -> boards.getAdapter().getItemCount() > 1);
        // A height above zero shows the list got real room on screen, and more than one child
        // shows rows were actually bound, not just counted.
        assertTrue("the board picker's list shows", boards.getHeight() > 0 && boards.getChildCount() > 1);
        return select;
    }

    /** Opens the editor from the publish menu's link, picks the Food board, and publishes this title; the Area field is filled when asked. */
    private static void publish(Activity host, String title, boolean area) throws Exception {
        // Overload for the publish-menu path: a fresh editor, the Food board picked, and the
        // thread sent through the other overload.
        ForumPublishActivity editor = editor(host, title);
        // Row 1 of the picker is Food (the next overload asserts that name), while row 0 is
        // General, as the drafts test shows.
        ForumAllActivityTest.row(picker(editor).findViewById(R.id.child_forum_recyclerview), 1).performClick();
        publish(editor, area);
    }

    /** Publishes what the editor on Food holds, its Area field shown beside the body and filled (Old town, Station) when asked. */
    private static void publish(ForumPublishActivity editor, boolean area) throws Exception {
        // The classification's fields are added to this container only after the picked board's
        // classification has loaded, hence the wait below.
        ViewGroup fields = editor.findViewById(R.id.ll_classify_info);
        idleUntil(() -> fields.getChildCount() > 0);
        // `titles` appends a space after each text it finds, so each part is trimmed before the
        // two are joined with one space, giving "Food Area".
        assertEquals("Food Area", titles(editor.findViewById(R.id.publish_forum_title)).trim() + " " + titles(fields).trim());
        // A short idle lets the layout pass that follows the new fields run before the body's
        // height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the editor's body shows beside the classification", editor.findViewById(R.id.rv_add_content).getHeight() > 0);
        if (area) {
            // The first field is Area. Clicking it starts `MultiLevelSelectActivity`, which is
            // built from the editor's started intent.
            fields.getChildAt(0).performClick();
            MultiLevelSelectActivity levels = Robolectric.buildActivity(MultiLevelSelectActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
            RecyclerView options = levels.findViewById(R.id.rv_select_content);
            // Picks the option at position 0 of the first level.
            laidOut(options).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select_content).performClick();
            // The list is laid out again because the first pick changes its rows; position 1 is
            // then the second level's choice, and together they give "Old town Station".
            laidOut(options).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_select_content).performClick();
            // The field shows its label, a full-width colon and the two picked levels.
            assertEquals("Area：Old town Station", titles(fields).trim());
        }
        // The count taken before publishing is what the wait below compares against, so it must be
        // read before the click.
        int before = ReplacementBackend.state().posts.size();
        editor.findViewById(R.id.tv_forum_publish).performClick();
        // Only waits. Whether the thread arrived is asserted by callers, either through
        // `lastThread` or through the board's list.
        idleUntil(() -> ReplacementBackend.state().posts.size() > before);
    }

    @Test
    public void twoPostsOnAPickedBoardShowInItsList() throws Exception {
        // A bare activity with no UI of its own, used only as the context that links are opened
        // from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The settings the main tabs load at the start (the publish link waits for them).
        AppSettings.getInstance().requestSettings(received -> { });
        // The publish link waits for the settings, so they are requested and fully loaded before
        // the editor is opened.
        idleUntil(() -> AppSettings.getInstance().isFullyLoaded());
        publish(host, "Dumplings on Friday", true);
        // `lastThread(0)` needs only that the server holds at least one post, and returns the one
        // it keeps last, here the thread just published.
        JSONObject area = lastThread(0).getJSONArray("typeoption").getJSONObject(0);
        // Reads the classification sort and the Area's kind and option ids from the stored thread
        // and joins them with spaces for a single comparison.
        assertEquals("1 1 12", lastThread(0).get("sortid") + " " + area.get("kindid") + " " + area.get("optionid"));
        // The second thread skips the Area, so only the first carries a `typeoption`.
        publish(host, "Soup recipes", false);
        // Once both publishes have finished, no draft is left in the publishing state; the
        // assertion below repeats the check so a timeout fails with a message.
        idleUntil(() -> DraftDao.getDrafts(DraftDao.STATE_PUBLISHING).isEmpty());
        assertTrue("a published post's draft leaves the drafts", DraftDao.getDrafts(DraftDao.STATE_PUBLISHING).isEmpty());

        // Opens Food's board page directly by its fid and name, rather than through a link.
        Intent food = new Intent(host, ForumPlateActivity.class).putExtra("fid", "2").putExtra("FNAME", "Food");
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, food).setup().get();
        ForumPlatePublishFragment newPosts = null;
        // Polls for at most 50 rounds, until the new-posts fragment has a view and its adapter has
        // at least three sub-adapters, more than the two entries read below.
        for (int i = 0; i < 50 && (newPosts == null || ForumPlatePublishFragment.getAdapter(newPosts).getAdapters().size() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            for (Fragment f : board.getSupportFragmentManager().getFragments()) {
                // The last fragment that matches and has a view wins; one without a view is not
                // yet showing anything.
                newPosts = f instanceof ForumPlatePublishFragment && f.getView() != null ? (ForumPlatePublishFragment) f : newPosts;
            }
        }
        StringBuilder shown = new StringBuilder();
        // Only the first two entries are read: the two threads just published.
        for (int i = 0; i < 2; i++) {
            shown.append(((InfoFlowListEntity) ForumPlatePublishFragment.getAdapter(newPosts).getAdapters().get(i).getEntity()).getTitle()).append(" / ");
        }
        // Newest first: "Soup recipes" was published second, so it leads the list.
        assertEquals("Soup recipes / Dumplings on Friday / ", shown.toString());
    }

    /** 发帖 on Food's board page picks its classification first, so the editor offers its Area; 筛选 by the Area picked lists the thread. */
    @Test
    public void aThreadPostedFromFoodsBoardPageIsListedBy筛选() throws Exception {
        ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
        // The `AppContext` activities list is static and outlives each test, so it is emptied just
        // before this host is built.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens Food's board page (fid 2) through the app's router, as a link would.
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumplate?fid=2", false);
        // `opened` watches both the host and the application for the started screen, since a link
        // may be started from either.
        ForumPlateActivity food = opened(host, ForumPlateActivity.class);
        View board = food.getWindow().getDecorView();
        // 筛选 appears once the board page has loaded, which is the signal that its controls are
        // ready for taps.
        idleUntil(() -> MainTabs.shownWord(board, "筛选") != null);
        // A real touch through the window, not `performClick`, so the tap reaches the view the
        // same way a finger's would.
        fingerOn(board, "发帖");
        Intent next = shadowOf(food).getNextStartedActivity();
        // From a board page, 发帖 first asks for the classification, unlike the publish-menu path,
        // which opens the editor directly.
        assertEquals("发帖 opens the classification's pick", SelectTypeActivity.class.getName(), next.getComponent().getClassName());
        // Once the classification is picked, `SelectTypeActivity` starts the editor itself;
        // `opened` waits for that start.
        ForumPublishActivity editor = opened(Robolectric.buildActivity(SelectTypeActivity.class, next).setup().get(), ForumPublishActivity.class);
        ((EditText) editor.findViewById(R.id.forum_publish_et_title)).setText("Dumplings by the market");
        // Reuses the editor path, which asserts "Food Area" and picks Old town and Station before
        // sending.
        publish(editor, true);

        // 筛选 shows a popup window, whose content is taken from the application's latest popup.
        fingerOn(board, "筛选");
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        fingerOn(filter, "Old town");
        // 确定 applies the filter to the board's list of new posts.
        fingerOn(filter, "确定");
        ForumPlatePublishFragment newPosts = (ForumPlatePublishFragment) food.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ForumPlatePublishFragment).findFirst().get();
        // Waits for exactly two entries: the filtered list once the Old town filter has been
        // applied.
        idleUntil(() -> ForumPlatePublishFragment.getAdapter(newPosts).getAdapters().size() == 2);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ForumPlatePublishFragment.getAdapter(newPosts).getAdapters().size(); i++) {
            shown.append(((InfoFlowListEntity) ForumPlatePublishFragment.getAdapter(newPosts).getAdapters().get(i).getEntity()).getTitle()).append(" / ");
        }
        // The thread just posted comes first, followed by a thread the backend already held that
        // shows under the same filter.
        assertEquals("Dumplings by the market / Best noodles near the station / ", shown.toString());
    }

    /** Leaves the editor, keeping what was typed as a draft. */
    private static void keep(ForumPublishActivity editor) {
        // Back on an editor holding text asks whether to keep it. The OK button of that two-button
        // dialog, clicked next, keeps the text as a draft.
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
        // Settings are loaded before the editor opens, as the publish link needs them.
        AppSettings.getInstance().requestSettings(received -> { });
        idleUntil(() -> AppSettings.getInstance().isFullyLoaded());
        // The first draft is kept before any board is picked, so its board stays empty.
        keep(editor(host, "Dumplings on Friday"));
        ForumPublishActivity typed = editor(host, "Soup recipes");
        ForumPublishSelectActivity select = picker(typed);
        // Row 0 of the picker is General.
        ForumAllActivityTest.row(select.findViewById(R.id.child_forum_recyclerview), 0).performClick();
        Intent[] next = new Intent[1];
        // Picking a board starts a new editor from the picker instead of returning to the editor
        // that asked, so the new editor's intent is taken from the picker.
        idleUntil(() -> (next[0] = shadowOf(select).getNextStartedActivity()) != null);
        ForumPublishActivity picked = Robolectric.buildActivity(ForumPublishActivity.class, next[0]).setup().get();
        // Both the typing editor and the picker finish, which leaves a single editor holding the
        // typed text.
        assertTrue("the editor that asked closes", typed.isFinishing() && select.isFinishing());
        // `titles` of the board title yields "General " with its trailing space, to which the
        // trimmed title is appended, making "General Soup recipes".
        assertEquals("General Soup recipes", titles(picked.findViewById(R.id.publish_forum_title)) + titles(picked.findViewById(R.id.forum_publish_et_title)).trim());
        keep(picked);

        // The drafts screen is opened through its link, from the host.
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://draft", false);
        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The waiting-to-publish tab's list lives inside a pull-to-refresh wrapper, reached
        // through its `pullRecyclerView` field.
        RecyclerView kept = drafts.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WaitForPublishDraftFragment)
                .map(f -> ((WaitForPublishDraftFragment) f).pullRecyclerView.getRecycleView()).findFirst().get();
        // Exactly two drafts: the one kept before a board was picked and the one kept on General.
        idleUntil(() -> kept.getAdapter() != null && kept.getAdapter().getItemCount() == 2);
        // The list is laid out so that its children exist before they are read.
        laidOut(kept);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < kept.getChildCount(); i++) {
            View row = kept.getChildAt(i);
            // Each row's content must begin at the row's left edge, with no offset.
            assertEquals("a row shows its draft at its left edge", 0, row.findViewById(R.id.root_view).getLeft());
            // Each row contributes its trimmed title, a space, the `titles` text of its board and
            // "/ ".
            shown.append(titles(row.findViewById(R.id.draft_title)).trim()).append(" ").append(titles(row.findViewById(R.id.draft_type))).append("/ ");
        }
        // Newest first. For the draft with no board, `titles` of its empty board text yields a
        // single space, so "Dumplings on Friday" + " " + " " + "/ " shows two spaces before the
        // slash.
        assertEquals("Soup recipes General / Dumplings on Friday  / ", shown.toString());
        // Child 1 is the older draft, kept before any board was picked.
        kept.getChildAt(1).findViewById(R.id.root_view).performClick();
        ForumPublishActivity reopened = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        // The reopened draft has no board, so its board title shows "Choose a board " followed by
        // the title.
        assertEquals("Choose a board Dumplings on Friday", titles(reopened.findViewById(R.id.publish_forum_title)) + titles(reopened.findViewById(R.id.forum_publish_et_title)).trim());

        ((androidx.viewpager.widget.ViewPager) drafts.findViewById(R.id.view_page)).setCurrentItem(2);
        // Page 2 of the drafts' view pager, selected just before, holds the failed tab's fragment.
        View failed = drafts.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PublishFailDraftFragment).findFirst().get().getView();
        // Waits until the fragment's text has loaded.
        idleUntil(() -> titles(failed).contains("草稿") || titles(failed).contains("失败"));
        // With no failed publishes, the tab shows only its empty-state text.
        assertEquals("取消发送或发送失败的内容可以被存为草稿", titles(failed).trim());
    }

    /** The site's settings with this publish_mode, loaded as the main tabs load them; a screen to open links from. */
    private static Activity withPublishMode(int mode) throws Exception {
        // Writes the mode into the backend's site index, so the next settings load reports it.
        ReplacementBackend.state().site.getJSONObject("index").put("publish_mode", mode);
        AppSettings.getInstance().requestSettings(received -> { });
        // Waits for the mode as well as the full load, so the link is not opened on settings that
        // do not yet carry the new mode.
        idleUntil(() -> AppSettings.getInstance().isFullyLoaded() && AppSettings.getInstance().getPublishMode() == mode);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host fires the publish link. Callers take the started editor with
        // `getNextStartedActivity` or `opened`: `ForumPublishActivity` for mode 0,
        // `NewForumPublish2Activity` for 1 and `NewForumPublishActivity` for 2, as the tests build
        // them.
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumpublish", true);
        return host;
    }

    /** The screen that this one (or the app, for a link) starts, made as Android would. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) throws InterruptedException {
        // The array carries the intent out of the lambda.
        Intent[] next = new Intent[1];
        // Checks the source screen first and then the application, since a link opened by the app
        // may be started from the application context.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Builds the screen from that intent and runs its full setup, as the system would when
        // starting it.
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** The editor's page has loaded (a WebView here loads nothing); the bridge it calls, standing for its script. */
    private static Object pageLoaded(WebView page) throws InterruptedException {
        // The URL is set once the editor starts loading its page; until then there is no page to
        // finish.
        idleUntil(() -> page.getUrl() != null);
        // The shadow WebView loads nothing, so the editor's page-finished callback is called by
        // hand to let it send its start-up script.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        // The object registered under the name "RichEditor" is what the page's script calls, so
        // calling its methods plays the page's part.
        return shadowOf(page).getJavascriptInterface("RichEditor");
    }

    /** The page's script reports its text, as HTML and as plain text. */
    private static void pageReports(Object bridge, String html, String text) {
        // Called by reflection because the bridge's class is not referenced here; `onTextChange`
        // takes the HTML and the plain text, in that order.
        ReflectionHelpers.callInstanceMethod(bridge, "onTextChange", ClassParameter.from(String.class, html), ClassParameter.from(String.class, text));
        // The bridge's work reaches the editor through the main looper, so the looper is idled
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A vote with two options, made on the vote screen; an option left empty is answered first. */
    private static void vote(AddVotingActivity screen) {
        // Laid out first, so the question and option rows exist as children.
        RecyclerView rows = laidOut(screen.findViewById(R.id.rlv_voting));
        // Index 0 is the question and indices 1 and 2 are the two options.
        String[] words = {"Best time for a walk?", "Dawn", "Dusk"};
        // Fills only the question and the first option, so the first 完成 is refused.
        for (int i = 0; i < 2; i++) {
            EditText field = rows.getChildAt(i).findViewById(R.id.et_option_content);
            // Focus before typing, so each row's field takes its text as it would from the
            // keyboard.
            field.requestFocus();
            field.setText(words[i]);
        }
        screen.findViewById(R.id.tv_complete).performClick();
        // The second option is empty, so 完成 shows this toast instead of closing the screen.
        assertEquals("选项2内容为空，请完善", ShadowToast.getTextOfLatestToast());
        // The third row is the second option; it is filled and 完成 is pressed again, which makes a
        // vote with two options.
        EditText last = rows.getChildAt(2).findViewById(R.id.et_option_content);
        last.requestFocus();
        last.setText(words[2]);
        screen.findViewById(R.id.tv_complete).performClick();
    }

    /** The thread the server keeps last, after the threads it had before. */
    private static JSONObject lastThread(int before) throws InterruptedException {
        // Waits, then asserts, so a thread that never arrived fails with a message and not with a
        // null below.
        idleUntil(() -> ReplacementBackend.state().posts.size() > before);
        assertTrue("the thread reached the server", ReplacementBackend.state().posts.size() > before);
        JSONObject post = null;
        // Keeps the last value in the posts map's iteration order, which is what "the thread the
        // server keeps last" means here.
        for (JSONObject p : ReplacementBackend.state().posts.values()) {
            post = p;
        }
        return post;
    }


    /** A finger's tap on the middle of the view, given to its window as a touch. */
    private static void fingerOn(View view) {
        // `MainTabs.touch` sends the touch through the view's window, the way a finger's tap would
        // arrive.
        MainTabs.touch(view);
        // A panel opens 200 ms after its control's tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger's tap on the word that shows on the screen. */
    private static void fingerOn(View root, String word) {
        // `shownWord` finds the view showing the word; if it is missing, the assertion message
        // lists every text on screen.
        View shown = MainTabs.shownWord(root, word);
        assertTrue("no " + word + " on the screen: " + titles(root), shown != null);
        fingerOn(shown);
    }

    /** The view's place in its window. */
    private static android.graphics.Rect placeOf(View view) {
        int[] at = new int[2];
        // Window coordinates let views in different parents be compared for order and for their
        // top edges.
        view.getLocationInWindow(at);
        // The rect spans from the view's top-left corner in the window across its width and
        // height.
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * publish_mode 1: the rich editor opens on the default board with its title bar, the title field and the body
     * above the bottom bar's row, no panel open; by a finger on their words, an emoji from 表情's panel, a picture
     * from the device (uploaded to the backend, 图片), a vote, a link (its title one of the caller's threads, picked
     * by 我的文章), a song from the device (uploaded), a fee and a
     * summary (更多's 投票, 链接, 音乐 → 上传音乐, 付费 and 摘要) reach the editor and the thread, published from the editor
     * with the text the page reports, and the thread's emoji is served.
     */
    @Test
    public void theRichEditorPublishesAPictureAVoteAndASummary() throws Exception {
        NewPhotoActivityTest.pictures.clear();
        // A 64×48 JPEG is written to the cache and offered to the picture picker through its
        // static list.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "heron.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        NewPhotoActivityTest.pictures.add(picture.getPath());
        // A 2048-byte file of zeros with an .mp3 name, offered to the music picker through the
        // songs list.
        File mp3 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Heron Song.mp3");
        java.nio.file.Files.write(mp3.toPath(), new byte[2048]);
        NewPhotoActivityTest.songs.clear();
        NewPhotoActivityTest.songs.add(mp3.getPath());
        // Registers a content provider under the MediaStore authority, so the pickers' media
        // queries are answered.
        Robolectric.setupContentProvider(NewPhotoActivityTest.MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Marked as mounted, so external storage is treated as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both storage permissions are granted up front, so no permission prompt interrupts the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Publish mode 1 opens the rich editor, whose body is a WebView.
        Activity host = withPublishMode(1);
        NewForumPublish2Activity editor = opened(host, NewForumPublish2Activity.class);
        WebView page = editor.findViewById(R.id.rich_webView);
        Object bridge = pageLoaded(page);
        // The editor opens on the default board, General, with the anonymous option shown.
        assertEquals("General 匿名发布", titles(editor.findViewById(R.id.publish_forum_title)).trim() + " " + titles(editor.findViewById(R.id.iv_niming)).trim());
        ((EditText) editor.findViewById(R.id.et_title)).setText("Herons at dawn");
        // Idles so the title's change is handled before layout is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = editor.getWindow().getDecorView();
        // The screen is the decor view and the body is measured by the WebView's parent, so the
        // rects are compared in the same window.
        android.graphics.Rect titleBar = placeOf(editor.findViewById(R.id.rl_title_bar)), title = placeOf(editor.findViewById(R.id.et_title)),
                body = placeOf((View) page.getParent()), bar = placeOf(editor.findViewById(R.id.bottom_nav)), row = placeOf(editor.findViewById(R.id.ll_daohang));
        assertTrue("the title bar " + titleBar + ", title " + title + ", body " + body + " and the bar's row " + row + " lie one under the other",
                titleBar.bottom <= title.top && title.height() > 0 && title.bottom < body.bottom && body.bottom <= bar.top && row.bottom == screen.getHeight());
        // None of the emoji, font-style or more panels may be open at the start.
        for (int panel : new int[]{R.id.expression_view, R.id.ll_font_style, R.id.ll_more_style}) {
            assertTrue("a panel is open", !editor.findViewById(panel).isShown());
        }

        fingerOn(screen, "表情");
        assertTrue("表情 opens the emoji panel", editor.findViewById(R.id.expression_view).isShown());
        // The emoji view pager's first child is the first page, and that page's first child is its
        // first emoji.
        fingerOn(((ViewGroup) ((ViewGroup) editor.findViewById(R.id.emoji_viewpager)).getChildAt(0)).getChildAt(0));
        // The emoji is passed to the page as a script call such as `RE.insertExpression("a",
        // "b")`.
        String expression = shadowOf(page).getLastEvaluatedJavascript();
        // The text between the first "(" and the last ")" is wrapped in brackets and parsed as a
        // JSON array, so `"a", "b"` becomes ["a","b"] and element 0, "a", is the emoji's URL.
        String smile = JSON.parseArray("[" + expression.substring(expression.indexOf('(') + 1, expression.lastIndexOf(')')) + "]").getString(0);

        fingerOn(screen, "图片");
        NewPhotoActivity picker = opened(editor, NewPhotoActivity.class);
        GridView grid = picker.findViewById(R.id.id_gridView);
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        // The last grid cell is the picture, which is clicked to select it.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        picker.btn_commit.performClick();
        // The editor sends the image to the page only after it has uploaded, so this call shows
        // that the upload finished.
        idleUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("RE.insertAllImages"));
        String sent = shadowOf(page).getLastEvaluatedJavascript();
        // The script's argument is a JSON string whose content is itself a JSON array, so it is
        // parsed twice; the first object's name is the path the page uses for the picture.
        String path = JSON.parseArray((String) JSON.parse(sent.substring(sent.indexOf('(') + 1, sent.lastIndexOf(')')))).getJSONObject(0).getString("name");
        // The page's report holds the text, the emoji and the picture at its local path, with an
        // original marker, and "[图片]" in the plain text.
        pageReports(bridge, "<p>Two herons by the bridge.<img class=\"smile\" src=\"" + smile + "\"></p><img src=\"" + path + "\" data-qf-origin=\"" + path + "\">", "Two herons by the bridge.[图片]");

        fingerOn(screen, "更多");
        // 投票 is one of 更多's items, so 更多 is tapped first, and again before each later item.
        fingerOn(screen, "投票");
        vote(opened(editor, AddVotingActivity.class));
        fingerOn(screen, "更多");
        fingerOn(screen, "链接");
        AddFormLinkActivity linkScreen = opened(editor, AddFormLinkActivity.class);
        View link = linkScreen.getWindow().getDecorView();
        // The two buttons must share one top edge, that is, sit in the same title bar.
        assertEquals("取消 and 完成 share the link screen's title bar", placeOf(MainTabs.shownWord(link, "取消")).top, placeOf(MainTabs.shownWord(link, "完成")).top);
        fingerOn(link, "我的文章");
        View mine = opened(linkScreen, ChooseAndSearchArticleActivity.class).getWindow().getDecorView();
        idleUntil(() -> MainTabs.shownWord(mine, "Best noodles near the station") != null);
        fingerOn(mine, "Best noodles near the station");
        // Picking one of the caller's threads fills the address with the thread's link and the
        // description with its title.
        assertEquals("belrivelforum://thread?tid=2 Best noodles near the station", titles(link.findViewById(R.id.et_my_address)).trim() + " " + titles(link.findViewById(R.id.et_describe_content)).trim());
        ((EditText) link.findViewById(R.id.et_my_address)).setText("https://example.org/herons");
        // 完成 is tapped after the address was replaced just above, so the typed address is what is
        // sent.
        fingerOn(link, "完成");
        // The page gets the replaced address together with the description picked from the thread.
        assertEquals("RE.insertLink(\"https://example.org/herons\", \"Best noodles near the station\");", shadowOf(page).getLastEvaluatedJavascript());
        fingerOn(screen, "更多");
        fingerOn(screen, "音乐");
        ChooseMusicActivity music = opened(editor, ChooseMusicActivity.class);
        // The back word and the 完成 control must share one top edge.
        assertEquals("返回 and 完成 share the music screen's title bar", placeOf(MainTabs.shownWord(music.getWindow().getDecorView(), "返回")).top, placeOf(music.findViewById(R.id.tv_complete)).top);
        fingerOn(music.getWindow().getDecorView(), "上传音乐");
        // Picking "Heron Song" from the device's music starts its upload.
        fingerOn(opened(music, LocalMusicsActivity.class).getWindow().getDecorView(), "Heron Song");
        // The upload is awaited by key suffix, since the song's key is known only after the
        // upload.
        idleUntil(() -> ReplacementBackend.state().uploads.keySet().stream().anyMatch(k -> k.endsWith(".mp3")));
        fingerOn(screen, "更多");
        fingerOn(screen, "付费");
        View pay = opened(editor, PaySettingActivity.class).getWindow().getDecorView();
        assertEquals("取消 and 下一步 share the paid reading's title bar", placeOf(MainTabs.shownWord(pay, "取消")).top, placeOf(MainTabs.shownWord(pay, "下一步")).top);
        // Picks the 2.0 fee and goes on with 下一步.
        fingerOn(pay, "2.0元");
        fingerOn(pay, "下一步");
        // 付费 leaves 更多's items open.
        fingerOn(screen, "摘要");
        // Opened from 摘要 without tapping 更多 again, since 付费 left its items shown.
        SummaryActivity summary = opened(editor, SummaryActivity.class);
        ((EditText) summary.findViewById(R.id.et_summary)).setText("Where the herons stand at dawn, by the bridge.");
        // The summary is typed and sent back to the editor.
        summary.findViewById(R.id.tv_complete).performClick();

        // The post count is taken before the wait, so the thread is recognised as new once it
        // arrives.
        int before = ReplacementBackend.state().posts.size();
        // Typing takes a while: the tap is no double tap (ClickFilter).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Publishes with the text the page last reported, as the page's script would have
        // delivered it.
        editor.findViewById(R.id.tv_forum_publish).performClick();
        // Waits for the new thread and returns it.
        JSONObject thread = lastThread(before);
        // The picture's key is the upload not ending in .mp3, and the song's key is the one that
        // does.
        String key = ReplacementBackend.state().uploads.keySet().stream().filter(k -> !k.endsWith(".mp3")).findFirst().get();
        String song = ReplacementBackend.state().uploads.keySet().stream().filter(k -> k.endsWith(".mp3")).findFirst().get();
        // The subject, board id 1 (General), summary and fee are joined with spaces into one
        // string for a single comparison.
        assertEquals("Herons at dawn 1 Where the herons stand at dawn, by the bridge. 2.0", thread.getString("subject") + " " + thread.getIntValue("fid") + " " + thread.getString("summary") + " " + thread.getString("pay_read_fee"));
        // The song is appended as a paragraph whose audio source is the uploaded file under the
        // backend host.
        assertTrue(thread.getString("html"), thread.getString("html").endsWith("<p class=\"music\">Heron Song.mp3<audio controls src=\"" + ReplacementBackend.HOST + "qiniu/file/" + song + "\"></audio></p>"));
        // The body keeps the reported text and emoji with the picture's source rewritten to its
        // uploaded URL, and the vote is rendered as its question and ordered options.
        assertTrue(thread.getString("html"), thread.getString("html").contains("<p>Two herons by the bridge.<img class=\"smile\" src=\"" + smile + "\"></p><img src=\"" + ReplacementBackend.HOST + "qiniu/file/" + key + "\"")
                && thread.getString("html").contains("<b>Best time for a walk?</b> (单选)<ol><li>Dawn</li><li>Dusk</li></ol>"));
        // The emoji URL is fetched over HTTP to show the server actually serves it.
        java.net.HttpURLConnection emoji = (java.net.HttpURLConnection) new java.net.URL(smile).openConnection();
        assertEquals("the thread's emoji " + smile, "200 image/png", emoji.getResponseCode() + " " + emoji.getContentType());
    }

    /** publish_mode 1: the caller's thread whose page data the server gives with no attachment list opens in the rich editor for editing, its title filled. */
    @Test
    public void aThreadWithoutAnAttachmentListOpensForEditing() throws Exception {
        // A text item of type 7 holding one paragraph.
        JSONObject text = new JSONObject(true).fluentPut("type", 7).fluentPut("content", "<p>Two herons by the bridge.</p>");
        // The page data has a title, board 1 and one item, with `attach_files` set to null, the
        // case this test covers.
        JSONObject data = new JSONObject(true).fluentPut("title", "Herons at dusk").fluentPut("target_fid", 1)
                .fluentPut("items_data", new com.alibaba.fastjson.JSONArray().fluentAdd(text)).fluentPut("attach_files", null);
        // Stores thread 900 as the signed-in user's own (uid 2) on board 1, with that page data.
        ReplacementBackend.state().posts.put(900, new JSONObject(true).fluentPut("tid", 900).fluentPut("fid", 1).fluentPut("uid", 2)
                .fluentPut("subject", "Herons at dusk").fluentPut("page", data));
        ReplacementBackend.state().site.getJSONObject("index").put("publish_mode", 1);
        AppSettings.getInstance().requestSettings(received -> { });
        // Waits for mode 1 as well as the full load, so the editing link opens the rich editor.
        idleUntil(() -> AppSettings.getInstance().isFullyLoaded() && AppSettings.getInstance().getPublishMode() == 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The tid in the link makes the editor load thread 900 for editing.
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://forumpublish?tid=900", true);
        NewForumPublish2Activity editor = opened(host, NewForumPublish2Activity.class);
        WebView page = editor.findViewById(R.id.rich_webView);
        // The page URL is set only once the thread's data has reached the editor.
        idleUntil(() -> page.getUrl() != null);
        assertTrue("the thread's page data never reached the editor", page.getUrl() != null);
        // Completes the page load by hand, as in the other rich-editor tests.
        pageLoaded(page);
        EditText title = editor.findViewById(R.id.et_title);
        // The title is filled in asynchronously from the page data, so it is awaited before the
        // assertion.
        idleUntil(() -> "Herons at dusk".contentEquals(title.getText()));
        assertEquals("Herons at dusk", title.getText().toString());
    }

    /**
     * publish_mode 2: the module editor opens on the default board; the text its page reports and a vote, kept as a
     * draft, reopen from the drafts in the same editor; the text module's 编辑 opens its editing screen (its bars
     * placed), whose text, emoji and link (链接 → 我的文章) reach the module; the watch limit picked there and the
     * preview, whose publish keeps the thread, with the edited text, for its author's followers.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theModuleEditorsDraftReopensAndItsPreviewPublishes() throws Exception {
        ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
        // Publish mode 2 opens the module editor.
        Activity host = withPublishMode(2);
        NewForumPublishActivity editor = opened(host, NewForumPublishActivity.class);
        // The title and text modules show between the title bar and the bottom bar, whose emoji panel 表情 opens and closes.
        RecyclerView rows = editor.findViewById(R.id.recyclerView);
        // The title module is row 0 and the text module row 1, so at least two rows must exist.
        idleUntil(() -> rows.getChildCount() > 1);
        View bottom = editor.findViewById(R.id.ll_bottom), panel = editor.findViewById(R.id.expression_view);
        // `titles` lists the title bar's words, each followed by a space.
        assertEquals("取消 General 预览 ", titles(editor.findViewById(R.id.rl_title_bar)));
        // Checked with `endsWith`, so the bottom bar's row of controls must end with these words
        // in this order.
        assertTrue(titles(bottom), titles(bottom).endsWith("所有人可见 表情 音乐 摘要 封面 话题 @好友 打赏 "));
        // The title field shows, the text module has height within the list, and the emoji panel
        // stays closed.
        assertTrue("the modules show between the bars", rows.getHeight() > 0 && rows.getChildAt(0).findViewById(R.id.et_title).isShown()
                && rows.getChildAt(1).getHeight() > 0 && rows.getChildAt(1).getBottom() <= rows.getHeight() && !panel.isShown());
        // The text module's body is a WebView with its own bridge.
        WebView text = rows.getChildAt(1).findViewById(R.id.et_content);
        // Completes the text module's page load and returns its bridge.
        Object bridge = pageLoaded(text);
        // The text the page reports, where a tap put the caret (the emoji goes there).
        ReflectionHelpers.callInstanceMethod(bridge, "onStateChange", ClassParameter.from(String.class, ""), ClassParameter.from(String.class, ""));
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_title)).setText("Ducks on the pond");
        // Reports the module's text as HTML and as plain text.
        pageReports(bridge, "<p>Six ducklings this spring.</p>", "Six ducklings this spring.");
        fingerOn(bottom, "表情");
        // Opening the panel must leave the list with height, so the modules are not pushed off
        // screen.
        assertTrue("the emoji panel opens", panel.isShown() && panel.getHeight() > 0 && rows.getHeight() > 0);
        fingerOn(((ViewGroup) ((ViewGroup) panel.findViewById(R.id.emoji_viewpager)).getChildAt(0)).getChildAt(0));
        // The emoji went to the text module's page as an insert-expression call.
        assertTrue(shadowOf(text).getLastEvaluatedJavascript(), shadowOf(text).getLastEvaluatedJavascript().startsWith("RE.insertExpression("));
        // A second tap on 表情 closes the panel.
        fingerOn(bottom, "表情");
        assertTrue("the emoji panel closes", !panel.isShown());
        // The text module's "+" shows a popup of modules to add.
        fingerOn(rows.getChildAt(1), "+");
        PopupWindow modules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 投票 from that popup opens the vote screen.
        fingerOn(modules.getContentView(), "投票");
        vote(opened(editor, AddVotingActivity.class));
        // Back asks whether to keep the draft, and OK, clicked next, keeps it.
        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        // Opens the drafts screen through its link, from the host.
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://draft", false);
        MyDraftActivity drafts = opened(host, MyDraftActivity.class);
        RecyclerView kept = drafts.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WaitForPublishDraftFragment)
                .map(f -> ((WaitForPublishDraftFragment) f).pullRecyclerView.getRecycleView()).findFirst().get();
        // This test leaves exactly one draft waiting to publish.
        idleUntil(() -> kept.getAdapter() != null && kept.getAdapter().getItemCount() == 1);
        // Tapping the draft's row reopens it.
        laidOut(kept).getChildAt(0).findViewById(R.id.root_view).performClick();
        // It reopens in the same editor class, `NewForumPublishActivity`.
        NewForumPublishActivity reopened = opened(drafts, NewForumPublishActivity.class);
        RecyclerView again = reopened.findViewById(R.id.recyclerView);
        // Title, text and vote modules, so more than two rows.
        idleUntil(() -> again.getChildCount() > 2);
        // Row 0 keeps the title and row 2 shows the vote's question.
        assertEquals("Ducks on the pond Best time for a walk?", ((EditText) again.getChildAt(0).findViewById(R.id.et_title)).getText() + " " + titles(again.getChildAt(2).findViewById(R.id.tv_content)).trim());

        // The text module's 编辑 opens its editing screen: the title bar, the editor, and along the bottom 表情 and the
        // bar of text styles, every control placed on the screen and no panel open.
        fingerOn(again.getChildAt(1), "编辑");
        // 编辑 on the text module opens its editing screen.
        ForumDetailEditActivity edit = opened(reopened, ForumDetailEditActivity.class);
        View editing = edit.getWindow().getDecorView();
        WebView page = edit.findViewById(R.id.editor);
        // Positions of the title bar, the editor body, the 表情 control and the style bar, all taken
        // in the window.
        android.graphics.Rect editBar = placeOf(edit.findViewById(R.id.rl_title_bar)), body = placeOf((View) page.getParent()), tools = placeOf(edit.findViewById(R.id.iv_biaoqing)),
                styles = placeOf(edit.findViewById(R.id.ll_bottom_nav));
        // The title bar's words, in order, each followed by a space.
        assertEquals("返回 编辑 完成 ", titles(edit.findViewById(R.id.rl_title_bar)));
        // The style bar's words, in order, each followed by a space.
        assertEquals("样式 字号 对齐 列表 链接 颜色 ", titles(edit.findViewById(R.id.ll_bottom_nav)));
        assertTrue("the title bar " + editBar + ", editor " + body + ", 表情 " + tools + " and the bar " + styles + " lie one under the other",
                editBar.bottom <= body.top && body.height() > 0 && body.bottom <= tools.top && tools.bottom <= styles.top && styles.bottom == editing.getHeight());
        // Every control must be shown, non-empty and wholly within the screen's bounds.
        for (int control : new int[]{R.id.iv_back, R.id.tv_finish, R.id.iv_biaoqing, R.id.rl_style, R.id.rl_font_size, R.id.rl_align, R.id.rl_liebiao, R.id.rl_link, R.id.rl_color}) {
            android.graphics.Rect at = placeOf(edit.findViewById(control));
            // The resource entry name is put in the failure message, so a failure names the
            // control.
            assertTrue(edit.getResources().getResourceEntryName(control) + " at " + at, edit.findViewById(control).isShown() && !at.isEmpty()
                    && at.left >= 0 && at.top >= 0 && at.right <= editing.getWidth() && at.bottom <= editing.getHeight());
        }
        View emojis = edit.findViewById(R.id.expression_view);
        // Checks that the emoji panel starts hidden.
        assertTrue("the emoji panel is open", !emojis.isShown());
        // The module's text, then what is typed, an emoji from 表情's panel and a link to one of the caller's threads (链接 → 我的文章).
        Object editBridge = pageLoaded(page);
        // Once loaded, the page is given the module's HTML, JSON-quoted as the argument of
        // `RE.setHtml`.
        assertEquals("RE.setHtml(" + JSON.toJSONString("<p>Six ducklings this spring.</p>") + ");", shadowOf(page).getLastEvaluatedJavascript());
        fingerOn(editing, "表情");
        // With the panel open, the editor's parent must keep some height.
        assertTrue("表情 opens the emoji panel", emojis.isShown() && emojis.getHeight() > 0 && ((View) page.getParent()).getHeight() > 0);
        fingerOn(((ViewGroup) ((ViewGroup) emojis.findViewById(R.id.emoji_viewpager)).getChildAt(0)).getChildAt(0));
        String expression = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(expression, expression.startsWith("RE.insertExpression("));
        // Takes the emoji's URL out of the call as in the rich-editor test: first argument of the
        // bracketed arguments.
        String smile = JSON.parseArray("[" + expression.substring(expression.indexOf('(') + 1, expression.lastIndexOf(')')) + "]").getString(0);
        // Left without its closing `</p>`, so the link added later goes into the same paragraph.
        String typed = "<p>Six ducklings this spring.</p><p>They follow their mother.<img class=\"smile\" src=\"" + smile + "\">";
        // Closes the paragraph for this first report.
        pageReports(editBridge, typed + "</p>", "Six ducklings this spring. They follow their mother.");
        // The second tap on 表情 closes the panel before 链接 is used.
        fingerOn(editing, "表情");
        fingerOn(editing, "链接");
        AddFormLinkActivity linkScreen = opened(edit, AddFormLinkActivity.class);
        View link = linkScreen.getWindow().getDecorView();
        fingerOn(link, "我的文章");
        View mine = opened(linkScreen, ChooseAndSearchArticleActivity.class).getWindow().getDecorView();
        idleUntil(() -> MainTabs.shownWord(mine, "Best noodles near the station") != null);
        fingerOn(mine, "Best noodles near the station");
        fingerOn(link, "完成");
        // The address is not replaced here, so the page gets the picked thread's own link and
        // title.
        assertEquals("RE.insertLink(\"belrivelforum://thread?tid=2\", \"Best noodles near the station\");", shadowOf(page).getLastEvaluatedJavascript());
        // The edited HTML: the typed paragraph, the emoji, then the link inside the same paragraph
        // and its close.
        String edited = typed + "<a href=\"belrivelforum://thread?tid=2\">Best noodles near the station</a></p>";
        // Reports the edited text, with the link's title in the plain text.
        pageReports(editBridge, edited, "Six ducklings this spring. They follow their mother.Best noodles near the station");
        // 完成 hands the edited text to the module and closes the screen.
        fingerOn(editing, "完成");
        assertTrue("完成 closes the editing screen", edit.isFinishing());
        // The module shows the edited text.
        idleUntil(() -> again.getChildCount() > 2 && again.getChildAt(1).findViewById(R.id.et_content) != null);
        // The module row is read again after the wait, since its WebView may be a new view.
        WebView module = again.getChildAt(1).findViewById(R.id.et_content);
        pageLoaded(module);
        // The module's page is given the edited HTML.
        assertEquals("RE.setHtml(" + JSON.toJSONString(edited) + ");", shadowOf(module).getLastEvaluatedJavascript());

        // 所有人可见 opens the watch-limit picker.
        fingerOn(reopened.findViewById(R.id.ll_bottom), "所有人可见");
        ChooseWatchLimitsActivity limits = opened(reopened, ChooseWatchLimitsActivity.class);
        // Row 1 of the limits, which the next line's 完成 confirms.
        laidOut(limits.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        limits.findViewById(R.id.tv_complete).performClick();
        // The bottom bar shows the picked limit, 仅粉丝可见.
        assertEquals("仅粉丝可见", titles(reopened.findViewById(R.id.tv_choose_watch_limit)).trim());
        shadowOf(Looper.getMainLooper()).idle();
        fingerOn(reopened.findViewById(R.id.rl_title_bar), "预览");
        ForumPreviewActivity preview = opened(reopened, ForumPreviewActivity.class);
        // The preview's WebView is the first child of its web layout.
        WebView shown = (WebView) ((ViewGroup) preview.findViewById(R.id.web_layout)).getChildAt(0);
        // The preview loads its HTML through `loadDataWithBaseURL`, so the wait is for that call.
        idleUntil(() -> shadowOf(shown).getLastLoadDataWithBaseURL() != null);
        // The preview holds the module's text.
        assertTrue("the preview shows the text", shadowOf(shown).getLastLoadDataWithBaseURL().data.contains("<p>Six ducklings this spring.</p>"));
        int before = ReplacementBackend.state().posts.size();
        // Two seconds of looper time, so the publish tap that follows is not filtered out as a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fingerOn(preview.getWindow().getDecorView(), "发布");
        JSONObject thread = lastThread(before);
        // With the follower-only limit picked, the stored thread carries `show_range` 1.
        assertEquals("Ducks on the pond 1", thread.getString("subject") + " " + thread.getString("show_range"));
        // The body starts with the edited text in a content div, followed by the vote's div.
        assertTrue(thread.getString("html"), thread.getString("html").startsWith("<div class=\"content\">" + edited + "</div><div class=\"vote\">"));
    }

    /**
     * A thread with a video: a row's picture cell opens the device's media, whose video (its viewer's 完成) is uploaded
     * and transcoded by the storage service; the thread keeps it and its page plays the uploaded file.
     */
    @Test
    public void aThreadWithAVideoShowsItsVideo() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "lake.mp4");
        // 4096 bytes from a `Random` seeded with 11, so the video file's content is the same on
        // every run.
        byte[] bytes = new byte[4096];
        new java.util.Random(11).nextBytes(bytes);
        java.nio.file.Files.write(file.toPath(), bytes);
        NewPhotoActivityTest.pictures.clear();
        // The picture list is cleared and the video list holds only this file, so the media grid
        // offers just the video.
        com.belrivel.forum.activity.Pai.PaiPublishActivityTest.videos.clear();
        com.belrivel.forum.activity.Pai.PaiPublishActivityTest.videos.add(file.getPath());
        // What the device's media retriever reads of the video: its size, length and frames.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "180");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888);
        // Frame times are in microseconds: 0 and 7,500,000, i.e. 7.5 s, half of the 15 s duration.
        for (long at : new long[]{0, 7_500_000}) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(file.getPath(), at, frame);
        }
        // A content provider that also lists videos, registered under the MediaStore authority.
        Robolectric.setupContentProvider(com.belrivel.forum.activity.Pai.PaiPublishActivityTest.MediaStoreWithVideos.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Settings that allow videos, loaded before the editor opens.
        com.belrivel.forum.activity.Pai.PaiPublishActivityTest.loadSettingsWithVideos();
        ForumPublishActivity editor = editor(host, "Around the lake");
        // Row 1 of the picker is Food.
        ForumAllActivityTest.row(picker(editor).findViewById(R.id.child_forum_recyclerview), 1).performClick();
        // The editor's body rows, the first of which holds a text input and a picture row.
        RecyclerView rows = editor.findViewById(R.id.rv_add_content);
        // Waits until the first body row and its picture row have a cell.
        idleUntil(() -> rows.getChildCount() > 0 && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_image)).getChildCount() > 0);
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_input_content)).setText("Twelve kilometres, one heron.");
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_image)).getChildAt(0).findViewById(R.id.item_image).performClick();
        // The first picture cell opens the device's media.
        NewPhotoActivity media = opened(editor, NewPhotoActivity.class);
        GridView grid = media.findViewById(R.id.id_gridView);
        // The grid once the media scan is done (its progress dialog gone) and the video listed.
        idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing())
                && grid.getAdapter() != null && grid.getAdapter().getItem(grid.getAdapter().getCount() - 1) != null);
        // The video's cell, the last (the first may be the camera's).
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        // Selecting the video opens its viewer.
        com.belrivel.forum.activity.photo.refactor.NewViewVideoActivity viewer = opened(media, com.belrivel.forum.activity.photo.refactor.NewViewVideoActivity.class);
        fingerOn(viewer.getWindow().getDecorView(), "完成");
        // The video is uploaded once the viewer's 完成 is tapped, so its key is awaited by suffix.
        idleUntil(() -> ReplacementBackend.state().uploads.keySet().stream().anyMatch(k -> k.endsWith(".mp4")));
        // Falls back to "none", so a missing upload shows up in the final assertion's message
        // rather than as an exception here.
        String key = ReplacementBackend.state().uploads.keySet().stream().filter(k -> k.endsWith(".mp4")).findFirst().orElse("none");

        int before = ReplacementBackend.state().posts.size();
        // Two seconds of looper time, so the publish tap is not filtered as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.findViewById(R.id.tv_forum_publish).performClick();
        JSONObject thread = lastThread(before);
        // Only checks the subject and that the thread has a body; the video is checked on the
        // thread's page.
        assertTrue(String.valueOf(thread), thread.getString("subject").equals("Around the lake") && thread.containsKey("html"));

        // Opens the stored thread by its tid through the thread link.
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://thread?tid=" + thread.getIntValue("tid"), false);
        SystemPostActivity page = opened(host, SystemPostActivity.class);
        // The thread page's view wrapper holds a WebView, whose shadow records the loaded HTML.
        org.robolectric.shadows.ShadowWebView web = shadowOf((WebView) SystemPostActivity.getWebview(page).getIView());
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The page shows the typed text followed by a video whose source is the uploaded file
        // under the backend host.
        assertTrue(html, html.contains("Twelve kilometres, one heron.<video controls src=\"" + ReplacementBackend.HOST + "qiniu/file/" + key + "\"></video>"));
    }

    /** Three pictures picked into the editor's row: 删除 on the first and at once on the second leaves the third. */
    @Test
    public void twoPicturesDeletedOneAfterTheOtherLeaveTheThird() throws Exception {
        NewPhotoActivityTest.pictures.clear();
        // Three 64×48 JPEGs are written to the cache and offered to the picker.
        for (int n = 0; n < 3; n++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "heron" + n + ".jpg");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
            NewPhotoActivityTest.pictures.add(picture.getPath());
        }
        Robolectric.setupContentProvider(NewPhotoActivityTest.MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mode 0 opens the classic editor with its picture row.
        ForumPublishActivity editor = opened(withPublishMode(0), ForumPublishActivity.class);
        RecyclerView photos = editor.findViewById(R.id.rv_image);
        idleUntil(() -> photos.getChildCount() > 0);
        // The first cell of the picture row opens the picker.
        photos.getChildAt(0).findViewById(R.id.item_image).performClick();
        NewPhotoActivity picker = opened(editor, NewPhotoActivity.class);
        GridView grid = picker.findViewById(R.id.id_gridView);
        // More than three cells: a camera cell first, then the three pictures.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 3);
        // The three pictures' cells, the last (the first is the camera's).
        for (int i = 1; i <= 3; i++) {
            // Cells 1 to 3 are the three pictures, each clicked to select it.
            grid.getAdapter().getView(i, null, grid).performClick();
        }
        picker.btn_commit.performClick();
        NewForumAddPhotoAdapter cells = (NewForumAddPhotoAdapter) photos.getAdapter();
        // The row's adapter holds the three files once the pick comes back.
        idleUntil(() -> cells.getFiles().size() == 3);
        // The third file's path is kept to check which picture survives.
        String third = cells.getFiles().get(2).getPath();
        // A cell is as wide as the row here, so the row is scrolled to each cell before its 删除.
        java.util.function.IntFunction<View> scrolledTo = position -> {
            // Scrolls, then measures and lays out at the current size, so the cell at that
            // position is attached and found.
            photos.scrollToPosition(position);
            photos.measure(View.MeasureSpec.makeMeasureSpec(photos.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(photos.getHeight(), View.MeasureSpec.EXACTLY));
            photos.layout(photos.getLeft(), photos.getTop(), photos.getRight(), photos.getBottom());
            return photos.getLayoutManager().findViewByPosition(position);
        };
        // The second cell is fetched first and the first last, leaving position 0 on screen for
        // the first delete.
        View second = scrolledTo.apply(1);
        View first = scrolledTo.apply(0);
        // Both cells' pictures must have loaded before deleting, so no pending load lands on a
        // recycled cell.
        idleUntil(() -> ((ImageView) first.findViewById(R.id.item_image)).getDrawable() != null && ((ImageView) second.findViewById(R.id.item_image)).getDrawable() != null);
        // Deletes the first picture.
        first.findViewById(R.id.icon_pic_del).performClick();
        // After the first delete the second cell's adapter position has moved from 1 to 0, so it
        // is looked up from its holder; it is deleted at once, with no idle between the two.
        scrolledTo.apply(photos.getChildViewHolder(second).getAdapterPosition()).findViewById(R.id.icon_pic_del).performClick();
        // Lets the deletes' posted work run before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One file left, and it must be the third.
        assertEquals(1, cells.getFiles().size());
        assertEquals(third, cells.getFiles().get(0).getPath());
    }
}
