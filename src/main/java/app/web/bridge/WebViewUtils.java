/*
 * Chooses the engine by checking for an X5 view; the same check that
 * JsBridge.evaluateRawJsWithCallback makes before it falls back to the system WebView.
 */
package app.web.bridge;

import app.common.web.IWebView;

/** Which engine a page's web view runs on. */
public class WebViewUtils {

    /** True when the view runs on the X5 engine; false for the system WebView or no view. */
    public static boolean useX5WebView(IWebView webView) {
        return webView != null && webView.getX5WebView() != null;
    }
}
