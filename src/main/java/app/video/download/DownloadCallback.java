/*
 * Saves an HTTP response body as a video file and relays the outcome to abstract hooks. The file
 * path is the video cache directory plus a digest of the request URL plus ".mp4". If that file
 * already exists, success is reported without reading the body. Otherwise the body is copied to a
 * ".tmp" file, which is renamed into place. Start, success and failure hooks are posted to the
 * current activity's UI thread and are skipped when there is no current activity. Progress arrives
 * through update on the reading thread and is forwarded without a thread switch.
 */
package app.video.download;

import app.runtime.AppConfig;
import app.util2.AppContext;
import app.util2.digest.DigestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public abstract class DownloadCallback implements Callback, VideoDownloader.ProgressListener {

    public abstract void onCancel();

    /**
     * 下载进度
     */
    public abstract void onDownloadProgress(long progress, long total, boolean done);

    public abstract void onDownloadFailure(String message);

    public abstract void onDownloadSuccess(String path);

    public abstract void onStartDownload(Call call);

    /**
     * This path goes through runOnUiThread, like the failure calls below.
     */
    @Override
    public void onFailure(Call call, final IOException e) {
        // With no current activity, the failure is not reported to the subclass at all.
        if(AppContext.getCurrentActivity()!=null){
            AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onDownloadFailure(e.getMessage());
                }
            });
        }
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        // The streams are declared outside the try so the finally block can close whichever ones
        // were opened.
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;

        try {
            if(AppContext.getCurrentActivity()!=null){
                AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onStartDownload(call);
                    }
                });
            }

            is = response.body().byteStream();
            // The same URL string, query included, always maps to the same file, so repeat
            // requests reuse the copy on disk.
            String path = AppConfig.videoCacheDir + DigestUtils.digest(call.request().url().toString()) + ".mp4";
            final File file = new File(path);
            // 下载完成
            if (file.exists()) {
                if(AppContext.getCurrentActivity()!=null){
                    AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadSuccess(file.getPath());
                        }
                    });
                }
            } else {
                // Only new downloads check the status. A non-2xx code becomes an IOException,
                // handled by the catch below.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response.code());
                }
                // Writing to ".tmp" first means the ".mp4" path exists only after the whole body
                // is copied, so the exists() check above never picks up a partial download.
                final File tmp = new File(path + ".tmp");
                fos = new FileOutputStream(tmp);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // The stream is closed before the rename. Closing it again in finally has no
                // effect on an already closed FileOutputStream.
                fos.close();
                if (!tmp.renameTo(file)) {
                    throw new IOException("Could not move downloaded file into place");
                }
                if(AppContext.getCurrentActivity()!=null){
                    AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadSuccess(file.getPath());
                        }
                    });
                }
            }
        } catch (final IOException e) {
            // Deletes the final ".mp4" path for this URL before reporting the exception's message.
            new File(AppConfig.videoCacheDir + DigestUtils.digest(call.request().url().toString()) + ".mp4").delete();
            if(AppContext.getCurrentActivity()!=null){
                AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadFailure(e.getMessage());
                    }
                });
            }
        } finally {
            // A failure to close either stream also deletes the cached ".mp4" and posts a failure,
            // even after success was already posted.
            try {
                if (is != null)
                    is.close();
            } catch (final IOException e) {
                new File(AppConfig.videoCacheDir + DigestUtils.digest(call.request().url().toString()) + ".mp4").delete();
                if(AppContext.getCurrentActivity()!=null){
                    AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailure(e.getMessage());
                        }
                    });
                }
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (final IOException e) {
                new File(AppConfig.videoCacheDir + DigestUtils.digest(call.request().url().toString()) + ".mp4").delete();
                if(AppContext.getCurrentActivity()!=null){
                    AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailure(e.getMessage());
                        }
                    });
                }
            }
        }
    }

    /**
     * Called by the progress-tracking response body on the thread reading it, so
     * onDownloadProgress does not run on the UI thread.
     */
    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        onDownloadProgress(bytesRead, contentLength, done);
    }
}
