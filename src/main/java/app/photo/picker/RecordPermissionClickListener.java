/*
 * Runs when the user confirms the record permission dialog: the dialog is closed first, then
 * RECORD_AUDIO is asked for through PermissionRequest2 on the activity. A grant starts the
 * Router's NewCameraActivity from the activity, sliding in from the bottom. Any denial goes to
 * MediaUploader.showSettingsPrompt with the uploader and a message asking the user to turn on the
 * microphone permission.
 */
package app.photo.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.wangjing.base.R;

import java.util.List;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;
import app.router.Router;
import app.util2.AppContext;

/**
 * The record permission dialog's confirm button: asks for the microphone, then opens the camera
 * screen; a denial shows the prompt that leads to the system settings.
 */
public class RecordPermissionClickListener implements View.OnClickListener {
    private final MediaUploader uploader;
    private final RecordPermissionDialog dialog;
    private final Activity activity;

    public RecordPermissionClickListener(MediaUploader uploader, RecordPermissionDialog dialog, Activity activity) {
        this.uploader = uploader;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PermissionRequest2.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean b) {
                // The camera class is looked up through Router both for AppContext.finishActivity
                // and for the Intent, and the finish call comes before startActivity.
                AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewCameraActivity));
                activity.startActivity(new Intent(activity, Router.getActivityClass(QfRouterClass.NewCameraActivity)));
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
            }

            @Override
            public void onDenied(List<String> list, boolean b) {
                // Reached whether or not the system will ask again; the never flag is not looked
                // at.
                MediaUploader.showSettingsPrompt(uploader, activity, "当前状态无法录音，请先开启麦克风权限");
            }
        });
    }
}
