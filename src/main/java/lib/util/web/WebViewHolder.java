/*
 * The reference is final and fixed at construction; get() returns it unchanged, null included.
 */
package lib.util.web;

import app.common.web.IWebView;

/** Holds the web view that a page created, until the page releases it. */
public class WebViewHolder {
    private final IWebView webView;

    public WebViewHolder(IWebView webView) {
        this.webView = webView;
    }

    public IWebView get() {
        return webView;
    }
}
