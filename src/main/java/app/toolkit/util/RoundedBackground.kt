/*
 * Replaces the view's background with a new GradientDrawable on each call, so no two views share
 * one drawable's state.
 */
package app.toolkit.util

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Gives the view a solid background of the colour with corners of the radius (px). */
fun setRoundedBackground(view: View, color: Int, radius: Int) {
    view.background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.toFloat()
    }
}
