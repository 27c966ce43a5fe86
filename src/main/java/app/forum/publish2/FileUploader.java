/*
 * Uploads one FileEntity to Qiniu storage and reports the outcome on the TaskExecutor thread.
 * start() marks the entity as state 1 and fetches a token. For image and video entities the token
 * goes to prepareAndUpload, which compresses images on the BackgroundExecutor when needed and then
 * calls startUpload with a dated key. The SDK's completion is handled by FileUploadCallback, which
 * for videos continues through VideoTranscodeCallback and CoverUploadCallback. All three reach the
 * private notifySuccess and notifyFailure methods through the static delegates. Attachment
 * entities take a separate zip-token path. setListener must be called before any result arrives,
 * because both notify paths call the listener directly.
 */
package app.forum.publish2;

import android.net.Uri;

import com.belrivel.forum.MyApplication;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.common.UploadLog;
import app.database.user.UserManager;
import app.net.url.media.FileSuffixUtils;
import app.net.url.media.ImageCompressor;
import app.net.url.media.ImageSize;
import app.net.url.media.ImageUtil;
import app.runtime.AppConfig;
import app.setting.base.AppSettings;
import app.upload.token.QiNiuToken;
import app.util.LogFileManager;
import app.util.UploadManagerHolder;
import app.util2.AppContext;
import app.util2.BackgroundExecutor;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import org.json.JSONObject;

public class FileUploader {
    /**
     * Quality used when the original image must be kept. The other image path uses the configured
     * forum or side rate instead.
     */
    public static final int QUALITY_MAX = 100;
    /** The uploads started in this run, the last part of each key. */
    private static final java.util.concurrent.atomic.AtomicLong KEY_COUNT = new java.util.concurrent.atomic.AtomicLong();
    private FileEntity fileEntity;
    private UploadResultListener listener;
    /**
     * Time of the last logged progress step. Progress is written to the log files at most once per
     * 100 ms per uploader.
     */
    private long lastProgressTime = 0;
    /**
     * Written by cancel() and read on other threads: by the SDK's cancellation signal and by
     * FileUploadCallback through isCancelled2.
     */
    private volatile boolean cancelled = false;
    /**
     * Chooses both the compression rate (forum or side) and the token Position used by start().
     */
    public boolean isForum = true;


    public FileUploader(FileEntity fileEntity,boolean isForum) {
        this.fileEntity = fileEntity;
        this.isForum  = isForum;
    }

