/*
 * Forwards module binding, adapter unbinding and view-helper creation to one globally registered
 * delegate. Until setDelegate is called, every call does nothing and createViewHelper returns
 * null, so setDelegate must come first.
 */
package app.feed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity

/**
 * 资讯模块 Helper 的公共层。
 */
object FeedModuleHelper {
    interface FeedModuleDelegate {
        fun onBindModules(
            adapter: RecyclerView.Adapter<*>,
            list: List<ModuleItemEntity>,
        )

        fun onUnbindAdapter(adapter: RecyclerView.Adapter<*>)

        fun onCreateView(
            context: Context,
            recycledViewPool: RecyclerView.RecycledViewPool,
            virtualLayoutManager: VirtualLayoutManager,
        ): AdapterModules
    }

    /**
     * Single shared delegate; a later setDelegate replaces the earlier one for all callers.
     */
    private var delegate: FeedModuleDelegate? = null

    fun bindModules(adapter: RecyclerView.Adapter<*>, list: List<ModuleItemEntity>) {
        delegate?.onBindModules(adapter, list)
    }

    fun unbindAdapter(adapter: RecyclerView.Adapter<*>) {
        delegate?.onUnbindAdapter(adapter)
    }

    /**
     * Returns null when no delegate is registered, so callers must handle the missing result.
     */
    fun createViewHelper(
        context: Context,
        recycledViewPool: RecyclerView.RecycledViewPool,
        layoutManager: VirtualLayoutManager,
    ): AdapterModules? = delegate?.onCreateView(context, recycledViewPool, layoutManager)

    fun setDelegate(delegate: FeedModuleDelegate) {
        FeedModuleHelper.delegate = delegate
    }
}
