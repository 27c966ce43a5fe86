/*
 * Produces the fragment's LayoutVideoAllReplyBinding when invoked as a function. Each call builds
 * a new binding object over the same root views.
 */
package com.belrivel.forum.wedgit.video

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.databinding.LayoutVideoAllReplyBinding
import com.qianfanyun.base.base.BaseDialogFragment

// Binds the fragment's root view through the binding class's static bind method, looked up by name
class VideoAllReplyBindingFactory(val fragment: BaseDialogFragment) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Assigning to a non-null View makes a null root fail here rather than inside bind.
        val viewRoot: View = fragment.viewRoot
        // The null receiver means bind must be static and take one View. A rename or removal fails
        // only at runtime, when getMethod throws.
        return LayoutVideoAllReplyBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as LayoutVideoAllReplyBinding
    }
}
