/*
 * Builds the activity's view binding on demand. It inflates ActivityLookliveBinding through its
 * inflate method, runs initExtraViews and then setContentView with the binding's root, and returns
 * the binding.
 */
package com.belrivel.forum.activity.live

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityLookliveBinding

internal class LookLiveBindingInflater(private val thisBinding: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // 通过反射调用绑定类的静态工厂方法
        val binding = thisBinding.layoutInflater.let {
            // getMethod throws if inflate(LayoutInflater) is absent, and invoke receives null as
            // its receiver because the method is static.
            ActivityLookliveBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, it) as ActivityLookliveBinding
        }
        thisBinding.initExtraViews()
        thisBinding.setContentView(binding.root)
        val owner: Any = thisBinding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = thisBinding
        }
        return binding
    }
}
