/*
 * A path containing a scheme separator is returned unchanged. Otherwise one leading slash is
 * dropped before the path is joined to HostManager.HOST, so "/a.jpg" and "a.jpg" give the same
 * address; null gives "".
 */
package app.common.util.media;

import com.belrivel.forum.base.retrofit.HostManager;

/**
 * The full address of an image the server names by a path on its host.
 */
public class MediaUrlHelper {

    public static String getImageUrl(String path) {
        if (path == null) {
            return "";
        }
        if (path.contains("://")) {
            return path;
        }
        return HostManager.HOST + (path.startsWith("/") ? path.substring(1) : path);
    }
}
