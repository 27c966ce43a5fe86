/*
 * Declares the cookie operations that each web engine's cookie store implements.
 */
package com.belrivel.forum.js.system.cookie

abstract class AbstractCookieManager {

    abstract fun setCookie(
        url: String,
        value: String
    )

    abstract fun getCookie(url: String?): String?

    abstract fun flush()
}
