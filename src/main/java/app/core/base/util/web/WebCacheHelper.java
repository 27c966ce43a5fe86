/*
 * A lazily created singleton, with its creation synchronized. clear makes a throwaway WebView only
 * to reach the shared cache; clearCache(true) also removes disk files, and then all web storage is
 * deleted.
 */
package app.core.base.util.web;

import android.webkit.WebStorage;
import android.webkit.WebView;

import app.util2.AppContext;

/**
 * Clears what web pages keep (the WebView's cache and web storage), so that pages load the
 * user's data afresh, e.g. after the avatar or profile changes. Runs on the main thread.
 */
public class WebCacheHelper {
    private static WebCacheHelper instance;

    public static synchronized WebCacheHelper getInstance() {
        if (instance == null) {
            instance = new WebCacheHelper();
        }
        return instance;
    }

    public void clear() {
        new WebView(AppContext.getContext()).clearCache(true);
        WebStorage.getInstance().deleteAllData();
    }
}
