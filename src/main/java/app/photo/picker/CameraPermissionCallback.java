/*
 * Receives the outcome of the camera permission request made by CameraPermissionClickListener and
 * reads that listener's uploader, activity and requestRecord fields. A denial opens the prompt
 * that points to system settings. A grant either moves on to the audio permission dialog or opens
 * the camera screen.
 */
package app.photo.picker;

import android.content.Intent;

import com.qianfanyun.base.router.QfRouterClass;
import com.wangjing.base.R;

import app.router.Router;
import app.util2.AppContext;

import app.permission.PermissionCallback;

import java.util.List;

public class CameraPermissionCallback implements PermissionCallback {
    public final CameraPermissionClickListener clickListener;

    public CameraPermissionCallback(CameraPermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDenied(List<String> list, boolean b) {
        MediaUploader.showSettingsPrompt(clickListener.uploader, clickListener.activity, "当前状态无法拍摄，请先开启相机权限");
    }

    @Override
    public void onGranted(List<String> list, boolean b) {
        if (clickListener.requestRecord) {
            MediaUploader.showRecordPermissionDialog(clickListener.uploader, clickListener.activity);
        } else {
            // Any camera screen already open is finished first, so the one started next is the
            // only instance.
            AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewCameraActivity));
            Intent intent = new Intent(clickListener.activity, Router.getActivityClass(QfRouterClass.NewCameraActivity));
            clickListener.activity.startActivity(intent);
            clickListener.activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
        }
    }
}
