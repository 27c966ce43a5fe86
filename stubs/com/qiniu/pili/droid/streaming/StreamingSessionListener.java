// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the session's choices and failures: the app picks a preview rate and size, and says
// whether it handled an audio failure or a restart.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {
    int onPreviewFpsSelected(List<int[]> fpsRanges);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> sizes);

    boolean onRecordAudioFailedHandled(int code);

    boolean onRestartStreamingHandled(int code);
}
