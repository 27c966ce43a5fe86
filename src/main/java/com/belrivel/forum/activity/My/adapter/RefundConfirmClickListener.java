/*
 * Handles the confirm button of the refund dialog: it dismisses the dialog, then calls the
 * adapter's requestRefund with the entity and row holder stored in the RefundConfirmListener that
 * created it. Any exception is caught and printed instead of escaping the click handler.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class RefundConfirmClickListener implements View.OnClickListener {
    private final Custom2btnDialog dialog;
    private final RefundConfirmListener listener;

    RefundConfirmClickListener(RefundConfirmListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        try {
            this.dialog.dismiss();
            this.listener.adapter.requestRefund(this.listener.entity, this.listener.view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
