/*
 * Caches a fragment's ViewBinding and rebuilds it when the fragment's view changes. Each read
 * compares the cached binding's root with the fragment's current view, so a binding made for a
 * destroyed view is replaced.
 */
package com.qianfanyun.base.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for a fragment's view binding: the binding is made on first use by the given
 * factory (which binds the fragment's root view) and kept while the fragment's view stays the same.
 */
class FragmentBindingDelegate<T : ViewBinding>(private val factory: () -> ViewBinding) : ReadOnlyProperty<Any?, T> {
    /**
     * The last binding made, kept until the fragment's view changes.
     */
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val root = (thisRef as? Fragment)?.view
        val current = binding
        // The cache is reused when there is no fragment view to check against, or when it is the
        // same view. After the view is recreated, a new binding is made.
        if (current != null && (root == null || current.root === root)) {
            return current
        }
        // The factory's ViewBinding is cast to T unchecked, so a factory of the wrong type fails
        // where the value is used.
        val created = factory() as T
        binding = created
        return created
    }
}
