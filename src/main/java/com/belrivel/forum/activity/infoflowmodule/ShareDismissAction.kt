package com.belrivel.forum.activity.infoflowmodule

import lib.core.base.widget.share.ShareCallback

/**
 * Dismiss listener for the forum share dialog; it adds nothing beyond the base callback's
 * onDismiss.
 */
class ShareDismissAction : ShareCallback() {
    override fun onDismiss(position: Int) {
        super.onDismiss(position)
    }
}
