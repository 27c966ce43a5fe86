// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt):
// the editor. Its preview shows nothing (no decoding here). Saving with no filter writes the
// source to the destination as it is (an edit with nothing to apply); a filter can't be applied
// here, so saving with one fails with ERROR_NO_FILTER_ENGINE. Results come on a worker thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoEditor {

    public static final int ERROR_NO_FILTER_ENGINE = -2;
    public static final int ERROR_IO = -3;

    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private String builtinFilter;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    /**
     * Does nothing here; the SDK's editor starts playing the source in the given preview view.
     */
    public void startPlayback() {
    }

    public void stopPlayback() {
    }

    public void pausePlayback() {
    }

    public void resumePlayback() {
    }

    /**
     * Ignored here; the SDK's editor moves its preview to this time.
     */
    public void seekTo(int timeMs) {
    }

    public long getDurationMs() {
        return setting.sourceFilepath == null ? 0 : new PLMediaFile(setting.sourceFilepath).getDurationMs();
    }

    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.ALL.clone();
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void save() {
        final PLVideoSaveListener listener = saveListener;
        final String filter = builtinFilter;
        new Thread(() -> {
            if (listener == null) {
                return;
            }
            if (filter != null && !"0_none".equals(filter)) {
                listener.onSaveVideoFailed(ERROR_NO_FILTER_ENGINE);
                return;
            }
            try {
                File dest = new File(setting.destFilepath);
                File parent = dest.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                Files.copy(new File(setting.sourceFilepath).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                listener.onSaveVideoFailed(ERROR_IO);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(setting.destFilepath);
        }).start();
    }
}
