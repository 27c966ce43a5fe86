package com.belrivel.forum.wedgit.video

import app.ui.h_2

class CommentEmptyCallback : h_2.e_2 {
    /**
     * The override is empty, so this call has no effect.
     */
    override fun a() {

    }
}
