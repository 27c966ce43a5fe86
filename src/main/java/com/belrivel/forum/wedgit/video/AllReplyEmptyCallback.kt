/*
 * Menu popup callback whose dismiss handler is empty, so dismissal triggers nothing.
 */
package com.belrivel.forum.wedgit.video

import app.ui.MenuPopup

class AllReplyEmptyCallback : MenuPopup.Callback {
    override fun onDismiss() {

    }
}
