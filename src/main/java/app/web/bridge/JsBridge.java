/*
 * Turns Java calls into JavaScript calls on whichever web engine the IWebView wraps. Every public
 * method funnels into evaluateRawJs, which uses a javascript: URL, or into
 * evaluateRawJsWithCallback, which uses evaluateJavascript with a result callback. Both of these
 * hop to the main thread first. The callback helpers build the call text name(args); by pasting
 * raw JSON, by quoting a string through fastjson, or with no arguments. Several methods are plain
 * aliases of another with the same effect.
 */
package app.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;

import app.common.web.IWebView;

/**
 * Runs JavaScript in the app's web views (system or X5) and calls the page's callback functions back
 * as {@code name(code, data)}.
 */
public class JsBridge {

    /**
     * The one handler on the main looper, used to move WebView calls off worker threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * WebView methods must run on the UI thread. On the main thread the call runs at once; on any
     * other thread it is queued and runs later.
     */
    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs {@code js} in the page. */
    public static void evaluateRawJs(IWebView webView, String js) {
        // A null view or empty script ends the call silently, with no error passed back to the
        // caller.
        if (webView == null || TextUtils.isEmpty(js)) {
            return;
        }
        // A javascript: URL gives no return value, which is why the callback variant below exists.
        onMain(() -> webView.loadUrl("javascript:" + js));
    }

    /**
     * Same effect as evaluateRawJs.
     */
    public static void evaluateJs(IWebView webView, String js) {
        evaluateRawJs(webView, js);
    }

    /**
     * Runs {@code js} in the page and hands its result to the callback of the engine in use: {@code callback}
     * for the system web view, {@code x5Callback} for the X5 one.
     */
    public static void evaluateRawJsWithCallback(IWebView webView, String js, ValueCallback<String> callback,
                                                 com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        if (webView == null || TextUtils.isEmpty(js)) {
            return;
        }
        // If the view wraps neither engine, nothing runs and neither callback is ever invoked.
        onMain(() -> {
            // X5 is checked first, so x5Callback receives the result whenever an X5 view exists;
            // callback is used only otherwise.
            if (webView.getX5WebView() != null) {
                webView.getX5WebView().evaluateJavascript(js, x5Callback);
            } else if (webView.getWebView() != null) {
                webView.getWebView().evaluateJavascript(js, callback);
            }
        });
    }

    /**
     * Same effect as evaluateRawJsWithCallback.
     */
    public static void injectJs(IWebView webView, String js, ValueCallback<String> callback,
                                com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        evaluateRawJsWithCallback(webView, js, callback, x5Callback);
    }

    /** Calls {@code functionName(code, data)}; {@code data} is a JSON text, or empty for none. */
    public static void callbackWithResult(IWebView webView, int code, String data, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        // data is pasted in as is, so it must already be a valid JavaScript expression. For
        // example, code 0, data {"a":1} and name cb give cb(0,{"a":1}); empty data gives cb(0);.
        evaluateRawJs(webView, functionName + "(" + code + (TextUtils.isEmpty(data) ? "" : "," + data) + ");");
    }

    public static void callbackJs(IWebView webView, int code, String data, String functionName) {
        callbackWithResult(webView, code, data, functionName);
    }

    /** Calls {@code functionName(code, data)} with {@code data} turned into JSON. */
    public static void replyCallback(IWebView webView, int code, Object data, String functionName) {
        // A null object drops the data argument, so the page gets name(code) only.
        callbackWithResult(webView, code, data == null ? "" : JSON.toJSONString(data), functionName);
    }

    public static void callJsWithReply(IWebView webView, int code, Object data, String functionName) {
        replyCallback(webView, code, data, functionName);
    }

    /** Calls {@code functionName(data)}; {@code data} is a JSON text. */
    public static void callbackWithParam(IWebView webView, String data, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        // A null data gives name(); any other value is inserted unquoted, as in
        // callbackWithResult.
        evaluateRawJs(webView, functionName + "(" + (data == null ? "" : data) + ");");
    }

    /** Calls {@code functionName('text')} with {@code text} as a JavaScript string. */
    public static void callJsWithString(IWebView webView, String text, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        // fastjson encodes the string as a quoted JSON literal with escapes, so quotes or newlines
        // in text cannot break the call. A null text becomes an empty string literal.
        evaluateRawJs(webView, functionName + "(" + JSON.toJSONString(text == null ? "" : text) + ");");
    }

    /** Calls {@code functionName()}. */
    public static void callbackRaw(IWebView webView, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        // Every callback helper returns early on an empty function name, because the JavaScript
        // would otherwise start with "(".
        evaluateRawJs(webView, functionName + "();");
    }
}
