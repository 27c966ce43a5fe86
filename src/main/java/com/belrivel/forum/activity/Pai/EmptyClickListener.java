/*
 * Click handler for the empty state that reloads page 1 of the tag header and tabs, reading the
 * tag id back from the activity.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    private final TagDetailCallback callback;

    EmptyClickListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.tagActivity.getHeardViewPageTabData(1, PaiTagActivity.getTagId(this.callback.tagActivity));
    }
}
