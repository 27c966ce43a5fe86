package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;
import android.widget.Button;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.base.R;

/**
 * Explains why the app asks for the microphone before the system request; the caller's confirm handler
 * makes the request.
 */
public class RecordPermissionDialog extends Custom2btnDialog {

    public RecordPermissionDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            Context context = getContext();
            getContentTextView().setText(context.getString(R.string.permission_record_des));
            getOkButton().setText(context.getString(R.string.permission_go_setting));
            getCancelButton().setText(context.getString(R.string.permission_not_now));
        }
        super.show();
    }

    public Button getAllowButton() {
        return getOkButton();
    }
}
