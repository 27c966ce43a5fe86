/*
 * Forwards browser-chrome events from an X5 WebView to an X5ChromeClient listener, and
 * file-chooser requests to an X5FileChooser, each only when it is set. Console and
 * geolocation-prompt events go to the listener first and then to the base class; the custom-view
 * callbacks run the base class first and then tell the listener. Permission, progress and title
 * events go only to the listener, so with no listener they are dropped. Instances come from the
 * two-argument constructor, because the no-argument one is private, and setListener can swap the
 * listener later.
 */
package app.web.client;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.lib.webview.x5.X5FileChooser;
import app.media.web.callback.X5ChromeClient;

public class WebChromeDelegate extends WebChromeClient {

    /**
     * May be null; every use below checks it first.
     */
    private X5ChromeClient listener;
    /**
     * Set only by the constructor; when null, file chooser requests fall back to the base class.
     */
    private X5FileChooser fileChooserHandler;

    private WebChromeDelegate(){}

    public void setListener(X5ChromeClient listener) {
        this.listener = listener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (listener != null){
            listener.onConsoleMessage(consoleMessage);
        }
        // The listener only observes the message; the value returned is always the base class's.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback geolocationPermissionsCallback) {
        if (listener != null){
            listener.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
        }
        // The base implementation still runs after the listener has been handed the same callback.
        super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
    }

    @Override
    public void onHideCustomView() {
        // Base handling runs before the listener is told the custom view is gone.
        super.onHideCustomView();
        if (listener != null){
            listener.onHideCustomView();
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        if (listener != null){
            listener.onJsAlert(url, message, jsResult);
        } else {
            // With no listener, the alert is confirmed at once, so the page's alert() call returns
            // and its script continues.
            jsResult.confirm();
        }
        // Always reports the alert as handled, even with no listener, so no default dialog appears
        // and jsResult is left to the listener when one is set.
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        if (listener != null){
            // With no listener, the request is neither granted nor denied here.
            listener.onPermissionRequest(permissionRequest);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        if (listener != null){
            listener.onPermissionRequestCanceled(permissionRequest);
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (listener != null){
            // The listener gets only the progress value, not the WebView.
            listener.onProgressChanged(progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (listener != null){
            listener.onReceivedTitle(title);
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // Base handling runs first, then the listener receives the view and the callback needed to
        // leave the custom view.
        super.onShowCustomView(view, customViewCallback);
        if (listener != null){
            listener.onShowCustomView(view, customViewCallback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (fileChooserHandler != null) {
            // The handler's boolean is returned as it is; true means the handler has taken on
            // answering filePathCallback.
            return fileChooserHandler.onShowFileChooser(filePathCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Either argument may be null: a null listener drops listener-only events, and a null handler
     * leaves file choosing to the base class.
     */
    public WebChromeDelegate(X5ChromeClient listener, X5FileChooser handler) {
        this.listener = listener;
        this.fileChooserHandler = handler;
    }

}
