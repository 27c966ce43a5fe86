package com.belrivel.forum.wedgit.channel

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.viewbinding.ViewBinding

import com.belrivel.forum.databinding.LayoutChannelTabEditWindowBinding

class ChannelTabEditPopWindowSpecialInlinedBindingClosure(
    private val context: Context,
    private val popWindow: PopupWindow
) : () -> ViewBinding {

    /**
     * Builds the window's binding and installs its root as the popup content, so each call
     * replaces the previous content view.
     */
    override fun invoke(): ViewBinding {
        val inflater = LayoutInflater.from(context)
        // the binding's static inflate method is looked up by its name
        val binding = LayoutChannelTabEditWindowBinding::class.java
            .getMethod("c", LayoutInflater::class.java)
            .invoke(null, inflater) as LayoutChannelTabEditWindowBinding
        popWindow.contentView = binding.root
        return binding
    }
}
