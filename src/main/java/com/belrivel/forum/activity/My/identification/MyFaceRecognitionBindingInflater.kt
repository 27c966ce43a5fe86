/*
 * The factory reflectively calls ActivityFaceRecognitionBinding's static inflate with the
 * activity's layoutInflater. It then configures the activity inside nested scope functions. Within
 * apply the binding is the receiver, and within run the activity is, so initExtraViews and
 * setContentView are the activity's calls. The concrete binding type is returned, so callers reach
 * its views without a cast.
 */
package com.belrivel.forum.activity.My.identification

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityFaceRecognitionBinding

/**
 * Factory that inflates the face-recognition layout for the given activity; each call inflates a
 * fresh binding and replaces the activity's content view.
 */
class MyFaceRecognitionBindingInflater(val thisBinding: BaseActivity) : () -> ActivityFaceRecognitionBinding {
    override fun invoke(): ActivityFaceRecognitionBinding {
            // The generated inflate method is looked up by its name
            return (ActivityFaceRecognitionBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, thisBinding.layoutInflater) as ActivityFaceRecognitionBinding)
                .apply {
                    // The apply receiver, the new binding, stays reachable inside run as the outer
                    // receiver.
                    thisBinding.run {
                        initExtraViews()
                        setContentView(root)
                        val owner: Any = this
                        // The check is against the activity, not the binding, so the lifecycle
                        // owner is set only if the activity itself is a ViewDataBinding.
                        if (owner is ViewDataBinding) {
                            // this@run names the activity, so this assignment would make the
                            // activity its own lifecycle owner.
                            owner.lifecycleOwner = this@run
                        }
                    }
                }
    }
}
