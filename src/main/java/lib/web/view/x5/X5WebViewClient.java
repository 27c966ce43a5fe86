/*
 * Base for the X5 web view's URL-loading decisions; both overloads, X5 request and plain string,
 * end in the string one.
 */
package lib.web.view.x5;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

/** A page's decision on the URLs the X5 web view is about to load; false lets the view load it. */
public abstract class X5WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the URL string is passed on, so overriding the string form covers both.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
