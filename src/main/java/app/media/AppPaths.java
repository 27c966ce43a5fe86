/*
 * Computes the app's image, video and cache directory paths once and keeps them in public static
 * fields. The fields stay null until init runs, which needs AppContext to hold a context. All
 * fields except appFilesDir end with a separator.
 */
package app.media;

import android.os.Environment;

import app.util2.AppContext;

import java.io.File;
import java.util.Objects;

public class AppPaths {

    public static String appFilesDir;

    public static String imageDir;

    public static String dcimImageDir;

    public static String publicImageDir;

    public static String dcimVideoDir;

    public static String publicVideoDir;

    public static String IMAGE_CACHE_PATH;

    public static void init() {
        // getExternalFilesDir returns null when shared storage is unavailable; requireNonNull then
        // throws NullPointerException before any field is assigned.
        appFilesDir = Objects.requireNonNull(AppContext.getContext().getExternalFilesDir("")).getAbsolutePath();
        imageDir = appFilesDir + File.separator + "img" + File.separator;
        IMAGE_CACHE_PATH = AppContext.getContext().getCacheDir().getAbsolutePath() + File.separator + "img" + File.separator;
        cacheRoot = AppContext.getContext().getCacheDir().getAbsolutePath() + File.separator;

        // A relative path that begins with the DCIM directory name and has no storage root; the
        // public variant below adds the external storage root.
        dcimImageDir = Environment.DIRECTORY_DCIM + File.separator + "img" + File.separator;
        publicImageDir =
                Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "img" + File.separator;


        dcimVideoDir = Environment.DIRECTORY_DCIM + File.separator + "video" + File.separator;
        publicVideoDir =
                Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "video" + File.separator;
    }

    /** The app's cache directory, ending with a separator; null until init() runs. */
    public static String cacheRoot;
}
