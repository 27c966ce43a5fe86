/*
 * Click handler for the refund button on a failed-publish row. On a click that
 * NoDoubleClickListener lets through, it builds a two-button dialog on the adapter's activity,
 * with the confirm text and OK/cancel labels taken from resources. It wires confirm to
 * RefundConfirmClickListener and cancel to RefundCancelClickListener.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.base.core.ui.click.NoDoubleClickListener;

/**
 * 退款监听
 */
 class RefundConfirmListener extends NoDoubleClickListener {

    /**
     * These package-private fields are what RefundConfirmClickListener reads to call requestRefund
     * for this row.
     */
    final PublishFailDraftEntity entity;
    final BaseView view;
    final NewDraftListAdapter adapter;

    RefundConfirmListener(NewDraftListAdapter adapter, PublishFailDraftEntity entity, BaseView view) {
        this.adapter = adapter;
        this.entity = entity;
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A new dialog is built on each accepted click, so every click gets its own confirm and
        // cancel handlers.
        Custom2btnDialog dialog = new Custom2btnDialog(adapter.getActivity());
        dialog.showInfo("确认退款", adapter.getAdapterContext().getString(R.string.ok), adapter.getAdapterContext().getString(R.string.cancel));
        dialog.getConfirmButton().setOnClickListener(new RefundConfirmClickListener(this, dialog));
        dialog.getCancelButton().setOnClickListener(new RefundCancelClickListener(this, dialog));
    }
}
