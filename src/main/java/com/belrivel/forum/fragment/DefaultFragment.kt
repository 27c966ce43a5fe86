/*
 * Column fragment that inflates fragment_default and otherwise does nothing: its view, listener,
 * data, module-change and lazy-load hooks are empty, and it supplies no float entrance, header
 * view or title text. newInstance writes two strings into the arguments bundle, and initArguments
 * reads them back into param1 and param2 under the same keys.
 */
package com.belrivel.forum.fragment

import android.os.Bundle
import android.view.View
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseColumnFragment
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import com.qianfanyun.skinlibrary.bean.config.Module
import app.runtime.b
import kotlin.jvm.JvmStatic

@Suppress("UNUSED_PARAMETER")
class DefaultFragment: BaseColumnFragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_default
    }

    override fun initView() {

    }

    override fun initArguments() {
        // With no arguments bundle set, both fields stay null; the keys must match those written
        // in newInstance.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    companion object {

        // Creates the fragment with both values stored in its arguments bundle
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DefaultFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onModuleChanged(module: Module?) {

    }

    override fun getFloatEntrance(): FloatEntrance? {
        return null
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getTopLayoutId(): Int {
        // The top layout id is read from b.s instead of a resource in R.
        return b.s
    }

    override fun getHeaderView(): View? {
        return null
    }

    override fun onLazyLoad() {

    }
}
