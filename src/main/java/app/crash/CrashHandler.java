/*
 * Installs itself as the process-wide uncaught-exception handler, which appends a crash record
 * with the user, top activity, time and cause chain to the log file, then passes the throwable to
 * the handler that was installed before it. It also uploads the log folder on demand through one
 * Rx chain. The chain zips the folder into the external cache, fetches a Qiniu upload token, puts
 * the zip to Qiniu storage and posts the resulting address text to the log server. The zip path
 * travels through the shared logPath field: createUploadObservable clears it, the zip step sets
 * it, and the upload and success steps read it. Silent uploads skip the dialog and toasts, and
 * they also send a markdown notice to a chat webhook.
 */
package app.crash;

import android.app.Application;
import android.app.ProgressDialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.entity.UploadLogEntity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.umcrash.UMCrash;

import app.runtime.AppConfig;
import app.api.ToolApi;
import app.rx.SchedulerTransformers;
import app.util.DeviceInfo;
import app.util.LogFileManager;
import app.util.UploadManagerHolder;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.common.util.AppInfo;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.log.LogFileHelper;
import app.api2.LogUploadApi;
import app.upload.token.QiNiuToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 捕获未处理的异常并写入日志文件，并提供日志压缩上传
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    /**
     * Created lazily by getInstance; every caller shares this one handler and its logPath.
     */
    private static CrashHandler instance; //单例
    private Application application;
    /**
     * Captured in init and called at the end of uncaughtException, so the platform's normal crash
     * handling still runs after the log is written; it stays null until init runs.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Empty until the zip step succeeds; the success callback deletes the file at this path.
     */
    public String logPath = "";//压缩日志文件位置
    /**
     * Created only for non-silent uploads and never reset to null, so the callbacks of a later
     * silent upload also dismiss any dialog the last user upload left.
     */
    private ProgressDialog progressDialog;


    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化CrashHandler
     *
     * @param context Application
     */
    public void init(Context context) {
        // The previous default handler must be read before this object replaces it; in the other
        // order, forwarding would call back into this handler.
        application = (Application) context.getApplicationContext();
        //获取系统默认UncaughtExceptionHandler
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为系统默认的
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 上传日志文件
     */
    public void upload() {
        // User-triggered variant: shows the progress dialog and the result toasts.
        uploadWithDialog(false);
    }

    //区别用户和后台上传，用户上传有个弹窗
    public void uploadWithDialog(boolean isSilent) {
        // getAppStandbyBucket exists only from Android P, so older devices skip the standby check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final UsageStatsManager usageStatsManager = (UsageStatsManager) AppContext.getTopActivity().getSystemService(Context.USAGE_STATS_SERVICE);
            if (usageStatsManager != null) {
                int status = usageStatsManager.getAppStandbyBucket();

                // 待机分组高于10时记录受限信息，45为受限存储分区
                if (status > 10) {
                    String dataTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                    String logMsg = "应用受到部分限制,当前受限级别为：" + status;
                    if (status == 45) {
                        logMsg = "应用当前在受限存储分区";
                    }
                    LogFileManager.getInstance().writeLog(dataTime + "\n" + logMsg);
                }
            }
        }
        if (!isSilent) {
            // Attached to the top activity, so a top activity must exist when a user upload
            // starts.
            progressDialog = new ProgressDialog(AppContext.getTopActivity());
            progressDialog.setMessage("正在上传中...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        try {
            createUploadObservable(isSilent)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(new Subscriber<UploadLogEntity>() {

                        @Override
                        public void onSubscribe(Subscription subscription) {
                            // The chain emits at most one item and no stage ever calls onComplete,
                            // so success is handled in onNext rather than onComplete.
                            subscription.request(Integer.MAX_VALUE);
                        }

                        @Override
                        public void onNext(UploadLogEntity uploadLogEntity) {
                            if (!isSilent) {
                                Toast.makeText(AppContext.getTopActivity(), " 上传成功", Toast.LENGTH_SHORT).show();
                            }
                            //删除压缩文件
                            if (!StringUtils2.isEmpty(logPath)) {
                                // Only the temporary zip is removed; the log folder it was built
                                // from is left in place.
                                new File(logPath).delete();
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Zip, token and Qiniu failures arrive here; a failed post to the log
                            // server does not, because uploadLogContent turns it into an
                            // UploadLogEntity with code 1, which reaches onNext and shows the
                            // success toast.
                            if (!isSilent) {
                                Toast.makeText(AppContext.getTopActivity(), "上传失败" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Handles exceptions thrown synchronously while the chain is built or subscribed, not
            // errors emitted later.
            e.printStackTrace();
            if (!isSilent) {
                Toast.makeText(AppContext.getTopActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // Includes the whole cause chain (see stackTraceToString).
        String exceptionContent = stackTraceToString(ex);
        // The record header repeats user name, uid, top activity and a readable timestamp ahead of
        // the stack text.
        String uploadLog = "=====================================" + "crash日志" + "============================================\n"
                + "username-->" + UserManager.getInstance().getUserName() + "\n"
                + "uid-->" + UserManager.getInstance().getUid() + "\n"
                + "current activity-->" + AppContext.getTopActivity().getComponentName().toString() + "\n"
                + "time-->" + sDateFormat.format(date) + "\n"
                + exceptionContent;
        String dataTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // Written before forwarding because the default handler normally ends the process.
        LogFileManager.getInstance().writeLog(uploadLog);
        defaultHandler.uncaughtException(thread, ex);
    }

    /**
     * printStackTrace already prints the Caused by sections, so the loop repeats each cause: for A
     * caused by B caused by C, the output is A's trace (with B and C), then B's (with C), then
     * C's.
     */
    private String stackTraceToString(Throwable e) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        // 循环调用cause的printStackTrace()，读出所有的Exception信息
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return result.toString();
    }

    /***
     * 构造上传Rx
     */
    public Flowable<UploadLogEntity> createUploadObservable(final boolean isSilent) {
        // Cleared when the chain is built, not when it is subscribed.
        logPath = "";
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<String> e) throws Exception {
                // The zip is named after the current time in yyyy-MM-dd HH:mm:ss form plus .zip.
                String dataTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                String zipCompressFile = dataTime + ".zip";
                // The path is joined by plain concatenation, so externalCacheDir must end with a
                // separator for logPath to point at the zip.
                if (LogFileManager.getInstance().zipFolder(AppConfig.logDir, AppConfig.externalCacheDir, zipCompressFile)) {
                    logPath = AppConfig.externalCacheDir + zipCompressFile;
                    // The next stage ignores this emitted string and later reads logPath instead.
                    e.onNext(logPath);
                } else
                    e.onError(new Exception("获取压缩log文件出错"));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<QiNiuToken>>() {
                    @Override
                    public Publisher<QiNiuToken> apply(@NonNull String s) throws Exception {
                        return Flowable.create(new FlowableOnSubscribe<QiNiuToken>() {
                            @Override
                            public void subscribe(@NonNull final FlowableEmitter<QiNiuToken> e) throws Exception {
                                // The token is requested for the public space, crash position and
                                // zip type; the Kotlin callbacks return Unit, and a token failure
                                // is replaced by a fixed message that drops the original error.
                                QiNiuTokenProvider.Companion.getUploadToken(SpaceType.PUBLIC, Position.CRASH, new TokenMineType[]{TokenMineType.ZIP}, qiNiuToken -> {
                                    e.onNext(qiNiuToken);
                                    return Unit.INSTANCE;
                                }, error -> {
                                    e.onError(new Exception("uploadToken获取失败"));
                                    return Unit.INSTANCE;
                                });

                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .flatMap(new ZipUploadFlow(this, isSilent))
                .flatMap(new Function<String, Publisher<UploadLogEntity>>() {
                    @Override
                    public Publisher<UploadLogEntity> apply(@NonNull String md_5) throws Exception {
                        // The value received is the address text built in UploadCompletion, not a
                        // checksum; it is posted as log content with type 3.
                        return postLog(CrashHandler.this, md_5, 3);
                    }
                });
    }

    private Flowable<UploadLogEntity> uploadLogContent(String content, int type) {
        // Empty content skips the network and yields a local entity with code 0 and an empty
        // message; this emitter never completes.
        if (TextUtils.isEmpty(content) || content.length() <= 0) {
            return Flowable.create(new FlowableOnSubscribe<UploadLogEntity>() {
                @Override
                public void subscribe(FlowableEmitter<UploadLogEntity> e) {
                    e.onNext(new UploadLogEntity(0, ""));
                }
            }, BackpressureStrategy.ERROR).compose(SchedulerTransformers.applySchedulers());
        }
        Logger.d("content" + content);
        // The same content also goes to the Umeng crash log, tagged with the type as a string.
        UMCrash.generateCustomLog(content, type + "");

        final LogUploadApi logUploadApi = ApiClient.getInstance().createService(LogUploadApi.class);
        Map<String, Object> api2Params = new HashMap<>();
        api2Params.put("qf_version", "541");
        api2Params.put("site_version", AppConfig.clientType);
        api2Params.put("site_id", AppConfig.flavor);
        api2Params.put("type", type);
        api2Params.put("site_version_code", AppConfig.serverType);

        api2Params.put("content", content);
        api2Params.put("platform", "1");
        api2Params.put("name", AppInfo.getAppName(AppContext.getTopActivity()));
        api2Params.put("package_name", AppInfo.getPackageName(AppContext.getTopActivity()));
        api2Params.put("brand", ScreenUtils2.getBrand());
        api2Params.put("model", ScreenUtils2.getModel());
        api2Params.put("system_version", DeviceInfo.getOsVersion());

        api2Params.put("user_id", UserManager.getInstance().getUid());
        api2Params.put("username", UserManager.getInstance().getUserName());
        // Sent through the raw service to a full URL; onErrorReturn turns any failure into an
        // entity with code 1 and the error message, so this Flowable does not signal errors
        // downstream.
        return ApiClient.getInstance().createRawService(LogUploadApi.class).uploadLog("https://api.log-collector.example/logger/app", api2Params)
                .toFlowable(BackpressureStrategy.BUFFER)
                .compose(SchedulerTransformers.applySchedulers())
                .onErrorReturn(new Function<Throwable, UploadLogEntity>() {
                    @Override
                    public UploadLogEntity apply(Throwable throwable) throws Exception {
                        return new UploadLogEntity(1, throwable.getMessage());
                    }
                });
    }


    /***
     * 上传日志内容到日志服务器
     */
    public static Flowable<UploadLogEntity> postLog(final CrashHandler crashHandler, String md_5, int type) {
        // Static bridge so the chain's anonymous classes can reach the private uploadLogContent
        // through a handler reference.
        return crashHandler.uploadLogContent(md_5, type);

    }


    /***
     * 发送日志上传通知到企业微信群
     */
    private void sendWeChatMarkdown(String url) {
        // Builds a markdown message with user ids, version strings, device details, upload time
        // and the download link.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgtype", "markdown");
        JSONObject content = new JSONObject();
        content.put("content", "# " + AppContext.getApplication().getResources().getString(com.qq.e.R.string.app_name)
                + "日志" + "\n" + "> 用户名：<font color=info>" + UserManager.getInstance().getUserName() + "</font>\n"
                + "> 用户id：<font color=info>" + UserManager.getInstance().getUid() + "</font>\n"

                + "> 用户聊天id：<font color=info>" + UserManager.getInstance().getChatId() + "</font>\n"
                + "> 外部版本号：<font color=info>" + AppContext.getApplication().getResources().getString(com.belrivel.forum.R.string.versionName) + "</font>\n"
                + "> 内部版本号：<font color=info>" + AppContext.getApplication().getResources().getString(com.belrivel.forum.R.string.inner_version) + "</font>\n"


                + "> 手机品牌：<font color=info>" + ScreenUtils2.getBrand() + "</font>\n"
                + "> 手机型号：<font color=info>" + ScreenUtils2.getModel() + "</font>\n"
                + "> 安卓版本：<font color=info>" + DeviceInfo.getOsVersion() + "</font>\n"

                + "> 日志上传时间：<font color=info>" + LogFileHelper.getCurrentTime() + "</font>\n"
                + "> [日志下载地址](" + url + ")：<font color=info>" + url + "</font>");
        jsonObject.put("markdown", content);
        // Sent asynchronously and not awaited; both callbacks are empty, so delivery failures go
        // unnoticed and do not affect the upload result.
        ApiClient.getInstance().createService(ToolApi.class).postJson("https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY", jsonObject)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                    }
                });
    }

    /**
     * Produces day_uid_millis, e.g. 20240101_42_1700000000000 for uid 42; the millisecond suffix
     * keeps keys from repeated uploads distinct.
     */
    public static String buildLogFileName() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date())
                + "_" + UserManager.getInstance().getUid()
                + "_" + System.currentTimeMillis();
    }

    /**
     * Holds the handler and the silent flag so that the nested upload classes can read logPath and
     * decide whether to notify the chat.
     */
    public static class ZipUploadFlow implements Function<QiNiuToken, Publisher<String>> {
        private final CrashHandler crashHandler;
        private final boolean isSilent;

        public ZipUploadFlow(CrashHandler crashHandler, boolean isSilent) {
            this.crashHandler = crashHandler;
            this.isSilent = isSilent;
        }

        @Override
        public Publisher<String> apply(@NonNull QiNiuToken qiNiuToken) throws Exception {
            return Flowable.create(new QiniuUploadSubscriber(this, qiNiuToken), BackpressureStrategy.BUFFER);
        }

        public static class QiniuUploadSubscriber implements FlowableOnSubscribe<String> {
            private final QiNiuToken qiNiuToken;
            private final ZipUploadFlow zipUploadFlow;

            public QiniuUploadSubscriber(ZipUploadFlow zipUploadFlow, QiNiuToken qiNiuToken) {
                this.zipUploadFlow = zipUploadFlow;
                this.qiNiuToken = qiNiuToken;
            }

            @Override
            public void subscribe(@NonNull final FlowableEmitter<String> e) throws Exception {
                // The extension is the second dot-separated part of logPath, e.g.
                // "/cache/name.zip" gives "zip", so the cache directory path must contain no dot
                // for the key to end in .zip.
                String fileKey = buildLogFileName() + "." + this.zipUploadFlow.crashHandler.logPath.split("\\.")[1];
                // Uploads the file at logPath under fileKey with the zip token; the last argument
                // passes no extra upload options.
                UploadManagerHolder.getInstance().getUploadManager().put(
                        this.zipUploadFlow.crashHandler.logPath,
                        fileKey,
                        this.qiNiuToken.getZipValue(),
                        new UploadCompletion(this, e),
                        null
                );
            }

            private static class UploadCompletion implements UpCompletionHandler {

                private final QiniuUploadSubscriber subscriber;
                private final FlowableEmitter emitter;

                public UploadCompletion(QiniuUploadSubscriber subscriber, FlowableEmitter emitter) {
                    this.subscriber = subscriber;
                    this.emitter = emitter;
                }

                @Override
                public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                    // The public address is the token's host plus "/" plus the "name" field of the
                    // Qiniu response; the text emitted here becomes the content posted by postLog.
                    if (info.isOK()) {
                        try {
                            String retLog = "压缩文件对应七牛地址\n"
                                    + this.subscriber.qiNiuToken.getHostValue() + "/" + info.response.get("name");
                            if (this.subscriber.zipUploadFlow.isSilent) {
                                // Only silent uploads post the chat notice.
                                notifyWeChat(this.subscriber.zipUploadFlow.crashHandler, this.subscriber.qiNiuToken.getHostValue() + "/" + info.response.get("name"));
                            }
                            //将七牛地址传递
                            emitter.onNext(retLog);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            // A response without a "name" field ends the chain with a generic
                            // upload failure.
                            emitter.onError(new Exception("上传七牛失败"));
                        }
                    } else {
                        // The error carries Qiniu's message, and the full response info is written
                        // to the log file for later diagnosis.
                        emitter.onError(new Exception(info.error));
                        LogFileManager.getInstance().logQiniuResponse(info);
                    }
                }
            }
        }
    }

    /**
     * Static bridge that lets the nested completion handler reach the private sendWeChatMarkdown.
     */
    public static void notifyWeChat(CrashHandler crashHandler, String url) {
        crashHandler.sendWeChatMarkdown(url);
    }


}
