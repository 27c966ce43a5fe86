/*
 * Each time it is invoked, builds a FragmentFollowInfoFlowBinding over the fragment's contentView
 * and returns it as a plain ViewBinding; every call makes a new binding.
 */
package com.belrivel.forum.fragment.home

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.databinding.FragmentFollowInfoFlowBinding
import com.qianfanyun.base.BaseFragment

/**
 * Calling this closure binds the fragment's current root view, so it must only run once the
 * fragment has a view.
 */
class FollowInfoFlowBindingFactory(@JvmField val fragment: BaseFragment) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val view = fragment.contentView
        // The binding's static bind method is looked up by its name
        val binding = FragmentFollowInfoFlowBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, view) as FragmentFollowInfoFlowBinding
        return binding
    }
}
