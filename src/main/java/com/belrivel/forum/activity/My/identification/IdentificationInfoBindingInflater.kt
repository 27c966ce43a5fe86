/*
 * The factory inflates ActivityIdentificationBinding by finding its static inflate(LayoutInflater)
 * through reflection and invoking it with a null receiver. It then runs the activity's
 * initExtraViews and installs the root as the content view. The result is returned as a plain
 * ViewBinding. Each call builds a new binding and replaces the content view.
 */
package com.belrivel.forum.activity.My.identification

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityIdentificationBinding

/**
 * Acts as a reusable binding factory: calling it inflates the layout and installs it on the given
 * activity.
 */
class IdentificationInfoBindingInflater(val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Inflates the layout through the binding's static factory and makes it the content view
        val binding = ActivityIdentificationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityIdentificationBinding
        // initExtraViews must run before the root is set as content, matching the order used by
        // the other activities.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        // Widening to Any lets the is-check compile against the generated class; the owner is set
        // only when the layout was generated as data binding.
        val owner: Any = binding
        // A lifecycle owner is set only if the inflated binding is a ViewDataBinding.
        if (owner is ViewDataBinding)
            owner.setLifecycleOwner(activity)
        // The return type is ViewBinding, so callers must cast to reach the identification views.
        return binding
    }

}
