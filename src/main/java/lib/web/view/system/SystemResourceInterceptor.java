/*
 * Base for answering the system web view's resource loads, in which the request overload ends in
 * the URL-string overload.
 */
package lib.web.view.system;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** Answers the system web view's resource requests; null lets the view fetch the resource itself. */
public abstract class SystemResourceInterceptor {

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The request reduces to its URL string, so a subclass that overrides only the string form
        // handles both overloads.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }
}
