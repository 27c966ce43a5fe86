/*
 * Configures and runs one photo or video pick through a single shared instance: callers take it
 * from createReset, set options through chained setters, then call startPicker, which opens the
 * camera, an edit screen or the picker screen. startUpload, run once files are in selectedFiles,
 * measures them, shows a progress dialog and, on a background task, compresses images and, only
 * when an upload position was set, gets an upload token and sends each file to Qiniu.
 * onEntityReady counts finished entries on the TaskExecutor and, when the count reaches the list
 * size, closes the picker screens and hands selectedFiles to the result listener. launchCamera and
 * the permission dialog listeners check camera and audio permissions before the camera screen
 * opens.
 */
package app.photo.picker;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.qianfanyun.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.wangjing.base.R;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.common.DataCallback;
import app.common.UploadLog;
import app.database.user.UserManager;
import app.net.url.media.BitmapSaver;
import app.net.url.media.FileSuffixUtils;
import app.net.url.media.ImageCompressor;
import app.net.url.media.ImageSize;
import app.net.url.media.ImageUtil;
import app.router.AppNavigator;
import app.router.Router;
import app.runtime.AppConfig;
import app.setting.base.AppSettings;
import app.upload.token.QiNiuToken;
import app.util.LogFileManager;
import app.util.UploadManagerHolder;
import app.util2.AppContext;
import app.util2.BackgroundExecutor;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.SettingsLauncher;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;

