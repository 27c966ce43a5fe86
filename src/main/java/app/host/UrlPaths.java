/*
 * Builds request URLs by plain concatenation of HostHolder.host, HostHolder.blankHost and a
 * relative path constant such as the admin or wap paths.
 */
package app.host;

public class UrlPaths {
    public static String WAP_VIEW_THREAD_PATH = "wap/view-thread?tid=";

    public static String getBaseUrl() {
        return HostHolder.host + HostHolder.blankHost;
    }

    public static String buildUrl(String path) {
        // No separator is inserted. The host is read at call time, so a host change applies to
        // every URL built after it.
        return HostHolder.host + HostHolder.blankHost + path;
    }

    public static String ADMIN_SIDE_PATH = "admin/side";
    public static String ADMIN_THREAD_PATH = "admin/thread";
    public static String ADMIN_THREAD_REPLY_PATH = "admin/thread-reply";
    public static String ADMIN_SIDE_REPLY_PATH = "admin/side-reply";
}
