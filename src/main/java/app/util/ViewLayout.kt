/*
 * Adds View extensions that change the view's existing layout params in place and assign them
 * back, so the layout is asked to update.
 */
package app.util

import android.view.View
import android.view.ViewGroup

/**
 * Updates [ViewGroup.LayoutParams]
 */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block : T.() -> Unit) {
    layoutParams = layoutParams.apply {
        // Unchecked cast: if the view's params are not a T, this throws ClassCastException.
        block(this as T)
    }
}

/**
 * Sets start, top, end and bottom margins on [ViewGroup.MarginLayoutParams]
 */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Views without margin params are left as they are; a null argument keeps that margin
    // unchanged.
    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        start?.let { marginStart = it }
        end?.let { marginEnd = it }
        top?.let { topMargin = it }
        bottom?.let { bottomMargin = it }
    } ?: return
}
