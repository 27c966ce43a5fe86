/*
 * Lazily builds one shared Qiniu UploadManager for chunked uploads and hands it out through a
 * lazily created singleton holder. Chunk progress is recorded in files under AppConfig.tempDir,
 * keyed per file by keyGen, so the recorder can tell one file's upload record from another's. The
 * timeouts and the optional fixed upload host are set once in the Configuration built here.
 */
package app.util;

import com.belrivel.forum.R;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UploadManager;

import app.runtime.AppConfig;
import app.util2.Logger;
import app.util2.ResourceUtils;

import java.io.File;

public class UploadManagerHolder {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed holder.
     */
    private static volatile UploadManagerHolder instance;
    private static UploadManager uploadManager;

    private UploadManagerHolder() {
    }

    public static UploadManagerHolder getInstance() {
        if (instance == null) {
            synchronized (UploadManagerHolder.class) {
                if (instance == null) {
                    instance = new UploadManagerHolder();
                }
            }

        }
        return instance;
    }

    public UploadManager getUploadManager() {
        // Built on the first call and reused afterwards, so the configuration below is fixed from
        // then on.
        if (uploadManager == null) {
            // 默认使用文件记录
            String dirPath = AppConfig.tempDir + "fengpian" + File.separator;
            FileRecorder recorder = null;
            try {
                File f = new File(dirPath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                // If the directory or the recorder cannot be created, recorder stays null and the
                // error is only logged.
                recorder = new FileRecorder(dirPath);
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    Logger.d("分片相关回调11111111111111111111" + key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse());
                    // The record key is the upload key, then "_._", then the absolute path
                    // reversed, e.g. key "img1" and /a/b.jpg give "img1_._gpj.b/a/".
                    return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                }

                // The served SDK (7.5.2) has no gen(String, String) in KeyGenerator.
                public String gen(String key, String path) {
                    Logger.d("分片相关回调22222222222222222222" + key + "_._" + new StringBuffer(path).reverse());
                    return key + "_._" + new StringBuffer(path).reverse();
                }

            };
            // Connect timeout 10 and response timeout 60, in the library's time unit.
            // The upload host comes from a setting (R.string.qiniu_up_host): set, uploads go there over http.
            String upHost = ResourceUtils.getString(R.string.qiniu_up_host);
            Configuration.Builder builder = new Configuration.Builder()
                    .connectTimeout(10)
                    .useHttps(upHost.isEmpty())               // 是否使用https上传域名
                    // The served SDK (7.5.2) has no resume-upload version, concurrent resume upload or task count options.
                    .responseTimeout(60) // 服务器响应超时
                    .recorder(recorder, keyGen); // recorder分片上传时，已上传片记录器。keyGen分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
            if (!upHost.isEmpty()) {
                // A FixedZone holding this single host pins uploads to it.
                builder.zone(new FixedZone(new String[]{upHost}));
            }
            Configuration config = builder.build();
            // 只创建一个uploadManager并重用
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }
}
