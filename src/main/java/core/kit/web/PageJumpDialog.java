/*
 * Wraps one IWebView fixed at construction. Both getters return that same instance, and the final
 * field means a holder never changes views.
 */
package core.kit.web;

import app.common.web.IWebView;

/**
 * Holds the web view that a page creates on demand (the system or the X5 kind); the pages drop the
 * holder when they release the view and build a new one when it is gone.
 */
public class PageJumpDialog {
    private final IWebView webview;

    public PageJumpDialog(IWebView webview) {
        this.webview = webview;
    }

    public IWebView getWebview() {
        return webview;
    }

    public IWebView getIWebView() {
        return webview;
    }
}
