/*
 * Adapts the system WebView to the app's IWebView interface, so callers can drive either engine
 * through one set of methods. The accessors for this engine return this view, while the X5-only
 * ones return null, so callers must check which getter is non-null. Script calls strip an optional
 * javascript: prefix, and release detaches the view and destroys it.
 */
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Map;

import app.common.web.IWebView;
import lib.web.view.WebViewBuilder;

/** The app's page view on the system WebView engine. */
public class CustomWebview extends WebView implements IWebView {

    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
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
        // The setting applies per view, through the process-wide CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        loadUrl(url, headers);
    }

    @Override
    public void evaluateJs(String script) {
        // evaluateJavascript takes bare script, so "javascript:alert(1)" runs as "alert(1)". The
        // null callback drops the result, and a null script throws here.
        evaluateJavascript(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script, null);
    }

    @Override
    public void evaluateScript(String script) {
        evaluateJs(script);
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        return null;
    }

    @Override
    public void release() {
        // Detaching first keeps the parent from holding a destroyed view; destroy comes last, and
        // after it this instance must not be used again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        removeAllViews();
        destroy();
    }
}