    private void startUpload(UploadManager uploadManager,String token,String localePath,FileEntity entity,QiNiuToken qiNiuToken) {
        // A video that already has a pid has been uploaded and transcoded, so it reports success
        // without putting the file again.
        if (entity.getType() == 2 && !StringUtils2.isEmpty(entity.getPid())) {
            //视频且pid不为空时直接回调成功
            notifySuccess(entity);
            return;
        }

        entity.setUploadStartTime(System.currentTimeMillis());
        // A new formatter per call, because SimpleDateFormat instances must not be shared across
        // threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String date = df.format(new Date());
        // The key is date_uid_millis_n plus a suffix, for example 20240102_15_1704182400000_3.gif; n
        // counts this run's uploads, so uploads that start in the same millisecond get keys of their own.
        String stamp = System.currentTimeMillis() + "_" + KEY_COUNT.incrementAndGet();
        // A source ending in ".gif" keeps that suffix. Any other path gets the suffix that
        // FileSuffixUtils derives from it.
        String key = (localePath.endsWith(".gif")) ? date + "_" + UserManager.getCurrentUser().getUid() + "_" + stamp + ".gif" : date + "_" + UserManager.getCurrentUser().getUid() + "_" + stamp + FileSuffixUtils.getSuffix(localePath);
        // A video is always stored under an ".mp4" key with the same stamp, whatever the source
        // suffix. This key is the one that is uploaded and handed to the callback.
        String videoKey = (entity.getType()==2)?date + "_" + UserManager.getCurrentUser().getUid() + "_" + stamp + ".mp4":key;
        UploadLog uploadLog = new UploadLog();
        // The UploadOptions arguments are no extra params, no MIME type, no CRC check, then the
        // progress handler and the cancellation signal.
        uploadManager.put(new File(localePath), videoKey, token, new FileUploadCallback(this, entity, uploadManager, qiNiuToken, token, uploadLog, localePath, videoKey), new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String s, double percent) {

                // Upload log category is 0 for type 0 entities and 1 for every other type.
                if(entity.getType()==0){
                    uploadLog.logProgressWithKey(0, localePath, 1, (float) percent,s);
                }else{
                    uploadLog.logProgressWithKey(1, localePath, 1, (float) percent,s);
                }
                long currentTime =Calendar.getInstance().getTimeInMillis();
                // Throttling example: with lastProgressTime at 0, progress calls at 1000, 1050 and
                // 1150 ms log at 1000 and 1150. The call at 1050 is skipped because only 50 ms
                // have passed.
                if(currentTime-lastProgressTime>100){
                    lastProgressTime = currentTime;
                    LogFileManager.getInstance().logUploadInfo("只记录每100毫秒进度变化\n文件路径 "+localePath+"\n文件上传进度 uploadprogress==============="+percent+"\n"+
                            entity.getTaskId()+"\n");
                    Logger.debug("只记录每100毫秒进度变化\n文件路径 "+localePath+"\n文件上传进度 uploadprogress==============="+percent+"\n"+
                            entity.getTaskId()+"\n");
                }
                // Progress is stored on the entity on the SDK's thread. Only the listener call is
                // moved to the TaskExecutor.
                entity.setProgress(percent);
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (entity.getUploadListener() != null) {
                            entity.getUploadListener().onProgressUpdate((float) percent);
                        }
                    }
                });

            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The SDK polls this signal during the put, so cancel() stops an upload already in
                // progress.
                return cancelled;
            }
        }));
    }

    /**
     * Runs in the token callback and handles only types 0 and 2. Images without a compressed path
     * are compressed on the BackgroundExecutor first, then uploaded with the image token. A
     * present FileResponse means an earlier upload succeeded, so success is reported without
     * uploading again. Videos upload their original path with the video token.
     */
    private void prepareAndUpload(QiNiuToken qiNiuToken) {
        Logger.logWithTag("DebugWJ","当前线程"+Thread.currentThread().getName());
        if (fileEntity.getType() == 0) {

            if (fileEntity.isNeedOrignal() == false) {

                if (StringUtils2.isEmpty(fileEntity.getCompressPath())) {
                    BackgroundExecutor.INSTANCE.submit(new Runnable() {
                        @Override
                        public void run() {
                            FileSuffixUtils.normalizeQuality(AppSettings.getInstance().getSideCompressRate());
                            // Example: with isForum false, the side compress rate from AppSettings
                            // is normalized and used as the quality.
                            int quality = isForum?FileSuffixUtils.normalizeQuality(AppSettings.getInstance().getForumCompressRate()):FileSuffixUtils.normalizeQuality(AppSettings.getInstance().getSideCompressRate());
                            // 进行压缩
                            String compressPath = ImageCompressor.compress(fileEntity.getPath(), AppConfig.tempDir, quality, (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024f), false);

                            // The compressed path is saved before uploading. A retry then takes
                            // the branch at 290 and skips compressing again.
                            fileEntity.setCompressPath(compressPath);
                            ImageSize imageSize = ImageUtil.getImageSize(compressPath);
                            fileEntity.setWidth(imageSize.getWidth());
                            fileEntity.setHeight(imageSize.getHeight());

                            fileEntity.setSize(getFileLength(compressPath));

                            if (fileEntity.getFileResponse() == null) {
                                startUpload(UploadManagerHolder.getInstance().getUploadManager(), qiNiuToken.getImageValue(), fileEntity.getCompressPath(), fileEntity, qiNiuToken);
                            } else {
                                notifySuccess(fileEntity);
                            }
                        }
                    });

                } else {
                    // A compressed file already exists from an earlier attempt. This branch
                    // uploads it without re-reading its width, height or size.
                    if (fileEntity.getFileResponse() == null) {
                        startUpload(UploadManagerHolder.getInstance().getUploadManager(), qiNiuToken.getImageValue(), fileEntity.getCompressPath(), fileEntity, qiNiuToken);
                    } else {
                        notifySuccess(fileEntity);
                    }
                }


            } else {
                // Keeping the original means compressing at QUALITY_MAX with the last flag true,
                // still capped by the same size limit.
                if (StringUtils2.isEmpty(fileEntity.getCompressPath())) {
                    BackgroundExecutor.INSTANCE.submit(new Runnable() {
                        @Override
                        public void run() {

                            // 进行压缩
                            String compressPath = ImageCompressor.compress(fileEntity.getPath(), AppConfig.tempDir, QUALITY_MAX, (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024f), true);
                            fileEntity.setCompressPath(compressPath);
                            // 取出压缩后的宽高
                            ImageSize imageSize = ImageUtil.getImageSize(compressPath);
                            fileEntity.setWidth(imageSize.getWidth());
                            fileEntity.setHeight(imageSize.getHeight());

                            fileEntity.setSize(getFileLength(compressPath));
                            if (fileEntity.getFileResponse() == null) {
                                startUpload(UploadManagerHolder.getInstance().getUploadManager(), qiNiuToken.getImageValue(), fileEntity.getCompressPath(), fileEntity, qiNiuToken);
                            } else {
                                notifySuccess(fileEntity);
                            }
                        }
                    });
                } else {
                    // Unlike the branch at 290, this path refreshes width, height and size from
                    // the existing compressed file before uploading.
                    ImageSize imageSize = ImageUtil.getImageSize(fileEntity.getCompressPath());
                    fileEntity.setWidth(imageSize.getWidth());
                    fileEntity.setHeight(imageSize.getHeight());
                    fileEntity.setSize(getFileLength(fileEntity.getCompressPath()));

                    if (fileEntity.getFileResponse() == null) {
                        startUpload(UploadManagerHolder.getInstance().getUploadManager(), qiNiuToken.getImageValue(), fileEntity.getCompressPath(), fileEntity, qiNiuToken);
                    } else {
                        notifySuccess(fileEntity);
                    }
                }
            }

        }

        // Checked separately, not as an else, because type 0 has already returned control above.
        // Video is never compressed: only its length is recorded.
        if (fileEntity.getType() == 2) {
            long length = getFileLength(fileEntity.getPath());
            fileEntity.setSize(length);
            startUpload(UploadManagerHolder.getInstance().getUploadManager(), qiNiuToken.getVideoValue(), fileEntity.getPath(), fileEntity, qiNiuToken);
        }
    }

    // 供上传回调类访问
    public static void delegateNotifySuccess(FileUploader uploader, FileEntity entity) {
        uploader.notifySuccess(entity);
    }

    public static void delegateNotifyFailure(FileUploader uploader, Exception e) {
        uploader.notifyFailure(e);
    }

    /**
     * Lets FileUploadCallback skip failure reporting once the upload has been cancelled.
     */
    public static boolean isCancelled2(FileUploader uploader) {
        return uploader.cancelled;
    }

    /**
     * Posted to the TaskExecutor so the state change, the listener and the bus post run there and
     * not on the SDK thread. Success state is 4 for a video and 2 for every other type.
     */
    private void notifySuccess(final FileEntity entity){
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                entity.setUploadSuccessTime(System.currentTimeMillis());
                if(entity.getType()==2){
                    entity.setUploadState(4);
                }else {
                    entity.setUploadState(2);
                }
                if (entity.getUploadListener() != null) {
                    entity.getUploadListener().onUploadStateChange(entity);
                }
                listener.onSuccess(FileUploader.this);
                MyApplication.getBus().post(entity);
            }
        });
    }

    /**
     * Marks the field fileEntity, not an argument, as state 3 and copies the exception message
     * onto it before informing the listeners and the bus.
     */
    private void notifyFailure(final Exception e){
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                fileEntity.setUploadState(3);
                fileEntity.setErrorMessage(e.getMessage());
                if (fileEntity.getUploadListener() != null) {
                    fileEntity.getUploadListener().onUploadStateChange(fileEntity);
                }
                listener.onfail(FileUploader.this, e.getMessage());
                MyApplication.getBus().post(fileEntity);
            }
        });

    }


    /**
     * Only sets the flag. An upload that starts later, for example after compression finishes,
     * reads the same flag through its signal.
     */
    public void cancel() {
        cancelled = true;
    }

    public FileEntity getFileEntity() {
        return fileEntity;
    }

    public UploadResultListener getListener() {
        return listener;
    }

    public void setFileEntity(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    public void setListener(UploadResultListener listener) {
        this.listener = listener;
    }

    /**
     * Result callbacks for the owner. They are invoked from the notify methods and from the
     * attachment handlers.
     */
    public static interface UploadResultListener {
        void onSuccess(FileUploader uploader);

        void onfail(FileUploader uploader, String msg);
    }

    /**
     * State 1 and progress 0 are reported at once on the caller's thread, before the token request
     * is made.
     */
    public void start() {
        fileEntity.setUploadState(1);
        if (fileEntity.getUploadListener() != null) {
            fileEntity.getUploadListener().onUploadStateChange(fileEntity);
            fileEntity.getUploadListener().onProgressUpdate(0);
        }

        if(!fileEntity.isFromAttach()){

            Logger.debug("文件开始上传++++++++++++++++++++"+fileEntity.getPath());
            LogFileManager.getInstance().logUploadInfo("文件开始异步上传\n文件路径"+fileEntity.getPath()+"\n"+"文件所属任务"+fileEntity.getTaskId());
            // One request asks for both image and video tokens. Its Kotlin callbacks return Unit,
            // which is why onTokenReceived and onTokenError return Unit.INSTANCE.
            QiNiuTokenProvider.Companion.fetchToken(SpaceType.PUBLIC,isForum?Position.FORUM:Position.SIDE,
                                                                  new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO},
                                                                  (token) -> onTokenReceived(token),
                                                                  (error) -> onTokenError(error));
		}else{
			uploadZipFile(fileEntity);
		}
    }
	
	/**
	 * Attachments always ask for a FORUM zip token, whatever isForum says.
	 */
	public void uploadZipFile(FileEntity fileEntity) {
		QiNiuTokenProvider.Companion.fetchToken(SpaceType.PUBLIC,Position.FORUM,
				new TokenMineType[]{TokenMineType.ZIP},
				(token)->uploadAttachment(fileEntity,token),
				(error)->onTokenFailure(fileEntity,error));
	}

    /**
     * Returns 0 for a path that does not exist or names a directory, and that 0 is stored as the
     * entity size.
     */
    public static long getFileLength(String localePath){
        File file = new File(localePath);
        if (file.exists() && file.isFile()) {
            return file.length();
        } else {
            System.out.println("文件不存在");
            return 0;
        }
    }

    private Unit onTokenReceived(QiNiuToken token){
        prepareAndUpload(token);
        return Unit.INSTANCE;
    }

    /**
     * The provider's error text is replaced by a fixed message.
     */
    private Unit onTokenError(String error){
        notifyFailure(new Exception("uploadToken获取失败"));
        return Unit.INSTANCE;
    }


    /**
     * Uploads an attachment from its content Uri with the zip token. Its handlers update the
     * entity and the listener directly, not through notifySuccess or notifyFailure. So no success
     * time is recorded, success is state 2, and no cancellation signal is passed.
     */
    private Unit uploadAttachment(FileEntity entity, QiNiuToken token){
        // Example key: 20240102_15_1704182400000_4, with no file suffix.
        String key = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_"
                + UserManager.getCurrentUser().getUid() + "_"
                + System.currentTimeMillis() + "_" + KEY_COUNT.incrementAndGet();

        QiNiuUploader.Companion
                .getUploadManager()
                .put(readUri(entity.getFileUri()), key, token.getZipValue(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            entity.setUrlKey(response.optString("name", key));
                            JSONObject data = info.response;
                            FileResponse fileResponse = new FileResponse();
                            try {
                                fileResponse.w = data.optInt("w");
                                fileResponse.h = data.optInt("h");
                                fileResponse.name = data.optString("name");
                                fileResponse.host = data.optString("host");
                                fileResponse.poster = data.optString("poster");
                                fileResponse.hash = data.optString("hash");
                                fileResponse.size = data.optString("size");
                                if (entity.isNeedOrignal()) {
                                    fileResponse.thumbnail = data.optString("thumb");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            entity.setFileResponse(fileResponse);
                            entity.setUploadState(2);
                            if (entity.getUploadListener() != null) {
                                entity.getUploadListener().onUploadStateChange(entity);
                            }
                            listener.onSuccess(FileUploader.this);
                            MyApplication.getBus().post(entity);

                        } else {
                            // Unlike notifyFailure, no error message is stored on the entity here.
                            entity.setUploadState(3);
                            if (entity.getUploadListener() != null) {
                                entity.getUploadListener().onUploadStateChange(entity);
                            }
                            listener.onfail(FileUploader.this,"上传附件失败");
                            MyApplication.getBus().post(entity);
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String s, double percent) {
                        entity.setProgress(percent);
                        TaskExecutor.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (entity.getUploadListener() != null) {
                                    entity.getUploadListener().onProgressUpdate((float) percent);
                                }
                            }
                        });
                    }
                }, null));

        return Unit.INSTANCE;
    }

    /**
     * The served Qiniu SDK (7.5.2) has no put(Uri, ContentResolver, ...): the Uri's bytes are read
     * here and put as byte[]. Null when unreadable, which the SDK reports to the handler as a failure.
     */
    private static byte[] readUri(String uri) {
        // try-with-resources closes the stream even when reading throws.
        try (java.io.InputStream in = AppContext.getInstance().getContentResolver().openInputStream(Uri.parse(uri))) {
            return kotlin.io.ByteStreamsKt.readBytes(in);
        } catch (Exception e) {
            Logger.d(e.getMessage());
            return null;
        }
    }

    /*token请求失败*/
    private Unit onTokenFailure(FileEntity entity,String msg){
        // The provider's message is stored on the entity, while the listener receives a fixed
        // text.
        entity.setUploadState(3);
        entity.setErrorMessage(msg);
        if (entity.getUploadListener() != null) {
            entity.getUploadListener().onUploadStateChange(entity);
        }
        listener.onfail(FileUploader.this, "获取token失败");
        MyApplication.getBus().post(entity);
        return Unit.INSTANCE;
    }
}
