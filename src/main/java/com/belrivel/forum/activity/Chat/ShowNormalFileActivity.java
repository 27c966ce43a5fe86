/*
 * Downloads a chat file message's attachment to the local path stored in its message body, then
 * opens it. The file name is shown immediately, and the download runs on a background thread.
 * Progress updates and the final outcome are posted back to the UI thread. Whether the file opens
 * or the download fails, the screen always finishes afterwards.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a chat file that is not on this device yet ("msgbody": its message body) into the body's
 * local path, showing its name and the progress, then opens it.
 */
public class ShowNormalFileActivity extends BaseActivity {

    private ProgressBar progressBar;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_normal_file);
        setSlideBack();
        EMNormalFileMessageBody fileBody = getIntent().getParcelableExtra("msgbody");
        // Without the "msgbody" extra there is nothing to fetch, so the screen closes at once.
        if (fileBody == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_file_name)).setText(fileBody.getFileName());
        progressBar = findViewById(R.id.progressBar);
        download(fileBody.getRemoteUrl(), new File(fileBody.getLocalUrl()));
    }

    private void download(final String url, final File target) {
        // The blocking OkHttp call and the file copy run off the main thread. Closing the response
        // is left to try-with-resources.
        new Thread(() -> {
            boolean done = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success status or a missing body leaves done false. The user then sees the
                // failure toast, and no file is written.
                if (response.isSuccessful() && response.body() != null) {
                    long total = response.body().contentLength();
                    File parent = target.getParentFile();
                    // Missing parent folders are created first so that opening the output stream
                    // does not fail on a new path.
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        long read = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            // The product is computed in long, so large files do not overflow. For
                            // example, 4096 of 16384 bytes gives 25. An unknown length (zero or
                            // less) keeps the bar at 0.
                            final int percent = total > 0 ? (int) (read * 100 / total) : 0;
                            runOnUiThread(() -> progressBar.setProgress(percent));
                        }
                    }
                    // This is reached only after the whole body has been copied and both streams
                    // have closed without error.
                    done = true;
                }
            } catch (IOException | IllegalArgumentException e) {
                // An I/O error or a malformed URL (the request builder rejects it with
                // IllegalArgumentException) removes any partly written file.
                target.delete();
            }
            final boolean downloaded = done;
            runOnUiThread(() -> {
                // If the screen is already closing, the file is neither opened nor reported.
                if (isFinishing()) {
                    return;
                }
                if (downloaded) {
                    FileUtils.openFile(target, this);
                } else {
                    Toast.makeText(this, R.string.file_download_failed, Toast.LENGTH_SHORT).show();
                }
                finish();
            });
        }).start();
    }
}
