/*
 * Retries the detail request after a non-success return code, calling loadDetail again with the
 * activity and bundle held by the callback.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

public class ReloadOnOtherRetClickListener implements View.OnClickListener {
    final DetailLoadCallback callback;

    public ReloadOnOtherRetClickListener(DetailLoadCallback detailLoadCallback) {
        callback = detailLoadCallback;
    }

    @Override
    public void onClick(View v) {
        PaiDetailActivity.retryLoadDetail(callback.activity, callback.bundle);

    }
}
