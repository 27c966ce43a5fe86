/*
 * Hosts one web page for video playback, using either the X5 engine or the platform WebView,
 * chosen by the X5 setting in AppSettings. Constructing the view only inflates its layout. setData
 * stores the address and then initWebView creates the engine, syncs cookies, builds the user
 * agent, registers the JavaScript bridges and clients, and finally starts loading. Loading waits
 * until the app settings (two tokens and the allowed cookie domains) are present; if fetching them
 * fails, the loading view shows a retryable failure. Full-screen video moves the page's custom
 * view into the activity content and rotates the screen, and the show and hide callbacks share
 * customView and the stored engine callback.
 */
package com.belrivel.forum.wedgit.playvideo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.wedgit.LoadingView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;

import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.runtime.AppConfig;
import app.util.DeviceInfo;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.chat.notify.UrlRouter;
import app.chat.notify.WebConfig;
import app.offline.OfflineH5Manager;
import app.chat.notify.NetworkUtils;
import app.confirm.domain.PermissionRequestAdapter;
import app.confirm.domain.WebPermissionHelper;
import app.confirm.domain.PermissionRequestX5Adapter;
import app.common.web.IWebView;
import lib.web.view.WebViewBuilder;
import core.kit.web.PageJumpDialog;
import lib.web.view.WebScrollListener;
import app.media.web.callback.X5ChromeClient;
import app.lib.webview.x5.X5FileChooser;
import lib.web.view.x5.X5WebViewClient;
import lib.web.view.x5.X5ResourceInterceptor;
import lib.web.view.system.SystemChromeClient;
import app.lib.webview.system.SystemFileChooser;
import lib.web.view.system.SystemWebViewClient;
import lib.web.view.system.SystemResourceInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * 专供播放视频使用的网页播放view
 */
public class WebViewPlayView extends FrameLayout {


    /**
     * Set in initView before anything else runs; used for dialogs, string resources and starting
     * activities.
     */
    public Context context;
    /**
     * Container inside the inflated layout that receives the engine's view in initWebView.
     */
    public FrameLayout webLayout;
    /**
     * Hidden by hideLoadingAndLoad just before the request is sent; a failed settings fetch turns
     * it into a failure view that retries on click.
     */
    public LoadingView loadingView;
    /**
     * The inflated layout, added as this view's child in initView; detachFullScreen moves it back
     * here from the activity content.
     */
    public View rootView;
    /**
     * Address that loadUrlWithReferer loads; set by setData and replaced by in-page navigation on
     * API levels below O.
     */
    public String url;
    /**
     * Millisecond timestamp string made in initWebView; the same value goes to the builder and to
     * WapAppInterface so both share one tag.
     */
    public String webViewTag;

    /**
     * Kept by the X5 onShowCustomView and invoked by the X5 onHideCustomView to tell the engine
     * that full screen has ended.
     */
    private IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    /**
     * Non-null exactly while a full-screen view is attached to the activity content;
     * onShowCustomView uses it to reject a second view and onHideCustomView uses it to ignore
     * repeated hides.
     */
    private View customView;
    /**
     * System-engine counterpart of x5CustomViewCallback, used only by the system chrome client.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Bridge registered under the name QFNewPost in both engine branches; it is built once so both
     * branches share the same instance.
     */
    private WapAppInterface wapAppInterface;
    /**
     * Created lazily on the first file-chooser request and reused for every later request.
     */
    private PhotoDialog photoDialog;
    /**
     * Holds the engine instance that getIWebview returns; getWebviewStrategy rebuilds it when it
     * or its web view is null.
     */
    private PageJumpDialog webviewStrategy;
    /**
     * True while rootView sits inside this layout; attachFullScreen clears it and detachFullScreen
     * sets it again.
     */
    public boolean isInline = true;

    /**
     * Every constructor only calls initView; no engine exists until setData runs.
     */
    public WebViewPlayView(Context context) {
        super(context);
        initView(context);
    }

