/*
 * An empty default for each event means a page only overrides the events it handles. The callbacks
 * in the signatures, such as GeolocationPermissionsCallback, JsResult and SslErrorHandler, are not
 * answered by these defaults. A page that handles one of those events has to answer its callback
 * itself.
 */
package app.media.web.callback;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * The page's listener for the X5 web view's events (WebChromeDelegate and WebViewClientDelegate
 * hand them on, without the WebView); a page overrides only what it handles.
 */
public abstract class X5ChromeClient {

    public void onConsoleMessage(ConsoleMessage consoleMessage) {
    }

    /**
     * This default leaves the location prompt unanswered.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onJsAlert(String url, String message, JsResult result) {
    }

    public void onPermissionRequest(PermissionRequest request) {
    }

    public void onPermissionRequestCanceled(PermissionRequest request) {
    }

    /**
     * newProgress is the page's loading progress from the web view, passed through unchanged.
     */
    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onLoadResource(String url) {
    }

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    /**
     * This default does nothing with handler. A page that overrides it decides whether loading
     * goes on.
     */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
    }
}
