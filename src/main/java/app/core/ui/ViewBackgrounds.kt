/*
 * A top-level Kotlin function that forwards its three arguments unchanged to ViewBackgroundUtils,
 * so Kotlin callers need no class qualifier.
 */
package app.core.ui

import android.view.View
import app.common.util.ViewBackgroundUtils

/**
 * Gives the view a solid background of the given colour with the given corner radii.
 */
fun setCornerRadiiBackground(view: View, color: Int, cornerRadius: FloatArray) {
    ViewBackgroundUtils.setCornerRadiiBackground(view, color, cornerRadius)
}
