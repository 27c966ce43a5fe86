/*
 * Base for the system web view's URL-loading decisions, in which both overloads end in the string
 * one.
 */
package lib.web.view.system;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** A page's decision on the URLs the system web view is about to load; false lets the view load it. */
public abstract class SystemWebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the URL of the request is passed on, so overriding the string form covers both
        // calls.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