import app.permission.PermissionRequest2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public class MediaUploader {

    /**
     * -1 after resetState means unset (see isSourceUnset); setSourceType derives the camera and
     * audio flags from this value.
     */
    public int sourceType; // 0 图
    public boolean multiSelect;
    public int maxCount;
    public int extraCount = 0;

    public boolean allowVideo;
    public boolean showPreview = true;
    /**
     * The list that startUpload processes and finishWithResult returns; setSelectedFiles replaces
     * the reference, and the edit-screen path in startPicker appends to it.
     */
    public List<FileEntity> selectedFiles = new ArrayList<>();
    public PhotoResultListener resultCallback;
    public List<FileEntity> pendingFiles = new ArrayList<>();
    public List<FileEntity> resultFiles = new ArrayList<>();
    /**
     * Raised on the TaskExecutor by both onEntityReady and showErrorToast, so failures count
     * toward the total; the result is delivered when it equals selectedFiles.size().
     */
    public int finishedCount = 0;

    /**
     * Created in startUpload only when background processing runs; onEntityReady and
     * showErrorToast dismiss it.
     */
    public ProgressDialog progressDialog;
    public boolean videoAllowed = true;
    public boolean canRecord = false;
    public boolean allowFilter = true;
    public boolean audioDisabled = true;
    public boolean showCamera = true;
    /**
     * Set only by setUploadPosition; it turns on token requests and uploads, and it disables the
     * single cropped image shortcut in startUpload.
     */
    private boolean customPosition = false;
    public boolean autoStart = true;
    public String filePath;
    public boolean useFileSource;

    public boolean cropped = false; // 默认不裁剪
    public boolean keepOriginal = true;
    public long timestamp;
    public Position uploadPosition = Position.FORUM;
    /**
     * With this true and no upload position, images are still compressed and measured in the
     * background but nothing is uploaded; with it false and no position, startUpload delivers at
     * once.
     */
    public boolean skipUpload = true;
    public boolean openCamera;

    public CancelListener cancelListener;
    public float ratio = 0.0F;
    /**
     * Quality passed to the compressor when keepOriginal is true and the image was not cropped;
     * resetState sets it to 100.
     */
    public int compressQuality = 80;
    public boolean compressEnabled = true;
    public boolean hasJsOptions;
    public JsUploadOptions jsOptions;

    public interface CancelListener {
        void cancel();
    }

    public interface SuccessListener {
        void onSuccess();
    }

    public MediaUploader setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public MediaUploader setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
        return this;
    }

    /**
     * Derives camera defaults from the type: 0 gives canRecord false, audioDisabled true,
     * videoAllowed true; 1 gives canRecord true, videoAllowed false, audioDisabled false; any
     * other value, e.g. 2, gives canRecord true and videoAllowed true and leaves audioDisabled
     * unchanged.
     */
    public MediaUploader setSourceType(int sourceType) {
        this.sourceType = sourceType;
        // 这里做个默认的值
        if (sourceType == 0) {
            canRecord = false;
            audioDisabled = true;
        } else {
            canRecord = true;
        }
        if (sourceType == 1) {
            videoAllowed = false;
            audioDisabled = false;
        } else {
            videoAllowed = true;
        }
        return this;
    }

    public MediaUploader setUseFileSource(boolean useFileSource) {
        this.useFileSource = useFileSource;
        return this;
    }

    public MediaUploader setOpenCamera(boolean openCamera) {
        this.openCamera = openCamera;
        return this;
    }

    /**
     * Applies options from a JS request in order, so later steps override earlier ones: a count of
     * 0 or less becomes maxCount 1 (3 stays 3), setSourceType sets defaults, and when the camera
     * is shown videoAllowed and canRecord are overwritten again, e.g. type 0 gives videoAllowed
     * true and canRecord false.
     */
    public MediaUploader setJsOptions(JsUploadOptions jsUploadOptions) {
        hasJsOptions = true;
        jsOptions = jsUploadOptions;
        maxCount = jsUploadOptions.getUploadNum() <= 0 ? 1 : jsUploadOptions.getUploadNum();
        setSourceType(jsUploadOptions.getUploadType());
        showCamera = jsUploadOptions.isShowCamera();
        if (jsUploadOptions.isShowCamera()) {
            setShowCamera(true);
            if (jsUploadOptions.getUploadType() == 0) {
                setVideoAllowed(true);
                setCanRecord(false);
            } else {
                setVideoAllowed(false);
                setCanRecord(true);
            }
        } else {
            setShowCamera(false);
        }

        return this;
    }

    public MediaUploader setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public MediaUploader setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public MediaUploader setKeepOriginal(boolean keepOriginal) {
        this.keepOriginal = keepOriginal;
        return this;
    }

    public MediaUploader setCropped(boolean cropped) {
        this.cropped = cropped;
        return this;
    }

    public MediaUploader setSkipUpload(boolean skipUpload) {
        this.skipUpload = skipUpload;
        return this;
    }

    /**
     * Besides storing the position, marks customPosition, which is what makes startUpload request
     * a token and upload files.
     */
    public MediaUploader setUploadPosition(Position position) {
        this.uploadPosition = position;
        this.customPosition = true;
        return this;
    }

    public MediaUploader setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MediaUploader setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
        return this;
    }

    public MediaUploader setSelectedFiles(List<FileEntity> files) {
        this.selectedFiles = files;
        return this;
    }

    public MediaUploader setAllowFilter(boolean allowFilter) {
        this.allowFilter = allowFilter;
        return this;
    }

    public MediaUploader setAudioDisabled(boolean audioDisabled) {
        this.audioDisabled = audioDisabled;
        return this;
    }

    public MediaUploader setVideoAllowed(boolean videoAllowed) {
        this.videoAllowed = videoAllowed;
        return this;
    }

    public MediaUploader setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
        return this;
    }

    public MediaUploader setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MediaUploader setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public MediaUploader setExtraCount(int extraCount) {
        this.extraCount = extraCount;
        return this;
    }

    /**
     * The instance is created when this holder class is first initialised, i.e. on the first
     * get(), and every later call returns that same object.
     */
    public static final class InstanceHolder {
        private static final MediaUploader instance = new MediaUploader();

        private InstanceHolder() {
        }

        public static MediaUploader get() {
            return instance;
        }
    }

    public static MediaUploader getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Puts every option back to its default, with new empty lists; canRecord becomes true and
     * compressQuality 100 here, unlike the field initialisers, and sourceType -1 marks the source
     * as unset.
     */
    private void resetState() {
        // 恢复默认值
        sourceType = -1;
        openCamera = false;
        useFileSource = false;
        filePath = "";
        multiSelect = false;
        maxCount = 9;
        allowVideo = true;
        showPreview = true;
        showCamera = true;
        timestamp = 0;
        hasJsOptions = false;
        resultCallback = null;
        selectedFiles = new ArrayList<>();
        pendingFiles = new ArrayList<>();
        resultFiles = new ArrayList<>();
        videoAllowed = true;
        canRecord = true;
        allowFilter = true;
        audioDisabled = true;
        cropped = false;
        keepOriginal = true;
        customPosition = false;
        skipUpload = true;
        cancelListener = null;
        ratio = 0.0F;
        extraCount = 0;
        compressQuality = 100;
        compressEnabled = true;
        jsOptions = null;
        finishedCount = 0;
    }

    /**
     * Returns the shared instance after clearing it, so configuration and the result listener from
     * any earlier pick are dropped.
     */
    public static MediaUploader createReset() {
        MediaUploader instance = getInstance();
        instance.resetState();
        return instance;
    }

    /**
     * Finishes each picker-related screen that may still be open, then passes the selectedFiles
     * list itself to resultCallback, which startPicker sets.
     */
    private void finishWithResult() {
        // Close all modules
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewPhotoActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewCameraActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewViewVideoActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewPublishEditPhotoActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewPublishEditVideoActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewFilePhotoSeeSelectedActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewViewVideoActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewEditVideoActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewCropImageActivity));
        AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewEditPicListActivity));

        resultCallback.onResult(selectedFiles);
    }

    /**
     * Runs on the TaskExecutor: counts the failed entry, dismisses the progress dialog and shows
     * the message over the current activity.
     */
    private void showErrorToast(Exception e) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                finishedCount++;
                progressDialog.dismiss();
                Toast.makeText(AppContext.getCurrentActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Prepares and delivers the chosen files. The order is: shortcut for one cropped image,
     * measure every entry, flag originals, then either deliver at once or show progress and
     * process the files on a background task.
     */
    public void startUpload() {
        // 复用裁剪库 如果裁剪了一张图片 所有就不需要上传了 直接关闭页面 回传数据即可
        if (cropped && selectedFiles.size() == 1 && !customPosition) {
            // 不需要做上传的处理 直接返回
            finishWithResult();
            return;
        }
        // Type 0 entries are measured as images from their path; type 2 entries get video size, a
        // cover image if none is set, and a duration.
        for (FileEntity fileEntity : selectedFiles) {
            if (fileEntity.getType() == 0) {
                ImageSize size = ImageUtil.getImageSize(fileEntity.getPath());
                fileEntity.setWidth(size.getWidth());
                fileEntity.setHeight(size.getHeight());
            }
            if (fileEntity.getType() == 2) {
                //解决如果获取不到视频大小，直接置空，不抛异常。防止后续处理崩溃
                fileEntity.setWidth((int) 0f);
                fileEntity.setHeight((int) 0f);
                try {
                    File videoFile = new File(fileEntity.getPath());
                    if (videoFile.exists()) {
                        Pair<Integer, Integer> pair = VideoUtils.getVideoSize(fileEntity.getPath());
                        fileEntity.setWidth(pair.first);
                        fileEntity.setHeight(pair.second);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //拍摄的视频默认设置封面
                if (StringUtils2.isEmpty(fileEntity.getCoverImage())) {
                    // The cover is named with the current time in milliseconds under the cover
                    // directory; if saving throws, the entry keeps no cover and processing goes
                    // on.
                    String thumbnailPathFileName = AppConfig.COVER_IMAGE_DIR + System.currentTimeMillis() + ".jpg";
                    Bitmap thumbNail = VideoUtils.getVideoThumbnail(fileEntity.getPath());
                    try {
                        BitmapSaver.saveBitmap(thumbNail, new File(thumbnailPathFileName), 100, true);
                        fileEntity.setCoverImage(thumbnailPathFileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //获取视频长度
                fileEntity.setDuration(VideoUtils.getVideoDuration(fileEntity.getPath()));
            }
        }
        // Every entry is flagged here when keepOriginal is false; onEntityReady sets this flag
        // again for all entries from the same field.
        if (!keepOriginal) {
            Iterator<FileEntity> iterator = selectedFiles.iterator();
            while (iterator.hasNext()) {
                iterator.next().setNeedOrignal(true);
            }
        }
        // Either flag sends the batch to background processing behind a dialog the user cannot
        // cancel; with both false, the entries, already measured above, are delivered directly.
        if (customPosition || skipUpload) {
            final Activity activity = AppContext.getCurrentActivity();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            finishWithResult();
            return;
        }

        selectedFiles.size();
        // Reset before the background work starts so onEntityReady compares only this batch
        // against selectedFiles.size().
        finishedCount = 0;
        BackgroundExecutor.INSTANCE.submit(new Runnable() {
            private Unit onToken(QiNiuToken qiNiuToken) {
                uploadWithToken(qiNiuToken);
                return Unit.INSTANCE;
            }

            private Unit onTokenFailed(String errMsg) {
                showErrorToast(new Exception("uploadToken获取失败"));
                return Unit.INSTANCE;
            }

            @Override
            public void run() {
                // With a position, a public-space token covering images and videos is requested,
                // and its callbacks continue the work; a failed request ends in showErrorToast.
                if (customPosition) {
                    QiNiuTokenProvider.INSTANCE.requestToken(
                            SpaceType.PUBLIC,
                            uploadPosition,
                            new TokenMineType[]{
                                    TokenMineType.IMG,
                                    TokenMineType.VIDEO
                            }, qiNiuToken -> onToken(qiNiuToken), errMsg -> onTokenFailed(errMsg));
                } else {
                    // Without a position, a token with empty fields is used; uploadWithToken then
                    // never reaches uploadFile, because every branch tests customPosition first.
                    QiNiuToken qiNiuToken = new QiNiuToken("", "", "", 0, "");
                    uploadWithToken(qiNiuToken);
                }
            }
        });

    }


    /**
     * Called from the background task or the token callback. A first pass gives type 2 entries the
     * token's video value and every other entry the image value; a second pass picks each entry's
     * source file and either uploads it or reports it through onEntityReady.
     */
    public void uploadWithToken(QiNiuToken qiNiuToken) {
        for (FileEntity item : selectedFiles) {
            if (item.getType() == 2) {
                item.setToken(qiNiuToken.getVideoValue());
            } else {
                item.setToken(qiNiuToken.getImageValue());
            }
        }
        for (final FileEntity item : selectedFiles) {
            Logger.e("DebugUpload", "当前线程" + Thread.currentThread().getName());
            if (item.getType() == 0) {
                // Three image cases: keepOriginal and not cropped compresses at compressQuality
                // unless compressPath is already set; cropped uses the crop path unchanged;
                // otherwise it compresses at quality 100 with the final flag true. The size limit
                // is the setting in megabytes, e.g. 2 gives 2 * 1024 * 1024 = 2097152 bytes.
                if (keepOriginal && !cropped) {
                    if (StringUtils2.isEmpty(item.getCompressPath())) { // 只有当图片没有压缩点的时候才能压缩 避免裁剪以后又被压缩了
                        LogFileManager.getInstance().logUploadInfo("未选择原图，图片开始压缩==> " + item.getPath());
                        String targetFile = ImageCompressor.compress(item.getPath(), AppConfig.COMPRESS_IMAGE_DIR, compressQuality, (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024f), false);
                        LogFileManager.getInstance().logUploadInfo("图片压缩完成==> " + targetFile);
                        // Width and height are taken again from the compressed file, replacing the
                        // values measured in startUpload.
                        item.setCompressPath(targetFile);
                        ImageSize size = ImageUtil.getImageSize(targetFile);
                        item.setWidth(size.getWidth());
                        item.setHeight(size.getHeight());
                        if (customPosition) {
                            if (StringUtils2.isEmpty(item.getUrlKey())) { // 如果空才真的做上传，如果有值，就直接回传
                                uploadFile(UploadManagerHolder.getInstance().getUploadManager(), item.getToken(), item.getCompressPath(), item);
                            } else {
                                onEntityReady(item);
                            }
                        } else {
                            onEntityReady(item);
                        }
                    } else {
                        // An existing compressPath is kept and sent as is, with no second
                        // compression.
                        if (customPosition) {
                            if (StringUtils2.isEmpty(item.getUrlKey())) { // 如果空才真的做上传，如果有值，就直接回传
                                uploadFile(UploadManagerHolder.getInstance().getUploadManager(), item.getToken(), item.getCompressPath(), item);
                            } else {
                                onEntityReady(item);
                            }
                        } else {
                            onEntityReady(item);
                        }
                    }

                } else if (cropped) { // 复用裁剪以后的页面 会传递一个裁剪与否的flag过来
                    // Cropped images are measured from the crop path, and that file is the one
                    // uploaded.
                    ImageSize size = ImageUtil.getImageSize(item.getCropPath());
                    item.setWidth(size.getWidth());
                    item.setHeight(size.getHeight());

                    if (customPosition) {
                        if (StringUtils2.isEmpty(item.getUrlKey())) { // 如果空才真的做上传，如果有值，就直接回传
                            uploadFile(UploadManagerHolder.getInstance().getUploadManager(), item.getToken(), item.getCropPath(), item);
                        } else {
                            onEntityReady(item);
                        }
                    } else {
                        onEntityReady(item);
                    }

                } else { // 用户选择了保留原图
                    LogFileManager.getInstance().logUploadInfo("选择了原图，图片不压缩,质量100==> " + item.getPath());
                    String targetFile = ImageCompressor.compress(item.getPath(), AppConfig.COMPRESS_IMAGE_DIR, 100, (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024f), true);
                    LogFileManager.getInstance().logUploadInfo("图片压缩完成==> " + targetFile);
                    Logger.d("地址" + targetFile);
                    item.setCompressPath(targetFile);
                    ImageSize size = ImageUtil.getImageSize(targetFile);
                    item.setWidth(size.getWidth());
                    item.setHeight(size.getHeight());
                    if (customPosition) {
                        if (StringUtils2.isEmpty(item.getUrlKey())) { // 如果空才真的做上传，如果有值，就直接回传
                            uploadFile(UploadManagerHolder.getInstance().getUploadManager(), item.getToken(), item.getCompressPath(), item);
                        } else {
                            onEntityReady(item);
                        }
                    } else {
                        onEntityReady(item);
                    }

                }
            }

            // Videos are not compressed: compressPath is set to the original path and the original
            // file is what gets uploaded.
            if (item.getType() == 2) {
                item.setCompressPath(item.getPath()); //没有压缩前的路径等于原路径
                if (customPosition) {
                    if (StringUtils2.isEmpty(item.getUrlKey())) { // 如果空才真的做上传，如果有值，就直接回传
                        uploadFile(UploadManagerHolder.getInstance().getUploadManager(), item.getToken(), item.getPath(), item);
                    } else {
                        onEntityReady(item);
                    }
                } else {
                    onEntityReady(item);
                }

            }

        }
    }

    /**
     * Uploads one file to Qiniu under a generated key and reports the result through onEntityReady
     * or notifyError.
     */
    private void uploadFile(final UploadManager uploadManager, final String token, final String path, final FileEntity entity) {
        // Key is <yyyyMMdd>_<userId>_<millis> plus a suffix, e.g. a path ending in .gif gives a
        // key ending in .gif, and other paths take the suffix from FileSuffixUtils.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String fileName = "";
        if (path.endsWith(".gif")) {
            fileName = day + "_" + UserManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".gif";
        } else {
            fileName = day + "_" + UserManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + FileSuffixUtils.getSuffix(path);
        }
        // Tested after the suffix choice, so any path ending in mp4 gets a key ending in .mp4
        // whatever suffix was chosen above.
        if (path.endsWith("mp4")) {
            fileName = day + "_" + UserManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".mp4";
        }

        UploadLog uploadLog = new UploadLog();

        final String finalFileName = fileName;
        uploadManager.put(new File(path), fileName, token, new UpCompletionHandler() {
            @Override
            public void complete(final String key, ResponseInfo info, final JSONObject response) {
                // On success, the stored key is the response's "name" field, or the key passed
                // back by the upload when that field is missing.
                if (info.isOK()) {
                    entity.setUrlKey(response.optString("name", key));
                    // Fields come from the raw response body; org.json's optInt gives 0 and
                    // optString gives "" for absent keys.
                    JSONObject origin = info.response;
                    FileResponse fileResponse = new FileResponse();
                    try {
                        fileResponse.w = origin.optInt("w");
                        fileResponse.h = origin.optInt("h");
                        fileResponse.name = origin.optString("name");
                        fileResponse.host = origin.optString("host");
                        fileResponse.poster = origin.optString("poster");
                        fileResponse.hash = origin.optString("hash");
                        fileResponse.size = origin.optString("size");
                        // 当保留原图的时候 传递缩略图
                        if (!keepOriginal) {
                            fileResponse.thumbnail = origin.optString("thumb");
                        }
                        if (useFileSource) {
                            fileResponse.thumbnail = origin.optString("thumb");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    entity.setFileResponse(fileResponse);
                    onEntityReady(entity);
                    uploadLog.reportLog("");
                } else {
                    // A failed upload counts toward finishedCount through showErrorToast; the log
                    // shows "***" in place of a non-empty token.
                    notifyError(MediaUploader.this, new Exception("文件上传失败"));

                    LogFileManager.getInstance().logQiniuMessage("key\n" + finalFileName + "token\n" + (StringUtils2.isEmpty(token) ? "" : "***") + "ResponseInfo\n" + info.toString());
                    uploadLog.reportLog(info.toString());
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    // Progress is logged with kind 0 for type 0 entries and 1 for every other
                    // type, with the percentage narrowed to float.
                    public void progress(String key, double percent) {
                        if (entity.getType() == 0) {
                            uploadLog.logProgress(0, path, 1, (float) percent);
                        } else {
                            uploadLog.logProgress(1, path, 1, (float) percent);
                        }
                    }
                }, null));
    }

    /**
     * Static entry point to the private showErrorToast.
     */
    public static void notifyError(MediaUploader uploader, Exception e) {
        uploader.showErrorToast(e);
    }

    /**
     * Static entry point to the private finishWithResult.
     */
    public static void deliverResult(MediaUploader uploader) {
        uploader.finishWithResult();
    }

    /**
     * The listener is stored before the fast-click check, so a call that the check ignores still
     * replaces it.
     */
    public void startPicker(final PhotoResultListener callback) {
        this.resultCallback = callback;
        if (ClickFilter.isFastClick("photo")) {
            return;
        }
        // Three routes: the camera through the permission checks, the edit screen for a given file
        // path, or the picker screen. With useFileSource set and an empty filePath, nothing opens.
        if (openCamera) {
            launchCamera(AppContext.getCurrentActivity());
        } else {
            if (useFileSource) {
                if (!StringUtils2.isEmpty(filePath)) {
                    AppNavigator.EditPicNavigator.openEditPic(AppContext.getCurrentActivity(), filePath, new DataCallback<String>() {
                        @Override
                        public void getData(String data) {
                            // The edited file is added as a type 0 entry, and startUpload runs 500
                            // ms later on the shared instance.
                            FileEntity file = new FileEntity();
                            file.setPath(data);
                            file.setType(0);
                            selectedFiles.add(file);
                            TaskExecutor.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MediaUploader.getInstance().startUpload();
                                }
                            }, 500);
                        }
                    });
                }
            } else {
                Intent intent = new Intent(AppContext.getCurrentActivity(), Router.getActivityClass(QfRouterClass.NewPhotoActivity));
                AppContext.getCurrentActivity().startActivity(intent);
            }
        }
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getExtraCount() {
        return extraCount;
    }

    /**
     * Camera alone is needed unless canRecord is true and audioDisabled is false, e.g. after
     * setSourceType(1), which also needs RECORD_AUDIO.
     */
    public void launchCamera(Activity activity) {
        // 操作相机必须要检查其他权限
        boolean needRecord = false;
        List<String> permissions = new ArrayList<>();
        if (canRecord && !audioDisabled) {
            needRecord = true;
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.RECORD_AUDIO);
        } else {
            permissions.add(Manifest.permission.CAMERA);
        }

        // All permissions granted opens the camera at once; camera only granted with audio needed
        // shows the audio dialog; no camera permission shows the camera dialog, whose confirm
        // button asks for it.
        if (PermissionRequest2.isGrantedAll(activity, permissions)) {
            AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewCameraActivity));
            activity.startActivity(new Intent(activity, Router.getActivityClass(QfRouterClass.NewCameraActivity)));
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
        } else {
            boolean cameraGranted = PermissionRequest2.isGranted(activity, Manifest.permission.CAMERA);
            if (cameraGranted) {
                if (needRecord) {
                    showRecordPermission(activity);
                } else {
                    AppContext.finishActivity(Router.getActivityClass(QfRouterClass.NewCameraActivity));
                    activity.startActivity(new Intent(activity, Router.getActivityClass(QfRouterClass.NewCameraActivity)));
                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                }

            } else {
                CameraPermissionDialog cameraPermissionDialog = new CameraPermissionDialog(activity);
                // needRecord is passed on so that, after a camera grant, the callback shows the
                // audio dialog instead of the camera screen.
                cameraPermissionDialog.getConfirmView().setOnClickListener(new CameraPermissionClickListener(this, cameraPermissionDialog, activity, needRecord));
                cameraPermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cameraPermissionDialog.dismiss();
                    }
                });
                cameraPermissionDialog.show();
            }
        }

    }

    public static boolean isCustomPosition(MediaUploader uploader) {
        return uploader.customPosition;
    }

    public boolean isCropped() {
        return cropped;
    }

    public boolean isKeepOriginal() {
        return keepOriginal;
    }

    public boolean isAllowFilter() {
        return allowFilter;
    }

    /**
     * True only after resetState and before any source type is set.
     */
    public boolean isSourceUnset() {
        return sourceType == -1;
    }

    public boolean isAudioDisabled() {
        return audioDisabled;
    }

    public boolean isImageSource() {
        return sourceType == 0;
    }

    public boolean isVideoSource() {
        return sourceType == 1;
    }

    /**
     * The confirm button goes to RecordPermissionClickListener; cancel only closes the dialog.
     */
    private void showRecordPermission(Activity activity) {
        RecordPermissionDialog recordPermissionDialog = new RecordPermissionDialog(activity);
        recordPermissionDialog.getConfirmView().setOnClickListener(new RecordPermissionClickListener(this, recordPermissionDialog, activity));
        recordPermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPermissionDialog.dismiss();
            }
        });
        recordPermissionDialog.show();
    }

    public static void showRecordPermissionDialog(MediaUploader uploader, Activity activity) {
        uploader.showRecordPermission(activity);
    }

    /**
     * Static entry point used by the camera permission callback when the permission is denied.
     */
    public static void showSettingsPrompt(MediaUploader uploader, Activity activity, String content) {
        uploader.showSettingsDialog(activity, content);
    }

    /**
     * Builds a two-button dialog that cannot be cancelled by outside touches; confirm opens the
     * app's settings screen and closes it, and cancel only closes it.
     */
    private void showSettingsDialog(Activity activity, String content) {
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setCancelable(false);
        dialog.setInfo(content, "去设置", "取消");
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SettingsLauncher(activity).openSettings();
                dialog.dismiss();
            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each call posts to the TaskExecutor and raises finishedCount; the call that brings the count
     * to selectedFiles.size() finalises the batch. For example, with 3 entries the third call sets
     * the flags, dismisses the dialog and delivers the result.
     */
    public void onEntityReady(final FileEntity item) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                finishedCount++;
                LogFileManager.getInstance().logUploadInfo("图片/视频处理成功==> onNext");
                if (finishedCount == selectedFiles.size()) {
                    Logger.d("处理视频图片成功" + item.toString());
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        FileEntity item = selectedFiles.get(i);
                        // needQiNiuKey follows customPosition and needOrignal is the opposite of
                        // keepOriginal, set on every entry before delivery.
                        if (isCustomPosition(MediaUploader.this)) {
                            item.setNeedQiNiuKey(true);
                        } else {
                            item.setNeedQiNiuKey(false);
                        }
                        if (keepOriginal) {
                            item.setNeedOrignal(false);
                        } else {
                            item.setNeedOrignal(true);
                        }
                    }
                    progressDialog.dismiss();
                    finishWithResult();
                }
            }
        });

    }

}
