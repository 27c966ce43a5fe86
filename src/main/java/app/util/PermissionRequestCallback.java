/*
 * Receives the result of the storage permission request started by StoragePermissionClickListener
 * and, if every permission was granted, starts the held download from that listener's fields.
 */
package app.util;

import android.widget.Toast;

import app.permission.PermissionCallback;

import java.util.List;

public class PermissionRequestCallback implements PermissionCallback {
    private final StoragePermissionClickListener clickListener;

    public PermissionRequestCallback(StoragePermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDenied(List<String> denyList, boolean b) {
        Toast.makeText(clickListener.context, "您需要同意权限才可以进行下一步哦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGranted(List<String> list, boolean isAll) {
        // Any partial grant shows the same toast as a denial, and the download is not started.
        if (isAll) {
            DownloadHelper.download(clickListener.call, clickListener.context, clickListener.mode, clickListener.savePath, clickListener.callback, clickListener.params);
        } else {
            Toast.makeText(clickListener.context, "您需要同意权限才可以进行下一步哦", Toast.LENGTH_SHORT).show();
        }
    }
}
