/*
 * Handles a file request from the system web view. Returning true promises that filePathCallback
 * will be answered later, with picked Uris or null.
 */
package app.lib.webview.system;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * A page's handler for the system web view's file choosing (an &lt;input type="file"&gt;); true when
 * it will answer the callback.
 */
public interface SystemFileChooser {
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
