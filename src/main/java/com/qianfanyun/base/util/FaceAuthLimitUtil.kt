/*
 * Reads the face-auth limit from the app settings on every call, so a changed setting applies at
 * once. The four companion functions are one check under different names.
 */
package com.qianfanyun.base.util

import android.content.Intent
import app.setting.base.AppSettings
import app.util2.AppContext
import com.belrivel.forum.activity.My.identification.IdentificationInfoActivity

/**
 * Checks whether the logged-in user must pass face authentication before an action
 * (type 0 publish, 1 reply, 2 chat). When so, it opens the identification screen and answers true.
 */
class FaceAuthLimitUtil {
    companion object {
        @JvmStatic
        fun isLimited(type: Int): Boolean {
            // When there is no limit setting or no types list, no action is limited.
            val types = AppSettings.getInstance().faceAuthLimit?.types ?: return false
            if (!types.contains(type)) {
                return false
            }
            // With no current activity the action still counts as limited, even though no screen
            // opens.
            val activity = AppContext.getCurrentActivity() ?: return true
            activity.startActivity(Intent(activity, IdentificationInfoActivity::class.java))
            return true
        }

        @JvmStatic
        fun isFaceAuthLimited(type: Int): Boolean = isLimited(type)

        @JvmStatic
        fun checkFaceAuthLimit(type: Int): Boolean = isLimited(type)

        @JvmStatic
        fun needFaceAuth(type: Int): Boolean = isLimited(type)
    }
}
