/*
 * Routes page-loading events of an X5 WebView to three optional collaborators. URL override
 * decisions go to an X5WebViewClient, resource requests to an X5ResourceInterceptor, and page
 * start, page finish, resource-load and SSL-error notices to an X5ChromeClient listener. Each
 * collaborator is set after construction; when one is null, the matching call falls back to the
 * base WebViewClient, or, for the page and resource notices, is dropped. The delegateSslErrors
 * flag, fixed by the constructor, decides whether SSL errors reach the listener. The remaining
 * overrides only call the base class.
 */
package app.web.client;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.media.web.callback.X5ChromeClient;
import lib.web.view.x5.X5ResourceInterceptor;
import lib.web.view.x5.X5WebViewClient;

public class WebViewClientDelegate extends WebViewClient {

    /**
     * Null until setUrlHandler is called; both shouldOverrideUrlLoading overloads use it.
     */
    private X5WebViewClient urlHandler;
    /**
     * Null until setResourceInterceptor is called; it serves both shouldInterceptRequest
     * overloads.
     */
    private X5ResourceInterceptor resourceInterceptor;
    /**
     * Only the constructor sets this; the class has no setter for it.
     */
    private boolean delegateSslErrors = false;

    /**
     * Receives page and SSL notices; may be null, and each use checks it.
     */
    private X5ChromeClient listener;

    /**
     * The collaborators all start null and must be set separately through the setters.
     */
    public WebViewClientDelegate(boolean delegateSslErrors) {
        this.delegateSslErrors = delegateSslErrors;
    }

    public void setResourceInterceptor(X5ResourceInterceptor resourceInterceptor) {
        this.resourceInterceptor = resourceInterceptor;
    }

    public void setUrlHandler(X5WebViewClient urlHandler) {
        this.urlHandler = urlHandler;
    }

    public void setListener(X5ChromeClient listener) {
        this.listener = listener;
    }

    /**
     * True on devices below Android 8.0 (API level 26).
     */
    public boolean isPreOreo(){
        return Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        super.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        // The base class is not called, so with no listener this event has no effect here.
        if (listener != null){
            listener.onLoadResource(url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        super.onPageCommitVisible(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (listener != null){
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (listener != null){
            // The bitmap is the page favicon, which may be null.
            listener.onPageStarted(url, bitmap);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The older error callback with an integer error code; only base handling runs.
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, @Nullable String account, String args) {
        super.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // The constructor flag picks the branch; while it is false, the listener is never told of
        // the error.
        if (!delegateSslErrors){
            // Certificate errors are never accepted silently
            sslErrorHandler.cancel();
        } else {
            // With delegation on, the base handling above has already cancelled the request; the
            // listener is only told of the error.
            if (listener != null){
                listener.onReceivedSslError(sslErrorHandler, sslError);
            }
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        super.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        super.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (resourceInterceptor != null){
            // The interceptor's result is returned as it is; a null response lets the WebView load
            // the URL normally.
            return resourceInterceptor.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (urlHandler != null){
            // The handler's answer decides: true stops the WebView from loading the URL itself.
            return urlHandler.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // The request-based error callback; like the integer-code version, it only runs base
        // handling.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (resourceInterceptor != null){
            // The request-based overload goes to the same interceptor, so the interceptor has to
            // handle both overloads.
            return resourceInterceptor.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (urlHandler != null){
            // The request-based overload is routed to the same handler as the string version
            // above.
            return urlHandler.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
