/*
 * One process-wide instance, bound to the application context, watches the media store's external
 * images. startListening records the start time and registers an observer, and each change runs
 * checkLatestImage. That method reads the newest image row and reports its path once if it is
 * recent and named like a screenshot. Call stopListening when the screen leaves, or the observer
 * stays registered.
 */
package lib.app.core.view.video;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots while a detail screen is showing and hands the
 * screenshot's file path to the screen's callback (which then offers to share it).
 */
public class VideoController {

    public interface ScreenshotCallback {
        void onScreenshot(String path);
    }

    /**
     * Matched as substrings of the lower-cased path.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "截屏", "截图"};

    private static VideoController instance;

    private final Context context;
    private ScreenshotCallback callback;
    private ContentObserver observer;
    private long startTime;
    private String lastPath;

    private VideoController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoController getInstance(Context context) {
        if (context == null) {
            // A null context yields null instead of an instance, so callers must check the result.
            return null;
        }
        if (instance == null) {
            instance = new VideoController(context);
        }
        return instance;
    }

    public void setScreenshotCallback(ScreenshotCallback callback) {
        this.callback = callback;
    }

    public void startListening() {
        // Dropping any earlier observer first means repeated starts never leave two registered.
        stopListening();
        startTime = System.currentTimeMillis();
        // The observer's handler is on the main looper, so checkLatestImage and the callback run
        // on the main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatestImage();
            }
        };
        // Passing true also reports changes to Uris below the images collection, such as the Uri
        // of a single new image.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListening() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    // The newest image taken since listening started counts when its path names a screenshot.
    private void checkLatestImage() {
        Cursor cursor = null;
        try {
            // Rows are sorted newest first by DATE_ADDED, and only the first row is read.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED counts seconds, so it is scaled to ms; one second of slack covers the
            // rounding, so an image added at 100 s (100,000 ms) still counts when listening began
            // at 100,900 ms.
            long added = cursor.getLong(1) * 1000;
            // Matching lastPath stops one screenshot from being reported again when the store
            // sends several change notifications for it.
            if (path == null || added < startTime - 1000 || path.equals(lastPath)) {
                return;
            }
            String lower = path.toLowerCase();
            // The first keyword found reports the path, remembers it and stops; a path with no
            // keyword is ignored and lastPath is left unchanged.
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    lastPath = path;
                    if (callback != null) {
                        callback.onScreenshot(path);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
