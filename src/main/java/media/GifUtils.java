/*
 * Static checks for a .gif suffix, case-insensitive; null input gives false.
 */
package media;

import android.net.Uri;

/**
 * Tells GIF images by the suffix of their path or address.
 */
public class GifUtils {

    public static boolean isGif(String pathOrUrl) {
        if (pathOrUrl == null) {
            return false;
        }
        String path = pathOrUrl.contains("://") ? Uri.parse(pathOrUrl).getPath() : pathOrUrl;
        return path != null && path.toLowerCase().endsWith(".gif");
    }

    public static boolean isGifUrl(String url) {
        return isGif(url);
    }
}
