package app.binding

import androidx.viewbinding.ViewBinding

/**
 * 接收 [ViewBinding] 的回调接口。
 */
interface BindingListener {
    /**
     * Arrives typed as the ViewBinding base type.
     */
    fun onViewBound(vb: ViewBinding)
}
