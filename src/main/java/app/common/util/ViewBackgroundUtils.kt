/*
 * Lets Java call the View extension setCornerRadiiBackground as a plain static method, since
 * @JvmStatic removes the need for INSTANCE.
 */
package app.common.util

import android.view.View
import app.util2.setCornerRadiiBackground

/**
 * Static form of the rounded-background helpers in app.util2.ViewBackground.
 */
object ViewBackgroundUtils {

    @JvmStatic
    fun setCornerRadiiBackground(view: View, color: Int, cornerRadius: FloatArray) {
        view.setCornerRadiiBackground(color, cornerRadius)
    }
}
