/*
 * Looks up the single most recently taken photo or video in the shared media store. The two public
 * finders differ only in the table they pass and the item subtype they create. The generic
 * findLatest queries that table, fills the item it was handed and returns that same object, so
 * each caller gets back its own subtype. If the query finds nothing or is refused, the item keeps
 * its default field values.
 */
package app.utils.lib.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the newest photo and the newest video in the device's media store (the camera screen shows one
 * of them as the album button's cover). An empty store gives an item with no uri and date 0.
 */
public class MediaFinder {

    /**
     * Holds the row's id, a content uri built from the id, and the DATE_TAKEN value. The id is
     * protected, so only VideoItem exposes it.
     */
    public static class ImageItem {
        protected long id;
        protected String uri;
        protected long dateTaken;

        public String getUri() {
            return uri;
        }

        public long getDateTaken() {
            return dateTaken;
        }
    }

    /**
     * Adds only an id getter, so video callers can address the row directly, for example to fetch
     * a thumbnail.
     */
    public static class VideoItem extends ImageItem {
        public long getId() {
            return id;
        }
    }

    public static ImageItem findLatestImage(Context context) {
        return findLatest(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ImageItem());
    }

    public static VideoItem findLatestVideo(Context context) {
        return findLatest(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new VideoItem());
    }

    /**
     * Works on a caller-supplied item instead of creating one, which lets the generic T return the
     * exact subtype without casts.
     */
    private static <T extends ImageItem> T findLatest(Context context, Uri table, T item) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.Images.ImageColumns.DATE_TAKEN};
        // Sorting by DATE_TAKEN descending puts the newest row first, so only the first row is
        // read. Try-with-resources closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(table, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC")) {
            // A null cursor or an empty table skips filling, and the untouched item is returned.
            if (cursor != null && cursor.moveToFirst()) {
                item.id = cursor.getLong(0);
                item.dateTaken = cursor.getLong(1);
                item.uri = ContentUris.withAppendedId(table, item.id).toString();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return item;
    }
}
