/*
 * Confirm-button handler of the storage permission dialog that holds everything needed for a
 * download made later. It closes the dialog, requests the storage permission group, and hands
 * itself to PermissionRequestCallback, which reads these public fields to start the download.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import app.net.callback.ResultCallback;
import app.permission.PermissionConstants;
import app.permission.PermissionRequest2;
import retrofit2.Call;

public final class StoragePermissionClickListener implements View.OnClickListener {

    /**
     * The fields are public and final because PermissionRequestCallback reads them directly when
     * permission comes back.
     */
    public final StoragePermissionDialog dialog;
    public final Context context;
    public final Call call;
    public final int mode;
    public final String savePath;
    public final ResultCallback callback;
    public final String[] params;

    public StoragePermissionClickListener(StoragePermissionDialog dialog, Context context, Call call, int mode, String savePath, ResultCallback callback, String[] params) {
        super();
        this.dialog = dialog;
        this.context = context;
        this.call = call;
        this.mode = mode;
        this.savePath = savePath;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 存储权限组
        PermissionConstants.StoragePermission storagePermission = null;
        // The request is asynchronous, and the download starts only in
        // PermissionRequestCallback.onGranted after every permission is granted.
        PermissionRequest2.with(context)
                .permissions((storagePermission).permissions)
                .request(new PermissionRequestCallback(this));

    }

}
