/*
 * Builds the start-live screen's view binding for a BaseActivity each time it is invoked as a
 * no-argument function. It inflates the layout through the binding's static inflate method, lets
 * the activity prepare its extra views, installs the binding root as the content view and hands
 * the binding back. Every call inflates a fresh view tree and replaces the content view.
 */
package com.belrivel.forum.activity.live

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityStartliveBinding

/**
 * The concrete binding type is returned, so callers reach its views without a cast.
 */
class StartLiveBindingInflater(private val activity: BaseActivity) : () -> ActivityStartliveBinding {
  override fun invoke(): ActivityStartliveBinding {
    // The static inflate method is looked up by name and run with a null receiver; a missing
    // method throws at runtime.
    val binding2 = ActivityStartliveBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
    ).invoke(null, activity.getLayoutInflater()) as ActivityStartliveBinding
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
