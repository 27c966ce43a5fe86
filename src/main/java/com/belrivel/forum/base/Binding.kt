/*
 * Lazy delegates that build a screen's or a dialog's view binding by reflection on T's static
 * inflate or bind method. The work happens on the first read of the property, not where the
 * property is declared.
 */
package com.belrivel.forum.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The screen's view binding T, made on first use: INFLATE inflates T's layout (its static
 * inflate) and makes it the content view; BIND binds T to the content view already set.
 */
inline fun <reified T : ViewBinding> BaseActivity.binding(method: Method = Method.INFLATE): Lazy<T> = lazy {
    if (method == Method.INFLATE) {
        // The null receiver works because inflate is static. The first read must come when
        // layoutInflater is usable and setContentView is still allowed.
        val inflated = T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        setContentView(inflated.root)
        inflated
    } else {
        // BIND needs the content view to be set already, because getChildAt(0) is its root. If
        // nothing is set, the child is null and bind fails.
        val content = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        T::class.java.getMethod("bind", View::class.java).invoke(null, content) as T
    }
}

/** The same for a dialog: INFLATE makes T the dialog's content view, BIND binds the one set. */
inline fun <reified T : ViewBinding> android.app.Dialog.binding(method: Method = Method.INFLATE): Lazy<T> = lazy {
    if (method == Method.INFLATE) {
        val inflated = T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        setContentView(inflated.root)
        inflated
    } else {
        // Same rule as the activity version: the dialog's content must be set before the first
        // read in BIND mode.
        val content = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        T::class.java.getMethod("bind", View::class.java).invoke(null, content) as T
    }
}
