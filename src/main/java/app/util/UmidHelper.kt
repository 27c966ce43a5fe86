/*
 * Resolves a umid from the cache or the Umeng SDK, and keeps a separate in-memory copy that
 * changes only through setUmid, never through loadUmid.
 */
package app.util

import android.text.TextUtils
import app.util2.AppContext
import app.util2.cache.CacheManager
import com.umeng.commonsdk.UMConfigure

object UmidHelper {

    const val umidKey: String = "umid"

    private var umid: String? = ""

    fun getUmid(): String? = umid

    /**
     * 从缓存加载 umid；缓存为空时通过 UMSDK 重新取值并回写缓存。
     */
    fun loadUmid(): String? {

        if (!TextUtils.isEmpty(CacheManager.getInstance().getString(umidKey, ""))) {
            return CacheManager.getInstance().getString(umidKey, "")
        } else {
            val value = UMConfigure.getUMIDString(AppContext.getContext())
            if (!TextUtils.isEmpty(value)) {
                CacheManager.getInstance().putString(umidKey, value)
                return value
            }
        }
        // Reached when both the cache and the SDK give null or empty; nothing is cached then, so
        // the next call asks the SDK again.
        return ""
    }

    fun setUmid(value: String?) {
        umid = value
    }
}
