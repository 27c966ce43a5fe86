/*
 * Lets the user crop an image named by the "path" intent extra and writes the crop to a file
 * chosen from other intent extras. onCreate starts the storage permission flow. Once every storage
 * permission is granted, the image is scaled to the display size and shown in mClipImageLayout.
 * The OK button calls cropAndSave, which clips the shown image, picks the target file, saves it,
 * sets RESULT_OK on success and then finishes. croppedBitmap is shared by both steps: it first
 * holds the loaded image and later the clipped result.
 */
package com.belrivel.forum.activity.My;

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
import app.util.ImageSaver;
import app.util.PermissionHelper;
import app.dialog.ProgressDialogs;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.tools.core.file.DirUtils;
import app.net.url.media.BitmapSaver;
import app.util2.uri.UriParser;
import app.permission.PermissionCallback;
import app.permission.PermissionConstants;
import app.permission.PermissionRequest2;

import java.io.File;
import java.util.List;

/**
 * 图片剪切页面
 */
public class CropImageActivity extends BaseActivity {


    /**
     * Bound in init by CropImageActivity_ViewBinding. It displays the loaded image and produces
     * the clipped bitmap.
     */
    @BindView(R.id.id_clipImageLayout)
    public ClipImageLayout mClipImageLayout;

    /**
     * Holds the scaled source bitmap after loading, then the clipped result after cropAndSave.
     * onDestroy clears it.
     */
    private Bitmap croppedBitmap;


