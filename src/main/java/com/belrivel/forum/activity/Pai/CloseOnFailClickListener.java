/*
 * Closes the detail screen with a plain finish when a failed load's back control is tapped,
 * skipping onBackPressed's go-to-main choice.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

public class CloseOnFailClickListener implements View.OnClickListener {
    final DetailLoadCallback callback;

    public CloseOnFailClickListener(DetailLoadCallback detailLoadCallback) {
        callback = detailLoadCallback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
