/*
 * Each metadata reader opens its own MediaMetadataRetriever, turns runtime failures into a neutral
 * result (0, 0x0 or null) and releases the retriever in finally, so a bad or unreadable path gives
 * that result instead of an exception. The size, duration and thumbnail aliases only forward to
 * one implementation each. Both album-saving entry points funnel into saveInBackground, which runs
 * save and copy on a new thread and posts the boolean outcome to the main thread. Each entry point
 * then maps that outcome to its own success or failure method.
 */
package com.wangjing.utilslibrary.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads what the app needs from a local video (size as shown, duration, thumbnail, first frame),
 * tells videos by their file type, and saves a video into the phone's album.
 */
public class VideoUtils {

    /** Result of {@link #saveToAlbum}, on the main thread. */
    public interface SaveCallback {
        void onSuccess();

        void onFail();
    }

    /** Result of {@link #saveVideoToAlbum}, on the main thread. */
    public interface SaveListener {
        void onSuccess();

        void onFail();
    }

    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        // The extension is the text after the last dot; a path with no dot is never a video, and
        // the extension is lower-cased, so "clip.MP4" is looked up as "mp4".
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        return mime != null && mime.startsWith("video/");
    }

    /** Width and height as the video shows (a 90 or 270 degree rotation swaps them); 0x0 when unreadable. */
    public static Pair<Integer, Integer> getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // parseInt turns a missing key into 0, so a file without a video track gives zero
            // sides rather than an exception.
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // A 1920x1080 recording stored with rotation 90 is reported as (1080, 1920), the shape
            // it has on screen.
            if (rotation == 90 || rotation == 270) {
                return new Pair<>(height, width);
            }
            return new Pair<>(width, height);
        } catch (RuntimeException e) {
            return new Pair<>(0, 0);
        } finally {
            release(retriever);
        }
    }

    public static Pair<Integer, Integer> getWidthAndHeight(String path) {
        return getVideoSize(path);
    }

    public static Pair<Integer, Integer> getVideoWidthHeight(String path) {
        return getVideoSize(path);
    }

    /** Duration in milliseconds, 0 when unreadable. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives 0; a non-numeric one throws NumberFormatException, which is
            // a RuntimeException and so also ends as 0 below.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    public static int getDuration(String path) {
        // The same millisecond duration, cast to int.
        return (int) getVideoDuration(path);
    }

    public static Bitmap getVideoThumbnail(String path) {
        // MINI_KIND requests the platform's smaller thumbnail kind; the result can be null when no
        // frame can be decoded.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static Bitmap createVideoThumbnail(String path) {
        return getVideoThumbnail(path);
    }

    /** The media store's thumbnail of the video with that id. */
    public static Bitmap getVideoThumbnail(ContentResolver resolver, long videoId) {
        return MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    public static Bitmap getFirstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With the default option the retriever returns a sync frame near time 0, which may
            // not be the exact first frame.
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    public static void saveToAlbum(Context context, String path, SaveCallback callback) {
        // Both public save methods differ only in the callback type; the callback must not be
        // null, since it is called on the main thread after the copy.
        saveInBackground(context, path, ok -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        });
    }

    public static void saveVideoToAlbum(Context context, String path, SaveListener listener) {
        saveInBackground(context, path, ok -> {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        });
    }

    private interface Result {
        void done(boolean ok);
    }

    private static void saveInBackground(Context context, String path, Result result) {
        // The application context outlives the calling screen, so the background copy never keeps
        // an activity alive.
        final Context app = context.getApplicationContext();
        // A handler on the main looper brings the result back to the UI thread, whatever thread
        // the caller used.
        final Handler main = new Handler(Looper.getMainLooper());
        // One new thread per save, so concurrent saves run in parallel.
        new Thread(() -> {
            boolean ok = save(app, path);
            main.post(() -> result.done(ok));
        }).start();
    }

    /** Copies the video into the album (Movies from Android 10, DCIM/Camera before). */
    private static boolean save(Context context, String path) {
        // A null path becomes an empty File, which is not a file, so the save fails here without
        // throwing.
        File source = new File(path == null ? "" : path);
        if (!source.isFile()) {
            return false;
        }
        // Every copy is named after the current millisecond with a .mp4 extension, whatever the
        // source type.
        String name = "VID_" + System.currentTimeMillis() + ".mp4";
        try {
            // From Android 10 the media store creates the entry: inserting a row with
            // RELATIVE_PATH Movies yields a Uri, and the copy writes through that Uri's output
            // stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // insert gives null when the provider refuses the row; nothing is copied then.
                if (uri == null) {
                    return false;
                }
                return copy(new FileInputStream(source), context.getContentResolver().openOutputStream(uri));
            }
            // Before Android 10 the file goes straight into DCIM/Camera; a folder that neither
            // exists nor can be created stops the save.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            File target = new File(dir, name);
            boolean ok = copy(new FileInputStream(source), new FileOutputStream(target));
            if (ok) {
                // Only this older path sends the scanner broadcast, so the gallery indexes the new
                // file; on the newer path the insert already registered it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            }
            return ok;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static boolean copy(InputStream in, OutputStream out) throws IOException {
        // openOutputStream can return null; the input stream is closed so it is not left open, and
        // the save counts as failed.
        if (out == null) {
            in.close();
            return false;
        }
        // try-with-resources closes both streams even when a read or write throws, and the
        // exception then reaches save, which returns false.
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        }
    }

    /**
     * Null and non-numeric metadata both map to 0, so callers treat 0 as unknown.
     */
    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Any exception from release is swallowed, so cleanup in a finally block never replaces the
     * result of the try block.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
