/*
 * Retry handler for a request failure that reloads page 1 using the tag id stored on the callback
 * that created it.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

class FailedRetryListener implements View.OnClickListener {
    private final TagDetailCallback callback;

    FailedRetryListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.tagActivity.getHeardViewPageTabData(1, this.callback.tagId);
    }
}
