/*
 * Implements MediaStreamer with empty bodies so code can run when no real streamer is available.
 * It keeps no state: every command is ignored, every boolean query answers false and getZoomLevel
 * answers 0, so separate instances behave the same. No listener passed in is stored or called.
 */
package app.stream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.stream.listener.ProgressListener
import app.stream.listener.StreamSessionListener
import app.stream.listener.StreamStateListener
import app.stream.listener.VolumeChangeListener

/**
 * No-op fallback implementation of [MediaStreamer].
 *
 * Returned when no streaming implementation has been registered.
 * All methods do nothing and return false/0.
 */
class NoopStreamer : MediaStreamer {
    override fun isRecording(): Boolean = false
    override fun isInitialized(): Boolean = false
    override fun destroy() {}
    /**
     * Never calls either listener, so a caller waiting for a state change or session event
     * receives nothing.
     */
    override fun startSession(
        mContext: Context,
        publishURLFromServer: String,
        height: Int,
        width: Int,
        mediaStreamingListener: StreamStateListener,
        streamSessionListener: StreamSessionListener,
        sendEnvelopeLocalRef: Boolean,
    ) {}

    override fun startStreaming(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: StreamStateListener,
        mStreamSessionListener: StreamSessionListener,
        sendEnvelopeLocalRef: Boolean,
    ) {}

    override fun stopStreaming() {}
    override fun reset() {}
    override fun stopPreview() {}
    override fun stopCapture() {}
    override fun setMute(mute: Boolean) {}
    override fun setBitrate(bitrate: Int) {}
    override fun startCapture() {}
    override fun setZoomEnabled(enabled: Boolean) {}
    override fun pause() {}
    override fun bindActivity(activity: Activity) {}
    /**
     * isRunning, isPaused, isPreviewing and isStreaming all return false, so no running or paused
     * state is ever observable.
     */
    override fun isRunning(): Boolean = false
    /**
     * Zero comes back regardless of setZoomEnabled, since that call stores nothing.
     */
    override fun getZoomLevel(): Int = 0
    override fun switchCamera() {}
    override fun isPaused(): Boolean = false
    override fun getFilter(): Boolean = false
    override fun setAutoFocus(enabled: Boolean) {}
    override fun release() {}
    override fun resume() {}
    override fun setBeautyLevel(level: Int) {}
    override fun setPreviewSize(previewWidth: Int, previewHeight: Int) {}
    override fun setVolumeListener(callBack: VolumeChangeListener) {}
    override fun setHardwareEncoder(b: Boolean) {}
    override fun isDebugMode(): Boolean = false
    override fun isPreviewing(): Boolean = false
    override fun isStreaming(): Boolean = false
    override fun setOrientation(orientation: Int) {}
    /**
     * Rejects every URL, so flows that validate before publishing stop here.
     */
    override fun checkPublishUrl(publishURLFromServer: String): Boolean = false
    override fun init(context: Context,userId: String) {}
    override fun setPublishUrl2(publishURL: String) {}
    /**
     * Neither plays the file nor reports progress or completion to audioMixListener.
     */
    override fun startBackgroundMusic(
        filePath: String,
        loop: Boolean,
        audioMixListener: ProgressListener,
    ) {}

    override fun handleTouch(event: MotionEvent?, group: ViewGroup?, view: View?) {}
    override fun resetFilters() {}
    /**
     * Reports the flash as off after any call, as none of them change anything.
     */
    override fun isFlashOn(): Boolean = false
}
