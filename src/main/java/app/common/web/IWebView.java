/*
 * Both engine wrappers implement this contract. The builder is applied through
 * setWebviewBuilderWithBuild, and pages then load content, run scripts and navigate through
 * engine-neutral methods. Hit-test results stay engine-specific, so each engine has its own
 * method.
 */
package app.common.web;

import android.view.View;

import java.util.Map;

import lib.web.view.WebViewBuilder;

/**
 * A web view of either engine (the system WebView or the X5 one); the pages work through this
 * interface and reach the engine's own view with getWebView or getX5WebView, of which the other
 * one is null.
 */
public interface IWebView {

    /** The view to add to a layout. */
    View getIView();

    /** The system WebView, or null for the X5 engine. */
    android.webkit.WebView getWebView();

    /** The X5 WebView, or null for the system engine. */
    com.tencent.smtt.sdk.WebView getX5WebView();

    /** Applies the builder's settings, script interfaces and clients to the view. */
    void setWebviewBuilderWithBuild(WebViewBuilder builder);

    String getUrl2();

    String getUserAgentString();

    void setUserAgentString(String userAgent);

    void setAcceptThirdPartyCookies(boolean accept);

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> headers);

    void loadUrlWithHeaders(String url, Map<String, String> headers);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    /** Runs a script ("javascript:" prefix optional) in the page. */
    void evaluateJs(String script);

    void evaluateScript(String script);

    /**
     * canGoBack and goBack work on the view's page history, so back-key handling checks the first
     * before calling the second.
     */
    boolean canGoBack();

    void goBack();

    void reload();

    void scrollTo(int x, int y);

    /** The vertical scroll offset of the page. */
    int getScrollY2();

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    /**
     * A view must not be used again after destroy or release.
     */
    void destroy();

    /** Takes the view out of its parent, stops it and destroys it. */
    void release();
}
