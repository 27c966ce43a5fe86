/*
 * Keeps one append-only text log per calendar day in AppConfig.logDir, named by the yyyy-MM-dd
 * date plus ".txt". writeLog is the single writer: on a Schedulers.io() thread it finds today's
 * file, calls createLogFile when the file is missing so a header of device and build details is
 * written and old files are pruned, then appends the text. saveNetErrorLog, saveNetLog and
 * saveCallbackErrorLog assemble request records, read the progress text stored in progressMap
 * under requestUrl + "netProgress", and drop that key and the bare URL key once the record has
 * been handed to writeLog. readTodayLog reads today's file back, and zipFolder packs a directory
 * into an archive.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.qiniu.android.http.ResponseInfo;

import app.runtime.AppConfig;
import app.network.JsonFormatter;
import app.rx.SchedulerTransformers;
import app.util2.ScreenUtils2;
import app.util2.log.LogFileHelper;

import io.reactivex.BackpressureStrategy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.annotations.NonNull;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okio.Buffer;

/**
 * 日志 管理
 */
public class LogFileManager {
    /**
     * Built on the first getInstance call and reused after that.
     */
    private static LogFileManager instance;
    /**
     * Progress text per request, read by the save methods under the request URL plus
     * "netProgress". After logging, both that key and the bare URL key are removed. When no entry
     * exists, get returns null and the record shows the text "null".
     */
    public HashMap<String, String> progressMap = new HashMap<>();

    private LogFileManager() {

    }

    /**
     * Returns the shared instance, constructing it on the first call.
     */
    public static LogFileManager getInstance() {
        if (instance == null) {
            instance = new LogFileManager();
        }
        return instance;
    }

