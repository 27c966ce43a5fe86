// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the progress and status of the background music mix.
package com.qiniu.pili.droid.streaming.microphone;

public interface OnAudioMixListener {

    enum MixStatus {
        Finish
    }

    void onProgress(long progress, long duration);

    void onStatusChanged(MixStatus status);
}
