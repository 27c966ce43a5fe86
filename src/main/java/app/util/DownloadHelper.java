/*
 * Runs file downloads through a Retrofit call, with an optional storage-permission dialog in
 * front, and also holds cache-path and cleanup helpers. A download goes from
 * downloadWithPermission (or download) to enqueueDownload, which enqueues the call and passes a
 * 200 response body to writeResponseToFile. That writer streams the body to disk on
 * BackgroundExecutor and posts the ResultCallback result to the main looper. The mode value picks
 * the target file in the writer, and mode 2 alone also shows a start toast. Image downloads take a
 * separate path through FileDownloader into the hashed image cache built by getCachePath.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.api.ToolApi;
import app.media.AppPaths;
import app.network.ApiClient;
import app.net.callback.ResultCallback;
import app.network.download.DownloadListener2;
import app.network.download.FileDownloader;
import app.runtime.AppConfig;
import app.util2.BackgroundExecutor;
import app.util2.Logger;
import app.util2.digest.DigestUtils;
import app.util2.io.StreamUtil;

import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadHelper {

    /**
     * Result sink for downloadImage: onSuccess gets the saved path, and onFailure2 carries no
     * detail because the downloader's error message is dropped.
     */
    public interface DownloadCallback {
        void onSuccess(String path);

        void onFailure2();
    }
    /**
     * Enqueues with no permission check; PermissionRequestCallback calls this once every storage
     * permission is granted.
     */
    public static void download(Call call, Context context, int mode, String savePath, ResultCallback callback, String[] params) {
        enqueueDownload(call, context, mode, savePath, callback, params);
    }

    /**
     * Only hands off to the background writer, so the callback fires later on the main thread, not
     * inside this call.
     */
    public static void saveResponseBody(ResponseBody body, int mode, String savePath, ResultCallback callback, String[] params) {
        writeResponseToFile(body, mode, savePath, callback, params);
    }


    /**
     * 删除 视频缓存文件
     */
    public static void clearVideoCache(Context context) {
        // The directory is "video-cache" under the app's external cache dir, and it is removed
        // through StreamUtil.deleteFile.
        File file = getVideoCacheDir(context);//外部存储videocache目录
        StreamUtil.deleteFile(file);
    }


    /**
     * 删除文件夹下的文件
     */
    public static void clearDirectory(String fileUrl) {
        // Deletes only the direct entries of the folder; File.delete fails quietly on a non-empty
        // subfolder, and any exception, such as list() returning null for a plain file, is only
        // printed.
        try {
            File dir = new File(fileUrl);
            if (dir.exists()) {
                String[] tempList = dir.list();
                File temp;
                for (int i = 0; i < tempList.length; i++) {
                    temp = new File(fileUrl + File.separator + tempList[i]);
                    if (temp.exists()) {
                        temp.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as clearDirectory: top-level entries are deleted one by one and exceptions are
     * printed, not thrown.
     */
    public static void clearFolderContents(String fileUrl) {
        try {
            File dir = new File(fileUrl);
            if (dir.exists()) {
                String[] tempList = dir.list();
                File temp;
                for (int i = 0; i < tempList.length; i++) {
                    temp = new File(fileUrl + File.separator + tempList[i]);
                    if (temp.exists()) {
                        temp.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Saves to the hashed cache path from getCachePath; progress and start events are ignored and
     * the failure message is discarded.
     */
    public static void downloadImage(String imageUrl, DownloadCallback callback) {
        FileDownloader.INSTANCE.download(imageUrl, getCachePath(imageUrl), new DownloadListener2() {
            @Override
            public void onFailure(@NonNull String errMsg) {
                callback.onFailure2();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(@NonNull String path) {
                callback.onSuccess(path);
            }
        });
    }

    /**
     * @param isCheckPermission 是否检查存储权限
     * @param url               下载地址
     * @param mode              0：filePath 为文件路径；1：图片；2、3：安装包
     * @param filePath          保存路径
     * @param callback          下载结果回调
     * @param params            mode 为 2、3 时组成文件名的两部分
     * @return Call对象
     */
    public static Call<ResponseBody> downloadWithPermission(Context context, boolean isCheckPermission, String url, int mode, String filePath, ResultCallback<String> callback, String... params) {
        // The call is built before the permission decision and is always returned, whether it was
        // enqueued now, will be after the dialog, or never will be if the user cancels.
        Call<ResponseBody> call = ApiClient.getInstance().createService(ToolApi.class).downloadFile(url);
        if (isCheckPermission) {
            if (PermissionHelper.hasStoragePermission(context)) {
                enqueueDownload(call, context, mode, filePath, callback, params);
            } else {
                // Without permission a dialog is shown instead; only its confirm button leads on
                // to a permission request and then the download.
                StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(context);
                storagePermissionDialog.show();
                storagePermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling just closes the dialog, so the call is never enqueued and the
                        // callback never fires.
                        storagePermissionDialog.dismiss();
                    }
                });
                storagePermissionDialog.getConfirmView().setOnClickListener(new StoragePermissionClickListener(storagePermissionDialog, context, call, mode, filePath, callback, params));
            }
        } else {
            enqueueDownload(call, context, mode, filePath, callback, params);
        }
        return call;
    }

    /**
     * The name is a hash of the full URL in AppConfig.imageCacheDir, so the same URL always maps
     * to the same file; only "a.gif" or "a.GIF" in the URL give ".gif", while "a.Gif" falls to
     * ".png".
     */
    public static String getCachePath(String imageUrl) {
        if (imageUrl.contains(".gif") || imageUrl.contains(".GIF")) {
            return AppConfig.imageCacheDir + DigestUtils.hash(imageUrl) + ".gif";
        } else {
            return AppConfig.imageCacheDir + DigestUtils.hash(imageUrl) + ".png";
        }
    }

    /**
     * content URIs are resolved by querying the MediaStore DATA column, file URIs return their
     * path, and any other scheme returns null.
     */
    public static String getPathFromUri(Context context, Uri uri) throws URISyntaxException {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // A null cursor, a missing DATA column or any other query error lands in the empty
                // catch, and the method returns null.
                cursor = context.getContentResolver()
                        .query(uri, projection, null, null, null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty result set also yields null; the cursor is closed in finally on every
                // path.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // 查询失败时返回 null
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }


    public static File getVideoCacheDir(Context context) {
        return new File(context.getExternalCacheDir(), "video-cache");
    }

    /**
     * 获取视频封面图片的保存路径
     */
    public static String getCoverPath(String url) {
        // Every "mp4" in the file name is replaced, so "clip.mp4" becomes "clip.jpg" and
        // "mp4clip.mp4" becomes "jpgclip.jpg"; a name without "mp4" keeps its extension.
        String fileName = new File(url).getName().replace("mp4", "jpg");
        String cachePath = AppConfig.videoCoverCacheDir + fileName;
        Logger.log("coverpath===>" + cachePath);
        // The whole cover cache folder is emptied before the path is returned, so earlier covers
        // are gone and the returned file does not exist yet.
        StreamUtil.clearDirectory(AppConfig.videoCoverCacheDir);

        return cachePath;
    }

    //实现下载的功能，要去访问网络
    private static void enqueueDownload( Call call, final Context context, final int mode, final String savePath, final ResultCallback<String> callback, final String... params) {
        // Only mode 2 shows the start toast; modes 0, 1 and 3 start silently.
        if (mode == 2) {
            Toast.makeText(context, "开始下载更新~", Toast.LENGTH_LONG).show();
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                ResponseBody body;
                // Only exactly 200 with a non-null body is written; any other code, even another
                // 2xx, reports "download_fail" with the fixed code 888.
                if (response.code() == 200
                        && (body = response.body()) != null) {
                    saveResponseBody(body, mode, savePath, callback, params);
                } else {
                    if (callback != null) {
                        callback.onFailure(null, new Exception("download_fail"), 888);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                if (callback != null) {
                    // Network errors are wrapped in a new Exception that keeps only the message,
                    // which may be null, and carry the same code 888.
                    callback.onFailure(null, new Exception(t.getMessage()), 888);
                }
            }
        });
    }

    private static void writeResponseToFile(ResponseBody body, int mode, String savePath, ResultCallback<String> callback, String... params) {
        BackgroundExecutor.INSTANCE.submit(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                // One 2048-byte buffer is reused for the copy loop, and the Handler on the main
                // looper is how results get back to the UI thread.
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                final Handler handler = new Handler(Looper.getMainLooper());
                try {
                    is = body.byteStream();
                    File file;
                    File dir = new File(savePath);//传进来的路径
                    // In mode 0 savePath is the target file itself, so only its parent folders are
                    // created.
                    if (mode == 0) {
                        dir = dir.getParentFile();
                        if (dir != null && !dir.exists()) {
                            dir.mkdirs();
                        }
                        file = new File(savePath);
                    } else if (mode == 1) {
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        file = new File(dir, System.currentTimeMillis() + "_download.jpg");
                    } else if (mode == 2 || mode == 3) {
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        if (params != null && params.length == 2) {
                            file = new File(dir, params[0] + "_" + params[1] + ".apk.1");
                        } else {
                            file = new File("");
                        }
                    } else {
                        // An unknown mode gets an empty path too; opening a stream on it throws,
                        // so the catch reports a failure.
                        file = new File("");
                    }

                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    //通知ui界面执行操作
                    final File finalFile = file;
                    // Success is posted after flush, carrying the absolute path of the written
                    // file.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(finalFile.getAbsolutePath());
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(null, e, 888);
                            }
                        }
                    });
                } finally {
                    // Each close that throws posts one more onFailure, so a caller can get
                    // onFailure after onSuccess, or more than one onFailure.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (final IOException e) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onFailure(null, e, 888);
                                    }
                                }
                            });
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (final IOException e) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onFailure(null, e, 888);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }
}
