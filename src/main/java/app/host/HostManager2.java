/*
 * Resolves the host. Only when AppConfig.baseUrl equals the literal is the cached "local_host"
 * used, with AppConfig.imageHost as its fallback; otherwise imageHost is returned.
 */
package app.host;

import app.runtime.AppConfig;

import app.util2.cache.CacheManager;

public class HostManager2 {
    public static String getHost() {
        if (AppConfig.baseUrl.equals("com.example.app")) {
            return CacheManager.getInstance().getString("local_host", AppConfig.imageHost);
        }
        return AppConfig.imageHost;
    }

    /**
     * Writes only the cache, so HostHolder.host keeps its old value until HostHolder.setHost is
     * called.
     */
    public static void setHost(String host) {
        CacheManager.getInstance().putString("local_host", host);
    }
}
