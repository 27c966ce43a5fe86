/*
 * Invoking this function object inflates the channel tab edit window's binding with the stored
 * context and gives its root to the stored PopupWindow. It returns the binding so the caller can
 * reach the window's views.
 */
package com.belrivel.forum.wedgit.channel

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow

import com.belrivel.forum.databinding.LayoutChannelTabEditWindowBinding

class ChannelTabEditBindingInflater(
    private val context: Context,
    private val popWindow: PopupWindow
) : () -> LayoutChannelTabEditWindowBinding {

    /**
     * Builds the window's binding and installs its root as the popup content, so each call
     * replaces the previous content view.
     */
    override fun invoke(): LayoutChannelTabEditWindowBinding {
        val inflater = LayoutInflater.from(context)
        val binding = LayoutChannelTabEditWindowBinding.inflate(inflater)
        popWindow.contentView = binding.root
        return binding
    }
}
