/*
 * Adapts the X5 WebView to the app's IWebView interface, mirroring the system-engine adapter: the
 * X5 getters return this view and the system WebView getters return null. Callers therefore pick
 * the accessor that matches the engine in use. Scripts run with any javascript: prefix removed,
 * and release detaches, stops and destroys the view in that order.
 */
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

import app.common.web.IWebView;
import lib.web.view.WebViewBuilder;

/** The app's page view on the X5 engine (Tencent TBS, which runs on the system WebView when its core is absent). */
public class CustomWebviewX5 extends WebView implements IWebView {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    public CustomWebviewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        // Returns null because this view is not an android.webkit.WebView; getX5WebView is the
        // accessor that returns it.
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public void setWebviewBuilderWithBuild(WebViewBuilder builder) {
        builder.build(this);
    }

    @Override
    public String getUrl2() {
        return getUrl();
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Goes through the X5 CookieManager rather than the android.webkit one, matching the
        // engine of this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        loadUrl(url, headers);
    }

    @Override
    public void evaluateJs(String script) {
        // A script such as "javascript:go()" runs as "go()", and its result is discarded.
        evaluateJavascript(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script, null);
    }

    @Override
    public void evaluateScript(String script) {
        evaluateJs(script);
    }

    @Override
    public int getScrollY2() {
        // getWebScrollY of the X5 view stands in for the getScrollY used on the system engine, so
        // callers read the scroll through getScrollY2 on both engines.
        return getWebScrollY();
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    @Override
    public void release() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        removeAllViews();
        destroy();
    }
}
