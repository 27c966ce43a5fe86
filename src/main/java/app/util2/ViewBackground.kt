/*
 * Extension functions that replace a View's background with a new GradientDrawable: a solid fill
 * with one radius, a solid fill with per-corner radii, or a stroke-only outline.
 */
package app.util2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

@JvmOverloads
fun View.setRoundedBackground(color: Int = Color.WHITE, radius: Int = 8) {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    drawable.cornerRadius = radius.toFloat()
    background = drawable
}

@JvmOverloads
fun View.setCornerRadiiBackground(color: Int = Color.WHITE, cornerRadius: FloatArray) {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    // GradientDrawable expects eight values here, an x and y radius for each corner.
    drawable.cornerRadii = cornerRadius
    background = drawable
}

@JvmOverloads
fun View.setStrokedBackground(color: Int = Color.WHITE, radius: Int = 8, strokeWidth: Int = 0) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius.toFloat()
    // The color is used for the stroke only, and no fill is set, so the inside stays transparent.
    drawable.setStroke(strokeWidth, color)
    background = drawable
}
