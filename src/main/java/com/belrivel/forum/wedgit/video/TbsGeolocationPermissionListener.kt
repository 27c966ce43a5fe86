/*
 * Passes a permission request result to the Tencent TBS WebView geolocation callback for the
 * origin: allowed when granted and refused when denied, with false as the third argument.
 */
package com.belrivel.forum.wedgit.video

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.hjq.permissions.OnPermissionCallback

class TbsGeolocationPermissionListener(private val callback: GeolocationPermissionsCallback?, private val origin: String?) :
    OnPermissionCallback {
    override fun onGranted(granted: List<String>, isAll: Boolean) {
        callback?.invoke(origin, true, false)
    }

    override fun onDenied(denied: List<String>, hasAlways: Boolean) {
        callback?.invoke(origin, false, false)
    }
}
