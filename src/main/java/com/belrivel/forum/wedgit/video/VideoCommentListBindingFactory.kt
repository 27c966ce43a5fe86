/*
 * Supplies a LayoutVideoCommentListBinding for a dialog fragment as a no-argument function. It
 * binds to the fragment's already inflated root view instead of inflating a new one.
 */
package com.belrivel.forum.wedgit.video

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.databinding.LayoutVideoCommentListBinding
import com.qianfanyun.base.base.BaseDialogFragment

/**
 * 用于构建LayoutVideoCommentListBinding的工厂类
 */
class VideoCommentListBindingFactory(
    private val fragment: BaseDialogFragment
) : () -> ViewBinding {

    /**
     * Builds the binding from the fragment's root view by reflectively calling the binding class's
     * static method "bind". The receiver is null because the method is static, and the cast throws if
     * another type comes back.
     */
    override fun invoke(): ViewBinding {
        // The root is read each time invoke runs, not at construction, so the fragment's view must
        // exist by then.
        val viewRoot: View = fragment.viewRoot
        // 通过反射调用绑定类的静态绑定方法
        return LayoutVideoCommentListBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as LayoutVideoCommentListBinding
    }
}
