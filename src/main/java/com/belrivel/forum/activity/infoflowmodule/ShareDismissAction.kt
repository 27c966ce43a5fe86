/*
 * Share-dialog dismiss listener that only defers to ShareCallback's own dismiss handling.
 */
package com.belrivel.forum.activity.infoflowmodule

import app.ui.share.ShareCallback

class ShareDismissAction : ShareCallback() {
    override fun onDismiss(position: Int) {
        super.onDismiss(position)
    }
}
