/*
 * Passes a permission request result to a WebView geolocation callback for the given origin:
 * allowed when granted and refused when denied, with retain false.
 */
package com.belrivel.forum.wedgit.video

import android.webkit.GeolocationPermissions
import com.hjq.permissions.OnPermissionCallback

class GeolocationPermissionListener(private val callback: GeolocationPermissions.Callback?, private val origin: String?) :
    OnPermissionCallback {
    override fun onGranted(granted: List<String>, isAll: Boolean) {
        callback?.invoke(origin, true, false)
    }

    override fun onDenied(denied: List<String>, hasAlways: Boolean) {
        callback?.invoke(origin, false, false)
    }
}
