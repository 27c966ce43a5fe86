// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt):
// the trimmer. Cutting a video needs a transcoder, which is not here: a trim fails with
// ERROR_NO_TRANSCODER, on a worker thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {

    public static final int ERROR_NO_TRANSCODER = -4;

    public enum TRIM_MODE {
        ACCURATE
    }

    private final String sourcePath;
    private final String destPath;

    public PLShortVideoTrimmer(Context context, String sourcePath, String destPath) {
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, final PLVideoSaveListener listener) {
        new Thread(() -> listener.onSaveVideoFailed(ERROR_NO_TRANSCODER)).start();
    }
}
