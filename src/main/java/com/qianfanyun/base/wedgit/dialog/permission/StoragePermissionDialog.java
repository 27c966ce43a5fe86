/*
 * Sets the storage-access explanation and the "go to settings" and "not now" button texts on a
 * two-button dialog just before it appears, then shows it. The buttons' actions come from whoever
 * shows the dialog.
 */
package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.base.R;

/**
 * Explains why the app asks for storage access before the system request; the caller's confirm handler
 * makes the request.
 */
public class StoragePermissionDialog extends Custom2btnDialog {

    public StoragePermissionDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // Texts are set only when the dialog is not already up, so a repeated show leaves the
        // visible dialog as it is.
        if (!isShowing()) {
            Context context = getContext();
            getContentTextView().setText(context.getString(R.string.permission_storage_des));
            getOkButton().setText(context.getString(R.string.permission_go_setting));
            getCancelButton().setText(context.getString(R.string.permission_not_now));
        }
        super.show();
    }
}
