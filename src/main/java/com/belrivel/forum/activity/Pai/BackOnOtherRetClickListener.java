/*
 * Backs out of the detail screen through the activity's onBackPressed, so that method's go-to-main
 * choice still applies.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

public class BackOnOtherRetClickListener implements View.OnClickListener {
    final DetailLoadCallback callback;

    public BackOnOtherRetClickListener(DetailLoadCallback detailLoadCallback) {
        callback = detailLoadCallback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.onBackPressed();
    }
}
