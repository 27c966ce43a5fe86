/*
 * Robolectric tests that open the photo picker through the app's URL router and check what it
 * lists, how it lays out, what it starts and what reaches the backend. A content provider
 * registered under MediaStore's authority answers image, video and audio queries from three static
 * lists, which each test fills before opening the picker. The lists live for the whole test run,
 * so most tests clear pictures first, and the video tests clear videos in a finally block. The
 * helper picker does the sign-in, provider and permission set-up, and tapFirstInGrid polls the
 * main looper until the grid has rows to tap.
 */
package com.belrivel.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Pai.PaiPublishActivity;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.chat.notify.UrlRouter;

/** The picker that paipublish opens lists the device's pictures in a grid between its bars; the nine ticked are uploaded with the upload token, each as its own file, and reach the post; the editor's cells show them. */
@RunWith(RobolectricTestRunner.class)
public class NewPhotoActivityTest extends BackendTest {

    /** The pictures on the device (paths of real files). */
    public static final List<String> pictures = new ArrayList<>();

    /** The videos on the device (paths of real files). */
    public static final List<String> videos = new ArrayList<>();

    /** The songs on the device (paths of real .mp3 files). */
    public static final List<String> songs = new ArrayList<>();

    /** Stands in for the device's media store: the pictures, the videos and the songs (titled by their file's name). */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Returning true reports the provider ready; it keeps no state of its own and reads the
         * static lists again on every query.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // MatrixCursor places values by position, so each row array below must follow the
            // order of the projection the querying code passes, and a row whose length differs
            // from columns.length makes addRow throw.
            MatrixCursor rows = new MatrixCursor(columns);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (int i = 0; i < pictures.size(); i++) {
                    // The second value counts from 1 and the fourth grows by 100 a row, so the
                    // third picture (i = 2) gets 3 and 300; the last two match the 64 by 48 images
                    // the first test writes.
                    rows.addRow(new Object[]{pictures.get(i), i + 1, 1000, 100 * (i + 1), 64, 48});
                }
            }
            // The URI test sits in the loop condition, so for any other URI the loop runs zero
            // times, the same as wrapping it in an if.
            for (int i = 0; uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) && i < videos.size(); i++) {
                // The size comes from the file on disk, so a path with no file gives 0, as
                // File.length does for a missing file.
                rows.addRow(new Object[]{videos.get(i), i + 1, 5000, new File(videos.get(i)).length(), 100 * (i + 1)});
            }
            for (int i = 0; uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) && i < songs.size(); i++) {
                String name = new File(songs.get(i)).getName();
                // replace removes every ".mp3" in the name, not just the ending: "tide.mp3"
                // becomes "tide".
                rows.addRow(new Object[]{i + 1, name, name.replace(".mp3", ""), 184000, "The Waders", "Dawn", "2024", "audio/mpeg", 2048, songs.get(i)});
            }
            // A URI that matches none of the three media stores gets the requested columns with no
            // rows.
            return rows;
        }

        /**
         * Only query does work; the type lookup and the writes return null or 0, so an insert
         * through this authority yields no URI and deletes or updates report no rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void thePicturesTickedAreUploadedWithThePost() throws Exception {
        // User 3 is also the key the backend's sides map is read with below, once the post
        // arrives.
        TestDevice.signIn(3);
        pictures.clear();
        for (int n = 0; n < 9; n++) {
            // The nine JPEGs go in the cache directory, and their paths are what the provider
            // hands out.
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bridge" + n + ".jpg");
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            // Each picture gets a different colour at pixel (1, 1), so the nine images are not
            // alike: n = 0 writes 0x1E88E5, n = 1 writes 0x3D11CA.
            image.setRGB(1, 1, 0x1E88E5 * (n + 1));
            ImageIO.write(image, "jpg", picture);
            pictures.add(picture.getPath());
        }
        // Registering under MediaStore.AUTHORITY routes the picker's media queries to query above.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Both storage permissions are granted before the picker starts, so its media listing runs
        // without waiting on a permission prompt.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://paipublish?show_take_photo=false", false);
        // getNextStartedActivity removes the intent it returns, so the call after commit sees the
        // next started intent, the editor's.
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(NewPhotoActivity.class.getName(), picker.getComponent().getClassName());

        NewPhotoActivity screen = Robolectric.buildActivity(NewPhotoActivity.class, picker).setup().get();
        GridView grid = screen.findViewById(R.id.id_gridView);
        // Each of up to 50 rounds advances the main looper 100 ms and sleeps 20 ms of real time so
        // work off the main thread can post back; it stops as soon as nine rows are listed.
        for (int i = 0; i < 50 && (grid.getAdapter() == null || grid.getAdapter().getCount() < 9); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("the device's pictures are not listed", 9, grid.getAdapter().getCount());
        // The extra idle lets layout settle before the view positions below are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The grid lies between the top bar and the bottom bar and takes most of the screen, four cells a row.
        View top = screen.findViewById(R.id.toolbar), bottom = screen.findViewById(R.id.bottom_ly);
        assertTrue("the picker's controls crowd out its grid", grid.getTop() >= top.getBottom() && grid.getBottom() <= bottom.getTop()
                && grid.getHeight() > screen.findViewById(R.id.rl_content).getHeight() / 2);
        assertEquals("a row of the grid holds four cells", grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        for (int i = 0; i < 9; i++) {
            // getView with a null convertView builds a fresh cell for each position, and clicking
            // it runs whatever listener the adapter set on it.
            grid.getAdapter().getView(i, null, grid).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is reached through the picker's field btn_commit, not by id.
        screen.btn_commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadowOf(host).getNextStartedActivity();
        PaiPublishActivity publish = Robolectric.buildActivity(PaiPublishActivity.class, editor).setup().get();
        // Each picture's cell shows its delete mark on the picture's corner, not as a block above it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The recycler's first child is the cell of the first picture.
        ViewGroup cell = (ViewGroup) ((RecyclerView) publish.findViewById(R.id.photo_gridview)).getChildAt(0);
        View photo = cell.findViewById(R.id.sdv_photo), delete = cell.findViewById(R.id.sdv_del);
        // The mark's box must lie within the photo's top and bottom and share its right edge.
        assertTrue("the delete mark is not on the picture", delete.getTop() >= photo.getTop() && delete.getBottom() <= photo.getBottom() && delete.getRight() == photo.getRight());
        ((EditText) publish.findViewById(R.id.pai_publish_et_input)).setText("Nine bridges at dusk");
        // Publishing uploads and posts in the background, so the loop below polls for the result.
        publish.btnPublish.performClick();
        JSONObject side = null;
        // Up to 150 rounds of 200 ms looper time and 50 ms real sleep, ending early once the
        // backend has a post from user 3.
        for (int i = 0; i < 150 && side == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            side = ReplacementBackend.state().sides.get(3);
        }
        assertNotNull("the post never reached the server", side);
        // Nine attaches, one per ticked picture.
        assertEquals(9, side.getJSONArray("attaches").size());
        java.util.Set<String> keys = new java.util.HashSet<>();
        for (int i = 0; i < 9; i++) {
            String key = side.getJSONArray("attaches").getJSONObject(i).getString("url");
            // Each attach's url must be a key the backend recorded when a file was uploaded.
            assertTrue("the picture " + key + " was not uploaded", ReplacementBackend.state().uploads.containsKey(key));
            keys.add(key);
        }
        // The set drops repeated keys: nine attaches sharing only eight keys would leave a size of
        // 8.
        assertEquals("two pictures were uploaded as one file", 9, keys.size());
    }

    /** The picker as paipublish opens it for a signed-in user, storage readable, on a device with this storage state. */
    private static NewPhotoActivity picker(String storage) {
        TestDevice.signIn(3);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The storage state is a parameter so a test can open the picker with the card mounted or
        // unmounted.
        ShadowEnvironment.setExternalStorageState(storage);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UrlRouter.openUrlNoExtras(host, host.getString(R.string.app_name_pinyin) + "://paipublish?show_take_photo=false", false);
        // The picker is built from the intent the router just started, without checking its target
        // as the first test does.
        return Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Waits for the picker's grid to list something, and taps its first cell. */
    private static void tapFirstInGrid(NewPhotoActivity screen) throws InterruptedException {
        GridView grid = screen.findViewById(R.id.id_gridView);
        // The same polling as the first test, waiting for at least one row.
        for (int i = 0; i < 50 && (grid.getAdapter() == null || grid.getAdapter().getCount() < 1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // If the wait ran out with no adapter, this line throws, ending the test here.
        grid.getAdapter().getView(0, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A video tapped in the grid opens the video viewer for its result, which the picker takes when the viewer returns. */
    @Test
    public void aTappedVideoOpensTheViewerForItsResult() throws Exception {
        // With no pictures listed, the first cell tapped is the video.
        pictures.clear();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "river.mp4");
        // 4096 zero bytes, so the provider reports a size of 4096 for the video.
        java.nio.file.Files.write(video.toPath(), new byte[4096]);
        // The path is added before the try, so the finally still clears it if opening the picker
        // fails.
        videos.add(video.getPath());
        try {
            NewPhotoActivity screen = picker(Environment.MEDIA_MOUNTED);
            tapFirstInGrid(screen);
            org.robolectric.shadows.ShadowActivity.IntentForResult viewer = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(NewViewVideoActivity.class.getName(), viewer.intent.getComponent().getClassName());
            assertEquals("the viewer's result is not asked for", NewPhotoActivity.MSG_VIEW_VIDEO, viewer.requestCode);
        } finally {
            videos.clear();
        }
    }

    /** Play on the viewer's page of a video on the storage card hands the player a content address from the app's file provider, readable by it: a file address would crash the viewer on Android 7 and later. */
    @Test
    public void playHandsThePlayerTheVideoThroughTheFileProvider() throws Exception {
        pictures.clear();
        // Unlike the previous test's cache file, this video lies under the external storage
        // directory.
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/river.mp4");
        // The parent folder must exist or the write below fails.
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), new byte[4096]);
        videos.add(video.getPath());
        try {
            NewPhotoActivity screen = picker(Environment.MEDIA_MOUNTED);
            tapFirstInGrid(screen);
            NewViewVideoActivity viewer = Robolectric.buildActivity(NewViewVideoActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
            android.content.ComponentName player = new android.content.ComponentName("org.videolan.player", "org.videolan.player.Play");
            shadowOf(viewer.getPackageManager()).addActivityIfNotPresent(player);
            android.content.IntentFilter plays = new android.content.IntentFilter(Intent.ACTION_VIEW);
            plays.addCategory(Intent.CATEGORY_DEFAULT);
            plays.addDataType("video/*");
            shadowOf(viewer.getPackageManager()).addIntentFilterForActivity(player, plays);
            shadowOf(Looper.getMainLooper()).idle();
            viewer.findViewById(R.id.imv_play).performClick();
            Intent play = shadowOf(viewer).getNextStartedActivity();
            assertNotNull("play started nothing", play);
            assertEquals("content", play.getData().getScheme());
            assertEquals("com.belrivel.forum.fileprovider", play.getData().getAuthority());
            assertTrue("the player may not read the video", (play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            videos.clear();
        }
    }

    /** With the storage card unmounted the picker says so, and a tap on its folder name leaves it open. */
    @Test
    public void theFolderNameWithoutStorageKeepsThePickerOpen() {
        // With the card unmounted, building the picker shows the toast checked below.
        NewPhotoActivity screen = picker(Environment.MEDIA_UNMOUNTED);
        assertEquals("当前存储卡不可用!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.id_dir_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Not finishing means the tap on the folder name did not close the picker.
        assertTrue(!screen.isFinishing());
    }
}
