package app.net.url.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

import app.runtime.AppConfig;

/**
 * Image paths and sizes: reading an image's size without decoding it, decoding a scaled copy,
 * and turning the backend's relative image paths into full URLs and local paths into plain file
 * paths.
 */
public class ImageUtil {

    private static final String FILE_SCHEME = "file://";

    public static ImageSize getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A null or empty path skips decoding; any unset or failed size becomes 0 through max.
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.decodeFile(toFilePath(path), options);
        }
        return new ImageSize(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
    }

    public static ImageSize getImageSize(File file) {
        return getImageSize(file == null ? null : file.getAbsolutePath());
    }

    public static ImageSize getImageSize(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return new ImageSize(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
    }

    /**
     * Decodes the image at the path to the given width and height, sampling it down first so
     * no more memory than needed is used; null when it can't be decoded.
     */
    public static Bitmap decodeScaledBitmap(String path, int width, int height) {
        ImageSize size = getImageSize(path);
        // Unreadable images and non-positive targets return null before any pixels are decoded.
        if (size.width == 0 || size.height == 0 || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles while one more halving still covers the target: a 3000x2000 file for 700x500
        // gets sample 4 (750x500), since 8 would fall below it, then is scaled the rest of the
        // way.
        while (size.width / (options.inSampleSize * 2) >= width && size.height / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(toFilePath(path), options);
        // An exact size skips scaling; otherwise the result is stretched to width x height, so the
        // aspect ratio is not kept.
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap may return the same object when nothing changes, and recycling it
        // then would ruin the result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 1 for a file whose content decodes as an image, 0 for any other file.
     */
    public static int checkFileType(String path) {
        ImageSize size = getImageSize(path);
        // Only the content decides: a JPEG named .txt gives 1, a missing file gives 0.
        return size.width > 0 && size.height > 0 ? 1 : 0;
    }

    /**
     * A full URL for a backend image path: absolute URLs and local files stay, relative paths
     * get the image host in front.
     */
    public static String toFullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/storage/")) {
            return url;
        }
        // With no host set, the path stays relative: "a/b.jpg" stays "a/b.jpg".
        String host = AppConfig.imageHost == null ? "" : AppConfig.imageHost;
        // Keeps exactly one slash: "h/" with "/a.jpg", "h" with "a.jpg" and "h" with "/a.jpg" all
        // give "h/a.jpg".
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        return host.endsWith("/") || url.startsWith("/") || host.isEmpty() ? host + url : host + "/" + url;
    }

    public static String toImageUrl(String url) {
        return toFullUrl(url);
    }

    public static String formatUrl(String url) {
        return toFullUrl(url);
    }

    /**
     * The plain file path of a local image given as a path or a file:// URI.
     */
    public static String toFilePath(String path) {
        if (path != null && path.startsWith(FILE_SCHEME)) {
            return path.substring(FILE_SCHEME.length());
        }
        return path;
    }

    public static String getLocalPath(String path) {
        return toFilePath(path);
    }

    /**
     * The local path without its leading slash, to follow a URI authority.
     */
    public static String toUriPath(String path) {
        String filePath = toFilePath(path);
        // /sdcard/x.jpg becomes sdcard/x.jpg, so it can follow an authority and its single slash.
        return filePath != null && filePath.startsWith("/") ? filePath.substring(1) : filePath;
    }
}
