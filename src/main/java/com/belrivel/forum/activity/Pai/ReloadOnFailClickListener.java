/*
 * Retries the detail request after a failed load, reusing the callback's activity and saved-state
 * bundle so the same loading path runs again.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

public class ReloadOnFailClickListener implements View.OnClickListener {
    final DetailLoadCallback callback;

    public ReloadOnFailClickListener(DetailLoadCallback detailLoadCallback) {
        callback=detailLoadCallback;
    }

    @Override
    public void onClick(View v) {
        PaiDetailActivity.retryLoadDetail(callback.activity, callback.bundle);
    }
}