    public WebViewPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot false and then adds rootView with match-parent params, so the
     * layout always fills this view whatever the XML root declares.
     */
    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.webview_play_view, this, false);
        webLayout = rootView.findViewById(R.id.web_layout);
        loadingView = rootView.findViewById(R.id.loadingView);
        FrameLayout.LayoutParams rootParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, rootParam);

    }

    /**
     * Expects url to be set first, because it ends by loading this.url. It is meant to run once
     * per instance: getIWebview returns the same engine after the first call, and that engine's
     * view is added to webLayout here.
     */
    private void initWebView() {
        // A new call to initWebView gets a new tag, because the tag comes from the current time.
        webViewTag = System.currentTimeMillis() + "";

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This first call to getIWebview creates the engine, picking X5 or system with the same
        // setting that the branch below checks.
        webLayout.addView(getIWebview().getIView(), params);
        webLayout.setVisibility(View.VISIBLE);

        // Cookies are accepted and the site cookies are synced before any request, so the first
        // load already carries them. The leading dot in the domain makes the cookie apply to
        // subdomains as well.
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(context, "." + ResourceUtils.getString(R.string.site_domain));

        // The app token is appended to the engine's default agent. For example, a default of A and
        // an AppConfig.userAgent of B give "A; B".
        String ua = getIWebview().getUserAgentString() + "; " + AppConfig.userAgent;

        // Built before either branch because it needs the engine from getIWebview and is
        // registered in both builders.
        wapAppInterface = new WapAppInterface(AppContext.getCurrentActivity(), getIWebview(), webViewTag);

        // The branch must agree with the engine that getWebviewStrategy created, since only the X5
        // branch calls getX5WebView. Both read isX5CoreEnabled, so they match unless the setting
        // changes between the two reads.
        if (AppSettings.getInstance().isX5CoreEnabled()) {

            // Video parameters are sent only when the X5 extension is available; without it the
            // engine keeps its defaults.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // 设置X5视频播放参数
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            // Applies every setting in one build. Text zoom is fixed at 100 percent, the cache
            // mode is decided once here from connectivity, and JavaScript plus DOM storage are on
            // for page scripts. Two separate WebAppInterface instances are exposed as QFNew and
            // QFH5; each casts the current activity to BaseActivity, so this fails with a
            // ClassCastException from any other activity.
            getIWebview().setWebviewBuilderWithBuild(
                    new WebViewBuilder()
                            .setInitDone(DeviceInfo.isInitDone())
                            .setUserAgent(ua)
                            .setTextZoom(100)
                            .setTag(webViewTag)
                            .setCacheMode(getCacheMode())
                            .setJavaScriptEnabled(true)
                            .setDomStorageEnabled(true)
                            .setWebConfig(WebConfig.getConfig())
                            .addJavascriptInterface(new WebAppInterface((BaseActivity) AppContext.getCurrentActivity(), getIWebview(), true, 0, ScreenUtils2.dp2px(context, 50f)), "QFNew")
                            .addJavascriptInterface(new WebAppInterface((BaseActivity) AppContext.getCurrentActivity(), getIWebview(), true, 0, ScreenUtils2.dp2px(context, 50f)), "QFH5")
                            .addJavascriptInterface(wapAppInterface, "QFNewPost")
                            .setOnScrollChangedListener(new WebScrollListener() {
                                @Override
                                public void onScrollChanged(int l, int t, int oldl, int oldt) {

                                }
                            })

                            .setX5FileChooser(new X5FileChooser() {
                                @Override
                                public boolean onShowFileChooser(ValueCallback<Uri[]> uploadFile, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {

                                    // Returning true tells the engine that the app has taken over
                                    // the chooser, so the upload callback must be answered later
                                    // through PhotoDialog.
                                    return WebViewPlayView.overrideFileChooser(WebViewPlayView.this, uploadFile, fileChooserParams);

                                }
                            })
                            .setX5WebViewClient(new X5WebViewClient() {

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // String overload: handleUrl returns true for every address,
                                    // so on this path the engine never navigates by itself.
                                    return WebViewPlayView.overrideUrlLoading(WebViewPlayView.this, url);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                                    // Request overload: below API O, web links are reloaded in
                                    // this view; from O on, they are left to the engine.
                                    return WebViewPlayView.overrideRequestLoading(WebViewPlayView.this, webResourceRequest);
                                }


                            })
                            .setX5ChromeClient(new X5ChromeClient() {

                                // Undoes onShowCustomView: switches back to portrait, hides and
                                // removes the full-screen view from the activity content, clears
                                // customView and notifies the engine through the stored X5
                                // callback.
                                @Override
                                public void onHideCustomView() {
                                    super.onHideCustomView();
                                    Logger.e("Debug", "onHideCustomView");

                                    super.onHideCustomView();
                                    if (customView == null)
                                        return;
                                    AppContext.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    customView.setVisibility(View.GONE);
                                    ((ViewGroup) AppContext.getCurrentActivity().findViewById(android.R.id.content)).removeView(customView);
                                    // Clearing customView before notifying the engine lets the
                                    // next onShowCustomView be accepted again.
                                    customView = null;
                                    x5CustomViewCallback.onCustomViewHidden();

                                }

                                // Shows the page's alert as a dialog with a single button and no
                                // cancel option, so the JsResult is always confirmed through that
                                // button and never left unanswered by a back press.
                                @Override
                                public void onJsAlert(String url, String message, final JsResult result) {

                                    AlertDialog.Builder b = new AlertDialog.Builder(context)
                                            .setTitle("提示")
                                            .setMessage(message)
                                            .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    result.confirm();
                                                }
                                            });

                                    b.setCancelable(false);
                                    b.create();
                                    b.show();
                                }

                                @Override
                                public void onPageFinished(String s) {
                                    super.onPageFinished(s);
                                }

                                @Override
                                public void onPageStarted(String s, Bitmap bitmap) {
                                    super.onPageStarted(s, bitmap);
                                }

                                @Override
                                public void onPermissionRequest(PermissionRequest permissionRequest) {
                                    // Wraps the X5 request in PermissionRequestX5Adapter, so the
                                    // same WebPermissionHelper call serves both engines; the
                                    // system branch uses PermissionRequestAdapter.
                                    WebPermissionHelper.handleAudioPermission(context, new PermissionRequestX5Adapter(permissionRequest));
                                }

                                @Override
                                public void onProgressChanged(int progress) {
                                    super.onProgressChanged(progress);
                                }

                                // Both buttons call cancel, and proceed is never called here, so a
                                // page with a certificate error is not loaded from this dialog.
                                @Override
                                public void onReceivedSslError(final SslErrorHandler handler, SslError sslError) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("SSL证书验证失败");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }

                                @Override
                                public void onReceivedTitle(String s) {
                                    super.onReceivedTitle(s);
                                }

                                // Enters full screen. Landscape is requested first. If a custom
                                // view is already showing, the new one is released at once through
                                // its own callback and the current one stays. Otherwise the view
                                // and callback are stored and the view is added over the activity
                                // content, which is where onHideCustomView later looks for it.
                                @Override
                                public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                                    Logger.e("Debug", "onShowCustomViewX5");
                                    super.onShowCustomView(view, customViewCallback);


                                    AppContext.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                                    if (customView != null) {
                                        customViewCallback.onCustomViewHidden();
                                        return;
                                    }
                                    view.setVisibility(View.VISIBLE);


                                    customView = view;
                                    customView.setVisibility(View.VISIBLE);
                                    x5CustomViewCallback = customViewCallback;

                                    // android.R.id.content is the activity's content root, so a
                                    // match-parent child covers the whole content area above the
                                    // page.
                                    ViewGroup tuzi = ((ViewGroup) AppContext.getCurrentActivity().findViewById(android.R.id.content));
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    tuzi.addView(customView, params);
                                }
                            })

                            .setX5ResourceInterceptor(new X5ResourceInterceptor() {
                                // The string overload never intercepts; only the request overload
                                // can serve offline content.
                                @Override
                                public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                                    return null;
                                }

                                @Override
                                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                                    // X5 requests go through shouldInterceptLegacy, while system
                                    // requests use shouldInterceptRequest. A null result lets the
                                    // engine fetch the resource normally.
                                    return OfflineH5Manager.INSTANCE.shouldInterceptLegacy(webResourceRequest);
                                }
                            })


            );

        } else {

            // Same settings and bridges as the X5 branch, with system-engine clients instead; a
            // change to one builder normally has to be copied to the other.
            getIWebview().setWebviewBuilderWithBuild(
                    new WebViewBuilder()
                            .setInitDone(DeviceInfo.isInitDone())
                            .setUserAgent(ua)
                            .setTextZoom(100)
                            .setTag(webViewTag)
                            .setCacheMode(getCacheMode())
                            .setJavaScriptEnabled(true)
                            .setDomStorageEnabled(true)
                            .setWebConfig(WebConfig.getConfig())
                            .addJavascriptInterface(new WebAppInterface((BaseActivity) AppContext.getCurrentActivity(), getIWebview(), true, 0, ScreenUtils2.dp2px(context, 50f)), "QFNew")
                            .addJavascriptInterface(new WebAppInterface((BaseActivity) AppContext.getCurrentActivity(), getIWebview(), true, 0, ScreenUtils2.dp2px(context, 50f)), "QFH5")
                            .addJavascriptInterface(wapAppInterface, "QFNewPost")
                            .setOnScrollChangedListener(new WebScrollListener() {
                                @Override
                                public void onScrollChanged(int l, int t, int oldl, int oldt) {

                                }
                            })

                            .setSystemFileChooser(new SystemFileChooser() {
                                @Override
                                public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> valueCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                                    // Same handover as the X5 chooser: returning true means
                                    // PhotoDialog must answer valueCallback.
                                    return WebViewPlayView.overrideSystemFileChooser(WebViewPlayView.this, valueCallback, fileChooserParams);
                                }
                            })
                            .setSystemWebViewClient(new SystemWebViewClient() {

                                @Override
                                public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                                    // Like the X5 string overload: every address is consumed by
                                    // handleUrl.
                                    return WebViewPlayView.overrideUrlLoading(WebViewPlayView.this, s);
                                }


                                @Override
                                public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                                    // The system request type needs its own handler; its rules are
                                    // the same as handleX5RequestUrl.
                                    return WebViewPlayView.overrideSystemRequestLoading(WebViewPlayView.this, webResourceRequest);
                                }


                            })
                            .setSystemChromeClient(new SystemChromeClient() {


                                // Mirror of the X5 hide handler, but it notifies the system-engine
                                // callback stored in customViewCallback.
                                @Override
                                public void onHideCustomView() {
                                    super.onHideCustomView();
                                    Logger.e("Debug", "onHideCustomView");

                                    super.onHideCustomView();
                                    if (customView == null)
                                        return;
                                    AppContext.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    customView.setVisibility(View.GONE);
                                    ((ViewGroup) AppContext.getCurrentActivity().findViewById(android.R.id.content)).removeView(customView);
                                    customView = null;
                                    // Reads the field here, since this method has no parameter of
                                    // that name.
                                    customViewCallback.onCustomViewHidden();

                                }

                                @Override
                                public void onJsAlert(String url, String message, final android.webkit.JsResult result) {

                                    AlertDialog.Builder b = new AlertDialog.Builder(context)
                                            .setTitle("提示")
                                            .setMessage(message)
                                            .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    result.confirm();
                                                }
                                            });

                                    b.setCancelable(false);
                                    b.create();
                                    b.show();
                                }

                                @Override
                                public void onPageFinished(String s) {
                                    super.onPageFinished(s);
                                }

                                @Override
                                public void onPageStarted(String s, Bitmap bitmap) {
                                    super.onPageStarted(s, bitmap);
                                }

                                @Override
                                public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                                    // The system PermissionRequest is adapted the same way the X5
                                    // one is above, so WebPermissionHelper sees one interface.
                                    WebPermissionHelper.handleAudioPermission(context, new PermissionRequestAdapter(permissionRequest));
                                }

                                @Override
                                public void onProgressChanged(int progress) {
                                    super.onProgressChanged(progress);
                                }

                                @Override
                                public void onReceivedSslError(final android.webkit.SslErrorHandler handler, android.net.http.SslError sslError) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("SSL证书验证失败");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }


                                // Same rules as the X5 onShowCustomView: landscape is requested, a
                                // second view is released while one is showing, and otherwise the
                                // view is stored and attached to the activity content.
                                @Override
                                public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                                    super.onShowCustomView(view, customViewCallback);
                                    Logger.e("Debug", "onShowCustomViewX5");
                                    super.onShowCustomView(view, customViewCallback);


                                    AppContext.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                                    if (customView != null) {
                                        customViewCallback.onCustomViewHidden();
                                        return;
                                    }
                                    view.setVisibility(View.VISIBLE);


                                    customView = view;
                                    customView.setVisibility(View.VISIBLE);
                                    // The qualified this is required because the parameter
                                    // customViewCallback hides the field; a bare assignment would
                                    // only write the parameter.
                                    WebViewPlayView.this.customViewCallback = customViewCallback;

                                    ViewGroup tuzi = ((ViewGroup) AppContext.getCurrentActivity().findViewById(android.R.id.content));
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    tuzi.addView(customView, params);


                                }
                            })

                            .setSystemResourceInterceptor(new SystemResourceInterceptor() {
                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String s) {
                                    return null;
                                }

                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                                    // Uses the manager's shouldInterceptRequest for platform
                                    // requests; a null result falls back to the network.
                                    return OfflineH5Manager.INSTANCE.shouldInterceptRequest(webResourceRequest);
                                }
                            })


            );
        }


        getIWebview().getIView().setDrawingCacheEnabled(true);

        // Loading comes last, so every bridge, client and cookie is in place before the first
        // request.
        loadWhenSettingsReady();
    }


    /**
     * Creates the engine lazily and rebuilds it when the holder or its web view is null. The
     * engine type is fixed when it is created, so a later change to the X5 setting only takes
     * effect after a rebuild.
     */
    private PageJumpDialog getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebView iWebView = null;
            if (AppSettings.getInstance().isX5CoreEnabled()) {
                iWebView = new CustomWebviewX5(context);
            } else {
                iWebView = new CustomWebview(context);
            }

            webviewStrategy = new PageJumpDialog(iWebView);
        }
        return webviewStrategy;
    }

    /**
     * Connected: LOAD_DEFAULT lets the engine use valid cache entries or the network. Not
     * connected: LOAD_NO_CACHE skips the cache. The value is read only once, when the builder is
     * built.
     */
    private int getCacheMode() {
        return NetworkUtils.isNetworkConnected(getContext()) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE;
    }

    /**
     * Static accessors take the instance explicitly; the anonymous clients and other callers use
     * them to reach the private fields and methods.
     */
    public static View getCustomView(WebViewPlayView webViewPlayView) {
        return webViewPlayView.customView;
    }

    /**
     * Returns the view it stores, so a caller can assign and use it in one expression.
     */
    public static View setCustomView(WebViewPlayView webViewPlayView, View view) {
        webViewPlayView.customView = view;
        return view;
    }

    public static IX5WebChromeClient.CustomViewCallback getX5CustomViewCallback(WebViewPlayView webViewPlayView) {
        return webViewPlayView.x5CustomViewCallback;
    }

    /**
     * Like setCustomView, this returns the callback it stores.
     */
    public static IX5WebChromeClient.CustomViewCallback setX5CustomViewCallback(WebViewPlayView webViewPlayView, IX5WebChromeClient.CustomViewCallback x5CustomViewCallback) {
        webViewPlayView.x5CustomViewCallback = x5CustomViewCallback;
        return x5CustomViewCallback;
    }

    /**
     * Entry point for the string-based navigation hooks of both engines.
     */
    public static boolean overrideUrlLoading(WebViewPlayView webViewPlayView, String url) {
        return webViewPlayView.handleUrl(url);
    }

    /**
     * X5 request navigation goes through handleX5RequestUrl, whose result depends on the API
     * level.
     */
    public static boolean overrideRequestLoading(WebViewPlayView webViewPlayView, WebResourceRequest webResourceRequest) {
        return webViewPlayView.handleX5RequestUrl(webResourceRequest);
    }

    /**
     * X5 file-chooser entry point; it always returns true because showX5FileChooser does.
     */
    public static boolean overrideFileChooser(WebViewPlayView webViewPlayView, ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return webViewPlayView.showX5FileChooser(valueCallback, fileChooserParams);
    }

    public static WebChromeClient.CustomViewCallback getCustomViewCallback(WebViewPlayView webViewPlayView) {
        return webViewPlayView.customViewCallback;
    }

    /**
     * Stores the system-engine callback that onHideCustomView later invokes.
     */
    public static WebChromeClient.CustomViewCallback setCustomViewCallback(WebViewPlayView webViewPlayView, WebChromeClient.CustomViewCallback customViewCallback) {
        webViewPlayView.customViewCallback = customViewCallback;
        return customViewCallback;
    }

    /**
     * System request navigation; same rules as overrideRequestLoading.
     */
    public static boolean overrideSystemRequestLoading(WebViewPlayView webViewPlayView, android.webkit.WebResourceRequest webResourceRequest) {
        return webViewPlayView.handleSystemRequestUrl(webResourceRequest);
    }

    /**
     * System file-chooser entry point; it always returns true because showSystemFileChooser does.
     */
    public static boolean overrideSystemFileChooser(WebViewPlayView webViewPlayView, android.webkit.ValueCallback<Uri[]> valueCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        return webViewPlayView.showSystemFileChooser(valueCallback, fileChooserParams);
    }

    /**
     * Hands the system callback and parameters to the single PhotoDialog and shows it. Returning
     * true means the dialog is now responsible for delivering the chosen files or an empty result
     * to filePathCallback.
     */
    private boolean showSystemFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initPhotoDialog();
        }
        photoDialog.setFileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * X5 variant: same dialog, but the callback and parameters go through setX5FileChooser,
     * because the X5 types differ from the platform ones.
     */
    private boolean showX5FileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initPhotoDialog();
        }
        photoDialog.setX5FileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * The checks run in order, and the first match wins. "tel:" opens the dialer and returns true.
     * A prefix equal to app_name_pinyin goes to UrlRouter and returns true. Anything starting with
     * "http" (which also covers https) is reloaded here below API O and returns true; from O on it
     * returns false so the engine navigates. Every other scheme is offered to an external app. For
     * example, an https link on API 25 sets url and reloads, while on API 28 it returns false.
     */
    private boolean handleSystemRequestUrl(android.webkit.WebResourceRequest webResourceRequest) {

        Logger.e("aaaa", webResourceRequest.getUrl().toString() + "");
        String url = webResourceRequest.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
            return true;
        } else if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(context, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                this.url = url;
                // Reloading goes through the settings check again, so the new page also waits for
                // the tokens and cookie domains.
                loadWhenSettingsReady();
            }
            return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O;
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity keeps an unhandled scheme from throwing
                    // ActivityNotFoundException; with no match, the address is silently ignored.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For other schemes the result follows the same API rule: true below O, so the engine
        // skips the address, and false from O on.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O;
    }

    /**
     * X5 copy of handleSystemRequestUrl with the same order of checks and the same API-level
     * results; changes usually belong in both.
     */
    private boolean handleX5RequestUrl(WebResourceRequest webResourceRequest) {

        Logger.e("aaaa", webResourceRequest.getUrl().toString() + "");
        String url = webResourceRequest.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
            return true;
        } else if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(context, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                this.url = url;
                loadWhenSettingsReady();
            }
            return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O;
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O;
    }

    /**
     * Unlike the request handlers, web links open in a separate SystemWebviewActivity instead of
     * reloading here, and every branch returns true, so this view never navigates by itself on
     * this path.
     */
    private boolean handleUrl(String url) {
        Logger.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
        } else if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(context, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(context, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            // FLAG_ACTIVITY_NEW_TASK allows the start even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Loads only when the third-app token, the wap token and the allowed cookie domains are all
     * present. If any is missing, settings are requested asynchronously: on success the page
     * loads; on failure the loading view shows a failure whose click calls retryLoad, which runs
     * this check again. For example, an empty wap token leads to requestSettings, and a true
     * callback leads to loadWebContent and then hideLoadingAndLoad.
     */
    private void loadWhenSettingsReady() {

        if (TextUtils.isEmpty(AppSettings.getInstance().getThirdAppToken()) || TextUtils.isEmpty(AppSettings.getInstance().getWapToken()) || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {

                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        // Errors while loading are caught and printed, so they do not propagate
                        // into the settings listener.
                        try {
                            loadWebContent(WebViewPlayView.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The failure view is used only if the layout supplied a loadingView.
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                            loadingView.showFailed(9999);
                            loadingView.setOnFailedClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    retryLoad(WebViewPlayView.this);
                                }
                            });
                        }
                    }

                }
            });
        } else {
            hideLoadingAndLoad();
        }
    }


    private void initPhotoDialog() {
        photoDialog = new PhotoDialog(context);
    }

    /**
     * Static entry used from the settings listener; it hides the loading view and sends the
     * request.
     */
    public static void loadWebContent(WebViewPlayView webViewPlayView) {
        webViewPlayView.hideLoadingAndLoad();
    }

    /**
     * The loading view is set to GONE before the request, so it is not visible while the page
     * itself loads.
     */
    private void hideLoadingAndLoad() {
        loadingView.setVisibility(View.GONE);

        loadUrlWithReferer();
    }

    /**
     * Sends the engine's current address as the Referer header. Concatenating with an empty string
     * turns a null current address or a null url into the text null instead of throwing.
     */
    private void loadUrlWithReferer() {

        Map<String, String> additionalHttpHeaders = new HashMap<>();
        additionalHttpHeaders.put("Referer", getIWebview().getUrl2() + "");


        getIWebview().loadUrl(url + "", additionalHttpHeaders);

    }

    /**
     * Repeats the whole settings check, so a retry after a failed fetch requests the settings
     * again.
     */
    public static void retryLoad(WebViewPlayView webView) {
        webView.loadWhenSettingsReady();
    }

    /**
     * Public entry point: the address must be assigned before initWebView, because initWebView
     * ends by loading it.
     */
    public void setData(String url) {

        this.url = url;
        initWebView();

    }

    /**
     * Adds the given view over the activity content and marks the player as not inline. The view
     * must not already have a parent, or addView throws.
     */
    public void attachFullScreen(View view) {

        ViewGroup tuzi = ((ViewGroup) AppContext.getCurrentActivity().findViewById(android.R.id.content));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tuzi.addView(view, params);
        isInline = false;
    }

    /**
     * Works on rootView: it is taken out of the activity content and added back to this layout
     * with match-parent params, and the player is marked inline again.
     */
    public void detachFullScreen(View view) {

        ViewGroup tuzi = ((ViewGroup) AppContext.getCurrentActivity().findViewById(android.R.id.content));
        tuzi.removeView(rootView);

        FrameLayout.LayoutParams rootParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, rootParam);
        isInline = true;
    }


    /**
     * Every call goes through getWebviewStrategy, so the first call creates the engine and later
     * calls return that same engine while it exists.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }
}
