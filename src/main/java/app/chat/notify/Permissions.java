/*
 * Asks for runtime permissions behind explanation dialogs. checkCameraPermission and
 * checkVoicePermission return true at once when the permission is held. Otherwise they show a
 * dialog and return false, leaving the real request to the dialog's confirm button, so callers
 * must check again after the user answers. checkLocationPermission reports through a
 * PermissionCallback instead. requestPermissionsWithDialog asks first through the two-button
 * dialog from createPermissionDialog. Its answer, like the camera one, arrives in the activity's
 * onRequestPermissionsResult under the given request code.
 */
package app.chat.notify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.quadalio.baidu.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.LocationPermissionDialog;
import com.qianfanyun.base.wedgit.dialog.permission.RecordPermissionDialog;

import app.util.PermissionHelper;
import app.dialog2.SingleButtonDialog;
import app.util2.AppContext;
import app.util2.Logger;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class Permissions {
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Distinct values let onRequestPermissionsResult tell requests apart. Within this class, only
     * the camera code is passed to a request.
     */
    public static final int REQUEST_CODE_STORAGE = 123;
    public static final int REQUEST_CODE_LOCATION = 124;
    public static final int REQUEST_CODE_CAMERA = 125;
    public static final int REQUEST_CODE_VOICE = 126;
    public static final int REQUEST_CODE_SETTINGS = 127;


    /**
     * Activities that are not AppCompatActivity pass a null lifecycle owner, so the dialog is not
     * tied to their lifecycle. Confirm requests the permissions with requestCode; cancel does
     * nothing.
     */
    public static void requestPermissionsWithDialog(final Activity activity, final String[] permissions, final int requestCode, String hint) {
        final AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity) : null;
        Permissions.createPermissionDialog(appCompatActivity, new Custom2btnDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }

            @Override
            public void onCancel() {

            }
        }, hint);
    }


    public static boolean checkCameraPermission(final Activity activity) {
        Logger.logTagged("checkPermission", "checkCameraPermission");
        // Only the DENIED state opens the dialog. The dialog is non-cancelable, and its single
        // button dismisses it and requests CAMERA under REQUEST_CODE_CAMERA.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            final SingleButtonDialog dialog = SingleButtonDialog.create(activity).setTitleText("申请相机权限")
                    .setContentText(activity.getString(R.string.permission_camera_des))
                    .setContentTextColor(ContextCompat.getColor(activity,R.color.color_account_dialog_content)).setOkText("确定")
                    .setOkTextColor(ContextCompat.getColor(activity,R.color.color_account_dialog_confirm));
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, Permissions.REQUEST_CODE_CAMERA);
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            return false;
        }
        return true;
    }

    public static void checkLocationPermission(final Activity activity, final PermissionCallback callback) {

        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };


        // hasPermission is called at once only when both fine and coarse location are already
        // granted.
        if (XXPermissions.isGranted(activity, permissions)) {
            callback.hasPermission();
        } else {
            final LocationPermissionDialog dialog = new LocationPermissionDialog(activity);
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean b) {
                            callback.noPermission();
                        }

                        @Override
                        public void onGranted(List<String> list, boolean b) {
                            // XXPermissions sets this flag only when every requested permission
                            // was granted. A partial grant, such as coarse location alone, is
                            // reported as noPermission.
                            if (b) {
                                callback.hasPermission();
                            } else {
                                callback.noPermission();
                            }
                        }
                    });
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling the explanation dialog counts as a refusal, so the callback still
                    // gets an answer.
                    dialog.cancel();
                    callback.noPermission();
                }
            });
            dialog.show();
        }
    }

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    public static boolean checkVoicePermission(final Activity activity) {
        Logger.logTagged("checkPermission", "checkVoicePermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            // The dialog is non-cancelable, so only its two buttons can close it.
            final RecordPermissionDialog dialog = new RecordPermissionDialog(activity);
            dialog.setCancelable(false);
            dialog.getConfirmButton()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> list, boolean b) {
                                    // XXPermissions sets this flag for a permanent denial. Only
                                    // then is the PermissionHelper dialog shown with 3; an
                                    // ordinary denial just ends the request.
                                    if (b) {
                                        PermissionHelper.showPermissionDialog(activity,3);
                                    }
                                }

                                // Nothing runs on grant. The caller learns about it only by
                                // calling checkVoicePermission again.
                                @Override
                                public void onGranted(List<String> list, boolean b) {

                                }
                            });

                        }
                    });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * Built on the current top activity but not shown. The caller must set its text and call show.
     * Confirm opens the main system settings page from whatever activity is on top at click time.
     */
    public static Custom2btnDialog createGoSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(AppContext.getTopActivity(), R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                AppContext.getTopActivity().startActivity(intent);
            }
        });
        return dialog;
    }

    public static Custom2btnDialog createPermissionDialog(@Nullable LifecycleOwner lifecycleOwner, @Nullable Custom2btnDialog.OnDialogClickListener listener, @Nullable String... hint) {
        String message = "需权限请求才能进行下一步";

        // hint is used only when exactly one string is given. Null, no hint, or two or more
        // strings fall back to the default text, so passing ("a", "b") shows the default.
        message = hint != null && hint.length == 1 ? hint[0] : message;

        Custom2btnDialog dialog = new Custom2btnDialog(AppContext.getTopActivity(), R.style.DialogTheme);

        if (lifecycleOwner != null) {
            // When registered as a lifecycle observer, the dialog can react to the owner's
            // lifecycle changes. The dialog is already showing when it is returned.
            lifecycleOwner.getLifecycle().addObserver(dialog);
        }
        dialog.setOnDialogClickListener(listener);
        dialog.showInfo(message, "确认", "取消");
        return dialog;
    }

}
