/*
 * Base class for the callbacks a page gets from the system web view. Every hook is empty except
 * the three that must answer the view: an alert is confirmed, a permission request is denied and a
 * certificate error is cancelled.
 */
package lib.web.view.system;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/**
 * The page's listener for the system web view's events (page start and end, progress, title, alerts,
 * permissions, full-screen views, certificate errors); a page overrides only what it handles.
 */
public abstract class SystemChromeClient {

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    public void onHideCustomView() {
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    /** The alert is answered here unless the page shows its own. */
    public void onJsAlert(String url, String message, JsResult result) {
        // The page's script stays blocked until the JsResult is confirmed or cancelled, so a
        // subclass that shows its own dialog must answer the result itself.
        result.confirm();
    }

    /** Without a page's answer the request is denied. */
    public void onPermissionRequest(PermissionRequest request) {
        // A subclass that overrides this must grant or deny the request itself.
        request.deny();
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    /** Certificate errors are never accepted unless the page asks the user. */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        // Cancelling stops the load of the page whose certificate failed; an override must call
        // proceed or cancel on the handler.
        handler.cancel();
    }
}
