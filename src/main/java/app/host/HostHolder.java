/*
 * Keeps the current host in a static field, read once from HostManager2 at class load; setHost
 * caches the new value and updates the field.
 */
package app.host;

import app.util2.cache.CacheManager;

public class HostHolder {
    public static String host = HostManager2.getHost();
    public static String blankHost = "";

    public static void setHost(String host) {
        CacheManager.getInstance().putString("local_host", host);
        HostHolder.host = host;
    }
}
