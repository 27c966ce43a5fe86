/*
 * Handles the cancel button of the refund confirmation dialog: it only dismisses the dialog, so no
 * refund request is sent and the row stays.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class RefundCancelClickListener implements View.OnClickListener {
    private final Custom2btnDialog dialog;
    private final RefundConfirmListener listener;

    RefundCancelClickListener(RefundConfirmListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
