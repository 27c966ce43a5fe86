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

/**
 * Routes X5 page events to an optional listener, URL decisions to an optional handler and resource
 * loading to an optional interceptor; each may be null and falls back to the base class.
 */
public class WebViewClientDelegate extends WebViewClient {

    private X5WebViewClient urlHandler;
    private X5ResourceInterceptor resourceInterceptor;
    /**
     * Chosen at construction and fixed for the object's life, since no setter exists.
     */
    private boolean delegateSslErrors = false;

    private X5ChromeClient listener;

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
     * True below API 26, where Build.VERSION_CODES.O starts.
     */
    public boolean isPreOreo(){
        int version = Build.VERSION.SDK_INT;
        return version < android.os.Build.VERSION_CODES.O;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
        super.doUpdateVisitedHistory(webView, s, b);
    }

    @Override
    public void onFormResubmission(WebView webView, Message message, Message message1) {
        super.onFormResubmission(webView, message, message1);
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        // Only the URL reaches the listener; the base method is not called.
        if (listener != null){
            listener.onLoadResource(s);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String s) {
        super.onPageCommitVisible(webView, s);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        if (listener != null){
            listener.onPageFinished(s);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (listener != null){
            listener.onPageStarted(s, bitmap);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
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
    public void onReceivedLoginRequest(WebView webView, String s, @Nullable String s1, String s2) {
        super.onReceivedLoginRequest(webView, s, s1, s2);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base handling runs first, before this class cancels the request or hands it on.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        if (!delegateSslErrors){
            // Certificate errors are never accepted silently
            sslErrorHandler.cancel();
        } else {
            // With delegation on and no listener, neither proceed nor cancel is called here, so
            // the request is left unanswered.
            if (listener != null){
                listener.onReceivedSslError(sslErrorHandler, sslError);
            }
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float v, float v1) {
        super.onScaleChanged(webView, v, v1);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message1) {
        super.onTooManyRedirects(webView, message, message1);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        super.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Both overloads go to the same interceptor, so it must handle both the string form and
        // the request form.
        if (resourceInterceptor != null){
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
        // When set, the handler's answer is final and the default URL handling is skipped.
        if (urlHandler != null){
            return urlHandler.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (resourceInterceptor != null){
            return resourceInterceptor.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (urlHandler != null){
            return urlHandler.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
