/*
 * When called, it finds DialogLiveBottomGoodsBinding's static inflate(LayoutInflater) by
 * reflection and calls it with the dialog's own inflater. It returns the binding typed only as
 * ViewBinding.
 */
package com.belrivel.forum.wedgit.dialog.live

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belrivel.forum.databinding.DialogLiveBottomGoodsBinding

/**
 * Each invoke inflates a fresh binding and replaces the dialog's whole content view with its root,
 * so calling it twice discards the first view tree.
 */
class BottomAddGoodsBindingInflater (private val dialog: Dialog): () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflater = dialog.layoutInflater
        //反射调用绑定类的静态工厂方法，并设为对话框内容
        return (DialogLiveBottomGoodsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as DialogLiveBottomGoodsBinding).apply {
            dialog.setContentView(root)
        }
    }
}
