/*
 * Handles the confirm button of the storage permission dialog: it dismisses the dialog, starts a
 * storage permission request, and hands itself to StoragePermissionCallback so the path, activity
 * and callback are available when the result arrives.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import app.permission.PermissionConstants;
import app.permission.PermissionRequest2;
import app.util2.AppContext;

public final class PermissionClickListener implements View.OnClickListener {
    final StoragePermissionDialog dialog;
    final Activity activity;
    final String path;
    final ImageSaver.ResultCallback callback;

    public PermissionClickListener(StoragePermissionDialog dialog, Activity activity, String path, ImageSaver.ResultCallback callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The request uses AppContext's current activity, while the stored activity is the one
        // later used for the save.
        PermissionRequest2.with(AppContext.getCurrentActivity()).permission(PermissionConstants.StoragePermission.PERMISSIONS).request(new StoragePermissionCallback(PermissionClickListener.this));
    }
}
