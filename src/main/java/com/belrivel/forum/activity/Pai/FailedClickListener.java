/*
 * Retry handler for an unexpected return code that reloads page 1, reading the tag id from the
 * activity rather than from the callback.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

class FailedClickListener implements View.OnClickListener {
    private final TagDetailCallback callback;

    FailedClickListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.tagActivity.getHeardViewPageTabData(1, PaiTagActivity.getTagId(this.callback.tagActivity));
    }
}
