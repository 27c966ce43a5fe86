/*
 * Acts as a function object that binds the share-poster layout's generated binding to the given
 * fragment's root view each time it is called. Each call runs bind again rather than reusing an
 * earlier binding.
 */
package com.belrivel.forum.shareposter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.databinding.FragmentDialogSharePosterBinding
import com.qianfanyun.base.base.BaseDialogFragment

class SharePosterBindingFactory(private val fragment: BaseDialogFragment) : Function0<ViewBinding> {
    /**
     * The method is invoked with a null receiver because it is static. It binds fragment.viewRoot,
     * so this must run only after that view exists. The cast throws if the result has another
     * type.
     */
    override fun invoke(): ViewBinding {
        // The binding's static bind method is looked up reflectively by its compiled name
        return FragmentDialogSharePosterBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, fragment.viewRoot) as FragmentDialogSharePosterBinding
    }
}
