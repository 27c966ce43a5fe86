/*
 * Lets the user pick images and videos from the device's shared media store for upload, optionally
 * taking a new photo, cropping or previewing first. Once storage permission is held, initData
 * reads the picker settings from the MediaUploader singleton, then a background thread scans
 * images and/or videos into flat lists and folder groups and posts MSG_SCAN_DONE to a main-looper
 * handler. That handler builds the grid adapter, the folder popup and the commit buttons, in that
 * order. The selection is the singleton's selectedFiles list, shared with every PhotoAdapter built
 * here, so it survives folder switches and is re-synced after the edit and video screens return.
 * Committing either opens the crop screen or starts the singleton's upload.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.NewCropImageActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.photo.FolderBean;
import com.belrivel.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import app.photo.picker.MediaUploader;
import app.util.LogFileManager;
import app.setting.base.AppSettings;
import app.util.PermissionHelper;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.base.core.ui.click.NoDoubleClickListener;
import app.module.base.event.PostCompleteEvent;
import app.module.base.ui.photo.FolderAdapter;
import app.module.base.ui.photo.adapter.PhotoAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NewPhotoActivity extends BaseActivity {
    /**
     * Only its size is read, in a log line in showImageGrid.
     */
    private List<String> selectedPaths = new ArrayList<String>();

    //扫描拿到所有的图片文件夹
    private List<FolderBean> folders = new ArrayList<FolderBean>();
    /**
     * Filled by scanImages from the media store and reversed there so the newest image comes
     * first.
     */
    private List<FileEntity> imageFiles = new ArrayList<>();
    /**
     * Filled by scanVideos, newest first. It is also the list the video preview screen pages
     * through.
     */
    private List<FileEntity> videoFiles = new ArrayList<>();
    /**
     * Images first, then videos; once any video is found, the whole list is re-sorted newest
     * first. The scan thread writes these lists, and the main thread reads them only after
     * MSG_SCAN_DONE arrives.
     */
    private List<FileEntity> allFiles = new ArrayList<>();
    /**
     * showImageGrid replaces this with the singleton's selectedFiles, so every adapter built here
     * edits that same list.
     */
    public List<FileEntity> selectedFiles = new ArrayList<FileEntity>();
    /**
     * Set from imageFiles.size() at the end of scanImages; it stays 0 when only videos are
     * scanned.
     */
    private int imageCount = 0;
    private GridView gridView;
    private RelativeLayout bottomLayout;
    private TextView dirNameView;
    private FolderAdapter folderPopup;
    private static final int MSG_SCAN_DONE = 0x0110;
    private static final int REQUEST_CROP = 0x20E;//裁剪返回
    private static final int REQUEST_VIEW_EDIT = 0x20F;
    public static final int CHANGE_NUM = 5678;
    private static final int MSG_REQUEST_PERMISSION = 1567;
    private static final int MSG_NO_PERMISSION = 666;
    /**
     * Used both as a handler message (open the video preview) and as that preview's request code,
     * so onActivityResult matches results against the same value.
     */
    public static final int MSG_VIEW_VIDEO = 888;
    public static final int onActivityResult_Select = 6321;
    private static final int REQUEST_CODE_MEDIA = 131;
    private ProgressDialog progressDialog;
    //显示全部图片的适配器
    public PhotoAdapter photoAdapter;
    @BindView(R.id.btn_commit)
    public Button btn_commit;
    @BindView(R.id.ll_orginal_pic)
    public LinearLayout ll_orginal_pic;
    /**
     * Passed to every PhotoAdapter; read from the singleton in initView.
     */
    private boolean showCamera = true;//是否显示照相机
    /**
     * Set from the singleton's allowVideo flag. When no JS options are present, it decides whether
     * scanImages asks for the GIF-inclusive MIME list.
     */
    private boolean includeGif = true;
    /**
     * Copied from the singleton's timestamp field and sent to the video preview as the
     * VIDEO_MAX_SIZE extra.
     */
    private long maxVideoSize = 0;
    /**
     * Upper bound on the selection. initView maps -1 to 9, and the same value appears in the
     * commit button text and the camera limit check.
     */
    private int maxSelectCount;
    private boolean usePicFormatFilter = false;
    /**
     * Values bound to the MIME_TYPE placeholders of the image query; scanImages picks one of these
     * three arrays.
     */
    private static String[] MIME_TYPES_NO_GIF = {"image/jpg", "image/jpeg", "image/png", "image/heic"};
    private static String[] MIME_TYPES_GIF = {"image/gif"};
    private static String[] MIME_TYPES_ALL = {"image/jpg", "image/jpeg", "image/png", "image/heic", "image/gif"};
    private JsUploadOptions uploadOptions;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_yulan)
    public TextView tv_yulan;
    @BindView(R.id.iv_show_orginal)
    public ImageView iv_show_orginal;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;


    /**
     * Maps each parent directory's absolute path to its images, in imageFiles order. scanImages
     * rebuilds it, and a folder pick looks up its list here by FolderBean.getDir().
     */
    public HashMap<String, List<FileEntity>> folderToFiles = new HashMap<String, List<FileEntity>>();

    /**
     * Runs initData only once storage permission is held. Otherwise a dialog asks first: cancel
     * finishes, and confirm requests the STORAGE group, with initData running only when every
     * permission in the group is granted.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel swipeBackLayout, int state) {
                // Closing the panel and then going through onBackPressed means a swipe also
                // notifies the singleton's cancel listener.
                swipeBackLayout.close(true);
                onBackPressed();
            }
        });
        if (PermissionHelper.checkStoragePermission(this)) {
            initData();
        } else {
            StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(this);
            storagePermissionDialog.show();
            storagePermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    storagePermissionDialog.dismiss();
                    finish();
                }
            });
            storagePermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    storagePermissionDialog.dismiss();
                    XXPermissions.with(NewPhotoActivity.this).permission(com.hjq.permissions.Permission.Group.STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When never is true the system will not prompt again, so the user is
                            // offered the settings page. The activity finishes whichever button is
                            // pressed.
                            if (never) {
                                PermissionHelper.showPermissionDialogWithCallbacks(mContext, 1, "", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // 用户点击同意，打开权限设置页面
                                        XXPermissions.startPermissionActivity(NewPhotoActivity.this, com.hjq.permissions.Permission.Group.STORAGE);
                                        finish();
                                        return null;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // 用户点击取消，关闭页面
                                        finish();
                                        return null;
                                    }
                                });
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                initData();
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

    /**
     * Created with the no-arg constructor while the activity is constructed, so it runs on the
     * main looper. The scan threads post their failure Runnables here so the dialog, toast and
     * finish calls run on the UI thread.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_NO_PERMISSION) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted first result sends message 1586, which opens the camera unless the selection
        // is already full.
        if (requestCode == 125) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                messageHandler.sendEmptyMessage(1586);
            } else {
                Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * ClickFilter drops rapid repeat taps. The crop screen opens only when the cropped flag is set
     * and exactly one file is selected, so cropped with two files still goes straight to
     * startUpload.
     */
    private void commitSelection() {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (MediaUploader.getInstance().cropped && MediaUploader.getInstance().selectedFiles.size() == 1) {
            startActivity(new Intent(mContext, NewCropImageActivity.class));
        } else {
            LogFileManager.getInstance().logUploadInfo("相册选择图片完成,点击了完成按钮");
            MediaUploader.getInstance().startUpload();
        }

    }

    /**
     * Bound to the main looper, so the scan thread's MSG_SCAN_DONE and the adapter's messages all
     * update views on the UI thread.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCAN_DONE:
                    // Order matters: showImageGrid creates photoAdapter, setupFolderPopup may
                    // replace it with a video-only adapter, and updateCommitButtons then reads the
                    // selection through whichever adapter is current. The progress dialog closes
                    // last.
                    showImageGrid();
                    setupFolderPopup();
                    updateCommitButtons();
                    progressDialog.dismiss();
                    break;
                case CHANGE_NUM:
                    updateCommitText(msg.arg1);
                    break;
                case MSG_REQUEST_PERMISSION:
                    // Simply forwards to message 1586 so both paths share one camera check.
                    messageHandler.sendEmptyMessage(1586);
                    break;
                case 1586:
                    // The camera is blocked once the selection reaches the limit. For example,
                    // with maxSelectCount 9 and nine files selected, the toast formats
                    // add_image_tips with "9".
                    if (photoAdapter.getSelectedFiles() != null && photoAdapter.getSelectedFiles().size() > 0 && photoAdapter.getSelectedFiles().size() >= maxSelectCount) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.add_image_tips, maxSelectCount + ""), Toast.LENGTH_SHORT).show();
                    } else {
                        MediaUploader.getInstance().launchCamera(NewPhotoActivity.this);
                    }
                    break;
                // msg.obj is the tapped video. Its index in videoFiles becomes the start position
                // (List.indexOf gives -1 if absent), and resultFiles is pointed at videoFiles so
                // the preview pages through all videos.
                case MSG_VIEW_VIDEO:
                    Intent intent = new Intent(NewPhotoActivity.this, NewViewVideoActivity.class);
                    MediaUploader.getInstance().resultFiles = videoFiles;
                    FileEntity file = (FileEntity) msg.obj;
                    intent.putExtra("position", videoFiles.indexOf(file));
                    intent.putExtra("VIDEO_MAX_SIZE", maxVideoSize);
                    startActivityForResult(intent, MSG_VIEW_VIDEO);
                    break;
            }

        }
    };

    private void showImageGrid() {
        // The "nothing found" toast appears only when there are no images (or none counted) and no
        // videos either.
        if (imageFiles.isEmpty() || imageCount == 0) {
            if (videoFiles.isEmpty()) {
                Toast.makeText(mContext, "未扫描到任何图片", Toast.LENGTH_SHORT).show();
            }

        }
        // After a scan, index 0 is the "所有图片" entry whenever images were scanned, so its cover
        // becomes the newest image. When no images exist but videos do, the first entry is marked
        // as video and given the video count. This covers the video-only source too, where the
        // video entry sits at index 0.
        if (!imageFiles.isEmpty()) {
            folders.get(0).setFirstImgPath(imageFiles.get(0).getPath());
            folders.get(0).setVideo(false);
        } else {
            if (!videoFiles.isEmpty()) {
                folders.get(0).setVideo(true);
                folders.get(0).setCount(videoFiles.size());
            }
        }


        Logger.e("data2View", "mImgs.size==>" + selectedPaths.size());
        Logger.e("data2View", "allpicSize==>" + imageCount);
        selectedFiles = MediaUploader.getInstance().selectedFiles;
        // "allimgs" is the tag used for the combined list. setImageFiles passes the image-only
        // list alongside allFiles.
        photoAdapter = new PhotoAdapter(
                this, allFiles, "allimgs", selectedFiles,  messageHandler,this, maxSelectCount, showCamera);
        photoAdapter.setImageFiles(imageFiles);
        gridView.setAdapter(photoAdapter);
        // The label starts as the first folder's name.
        if (folders.size() > 0) {
            dirNameView.setText("" + folders.get(0).getName());
        }


    }

    private void onFolderButtonClick() {
    }


    private void onFolderDismiss() {
    }

    private void initData() {
        // The guard keeps the bus from getting a second registration. Registration makes onEvent
        // reachable, and onDestroy undoes it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // initView must run before loadMedia because the scan thread reads usePicFormatFilter,
        // uploadOptions and includeGif, which initView copies from the singleton.
        initView();
        bindListeners();
        loadMedia();
    }

    private void loadMedia() {
        // On unmounted storage only a toast appears: no progress dialog, no scan, and no folder
        // popup.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "当前存储卡不可用!", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = ProgressDialog.show(this, null, "正在加载...");
            new Thread() {
                @Override
                public void run() {
                    // For the mixed source, images are scanned before videos: scanVideos relies on
                    // the image folder already sitting at index 0 and on allFiles already holding
                    // the images it then re-sorts with the videos.
                    if (MediaUploader.getInstance().isVideoSource()) {
                        scanVideos();
                    } else if (MediaUploader.getInstance().isImageSource()) {
                        scanImages();
                    } else {
                        scanImages();
                        scanVideos();
                    }
                    // MSG_SCAN_DONE hands all UI work back to messageHandler on the main thread.
                    Message msg = Message.obtain();
                    msg.what = MSG_SCAN_DONE;
                    messageHandler.sendMessage(msg);


                }
            }.start();
        }
    }


    /*设置下，选图时的图片配置，并根据配置动态修改各项状态UI*/
    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        gridView = findViewById(R.id.id_gridView);
        bottomLayout = findViewById(R.id.bottom_ly);
        dirNameView = findViewById(R.id.id_dir_name);
        // The remaining fields are copied once here, so later changes to the singleton do not
        // reach the scan or the limits.
        maxSelectCount = MediaUploader.getInstance().getMaxCount();
        includeGif = MediaUploader.getInstance().allowVideo ;
        showCamera = MediaUploader.getInstance().showCamera;
        maxVideoSize = MediaUploader.getInstance().timestamp ;
        usePicFormatFilter =  MediaUploader.getInstance().hasJsOptions;
        uploadOptions = MediaUploader.getInstance().jsOptions;

        if (maxSelectCount == -1) { // 未设置最大值默认为9
            maxSelectCount = 9;
        }

        // Title rules: JS upload options present gives "取消"; an unset source gives "图片和视频"; any
        // other case gives "图片".
        if (usePicFormatFilter) {
            tv_title.setText("取消");
        } else if (MediaUploader.getInstance().isSourceUnset()) {
            tv_title.setText("图片和视频");
        } else {
            tv_title.setText("图片");
        }

        // The original-picture toggle is shown only when compression is enabled.
        if (MediaUploader.getInstance().compressEnabled) {
            ll_orginal_pic.setVisibility(View.VISIBLE);
        } else {
            ll_orginal_pic.setVisibility(View.GONE);
        }
        // Icon mapping: keepOriginal true shows picture_unselected and false shows
        // pictures_selected. onResume and the toggle listener repeat the same mapping, so all
        // three places must change together.
        if (MediaUploader.getInstance().keepOriginal) {
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        } else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }


    }

    /**
     * 为View绑定相应的事件
     */
    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the cancel listener fires as it does for the
                // back key.
                onBackPressed();
            }
        });
        dirNameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without mounted storage no scan ran, so there are no folders to pick from.
                if (folderPopup == null) {
                    return;
                }
                // The folder list drops down anchored to the bottom bar.
                folderPopup.setAnimationStyle(R.style.dir_popupwindow_anim);
                folderPopup.showAsDropDown(bottomLayout, 0, 0);
                onFolderButtonClick();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                commitSelection();
            }
        });


        tv_yulan.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Logger.e("aa", "预览点击事件");
                if (ClickFilter.isFastClick()) {
                    return;
                }
                NewEditPicListActivity.naveToActivity(mContext);
            }
        });
        // NoDoubleClickListener filters repeat taps so one press flips the flag exactly once.
        ll_orginal_pic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Flips the shared flag; the icon and size check below depend on the new value.
                MediaUploader.getInstance().keepOriginal = !MediaUploader.getInstance().keepOriginal;
                if (MediaUploader.getInstance().keepOriginal) {
                    iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
                } else {
                    iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
                    boolean orginalTooBig = false;
                    // The size check runs only when the flag becomes false and the first selected
                    // file is an image (type 0, as set by scanImages).
                    if (MediaUploader.getInstance().selectedFiles.size() > 0 && MediaUploader.getInstance().selectedFiles.get(0).getType() == 0) {
                        for (FileEntity resultsFile : MediaUploader.getInstance().selectedFiles) {
                            // The megabyte limit is converted to bytes. With a limit of 5, the
                            // bound is 5 * 1024 * 1024 = 5242880, so a 6,000,000-byte file sets
                            // the flag. The only result is a toast; the toggle still changes.
                            if (resultsFile.getSize() > (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024.0F * 1024.0F)) {
                                orginalTooBig = true;
                            }
                        }

                    }
                    if (orginalTooBig) {
                        Toast.makeText(mContext,"原图过大",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * 初始化展示文件夹的popupWindw
     */
    private void setupFolderPopup() {
        // FolderAdapter is used as a PopupWindow listing the folders. Picking one builds a new
        // PhotoAdapter over that folder's files, always with the shared selectedFiles so picks
        // persist across folders.
        folderPopup = new FolderAdapter(this, folders);
        folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                onFolderDismiss();
            }
        });
        folderPopup.setOnFolderSelectedListener(new FolderAdapter.OnFolderSelectedListener() {
            @Override
            public void onFolderSelected(FolderBean folderBean) {
                // The two synthetic folders are recognised by name: "所有图片" shows the mixed
                // allFiles list (with imageFiles attached), and "所有视频" shows only videos. Any
                // other folder is looked up by directory in folderToFiles.
                if (folderBean.getName().equals("所有图片")) {
                    photoAdapter = new PhotoAdapter(
                            NewPhotoActivity.this, allFiles, "allimgs", selectedFiles,  messageHandler,NewPhotoActivity.this, maxSelectCount, showCamera);
                    photoAdapter.setImageFiles(imageFiles);
                } else if (folderBean.getName().equals("所有视频")) {
                    photoAdapter = new PhotoAdapter(
                            NewPhotoActivity.this, videoFiles, "allimgs", selectedFiles,  messageHandler,NewPhotoActivity.this, maxSelectCount, showCamera);
                } else {
                    List<FileEntity> list = folderToFiles.get(folderBean.getDir());
                    photoAdapter = new PhotoAdapter(NewPhotoActivity.this, list, folderBean.getDir(), selectedFiles,  messageHandler,NewPhotoActivity.this, maxSelectCount, showCamera);
                }
                gridView.setAdapter(photoAdapter);
                dirNameView.setText("" + folderBean.getName());
                // The popup is dismissed after the grid and label change, which also fires
                // onFolderDismiss.
                folderPopup.dismiss();
            }
        });

        // Unless audioDisabled is set, the grid starts on the video list whenever a "所有视频" folder
        // exists. This replaces the adapter showImageGrid just built.
        if (!MediaUploader.getInstance().audioDisabled) {
            for (FolderBean folderBean : folders) {
                if ("所有视频".equals(folderBean.getName())) {
                    photoAdapter = new PhotoAdapter(
                            this, videoFiles, "allimgs", selectedFiles,  messageHandler,this, maxSelectCount, showCamera);
                    gridView.setAdapter(photoAdapter);
                    dirNameView.setText("" + folderBean.getName());
                }
            }
        }
    }

    /**
     * 判断是否是图片格式
     *
     * @param name 图片名称
     * @return true，表示为一个图片文件，反之则为其他文件
     */
    private boolean isImageFile(String name) {
        // Lowercasing first lets upper-case suffixes such as ".JPG" match.
        name = name.toLowerCase();
        if (name.endsWith(".jpg")
                || name.endsWith(".jpeg")
                || name.endsWith("png") || name.endsWith(".gif") || name.endsWith(".heic")) {
            return true;
        }
        return false;
    }

    /**
     * 利用ContentProvider扫描手机中的图片，此方法在子线程中执行
     */
    private void scanImages() {
        // Clearing the map keeps directory groups from a previous scan from carrying over.
        folderToFiles.clear();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr;
        cr = this.getContentResolver();

        Cursor cursor = null;
        try {
            String[] selectionArgs = {};
            // With JS options, picFormat 0 selects the list without GIF, 1 selects all, 2 selects
            // GIF only, and any other value selects all. If the options object is null, the array
            // stays empty. Without JS options, includeGif chooses between all and no-GIF.
            if (usePicFormatFilter) {
                if (uploadOptions != null) {
                    switch (uploadOptions.getPicFormat()) {
                        case 0:
                            selectionArgs = MIME_TYPES_NO_GIF;
                            break;
                        case 1:
                            selectionArgs = MIME_TYPES_ALL;
                            break;
                        case 2:
                            selectionArgs = MIME_TYPES_GIF;
                            break;
                        default:
                            selectionArgs = MIME_TYPES_ALL;
                            break;
                    }
                }
            } else {
                if (includeGif) {
                    selectionArgs = MIME_TYPES_ALL;
                } else {
                    selectionArgs = MIME_TYPES_NO_GIF;
                }
            }
            // Rows come back in ascending DATE_MODIFIED order; the list is reversed after the loop
            // to put the newest first.
            cursor = cr.query(uri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT}, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", selectionArgs, MediaStore.Images.Media.DATE_MODIFIED);

        } catch (SecurityException e) {
            // The failure is posted to errorHandler's looper because this method runs on the scan
            // thread.
            errorHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return;
        }

        // A null cursor ends the activity with no toast.
        if (cursor == null) {
            finish();
            return;
        }

        while (cursor.moveToNext()) {
            // 获取图片的路径
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            long dateTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
            int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));

            // 保存图片路径，表示一个文件
            if (!TextUtils.isEmpty(path) && new File(path).getParentFile() != null) {
                FileEntity f = new FileEntity();
                f.setPath(path);
                f.setWidth(width);
                f.setHeight(height);
                // Each file also keeps a content URI built from the images collection URI plus the
                // row _ID.
                Uri uris = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                f.setUriString(uris.toString());
                f.setDateModified(dateTime);
                // Type 0 marks an image; the original-size check in bindListeners tests for it.
                f.setType(0);
                f.setSize(size);

                imageFiles.add(f);

            }
        }
        cursor.close();
        // Reversal turns ascending modification time into newest first, so each folder's first
        // entry is its newest image.
        Collections.reverse(imageFiles);
        allFiles.addAll(imageFiles);
        imageCount = imageFiles.size();
        // 创建一个FolderBean对象，保存整个图片文件信息
        FolderBean folderBeanAll = new FolderBean();
        folderBeanAll.setName("所有图片");
        folderBeanAll.setAllFile(imageFiles);
        folderBeanAll.setCount(imageFiles.size());

        // 将遍历的图片，分别添加到对应的文件夹中，等待展示
        for (FileEntity file : imageFiles) {
            // 获取文件的父路径
            String dirPath = new File(file.getPath()).getParentFile().getAbsolutePath();
            // 表示该路径的文件夹是存在的
            if (folderToFiles.keySet().contains(dirPath)) {
                folderToFiles.get(dirPath).add(file);
            } else {
                List<FileEntity> currentFolderFiles = new ArrayList<FileEntity>();
                currentFolderFiles.add(file);
                folderToFiles.put(dirPath, currentFolderFiles);
            }
        }
        // 保存子文件类
        for (String dir : folderToFiles.keySet()) {
            FolderBean folderBean = new FolderBean();
            // 设置文件夹的数据集合
            folderBean.setAllFile(folderToFiles.get(dir));
            folderBean.setCount(folderToFiles.get(dir).size());
            folderBean.setVideo(false);
            folderBean.setDir(dir);
            if (folderToFiles.get(dir).size() > 0) {
                folderBean.setFirstImgPath(folderToFiles.get(dir).get(0).getPath());
            }
            // 完成流程后在folders集合中保存信息
            folders.add(folderBean);
        }
        // “所有图片”放在第一位
        folders.add(0, folderBeanAll);
    }

    /**
     * 设置发送按钮文本
     */
    private void updateCommitButtons() {
        int num = 0;
        // If photoAdapter or its selection is null, num stays 0 and both buttons are disabled.
        // Three of nine selected gives "完成(3/9)". Unlike updateCommitText, this leaves tv_yulan's
        // text alone.
        try {
            num = photoAdapter.getSelectedFiles().size();
        } catch (Exception e) {
        }

        if (num > 0) {
            btn_commit.setEnabled(true);
            tv_yulan.setEnabled(true);
            btn_commit.setText("完成(" + num + "/" + maxSelectCount + ")");
        } else {
            btn_commit.setEnabled(false);
            btn_commit.setText("完成");
            tv_yulan.setEnabled(false);
        }
    }

    /**
     * Called with msg.arg1 for CHANGE_NUM and with the singleton's selection size after the edit
     * and video screens return. Two selected with a limit of 9 gives "编辑(2)" and "完成(2/9)".
     */
    private void updateCommitText(int num) {

        Logger.e("setCommitText", "num==>" + num);
        if (num > 0) {
            tv_yulan.setEnabled(true);
            tv_yulan.setText("编辑(" + num + ")");
            btn_commit.setEnabled(true);
            btn_commit.setText("完成(" + num + "/" + maxSelectCount + ")");
        } else {
            btn_commit.setEnabled(false);
            tv_yulan.setEnabled(false);
            tv_yulan.setText("编辑");
            btn_commit.setText("完成");
        }
    }

    /**
     * 利用ContentProvider扫描手机中的视频，此方法在子线程中执行
     */
    private void scanVideos() {
        ContentResolver cr;
        cr = getContentResolver();

        Cursor cursor = null;
        try {
            String[] columns = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_MODIFIED};
            // No MIME or selection filter is used: every video row in the external collection is
            // read, in ascending modification time.
            cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,columns, null, null, MediaStore.Video.Media.DATE_MODIFIED);

        } catch (Exception e) {
            errorHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return;
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 获取视频的路径
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                long videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                // 保存视频路径，表示一个视频文件
                if (!TextUtils.isEmpty(path) && new File(path).length() > 0) {
                    Logger.log("video path====>" + path);
                    Logger.log("video size====>" + size + " video path====>" + path);
                    FileEntity f = new FileEntity();
                    f.setPath(path);
                    f.setDateModified(time);
                    // Type 2 marks a video, in contrast to the 0 set for images.
                    f.setType(2);
                    f.setVideoId(videoId);
                    f.setDuration(duration);
                    f.setSize(size);
                    videoFiles.add(f);
                }
            }
            cursor.close();
        }
        // With no videos, no video folder is added and allFiles keeps only the images.
        if (videoFiles.size() <= 0) {
            return;
        }
        Collections.reverse(videoFiles);
        // 创建一个FolderBean对象，保存整个视频文件信息
        FolderBean folderBeanAll = new FolderBean();
        folderBeanAll.setName("所有视频");
        folderBeanAll.setAllFile(videoFiles);
        folderBeanAll.setVideo(true);
        folderBeanAll.setCount(videoFiles.size());
        // 保存文件类
        allFiles.addAll(videoFiles);
        // Newest first across images and videos. For times 200 and 100, compareTo gives 1, negated
        // to -1, so the 200 entry sorts ahead.
        Collections.sort(allFiles, new Comparator<FileEntity>() {
            @Override
            public int compare(FileEntity file1, FileEntity file2) {
                long time1 = file1.getDateModified();
                long time2 = file2.getDateModified();
                Long time1l = Long.valueOf(time1);
                Long time2l = Long.valueOf(time2);
                return -time1l.compareTo(time2l);
            }
        });
        // 添加到头部
        if (folders.isEmpty()) {
            folders.add(0, folderBeanAll);
        } else {
            folders.add(1, folderBeanAll);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("onActivityResult", "收到了onActivityResult" + "\n" + "resultCode==>" + resultCode + "\n" + "requestCode==>" + requestCode);
        // A successful crop is forwarded unchanged to this activity's caller, then the picker
        // closes.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIEW_EDIT) {
            try {
                photoAdapter.setSelectedFiles(MediaUploader.getInstance().selectedFiles);
                updateCommitText(MediaUploader.getInstance().selectedFiles.size());
                if(data.getBooleanExtra("should_commit", true)){
                    commitSelection();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == MSG_VIEW_VIDEO) {
            Logger.e("onActivityResult", "888");
            if(data.getBooleanExtra("close", false)) {
                photoAdapter.setSelectedFiles(MediaUploader.getInstance().selectedFiles);
                commitSelection();
            }else{
                updateCommitText(MediaUploader.getInstance().selectedFiles.size());
                photoAdapter.setSelectedFiles(MediaUploader.getInstance().selectedFiles);
            }

        }

    }


    @Override
    public void onBackPressed() {
        finish();
        if (MediaUploader.getInstance() != null && MediaUploader.getInstance().cancelListener != null) {
            MediaUploader.getInstance().cancelListener.cancel();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the bus that initData registered. The current adapter is released if one was
        // built.
        MyApplication.getBus().unregister(this);
        if (photoAdapter != null) {
            photoAdapter.release();
        }
    }

    @Override
    public void onResume() {

        // The toggle's visibility and icon are re-read from the singleton each time the screen
        // returns to the foreground, so they match its current flags.
        super.onResume();
        if (MediaUploader.getInstance().compressEnabled) {
            ll_orginal_pic.setVisibility(View.VISIBLE);
        } else {
            ll_orginal_pic.setVisibility(View.GONE);
        }
        if (MediaUploader.getInstance().keepOriginal) {
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        } else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }
    }



    /**
     * Bus callback, reachable after initData registers this activity. A posted PostCompleteEvent
     * runs the same commit path as the button, including its fast-click guard.
     */
    public void onEvent(PostCompleteEvent postCompleteEvent) {
        commitSelection();
    }
}
