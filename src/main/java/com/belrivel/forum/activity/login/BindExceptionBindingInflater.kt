/*
 * Builds the bind-exception screen's view binding for a BaseActivity each time it is invoked as a
 * no-argument function. It inflates through the binding's static inflate method, prepares the
 * activity's extra views, sets the root as content and returns the binding.
 */
package com.belrivel.forum.activity.login

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityBindExceptionBinding

/**
 * The declared result is the general ViewBinding, so callers must cast it to
 * ActivityBindExceptionBinding to reach its views.
 */
class BindExceptionBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
  override fun invoke(): ViewBinding {
    // The static inflate method is looked up by name and run with a null receiver; a missing
    // method throws at runtime.
    val binding2 = ActivityBindExceptionBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
    ).invoke(null, activity.getLayoutInflater()) as ActivityBindExceptionBinding
    // Extra views are prepared before the binding root becomes the content view.
    activity.initExtraViews()
    activity.setContentView(binding2.root)
    // The lifecycle owner is set only when the activity itself is a ViewDataBinding.
    if ((activity as Any) is ViewDataBinding) {
      ((activity as Any) as ViewDataBinding).lifecycleOwner = activity
    }
    return binding2
  }
}
