/*
 * Uploads local files to Qiniu storage for web-page (JS) requests. uploadWithToken first fetches
 * an upload token; compressAndUpload then turns each path into its own upload on the io scheduler,
 * sending videos as they are and compressing images first. Each successful upload emits one
 * QiNiuMediaInfoEntity to a single UploadResultConsumer, which waits for one result per path
 * before reporting back. Upload failures go to UploadCallback rather than into the stream.
 * buildFileKey and nextKeyMillis share a static timestamp so that generated keys stay unique
 * across threads.
 */
package app.chat.notify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.belrivel.forum.service.UpLoadService;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.runtime.AppConfig;
import app.upload.token.QiNiuToken;
import app.util.LogFileManager;
import app.util.UploadManagerHolder;
import app.database.user.UserManager;
import app.net.url.media.FileSuffixUtils;
import app.util2.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUploader {

    public static int imageType = 1;
    public static int videoType = 2;
    public static int fileType = 0;
    public static int defaultType = 1;
    public static int mediaType = 1;
    public static int flagValue = 0;
    public static int retryCount = 0;

    /**
     * Native completion listener; onError can come from the token fetch, from any single upload,
     * or from the private-URL step.
     */
    public interface UploadCallback {
        void onSuccess();

        void onError(String msg);
    }

    public static void uploadWithToken(int spaceType, JsUploadOptions jsUploadOptions, List<String> filesPath, String JsCallBackName, String webviewTag, UploadCallback uploadCallback) {
        //1. 调用接口获取七牛的上传token
        QiNiuTokenProvider.INSTANCE.fetchToken(spaceType == SpaceType.PUBLIC.getValue() ? SpaceType.PUBLIC : SpaceType.PRIVATE, Position.JS, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, it -> {
            // A spaceType equal to PUBLIC's value gets a public token and any other value a
            // private one. Image and video mime types are both requested because one batch may mix
            // them.
            compressAndUpload(spaceType, jsUploadOptions, filesPath, JsCallBackName, webviewTag, it, uploadCallback);
            // The lambdas implement Kotlin function types, so they must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }, it -> {
            if (uploadCallback != null) {
                uploadCallback.onError(it);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * 通用的压缩上传方法
     */
    @SuppressLint("CheckResult")
    public static void compressAndUpload(int spaceType, JsUploadOptions jsUploadOptions, List<String> filesPath, String JsCallBackName, String webviewTag, QiNiuToken qnToken, UploadCallback uploadCallback) {
        // Shared by every upload of this batch and filled by the consumer; flatMap delivers items
        // one at a time, in completion order rather than path order.
        List<QiNiuMediaInfoEntity> results = new ArrayList<>();
        //所有的文件上传完毕  再调用privateUrl接口
        Observable.fromIterable(filesPath).flatMap(new Function<String, ObservableSource<QiNiuMediaInfoEntity>>() {
            @Override
            public ObservableSource<QiNiuMediaInfoEntity> apply(final String path) throws Exception {
                return Observable.create(new ObservableOnSubscribe<QiNiuMediaInfoEntity>() {
                    @Override
                    public void subscribe(ObservableEmitter<QiNiuMediaInfoEntity> emitter) throws Exception {
                        String key = null;
                        // A generated key is used only when the token asks for renaming, and it
                        // keeps the file's extension: "/x/a.jpg" gives "<key>.jpg". A path with no
                        // dot yields the whole path as the extension, because lastIndexOf returns
                        // -1. Otherwise key stays null and is passed on as null.
                        if (qnToken.getRenameValue() == 1) {
                            key = buildFileKey() + "." + path.substring(path.lastIndexOf('.') + 1);
                        }
                        String localPath = path;
                        if (localPath.startsWith("file://")) {
                            localPath = path.replace("file://", "");
                        }
                        if (path.startsWith("file:/")) {
                            localPath = path.replace("file:/", "");
                        }
                        Logger.e("subscribe", "key==>" + key + "\n" + "localPath==>" + localPath);
                        // Whether a file is a video is judged from the local path after the scheme
                        // prefix is stripped.
                        if (VideoUtils.isVideo(localPath)) {
                            String videoToken = qnToken.getVideoValue();
                            String compressVideo = AppConfig.localVideoDir + "crop_comp" + System.currentTimeMillis() + ".mp4";
                            //原图上传
                            uploadToQiniu(localPath, key, "" + videoToken, emitter, uploadCallback);

                        } else {
                            String imageToken = qnToken.getImageValue();
                            // With no options, quality is 80 and the max-size argument is 0; the
                            // compressed file goes under AppConfig.tempDir, and its path replaces
                            // localPath for the upload.
                            int quality = jsUploadOptions == null ? 80 : jsUploadOptions.getCompressOption();
                            localPath = FileSuffixUtils.compressImage(localPath, AppConfig.tempDir, quality, jsUploadOptions == null ? 0 : jsUploadOptions.getPicMaxSize());
                            uploadToQiniu(localPath, key, "" + imageToken, emitter, uploadCallback);
                        }
                    }
                }).subscribeOn(Schedulers.io());
            }
        }).subscribe(new UploadResultConsumer(results, filesPath, spaceType, jsUploadOptions, JsCallBackName, webviewTag, uploadCallback, qnToken));
    }

    /**
     * The key has the form date_uid_millis, for example "20240101_42_1700000000000". Keys built
     * in the same millisecond get successive millis values so they stay distinct.
     */
    public static String buildFileKey() {
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return date + "_" + UserManager.getInstance().getUid() + "_" + nextKeyMillis();
    }

    /**
     * Last value handed out; it is only read and written inside the synchronized nextKeyMillis.
     */
    private static long lastKeyMillis = 0;

    private static synchronized long nextKeyMillis() {
        long now = System.currentTimeMillis();
        // Example: two calls within millisecond 1000 return 1000 and then 1001; a third call while
        // the clock still reads 1000 returns 1002.
        if (now <= lastKeyMillis) {
            now = lastKeyMillis + 1;
        }
        lastKeyMillis = now;
        return now;
    }

    /**
     * 用于判断开启上传服务~!!
     */
    public static void startUploadService(Context context, Intent intent) {
        // A null intent starts nothing.
        if (intent != null) {
            String JSCallBackName = intent.getStringExtra("JSCALLBACKNAME");
            String webviewTag = intent.getStringExtra("WEBVIEW_TAG");
            Intent startIntent = new Intent(context, UpLoadService.class);
            int jsType = intent.getIntExtra("JSTYPE", 0);
            JsUploadOptions jsUploadOptions = (JsUploadOptions) intent.getSerializableExtra("JsUploadOptions");
            String videoPath = intent.getStringExtra("VIDEOPATH");

            startIntent.putExtra("JSTYPE", jsType);
            // Appending "" always stores a string, the text "null" when the extra was absent.
            startIntent.putExtra("JSCALLBACKNAME", JSCallBackName + "");
            startIntent.putExtra("JsUploadOptions", jsUploadOptions);
            startIntent.putExtra("WEBVIEW_TAG", webviewTag);
            startIntent.putExtra("VIDEOPATH", videoPath);
            // Besides the copied extras, the service intent is marked as coming from JS and
            // carries type 17.
            startIntent.putExtra("ISFROMJS", true);
            startIntent.putExtra("type", 17);
            context.startService(startIntent);
        }
    }

    /**
     * 上传文件
     */
    private static synchronized void doUpload(String localPath, String key, String token, final ObservableEmitter<QiNiuMediaInfoEntity> emitter, final UploadCallback uploadCallback) {
        // The class-level lock covers issuing the put call, so parallel io threads hand their
        // requests to the shared UploadManager one at a time.
        UploadManagerHolder.getInstance().getUploadManager().put(localPath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        // A missing "name" throws and is reported as a format error, while a
                        // missing "w" or "h" defaults to 0.
                        String url = res.getString("name");
                        int w = 0;
                        try {
                            w = res.getInt("w");
                        } catch (JSONException e) {
                        }
                        int h = 0;
                        try {
                            h = res.getInt("h");
                        } catch (JSONException e) {
                        }
                        // Each successful file sends exactly one item and then completes, which
                        // lets the consumer count results against paths.
                        emitter.onNext(new QiNiuMediaInfoEntity(url, w, h, "", ""));
                        emitter.onComplete();
                    } catch (Exception e) {
                        if (uploadCallback != null) {
                            uploadCallback.onError("七牛返回数据格式出问题啦！");
                        }
                        LogFileManager.getInstance().logQiniuResponse(info);
                    }
                } else {
                    if (uploadCallback != null) {
                        uploadCallback.onError("上传七牛失败！");
                    }
                    LogFileManager.getInstance().logQiniuResponse(info);
                }
            }
        }, null);
    }

    /**
     * Public entry point that delegates to the synchronized doUpload.
     */
    public static void uploadToQiniu(String localPath, String key, String token, ObservableEmitter<QiNiuMediaInfoEntity> emitter, UploadCallback uploadCallback) {
        doUpload(localPath, key, token, emitter, uploadCallback);
    }
}
