/*
 * Completes a save started from the permission dialog: a full grant calls ImageSaver.saveImage
 * with the listener's activity, path and callback, and a denial or partial grant reports a
 * permission error through that callback.
 */
package app.util;

import app.permission.PermissionCallback;

import java.util.List;

public class StoragePermissionCallback implements PermissionCallback {
    private final PermissionClickListener clickListener;

    public StoragePermissionCallback(PermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        clickListener.callback.onError("保存失败，请检查存储权限");
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            ImageSaver.saveImage(clickListener.activity, clickListener.path, clickListener.callback);
        } else {
            clickListener.callback.onError("保存失败，请检查存储权限");
        }
    }
}
