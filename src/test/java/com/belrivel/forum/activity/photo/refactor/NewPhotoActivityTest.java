package com.belrivel.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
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
import android.widget.GridView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.photo.picker.MediaUploader;

/** J26: the picker lists the device's pictures, and the one the user ticks comes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class NewPhotoActivityTest {

    /** Stands in for the device's media store: two pictures, no videos. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                rows.addRow(new Object[]{"/sdcard/DCIM/river.jpg", 1, 1000, 100, 640, 480});
                rows.addRow(new Object[]{"/sdcard/DCIM/bridge.jpg", 2, 1000, 200, 640, 480});
            }
            return rows;
        }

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
    public void thePictureTickedComesBackToTheCaller() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final List<FileEntity> picked = new ArrayList<>();
        MediaUploader.createReset().setMaxCount(9).setSkipUpload(false).setShowCamera(false).startPicker(picked::addAll);
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(NewPhotoActivity.class.getName(), picker.getComponent().getClassName());

        NewPhotoActivity screen = Robolectric.buildActivity(NewPhotoActivity.class, picker).setup().get();
        GridView grid = screen.findViewById(R.id.id_gridView);
        for (int i = 0; i < 50 && (grid.getAdapter() == null || grid.getAdapter().getCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("the device's pictures are not listed", 2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.btn_commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertEquals("/sdcard/DCIM/river.jpg", picked.get(0).getPath());
    }
}
