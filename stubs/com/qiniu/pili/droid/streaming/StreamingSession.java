// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt):
// the session both managers run (this stand-in's own). It opens no camera, microphone or screen and
// sends nothing; it tells its state listener, on the main thread, what a session here comes to:
//   prepare: PREPARING, READY.  startStreaming: CONNECTING, then IOERROR (no network for the stream)
//   or, with no publish address, INVALID_STREAMING_URL.  stopStreaming: SHUTDOWN.
package com.qiniu.pili.droid.streaming;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class StreamingSession {

    private final Handler main = new Handler(Looper.getMainLooper());
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private AudioSourceCallback audioSourceCallback;
    private StreamStatusCallback statusCallback;
    private StreamingProfile profile;
    private boolean prepared;
    private boolean streaming;
    private boolean nativeLogging;

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        audioSourceCallback = callback;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
        nativeLogging = enabled;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    boolean prepareSession(StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        tell(StreamingState.PREPARING);
        tell(StreamingState.READY);
        return true;
    }

    public boolean startStreaming() {
        if (!prepared || streaming) {
            return false;
        }
        streaming = true;
        if (profile == null || TextUtils.isEmpty(profile.getPublishUrl())) {
            streaming = false;
            tell(StreamingState.INVALID_STREAMING_URL);
            return false;
        }
        tell(StreamingState.CONNECTING);
        streaming = false;
        tell(failure());
        return true;
    }

    /** What a connection attempt comes to here: no network, so an I/O error. */
    StreamingState failure() {
        return StreamingState.IOERROR;
    }

    public boolean stopStreaming() {
        if (!prepared) {
            return false;
        }
        streaming = false;
        tell(StreamingState.SHUTDOWN);
        return true;
    }

    public void destroy() {
        streaming = false;
        prepared = false;
    }

    void tell(final StreamingState state) {
        main.post(() -> {
            StreamingStateChangedListener l = stateListener;
            if (l != null) {
                l.onStateChanged(state, null);
            }
        });
    }
}
