/*
 * Implements the shared cookie interface for the built-in Android WebView by sending each call to
 * the platform CookieManager singleton, so cookies set here are the ones WebView pages see.
 */
package com.belrivel.forum.js.system.cookie

import android.webkit.CookieManager

object SystemCookieManager : AbstractCookieManager() {
    override fun setCookie(
        url: String,
        value: String
    ) {
        CookieManager.getInstance().setCookie(url, value)
    }

    override fun getCookie(url: String?): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    override fun flush() {
        CookieManager.getInstance().flush()
    }
}
