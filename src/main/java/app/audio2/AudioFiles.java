/*
 * Static helpers for voice recording files: they build a timestamped .amr path under the
 * configured voice directory when external storage is mounted, check that mount state, and report
 * a file's size.
 */
package app.audio2;

import android.media.MediaRecorder;
import android.os.Environment;

import app.runtime.AppConfig;

import java.io.File;

/**
 * 录音管理
 */
public class AudioFiles {
    public static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;

    public static String createRecordFilePath() {
        String name = "";
        if (isExternalStorageMounted()) {
            String voiceDir = AppConfig.voiceDir;
            File tempdir = new File(voiceDir);
            if (!tempdir.exists()) {
                tempdir.mkdirs();
            }

            // The path is also stored in AppConfig.extraDir as shared state. When storage is not
            // mounted, an empty string is returned and extraDir is left unchanged.
            name = voiceDir + System.currentTimeMillis() + ".amr";
            AppConfig.extraDir = name;
        }
        return name;

    }

    public static boolean isExternalStorageMounted() {
        boolean result = false;
        // 外部ストレージ（SD/USBメモリ等）のマウント状態
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            result = true;
        }
        return result;
    }

    public static long getFileLength(String filepath) {
        long result = 0;
        File file = new File(filepath);
        if (!file.exists()) {
            // A return of -1 marks a missing file, which keeps it distinct from 0 for an existing
            // empty file.
            return -1;
        }

        result = file.length();
        return result;
    }
}
