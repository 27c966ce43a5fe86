/*
 * Lets the user crop the first file selected in the shared MediaUploader and hands the cropped
 * image back to that uploader. onCreate starts the storage-permission flow; once all permissions
 * are granted, the selected file is decoded at screen size into the ClipImageLayout. The OK button
 * calls cropAndSave, which writes the clipped bitmap to a new temp JPEG, records its path as the
 * crop path of the first selected file and starts the upload. Denials end in a toast or, when the
 * system will no longer ask, in a dialog leading to the app settings.
 */
package com.belrivel.forum.activity.photo;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.view.ClipImageLayout;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import app.runtime.AppConfig;
import app.photo.picker.MediaUploader;
import app.util.ImageSaver;
import app.util.PermissionHelper;
import app.dialog.CompatProgressDialog;
import app.util2.ScreenUtils2;
import app.net.url.media.BitmapSaver;

import app.permission.PermissionCallback;
import app.permission.PermissionConstants;
import app.permission.PermissionRequest2;

import java.io.File;
import java.util.List;

public class NewCropImageActivity extends BaseActivity {

    @BindView(R.id.id_clipImageLayout)
    public ClipImageLayout mClipImageLayout;
    /**
     * Holds the decoded source first, then the clipped result after cropAndSave; cleared in
     * onDestroy.
     */
    private Bitmap cropBitmap;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }


    /**
     * Uses mkdir, so only the last path segment is created and the parent must already exist; any
     * failure is swallowed.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The permission flow starts right after super.onCreate, so the image is loaded only after
        // the user grants storage access.
        super.onCreate(savedInstanceState);
        //检查存储权限
        checkStoragePermission();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void checkStoragePermission() {
        // When the helper returns true the system request is made at once; otherwise an
        // explanatory dialog comes first and only its confirm button makes the request.
        if (PermissionHelper.checkStoragePermission(this)) {
            PermissionRequest2.with(this)
                    .permissions(PermissionConstants.StoragePermission.permissions)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never_ask_again) {
                            // never_ask_again means the system dialog won't appear again, so only
                            // the settings screen can grant access.
                            if (never_ask_again) {
                                showStorageSettingsDialog();
                            }else{
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> viewTags, boolean allGranted) {
                            // A partial grant is treated the same as a denial.
                            if (allGranted) {
                                // Expects the uploader to hold at least one selected file; its
                                // path is the image to crop.
                                String uri = MediaUploader.getInstance().selectedFiles.get(0).getPath();

                                ProgressDialog progressDialog = new CompatProgressDialog(NewCropImageActivity.this);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.setMessage("正在加载图片");
                                progressDialog.show();

                                // Decoded within the display width and height, then shown in the
                                // clip view; the spinner is shown and dismissed within this same
                                // call.
                                cropBitmap = ImageSaver.compressImage(uri, ScreenUtils2.getDisplayWidth(NewCropImageActivity.this), ScreenUtils2.getDisplayHeight(NewCropImageActivity.this));
                                mClipImageLayout.setImageBitmap(cropBitmap);

                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            // Cancelling this dialog ends the flow with no request made and no image loaded.
            final StoragePermissionDialog permissionDialog = new StoragePermissionDialog(this);
            permissionDialog.show();
            permissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                }
            });

            permissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                    // Same request and callbacks as the branch above, reached only through the
                    // dialog's confirm button.
                    PermissionRequest2.with(NewCropImageActivity.this)
                            .permissions(PermissionConstants.StoragePermission.permissions)
                            .request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean never_ask_again) {
                                    if (never_ask_again) {
                                        showStorageSettingsDialog();
                                    }else{
                                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onGranted(List<String> viewTags, boolean allGranted) {
                                    if (allGranted) {
                                        String uri = MediaUploader.getInstance().selectedFiles.get(0).getPath();

                                        ProgressDialog progressDialog = new CompatProgressDialog(NewCropImageActivity.this);
                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        progressDialog.setMessage("正在加载图片");
                                        progressDialog.show();

                                        cropBitmap = ImageSaver.compressImage(uri, ScreenUtils2.getDisplayWidth(NewCropImageActivity.this), ScreenUtils2.getDisplayHeight(NewCropImageActivity.this));
                                        mClipImageLayout.setImageBitmap(cropBitmap);

                                        progressDialog.dismiss();
                                    } else {
                                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            });
        }
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @OnClick({R.id.rl_finish, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_ok:
                cropAndSave();
                break;
        }

    }


    /**
     * Returns silently when clip yields null. The file name is the current millisecond count, e.g.
     * 123456 gives tempFileDir followed by 123456.jpg, so each crop gets its own file unless two
     * fall in the same millisecond.
     */
    private void cropAndSave() {

        //得到裁剪之后的图片
        cropBitmap = mClipImageLayout.clip();
        if (cropBitmap == null) {
            return;
        }

        File fileCrop = null;
        try {
            fileCrop = new File(AppConfig.tempFileDir + System.currentTimeMillis() + ".jpg");
            String msg = "isZxing:file:" + fileCrop.getAbsolutePath();
            try {
                // If the path is absent, mkdirs creates it and its parents as directories, and the
                // next check deletes that leaf; the net effect is that parent directories exist
                // and the target path is free for BitmapSaver. createNewFile runs only when mkdirs
                // left nothing there.
                if (!fileCrop.exists())
                    fileCrop.mkdirs();
                if (fileCrop.exists())
                    fileCrop.delete();
                else
                    fileCrop.createNewFile();
            } catch (Exception e) {
                String m = "file" + e.toString();
            }
            msg = "file:" + fileCrop.getAbsolutePath();

            // The crop path is recorded on the selected file only after saveBitmap returns, and
            // startUpload follows that.
            BitmapSaver.saveBitmap(cropBitmap, fileCrop, 90, true);

            // Attaches the crop path to the same first selected file that was loaded for cropping.
            MediaUploader.getInstance().selectedFiles.get(0).setCropPath(fileCrop.getAbsolutePath());
            MediaUploader.getInstance().startUpload();
        } catch (Exception e) {
            e.printStackTrace();
            String error = "" + e.toString();
            Toast.makeText(NewCropImageActivity.this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bitmap reference so the activity no longer holds it.
        cropBitmap = null;
    }

    private void showStorageSettingsDialog() {
        // Not cancelable, so the user must pick a button: the positive one opens the app's
        // settings for the storage permissions, the negative one dismisses with the same
        // no-permission toast.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle).setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app").setCancelable(false).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                PermissionRequest2.openAppSettings(mContext, PermissionConstants.StoragePermission.permissions);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
            }
        }).create();
        dialog.show();
    }
}
