package com.belrivel.forum.activity.Pai;

import static com.belrivel.forum.AppLauncher.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chat.notify.UrlRouter;
import app.setting.base.AppSettings;

/** The text-only paipublish link opens the editor; publishing opens the detail, creates the post on the server, and the detail then shows it published. */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest extends BackendTest {
    @Before
    public void signIn() {
        TestDevice.signIn(3);
        // The site's settings load afresh (the app object outlives a test), and those set here go with the test; so do
        // the upload tokens, which only the backend that gave them knows.
        AppSettings.getInstance().clearInitIndex();
        AppSettings.getInstance().clearUserInfo();
    }

    @Test
    public void publishingATextPostCreatesIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://paipublish?is_text_only=true", false);
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), editor.getComponent().getClassName());

        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, editor).setup().get();
        ((EditText) screen.findViewById(R.id.pai_publish_et_input)).setText("Rain all day, stay dry");
        // The button is given its handler only when the site's settings answer (onBaseSettingReceived → initListeners).
        idleUntil(() -> shadowOf(screen.btnPublish).getOnClickListener() != null);
        screen.btnPublish.performClick();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Intent opened = started[0];
        assertNotNull("no screen opened", opened);
        assertEquals(PaiDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PaiDetailActivity.class, opened).setup().get();
        TextView status = detail.findViewById(R.id.tv_publish_status);
        assertTrue("the detail showed the post as publishing", status.getText().toString().startsWith("发布中"));

        JSONObject side = null;
        for (int i = 0; i < 150 && (side == null || status.getVisibility() == View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            side = ReplacementBackend.state().sides.get(3);
        }
        assertNotNull("the post never reached the server", side);
        assertEquals("Rain all day, stay dry", side.getString("content"));
        assertEquals(3, side.getIntValue("uid"));
        assertEquals("the detail still says it is publishing", View.GONE, status.getVisibility());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }


    /** The words of each row of the list, as its adapter shows them. */
    @SuppressWarnings("unchecked")
    private static String rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        StringBuilder words = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            words.append(titles(row.itemView));
        }
        return words.toString();
    }

    /** A finger's tap on the middle of the word that shows on the screen, given to its window as a touch. */
    private static void fingerOn(View root, String word) {
        View view = MainTabs.shownWord(root, word);
        assertTrue("no " + word + " on the screen: " + titles(root), view != null);
        MainTabs.touch(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 更多Topic (the site's word for topics) opens the topic picker, which lists the topics of the 热门 chips; after a word that finds nothing
     * its 清除 still takes a tap, its search finds one by a word, and the topic picked there reaches the published post.
     */
    @Test
    public void aTopicPickedFromTheListReachesThePost() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://paipublish?is_text_only=true", false);
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText input = screen.findViewById(R.id.pai_publish_et_input);
        input.setText("Forty kilometres along the river ");
        View editor = screen.getWindow().getDecorView();
        // The site's word for topics, as the editor words its button (Topic in the seed's skin, 话题 before it is loaded).
        String more = "更多" + ConfigProvider.getInstance(screen).getConfig().getOther_setting().getCopywriting().getTopic_name();
        idleUntil(() -> MainTabs.shownWord(editor, more) != null);
        fingerOn(editor, more);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        Pai_Publish_ChooseTopicActivity picker = Robolectric.buildActivity(Pai_Publish_ChooseTopicActivity.class, asked).setup().get();
        View topics = picker.getWindow().getDecorView();
        idleUntil(() -> rows(picker.recyclerView).contains("#Cycling#"));
        assertTrue(rows(picker.recyclerView), rows(picker.recyclerView).startsWith("0条动态 #Riverside# 0条动态 #Cycling# "));

        // A word that finds nothing leaves the header usable: 清除 takes the tap.
        picker.et_searchornewtopic.setText("zz");
        idleUntil(() -> MainTabs.shownWord(topics, "暂无数据") != null);
        fingerOn(topics, "清除");
        assertEquals("", picker.et_searchornewtopic.getText().toString());
        picker.et_searchornewtopic.setText("cyc");
        idleUntil(() -> rows(picker.recyclerView).contains("#Cycling#") && !rows(picker.recyclerView).contains("#Riverside#"));
        assertTrue("the search finds Cycling alone: " + rows(picker.recyclerView), rows(picker.recyclerView).startsWith("0条动态 #Cycling# ")
                && !rows(picker.recyclerView).contains("#Riverside#"));
        fingerOn(topics, "#Cycling#");
        assertTrue("the picker closes", picker.isFinishing());
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Forty kilometres along the river #Cycling#", input.getText().toString());

        screen.btnPublish.performClick();
        Activity detail = Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        idleUntil(() -> ReplacementBackend.state().sides.get(3) != null);
        assertEquals("Forty kilometres along the river #Cycling#", ReplacementBackend.state().sides.get(3).getString("content").trim());
    }

    /** The editor recreated by the system (a turn of the screen) still shows its emojis, and a tap on one puts it in the text. */
    @Test
    public void theEmojisStayAfterTheEditorIsRecreated() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://paipublish?is_text_only=true", false);
        org.robolectric.android.controller.ActivityController<PaiPublishActivity> editor =
                Robolectric.buildActivity(PaiPublishActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        openEmojis(editor.get());
        int shown = emojiPage(editor.get()).getGridView().getAdapter().getCount();
        assertTrue("a page of emojis", shown > 1);
        editor.recreate();
        PaiPublishActivity screen = editor.get();
        openEmojis(screen);
        android.widget.GridView grid = emojiPage(screen).getGridView();
        assertEquals(shown, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue("the emoji is in the text", ((EditText) screen.findViewById(R.id.pai_publish_et_input)).getText().length() > 0);
    }

    /** The face button, once the settings give it its handler, opens the emoji pages. */
    private static void openEmojis(PaiPublishActivity screen) throws InterruptedException {
        idleUntil(() -> shadowOf(screen.llFace).getOnClickListener() != null);
        screen.llFace.performClick();
        idleUntil(() -> emojiPage(screen) != null);
    }

    /** The emoji pager's first page, once its grid is made. */
    private static com.belrivel.forum.fragment.pai.Pai_Publish_EmojiPageFragment emojiPage(PaiPublishActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.belrivel.forum.fragment.pai.Pai_Publish_EmojiPageFragment && screen.emojiViewPager.getAdapter() != null
                    && "0".equals(f.getTag().substring(f.getTag().lastIndexOf(':') + 1))
                    && ((com.belrivel.forum.fragment.pai.Pai_Publish_EmojiPageFragment) f).getGridView() != null) {
                return (com.belrivel.forum.fragment.pai.Pai_Publish_EmojiPageFragment) f;
            }
        }
        return null;
    }

    /** The site's settings, loaded as the main tabs load them, with videos offered to posts and threads (the seed's forbid_video: side and bbs 0). */
    public static void loadSettingsWithVideos() throws InterruptedException {
        AppSettings.getInstance().requestSettings(received -> { });
        idleUntil(() -> AppSettings.getInstance().isFullyLoaded() && AppSettings.getInstance().getForbidVideo() != null);
    }

    @After
    public void forgetSettings() {
        AppSettings.getInstance().clearInitIndex();
        AppSettings.getInstance().clearUserInfo();
    }

    /** The device's media store: the pictures of NewPhotoActivityTest and these videos. */
    public static final java.util.List<String> videos = new java.util.ArrayList<>();

    public static class MediaStoreWithVideos extends com.belrivel.forum.activity.photo.refactor.NewPhotoActivityTest.MediaStoreStandIn {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            if (!uri.equals(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                return super.query(uri, columns, selection, args, order);
            }
            android.database.MatrixCursor rows = new android.database.MatrixCursor(columns);
            for (int i = 0; i < videos.size(); i++) {
                rows.addRow(new Object[]{videos.get(i), i + 1, 15000, new java.io.File(videos.get(i)).length(), 1000});
            }
            return rows;
        }
    }

    /**
     * A video picked on the device (the picker's 所有视频, its viewer's 完成) is uploaded, transcoded by the storage
     * service and published with the post; the post's page then plays the uploaded video.
     */
    @Test
    public void aVideoPickedOnTheDeviceIsPublishedAndPlays() throws Exception {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "ride.mp4");
        byte[] bytes = new byte[4096];
        new java.util.Random(7).nextBytes(bytes);
        java.nio.file.Files.write(file.toPath(), bytes);
        videos.clear();
        videos.add(file.getPath());
        com.belrivel.forum.activity.photo.refactor.NewPhotoActivityTest.pictures.clear();
        // What the device's media retriever reads of the video: its size, length and frames.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "180");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF2E7D32);
        for (long at : new long[]{0, 7_500_000}) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(file.getPath(), at, frame);
        }
        loadSettingsWithVideos();
        Robolectric.setupContentProvider(MediaStoreWithVideos.class, android.provider.MediaStore.AUTHORITY);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://paipublish?show_take_photo=false", false);
        com.belrivel.forum.activity.photo.refactor.NewPhotoActivity picker = Robolectric.buildActivity(
                com.belrivel.forum.activity.photo.refactor.NewPhotoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.widget.GridView grid = picker.findViewById(R.id.id_gridView);
        // The grid once the media scan is done (its progress dialog gone) and the video listed.
        idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing())
                && grid.getAdapter() != null && grid.getAdapter().getItem(grid.getAdapter().getCount() - 1) != null);
        // The video's cell, the last (the first may be the camera's).
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.belrivel.forum.activity.photo.refactor.NewViewVideoActivity viewer = Robolectric.buildActivity(
                com.belrivel.forum.activity.photo.refactor.NewViewVideoActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        fingerOn(viewer.getWindow().getDecorView(), viewer.getString(R.string.pai_commit));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, next[0]).setup().get();
        assertEquals("the editor shows the video", View.VISIBLE, screen.rlVideo.getVisibility());
        ((EditText) screen.findViewById(R.id.pai_publish_et_input)).setText("Sunday ride by the lake");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.btnPublish.performClick();
        Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        idleUntil(() -> ReplacementBackend.state().sides.get(3) != null);
        JSONObject side = ReplacementBackend.state().sides.get(3);
        assertNotNull("the post never reached the server", side);
        assertTrue("the post keeps its video: " + side, side.getJSONObject("video") != null);
        String key = side.getJSONObject("video").getString("url");
        assertTrue("the video was uploaded: " + key, ReplacementBackend.state().uploads.containsKey(key));

        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://side?sid=3", false);
        PaiDetailActivity detail = Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        com.belrivel.forum.fragment.pai.NewDetailVideoFragment[] shown = new com.belrivel.forum.fragment.pai.NewDetailVideoFragment[1];
        idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.belrivel.forum.fragment.pai.NewDetailVideoFragment && com.belrivel.forum.fragment.pai.NewDetailVideoFragment.getAdapter(
                        (com.belrivel.forum.fragment.pai.NewDetailVideoFragment) f).getItemCount() > 0) {
                    shown[0] = (com.belrivel.forum.fragment.pai.NewDetailVideoFragment) f;
                }
            }
            return shown[0] != null;
        });
        assertNotNull("the post's page shows no video", shown[0]);
        com.belrivel.forum.fragment.pai.adapter.NewDetailVideoAdapter played = com.belrivel.forum.fragment.pai.NewDetailVideoFragment.getAdapter(shown[0]);
        assertEquals("Sunday ride by the lake", played.getItem(0).getContent());
        assertTrue(played.getPlayUrl(0), played.getPlayUrl(0).endsWith("qiniu/file/" + key));
    }
}
