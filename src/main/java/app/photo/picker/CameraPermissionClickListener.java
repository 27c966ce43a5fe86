/*
 * Handles the confirm button of the camera permission dialog: it dismisses the dialog, asks only
 * for CAMERA and passes the result to a CameraPermissionCallback built from this listener's
 * fields.
 */
package app.photo.picker;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.permission.CameraPermissionDialog;

import app.permission.PermissionRequest2;

public class CameraPermissionClickListener implements View.OnClickListener {
    public final MediaUploader uploader;
    public final CameraPermissionDialog dialog;
    public final Activity activity;
    /**
     * When true, a camera grant leads to the audio dialog instead of the camera screen.
     */
    public final boolean requestRecord;


    public CameraPermissionClickListener(MediaUploader uploader, CameraPermissionDialog dialog, Activity activity, boolean requestRecord) {
        this.uploader = uploader;
        this.dialog = dialog;
        this.activity = activity;
        this.requestRecord = requestRecord;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PermissionRequest2.with(activity).permission(Manifest.permission.CAMERA).request(new CameraPermissionCallback(this));
    }
}