    /**
     * There are two routes. If checkStoragePermission returns true, the runtime request starts at
     * once. Otherwise an explanation dialog appears first, and the request starts only from its
     * confirm button. Both routes use the same callback logic.
     */
    private void requestStoragePermission() {
        boolean hasPermission = PermissionHelper.checkStoragePermission(CropImageActivity.this);
        if (hasPermission) {
            PermissionRequest2.with(CropImageActivity.this).permission(PermissionConstants.Group.STORAGE).request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // A plain denial only shows a long toast. The activity stays open with no
                    // image loaded.
                    if (never) {
                        showStoragePermissionAlert();//如果是勾选授权窗口里的不再提示并选择拒绝
                    } else {
                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean isAll) {
                    // The image loads only when all requested permissions were granted. A partial
                    // grant goes to the toast branch.
                    if (isAll) {
                        String path = getIntent().getStringExtra("path");
                        UriParser.grantRead(mContext, path);
                        final ProgressDialog dialog = ProgressDialogs.createProgressDialog(CropImageActivity.this);
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setMessage("正在加载图片");
                        dialog.show();
                        // compressImage is given the display width and height and returns
                        // synchronously, so the spinner is shown and dismissed within this one
                        // callback.
                        croppedBitmap = ImageSaver.compressImage(path, ScreenUtils2.getDisplayWidth(CropImageActivity.this), ScreenUtils2.getDisplayHeight(CropImageActivity.this));
                        // The bitmap is both stored and displayed. cropAndSave later replaces the
                        // stored value with the clip.
                        mClipImageLayout.setImageBitmap(croppedBitmap);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {//先弹出存储权限说明，确认后再申请
            // Cancel only dismisses the explanation and leaves no image loaded. Confirm dismisses
            // it and then makes the same request as the branch above.
            final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(this);
            storagePermissionDialog.show();
            storagePermissionDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storagePermissionDialog.dismiss();
                }
            });
            storagePermissionDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storagePermissionDialog.dismiss();
                    // This callback duplicates the one in the granted branch above, so a change to
                    // one must be mirrored in the other.
                    PermissionRequest2.with(CropImageActivity.this).permission(PermissionConstants.Group.STORAGE).request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                showStoragePermissionAlert();//如果是勾选授权窗口里的不再提示并选择拒绝
                            } else {
                                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean isAll) {
                            if (isAll) {
                                String path = getIntent().getStringExtra("path");
                                UriParser.grantRead(mContext, path);
                                final ProgressDialog dialog = ProgressDialogs.createProgressDialog(CropImageActivity.this);
                                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                dialog.setMessage("正在加载图片");
                                dialog.show();
                                croppedBitmap = ImageSaver.compressImage(path, ScreenUtils2.getDisplayWidth(CropImageActivity.this), ScreenUtils2.getDisplayHeight(CropImageActivity.this));
                                mClipImageLayout.setImageBitmap(croppedBitmap);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The alert cannot be cancelled, so the user must press one of its two buttons. The positive
     * button calls PermissionRequest2.openSettings for the storage group. The negative button
     * dismisses the alert and shows the same toast as a plain denial.
     */
    private void showStoragePermissionAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.Translucent_NoTitle);
        AlertDialog alertDialog = builder.setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionRequest2.openSettings(mContext, PermissionConstants.Group.STORAGE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(CropImageActivity.this,"没有权限将无法进行下一步操作",Toast.LENGTH_LONG).show();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Uses mkdir, so it creates only the last path segment. It does nothing if the path already
     * exists and swallows any exception, so the caller gets no failure signal.
     */
    public static void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the UI thread from the OK click. If clip returns null, nothing is saved, no result
     * is set and only the spinner is dismissed.
     */
    private void cropAndSave() {
        final ProgressDialog dialog = ProgressDialogs.createProgressDialog(CropImageActivity.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage( "正在裁剪照片..." );
        dialog.show();
        croppedBitmap = mClipImageLayout.clip();
        if (null != croppedBitmap) {
            try {
                // isZxing takes priority over isPhoto. For example, isZxing=true with
                // isPhoto="photo" still writes to AppConfig.qrImagePath.
                boolean isZxing = getIntent().getBooleanExtra("isZxing",false);
                String photoType = getIntent().getStringExtra("isPhoto");
                File f = null;
                String filePath = null;
                if (isZxing) {
                    f= new File(AppConfig.qrImagePath);
                    filePath = AppConfig.qrImagePath;
                } else {
                    if ("photo".equals(photoType)) {//直接照片上传
                        // The file name is timestamped: tempFileDir + app_name_pinyin + separator
                        // + currentTimeMillis + ".jpg". Each crop therefore gets a new file.
                        filePath = AppConfig.tempFileDir +
                                AppContext.getInstance().getResources().getString(R.string.app_name_pinyin) +
                                File.separator +
                                System.currentTimeMillis() + ".jpg";
                        // Stores the new path in the shared AppConfig.imageCacheDir field. Only
                        // this branch updates it.
                        AppConfig.imageCacheDir = filePath;
                        f = new File(AppConfig.imageCacheDir);
                        // 先主动创建一个缓存文件夹
                        String dirStr = AppConfig.tempFileDir +
                                AppContext.getInstance().getResources().getString(R.string.app_name_pinyin) +
                                File.separator +
                                AppContext.getInstance().getResources().getString(R.string.app_name_pinyin);
                        DirUtils.createDirectory(dirStr);
                    } else if ("livecover".equals(photoType)) {//直播间封面
                        f = new File(AppConfig.liveCoverPath);
                        filePath = AppConfig.liveCoverPath;
                    } else {
                        f= new File(AppConfig.faceImagePath);
                        // getCanonicalPath can throw IOException. That lands in the outer catch
                        // and shows the failure toast.
                        filePath = f.getCanonicalPath();
                        //先在父级目录下创建文件夹
                        String dirStr = f.getParent() + File.separator + AppContext.getInstance().getResources().getString(R.string.app_name_pinyin);
                        DirUtils.createDirectory(dirStr);
                    }
                }
                // 创建文件并检测上层文件夹是否创建成功
                try {
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    if (f.exists()) {
                        f.delete();
                    } else {
                        f.createNewFile();
                    }
                } catch (Exception e) {
                }
                // setResult(RESULT_OK) runs only if saveBitmap returns without throwing. The
                // caller can therefore read RESULT_OK as a completed save.
                BitmapSaver.saveBitmap(croppedBitmap,f,90, true);
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
                // The exception message is appended to the failure text. No result is set, so the
                // caller gets the default result when the activity finishes.
                Toast.makeText(this, "裁剪图片失败" + e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
        // Reached on every path, including a null clip and a failed save, so the spinner never
        // stays open.
        dialog.dismiss();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        // Must follow setContentView, because the binding looks its views up in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * Both buttons share one dispatcher. The binding wraps each one in a debouncing listener.
     */
    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // cropAndSave is synchronous, so finish runs only after the save attempt, and any
                // RESULT_OK is already set.
                cropAndSave();
                finish();
            break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses mClipImageLayout, so the layout must already be bound by the time
        // super.onCreate returns.
        requestStoragePermission();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only drops the reference; the bitmap is not recycled here.
        croppedBitmap = null;
    }
}