    /**
     * 读取日志
     */
    public static String readTodayLog() {
        // Reads today's file line by line. readLine strips line endings, so the result is every
        // line joined with no separator. Returns empty when the file is absent, and after a read
        // error returns whatever was read before the failure.
        String content = "";
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        String fileName = dateformat1.format(date) + ".txt";
        File file = new File(AppConfig.logDir, fileName);
        if (!file.exists()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            content = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            content = sb.toString();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 创建日志文件
     *
     * @return 创建的日志文件路径
     */

    public String createLogFile() {
        // Makes sure the log directory exists, then returns today's file path, creating that file
        // with a header only when it is missing.
        File dir = new File(AppConfig.logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        String fileName = dateFormat1.format(date) + ".txt";
        File file = new File(AppConfig.logDir, fileName);
        // The early return means pruning runs only when the day's file is first created.
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            try {
                file.createNewFile();
                String startTime = "创建时间    " + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + "\n";
                String phoneInfo = "设备信息    " + ScreenUtils2.getDeviceBrand() + " " + ScreenUtils2.getDeviceModel() + "\n";
                String umengToken = "UmengDeviceToken    " + UmidHelper.INSTANCE.getUmid() + "\n";
                String umengID = "UmengID " + UmidHelper.INSTANCE.loadUmid() + "\n";
                String versionCode = "App内部版本号    " + "5.4.1" + "\n" + "内部小版本号   " + AppConfig.host + "\n";
                String clientType = "App版本号  " + AppConfig.clientType + "\n";
                String currentVersion = "App打包分支  " + AppConfig.appVersion + "\n";
                String channel = "App打包CommitId  " + AppConfig.buildChannel + "\n";
                String mLastDevToken = "\n" + "\n" + "\n" + "==========================================================================================" + "\n\n\n";
                // writeLog is asynchronous, so the header is appended later. Because the file now
                // exists, that call takes the existing-file branch and does not come back here.
                writeLog(startTime + phoneInfo + umengToken + umengID + versionCode + clientType + currentVersion + channel + mLastDevToken);
            } catch (IOException e) {
                e.printStackTrace();
                // If creation fails, the method returns "" and skips pruning. writeLog then opens
                // an empty path, and its own catch handles the error.
                return "";
            }
        }
        /*
        做些日志管理处理边界15个文件
         */
        File[] files = dir.listFiles();
        // listFiles returns null when the directory cannot be read, and in that case pruning is
        // skipped.
        if (files != null) {
            // Arrays.asList is backed by the array, so the sort reorders the files in place.
            List<File> listFiles = Arrays.asList(files);
            // Orders files newest first by modification time.
            Collections.sort(listFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    // A positive result puts file2 first, so newer modification times sort toward
                    // the front.
                    if ((file2.lastModified() - file1.lastModified()) > 0) {
                        return 1;
                    } else if ((file2.lastModified() - file1.lastModified()) > 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // Deletes only the file at index 14, the fifteenth newest. For example, with 15 files
            // the oldest is removed and 14 remain, including today's. With 16 files, index 14 is
            // removed and the oldest file at index 15 stays.
            if (listFiles.size() >= 15) {
                listFiles.get(14).delete();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * @param inFileName 需要zip的文件夹名字
     * @param outFileName 输出目录
     * @param dateStr 压缩包文件名
     */
    public boolean zipFolder(String inFileName, String outFileName, String dateStr) {
        // Zips the direct children of inFileName into one archive, each entry named by its bare
        // file name. Returns false when the archive already exists or the source has no files. I/O
        // failures are rethrown as RuntimeException.
        File f = new File(inFileName);
        if (!f.exists())//判断要压缩的文件目录是否存在，没有创建
        {
            System.out.println("待压缩的文件目录：" + inFileName + "不存在");
            // A missing source directory is created here, so it is then found empty and the method
            // returns false.
            f.mkdir();
        }
        boolean flag = true;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        ZipOutputStream zos = null;
        try {
            // The archive path is exactly outFileName + "/" + dateStr. No extension is added, so
            // the caller must pass one in dateStr.
            File zip = new File(outFileName +"/" +dateStr);

            if (zip.exists()) {
                System.out.println(outFileName + "目录下存在名字为:" +
                        dateStr + ".zip" + "打包文件.");
                flag = false;
            } else {
                // Each child is opened as a plain file, so a subdirectory makes FileInputStream
                // throw and the call ends in RuntimeException.
                File[] sourceFiles = f.listFiles();
                if (null == sourceFiles || sourceFiles.length < 1) {
                    System.out.println("待压缩的文件目录：" + inFileName + "里面不存在文件，无需压缩.");
                    flag = false;
                } else {
                    fos = new FileOutputStream(zip);
                    zos = new ZipOutputStream(new BufferedOutputStream(fos));
                    // One 10 KB buffer is reused for every file copied.
                    byte[] bufs = new byte[1024 * 10];                         //创建一个10K的缓冲区水池
                    for (int i = 0; i < sourceFiles.length; i++) {
                        //创建ZIP实体，并添加进压缩包
                        ZipEntry zipEntry = new ZipEntry(sourceFiles[i].getName());
                        // putNextEntry closes the previous entry before starting this one.
                        zos.putNextEntry(zipEntry);
                        //读取待压缩的文件并写进压缩包里
                        FileInputStream fis = new FileInputStream(sourceFiles[i]);
                        bis = new BufferedInputStream(fis, 1024 * 10);
                        int read;
                        while ((read = bis.read(bufs, 0, 1024 * 10)) != -1) {
                            zos.write(bufs, 0, read);
                        }
                        // Each input is closed after its copy. bis keeps pointing to the last
                        // stream, so the finally block closes it a second time.
                        bis.close();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            //关闭流
            try {
                if (null != bis)
                    bis.close();
                // Closing zos writes the archive's central directory and closes the underlying
                // file stream. Without this close the zip is incomplete.
                if (null != zos)
                    zos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        return flag;
    }

    /**
     * 保存请求网络错误的log
     */
    public void saveNetErrorLog(final String message, final int code, final String requestUrl, final String netErrorMsg, final String fromWhere) {

        // Builds one error record inside the emitter and passes it to writeLog. It then emits a
        // signal so the consumer clears this request's progressMap keys. The record order is:
        // request text, progress, reason, time, error text, code.
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull io.reactivex.FlowableEmitter<String> e) throws Exception {
                String requestInfo = message;
                // A missing key yields the text "null" in the record.
                String netProgress = getInstance().progressMap.get(requestUrl + "netProgress") + "\n";
                String fromWhereStr = "日志保存原因 :" + fromWhere + "\n";
                String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n";
                String netErrorMsgStr = netErrorMsg + "\n";
                String netErrorCode = code + "\n";
                getInstance().writeLog(requestInfo + "请求网络过程" + "\n" + netProgress + fromWhereStr + "返回时间" + "\n" + timeStr + "错误信息" + "\n" + netErrorMsgStr + "错误code" + "\n" + netErrorCode + "\n\n\n\n");
                e.onNext("");
            }
        }, BackpressureStrategy.BUFFER)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Removes both keys only after the record has been queued, so the progress
                        // text is read before it is dropped.
                        LogFileManager.getInstance().progressMap.remove(requestUrl.toString());
                        LogFileManager.getInstance().progressMap.remove(requestUrl.toString() + "netProgress");
                    }
                });
    }

    /**
     * 保存回调处理时报错的日志
     */
    public void saveCallbackErrorLog(Request request, int code, BaseEntity entity, Exception e) {
        // Any exception while building the record is caught and printed, so that record is not
        // written.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("请求地址：").append(request.url().toString()).append("\n");
            RequestBody requestBody = request.body();

            if (requestBody != null) {
                Buffer requestBuffer = new Buffer();
                try {
                    // Copies the request body into an in-memory buffer. If writing fails partway,
                    // the buffer keeps the bytes written so far.
                    requestBody.writeTo(requestBuffer);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();

                // Decodes the body with the charset from its content type, falling back to UTF-8.
                String param = requestBuffer.readString(contentType != null ? contentType.charset(Charset.forName("UTF-8")) : charset);
                //utf-8解码
                try {
                    // Percent-decodes the parameters with the platform's default charset. For
                    // example, "a%2Cb" becomes "a,b". A malformed escape throws, the catch handles
                    // it, and the parameter line is left out.
                    sb.append("参数：").append(URLDecoder.decode(param)).append("\n");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            StringBuilder msgBuilder = new StringBuilder();
            // Serializes the entity with fastjson, then formats it through JsonFormatter before
            // adding the message and the stack frames.
            msgBuilder.append(JsonFormatter.format(JSON.toJSONString(entity))).append("\n");
            msgBuilder.append(e.getMessage()).append("\n");
            for (StackTraceElement s : e.getStackTrace()) {
                msgBuilder.append(s.toString()).append("\n");
            }
            // The URL serves both as the progressMap key and as the record's address. The fixed
            // reason text marks where the record came from.
            saveNetErrorLog(sb.toString(), code, request.url().toString(), msgBuilder.toString(), "qfCallback try-catch");

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Uses the same layout and cleanup as saveNetErrorLog, but netErrorMsg is labelled as the
     * response value and no code is written.
     */
    public void saveNetLog(final String message, final String netErrorMsg, final String requestUrl, final String fromWhere) {

        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull io.reactivex.FlowableEmitter<String> e) throws Exception {
                String requestInfo = message;
                String netProgress = getInstance().progressMap.get(requestUrl + "netProgress") + "\n";
                String fromWhereStr = "日志保存原因\n" + fromWhere + "\n";
                String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n";
                String netErrorMsgStr = netErrorMsg + "\n";
                getInstance().writeLog(requestInfo + "请求网络过程" + "\n" + netProgress + fromWhereStr + "返回时间" + "\n" + timeStr + "请求返回值" + "\n" + netErrorMsgStr + "\n\n\n\n");
                e.onNext("");
            }
        }, BackpressureStrategy.BUFFER)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogFileManager.getInstance().progressMap.remove(requestUrl.toString());
                        LogFileManager.getInstance().progressMap.remove(requestUrl.toString() + "netProgress");
                    }
                });
    }

    /**
     * 写入日志
     *
     * @param data 需要写入的内容
     */
    public void writeLog(final String data) {
        // Every call is its own subscription on Schedulers.io(), so separate calls can run on
        // different threads.
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<String> e) throws Exception {
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA);
                // The file is chosen by the date at write time, so text queued just before
                // midnight can land in the next day's file.
                String fileName = dateFormat.format(new Date()) + ".txt";
                //简单的创建时间计算逻辑，按当天时间为准
                File file = new File(AppConfig.logDir, fileName);
                String logFilePath;
                if (!file.exists()) {
                    //新的一天，首先新log命,其次删除超时的N天前的log
                    logFilePath = createLogFile();
                } else {
                    logFilePath = file.getAbsolutePath();
                }
                /*
                 * 以输出流写入data中指定文件
                 */
                FileOutputStream fos = null;
                try {
                    // Opens the file in append mode, so earlier text is kept.
                    fos = new FileOutputStream(logFilePath, true);
                    // getBytes uses the platform default charset, and every entry ends with
                    // "\r\n".
                    fos.write(data.getBytes());
                    fos.write("\r\n".getBytes());
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                // The emitted value only triggers the consumer on the main thread, and that
                // consumer does nothing.
                e.onNext("");

            }

        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                });
    }

    /**
     * Adds a separator banner and the current time from LogFileHelper before the message.
     */
    public void logUploadInfo(String msg) {
        writeLog("================================发布上传日志=================================="
                + "\n" + "时间：" + LogFileHelper.getCurrentTime() + "\n" + msg);
    }

    /**
     * Logs the upload response through its toString text, under a banner.
     */
    public void logQiniuResponse(ResponseInfo response) {
        writeLog("================================七牛上传报错=================================="
                + "\n" + response.toString());
    }

    /**
     * Uses the same banner as logQiniuResponse, followed by plain text.
     */
    public void logQiniuMessage(String msg) {
        writeLog("================================七牛上传报错=================================="
                + "\n" + msg);
    }
}
