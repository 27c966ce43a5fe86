/*
 * Each call sets a fresh GradientDrawable as the background, replacing any earlier one, and the
 * radius is used as given, with no dp conversion.
 */
package lib.common.util

import android.graphics.drawable.GradientDrawable
import android.view.View

/** A solid background of the colour with corners of the radius (px). */
fun View.setRoundedBackground(color: Int, radius: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.toFloat()
    }
}
