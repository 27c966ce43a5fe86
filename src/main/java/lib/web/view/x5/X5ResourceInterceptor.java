/*
 * Base for answering the X5 web view's resource loads, using the X5 request and response types;
 * the request overload ends in the URL-string one.
 */
package lib.web.view.x5;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/** Answers the X5 web view's resource requests; null lets the view fetch the resource itself. */
public abstract class X5ResourceInterceptor {

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The X5 request reduces to its URL string, so a subclass that overrides only the string
        // form handles both overloads.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }
}
