/*
 * Implements the same cookie interface as the system version, but sends each call to the
 * com.tencent.smtt.sdk CookieManager singleton, so the cookies belong to that SDK's web view.
 */
package com.belrivel.forum.js.system.cookie

import com.tencent.smtt.sdk.CookieManager

object X5CookieManager : AbstractCookieManager() {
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
