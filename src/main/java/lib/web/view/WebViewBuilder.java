/*
 * Setters only store values and return this, so calls chain in any order. Nothing reaches a view
 * until one of the two build overloads runs, and the same builder can be applied to several views.
 * Both overloads copy the same settings in the same order, add the script interfaces and install
 * the clients. They finish with applyView, which sets the tag, layer type and scroll listener. The
 * X5 overload wires the X5 clients through WebViewClientDelegate and WebChromeDelegate; the system
 * overload wraps the system clients in the nested SystemClient and SystemChrome. A negative int or
 * a null Boolean means the engine's default is kept.
 */
package lib.web.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

import app.chat.notify.WebConfig;
import app.lib.webview.system.SystemFileChooser;
import app.lib.webview.x5.X5FileChooser;
import app.media.web.callback.X5ChromeClient;
import app.web.client.WebChromeDelegate;
import app.web.client.WebViewClientDelegate;
import lib.web.view.system.SystemChromeClient;
import lib.web.view.system.SystemResourceInterceptor;
import lib.web.view.system.SystemWebViewClient;
import lib.web.view.x5.X5ResourceInterceptor;
import lib.web.view.x5.X5WebViewClient;

/**
 * The settings, script interfaces and clients of a page's web view, collected by the page and applied
 * by the view (IWebView.setWebviewBuilderWithBuild) with build(view) of its engine. Several setters
 * are the same setting under the names the pages use.
 */
public class WebViewBuilder {

    /**
     * Debugging needs both this flag and enableDebug; either one alone leaves it off.
     */
    private boolean initDone;
    private boolean enableDebug;
    private String userAgent;
    /**
     * -1 keeps the engine's text size; only values above 0 are applied, for example 120 for 120 %.
     */
    private int textZoom = -1;
    private String tag;
    private int cacheMode = WebSettings.LOAD_DEFAULT;
    private boolean loadImages = true;
    private boolean javaScriptEnabled = true;
    private boolean domStorageEnabled = true;
    /**
     * Boxed so that null can mean "not set", in which case the engine's own default stays.
     */
    private Boolean allowFileAccess;
    private Boolean builtInZoomControls;
    private int layerType = -1;
    /**
     * -1 leaves the X5 engine's video setting alone; only the X5 build reads this field.
     */
    private int screenOrientation = -1;
    private WebConfig config;
    /**
     * Keyed by script name in insertion order: adding a name twice keeps its first position but
     * holds the later object.
     */
    private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
    private WebScrollListener scrollListener;

    private X5WebViewClient x5WebViewClient;
    private X5ChromeClient x5ChromeClient;
    private X5ResourceInterceptor x5ResourceInterceptor;
    private X5FileChooser x5FileChooser;

    private SystemWebViewClient systemWebViewClient;
    private SystemChromeClient systemChromeClient;
    private SystemResourceInterceptor systemResourceInterceptor;
    private SystemFileChooser systemFileChooser;

    /** Whether the app finished its start (the user agreed); the page may be debugged only then. */
    public WebViewBuilder setInitDone(boolean initDone) {
        this.initDone = initDone;
        return this;
    }

    /**
     * Sets initDone, not enableDebug, so debugging still also needs setEnableDebug(true).
     */
    public WebViewBuilder setDebugMode(boolean initDone) {
        return setInitDone(initDone);
    }

    /** Lets the page be inspected remotely, once the app finished its start. */
    public WebViewBuilder setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public WebViewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** The text size in percent. */
    public WebViewBuilder setTextZoom(int textZoom) {
        this.textZoom = textZoom;
        return this;
    }

    public WebViewBuilder setFontScale(int textZoom) {
        return setTextZoom(textZoom);
    }

    /** The view's tag: the key the page's script events carry back to the page. */
    public WebViewBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public WebViewBuilder setUniqueTag(String tag) {
        return setTag(tag);
    }

    public WebViewBuilder setWebViewTag(String tag) {
        return setTag(tag);
    }

    public WebViewBuilder setPageUrl(String tag) {
        return setTag(tag);
    }

    public WebViewBuilder setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public WebViewBuilder setLoadImages(boolean loadImages) {
        this.loadImages = loadImages;
        return this;
    }

    public WebViewBuilder setJavaScriptEnabled(boolean javaScriptEnabled) {
        this.javaScriptEnabled = javaScriptEnabled;
        return this;
    }

    public WebViewBuilder setDomStorageEnabled(boolean domStorageEnabled) {
        this.domStorageEnabled = domStorageEnabled;
        return this;
    }

    public WebViewBuilder setAllowFileAccess(boolean allowFileAccess) {
        this.allowFileAccess = allowFileAccess;
        return this;
    }

    public WebViewBuilder setBuiltInZoomControls(boolean builtInZoomControls) {
        this.builtInZoomControls = builtInZoomControls;
        return this;
    }

    /** A View.LAYER_TYPE_* for the view; a negative value keeps the view's own. */
    public WebViewBuilder setLayerType(int layerType) {
        this.layerType = layerType;
        return this;
    }

