/*
 * The X5 counterpart of SystemFileChooser, using the X5 SDK's ValueCallback and FileChooserParams
 * types. Returning true promises an answer on filePathCallback.
 */
package app.lib.webview.x5;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * A page's handler for the X5 web view's file choosing (an &lt;input type="file"&gt;); true when it
 * will answer the callback.
 */
public interface X5FileChooser {
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