    /** The X5 engine's default video screen (1 in the page, 2 full screen); negative keeps the engine's. */
    public WebViewBuilder setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public WebViewBuilder setConfig(WebConfig config) {
        this.config = config;
        return this;
    }

    public WebViewBuilder setWebConfig(WebConfig config) {
        return setConfig(config);
    }

    /** Adds an object whose @JavascriptInterface methods the page calls under {@code name}. */
    public WebViewBuilder addJavascriptInterface(Object object, String name) {
        // The objects are held until build and live as long as this builder.
        jsInterfaces.put(name, object);
        return this;
    }

    public WebViewBuilder addJsInterface(Object object, String name) {
        return addJavascriptInterface(object, name);
    }

    public WebViewBuilder setScrollListener(WebScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    public WebViewBuilder setOnScrollChangedListener(WebScrollListener scrollListener) {
        return setScrollListener(scrollListener);
    }

    public WebViewBuilder setX5WebViewClient(X5WebViewClient client) {
        this.x5WebViewClient = client;
        return this;
    }

    public WebViewBuilder setX5ChromeClient(X5ChromeClient client) {
        this.x5ChromeClient = client;
        return this;
    }

    public WebViewBuilder setX5WebChromeClient(X5ChromeClient client) {
        return setX5ChromeClient(client);
    }

    public WebViewBuilder setX5ResourceInterceptor(X5ResourceInterceptor interceptor) {
        this.x5ResourceInterceptor = interceptor;
        return this;
    }

    public WebViewBuilder setX5RequestInterceptor(X5ResourceInterceptor interceptor) {
        return setX5ResourceInterceptor(interceptor);
    }

    public WebViewBuilder setX5FileChooser(X5FileChooser fileChooser) {
        this.x5FileChooser = fileChooser;
        return this;
    }

    public WebViewBuilder setWebViewClient(SystemWebViewClient client) {
        this.systemWebViewClient = client;
        return this;
    }

    public WebViewBuilder setSystemWebViewClient(SystemWebViewClient client) {
        return setWebViewClient(client);
    }

    public WebViewBuilder setChromeClient(SystemChromeClient client) {
        this.systemChromeClient = client;
        return this;
    }

    public WebViewBuilder setSystemChromeClient(SystemChromeClient client) {
        return setChromeClient(client);
    }

    public WebViewBuilder setWebChromeClient(SystemChromeClient client) {
        return setChromeClient(client);
    }

    public WebViewBuilder setSystemWebChromeClient(SystemChromeClient client) {
        return setChromeClient(client);
    }

    public WebViewBuilder setResourceInterceptor(SystemResourceInterceptor interceptor) {
        this.systemResourceInterceptor = interceptor;
        return this;
    }

    public WebViewBuilder setSystemResourceInterceptor(SystemResourceInterceptor interceptor) {
        return setResourceInterceptor(interceptor);
    }

    public WebViewBuilder setRequestInterceptor(SystemResourceInterceptor interceptor) {
        return setResourceInterceptor(interceptor);
    }

    public WebViewBuilder setFileChooser(SystemFileChooser fileChooser) {
        this.systemFileChooser = fileChooser;
        return this;
    }

    public WebViewBuilder setSystemFileChooser(SystemFileChooser fileChooser) {
        return setFileChooser(fileChooser);
    }

    /**
     * These steps don't depend on the engine; both build overloads run them last, after the
     * clients are set.
     */
    private void applyView(View view, View scrollingView) {
        // A null tag leaves any tag the view already has.
        if (tag != null) {
            view.setTag(tag);
        }
        if (layerType >= 0) {
            // A null paint means the layer uses the view's default drawing.
            view.setLayerType(layerType, null);
        }
        // setOnScrollChangeListener exists from API 23, so below that the listener is never
        // called; on newer versions it replaces any scroll listener already on the scrolling view.
        if (scrollListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollingView.setOnScrollChangeListener((v, l, t, oldl, oldt) -> scrollListener.onScrollChanged(l, t, oldl, oldt));
        }
    }

    /** Applies everything to an X5 web view; its events go through WebViewClientDelegate and WebChromeDelegate. */
    public void build(com.tencent.smtt.sdk.WebView view) {
        com.tencent.smtt.sdk.WebSettings settings = view.getSettings();
        if (userAgent != null) {
            settings.setUserAgentString(userAgent);
        }
        if (textZoom > 0) {
            settings.setTextZoom(textZoom);
        }
        settings.setCacheMode(cacheMode);
        settings.setLoadsImagesAutomatically(loadImages);
        // The cache mode, image loading, JavaScript and DOM storage are written on every build;
        // only the nullable fields and those with negative defaults are skipped when unset.
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(domStorageEnabled);
        if (allowFileAccess != null) {
            settings.setAllowFileAccess(allowFileAccess);
        }
        if (builtInZoomControls != null) {
            settings.setBuiltInZoomControls(builtInZoomControls);
        }
        // setWebContentsDebuggingEnabled is static, so it turns debugging on for every web view of
        // the app, and nothing here turns it off again.
        if (initDone && enableDebug) {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
        }
        // Runs only when the view exposes an X5 extension; otherwise the orientation setting is
        // dropped without notice.
        if (screenOrientation >= 0 && view.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putInt("DefaultVideoScreen", screenOrientation);
            view.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        // Scripts see an interface only from the next page load on, so build should run before the
        // first load.
        for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
            view.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // The page answers certificate errors itself when it listens to the view's events.
        WebViewClientDelegate client = new WebViewClientDelegate(x5ChromeClient != null);
        client.setUrlHandler(x5WebViewClient);
        client.setResourceInterceptor(x5ResourceInterceptor);
        // x5ChromeClient serves twice: as this client's page-event listener and as the target of
        // the chrome delegate.
        client.setListener(x5ChromeClient);
        view.setWebViewClient(client);
        // The chrome delegate receives the page's chrome client and file chooser as they are,
        // either of which may be null.
        view.setWebChromeClient(new WebChromeDelegate(x5ChromeClient, x5FileChooser));
        // An X5 view scrolls in its inner view when it has one, so the scroll listener goes there,
        // while the outer view still gets the tag and layer type.
        applyView(view, view.getView() != null ? view.getView() : view);
    }

    /** Applies everything to a system web view. */
    public void build(WebView view) {
        WebSettings settings = view.getSettings();
        if (userAgent != null) {
            settings.setUserAgentString(userAgent);
        }
        if (textZoom > 0) {
            settings.setTextZoom(textZoom);
        }
        settings.setCacheMode(cacheMode);
        settings.setLoadsImagesAutomatically(loadImages);
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(domStorageEnabled);
        if (allowFileAccess != null) {
            settings.setAllowFileAccess(allowFileAccess);
        }
        if (builtInZoomControls != null) {
            settings.setBuiltInZoomControls(builtInZoomControls);
        }
        if (initDone && enableDebug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
            view.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        // Both wrappers are installed even when the page gave no clients; they then fall back to
        // the WebViewClient and WebChromeClient defaults.
        view.setWebViewClient(new SystemClient(systemWebViewClient, systemResourceInterceptor, systemChromeClient));
        view.setWebChromeClient(new SystemChrome(systemChromeClient, systemFileChooser));
        // The system view scrolls itself, so it is passed as both views.
        applyView(view, view);
    }

    /** Hands the system view's URL, resource and page events to the page's clients. */
    private static class SystemClient extends WebViewClient {
        private final SystemWebViewClient urlHandler;
        private final SystemResourceInterceptor interceptor;
        /**
         * The chrome client also receives the page start, page finish and certificate events.
         */
        private final SystemChromeClient listener;

        SystemClient(SystemWebViewClient urlHandler, SystemResourceInterceptor interceptor, SystemChromeClient listener) {
            this.urlHandler = urlHandler;
            this.interceptor = interceptor;
            this.listener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both overloads forward, because older Android calls the String form and newer
            // versions call the request form.
            return urlHandler != null ? urlHandler.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return urlHandler != null ? urlHandler.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return interceptor != null ? interceptor.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return interceptor != null ? interceptor.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The base method runs before the page hears of the start or the finish.
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The listener must call proceed or cancel on the handler; with no listener the load
            // is always cancelled and never continued.
            if (listener != null) {
                listener.onReceivedSslError(handler, error);
            } else {
                handler.cancel();
            }
        }
    }

    /** Hands the system view's chrome events and file choosing to the page. */
    private static class SystemChrome extends WebChromeClient {
        private final SystemChromeClient listener;
        private final SystemFileChooser fileChooser;

        SystemChrome(SystemChromeClient listener, SystemFileChooser fileChooser) {
            this.listener = listener;
            this.fileChooser = fileChooser;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (listener != null) {
                listener.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null) {
                listener.onReceivedTitle(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (listener == null) {
                return super.onJsAlert(view, url, message, result);
            }
            // Returning true tells the view that the app shows the alert, so the listener must
            // confirm or cancel the result, or the page's script stays blocked.
            listener.onJsAlert(url, message, result);
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (listener != null) {
                listener.onPermissionRequest(request);
            } else {
                // The base implementation denies the request, so without a listener camera and
                // microphone requests fail.
                super.onPermissionRequest(request);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (listener != null) {
                // The listener must invoke the callback with its answer for the origin.
                listener.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // With no listener the custom view, such as full-screen video, is never shown and the
            // callback is not called.
            if (listener != null) {
                listener.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (listener != null) {
                listener.onHideCustomView();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (fileChooser != null) {
                // Returning true means the chooser owns filePathCallback and must call
                // onReceiveValue, with null on cancel, before another chooser can open.
                return fileChooser.onShowFileChooser(filePathCallback, fileChooserParams);
            }
            // The base returns false, so the page's file input does nothing.
            return super.onShowFileChooser(view, filePathCallback, fileChooserParams);
        }
    }
}
