/*
 * Declares the contract for camera capture, preview and live streaming to a publish URL, with
 * listeners for state changes, session events, volume and background-music progress. Callers get
 * an instance from StreamerHolder.getProvider, which may be NoopStreamer, so a boolean query can
 * read false and no listener is guaranteed to fire.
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
 * Streaming media manager interface.
 */
interface MediaStreamer {
    fun isRecording():Boolean
    fun isInitialized():Boolean
    fun destroy()
    /**
     * Takes height before width, the reverse of setPreviewSize, so positional arguments must
     * follow this order.
     */
    fun startSession(
        mContext: Context,
        publishURLFromServer: String,
        height: Int,
        width: Int,
        mediaStreamingListener: StreamStateListener,
        streamSessionListener: StreamSessionListener,
        sendEnvelopeLocalRef: Boolean,
    )

    /**
     * Unlike startSession, needs a GLSurfaceView for the camera preview and takes no frame size.
     */
    fun startStreaming(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: StreamStateListener,
        mStreamSessionListener: StreamSessionListener,
        sendEnvelopeLocalRef: Boolean,
    )

    fun stopStreaming()
    fun reset()
    fun stopPreview()
    fun stopCapture()
    fun setMute(mute: Boolean)
    fun setBitrate(bitrate: Int)
    fun startCapture()
    fun setZoomEnabled(enabled: Boolean)
    fun pause()
    fun bindActivity(activity: Activity)
    fun isRunning():Boolean
    fun getZoomLevel(): Int
    fun switchCamera()
    fun isPaused(): Boolean
    fun getFilter(): Boolean
    fun setAutoFocus(enabled: Boolean)
    fun release()
    fun resume()
    fun setBeautyLevel(level: Int)
    fun setPreviewSize(previewWidth: Int, previewHeight: Int)
    fun setVolumeListener(callBack: VolumeChangeListener)

    fun setHardwareEncoder(b:Boolean)
    fun isDebugMode():Boolean
    fun isPreviewing(): Boolean
    fun isStreaming(): Boolean
    fun setOrientation(orientation: Int)
    fun checkPublishUrl(publishURLFromServer: String): Boolean
    fun init(context: Context,userId: String)
    fun setPublishUrl2(publishURL: String)
    fun startBackgroundMusic(
        filePath: String,
        loop: Boolean,
        audioMixListener: ProgressListener,
    )
    /**
     * All three arguments are nullable, so implementations must accept a missing event, group or
     * view.
     */
    fun handleTouch(event: MotionEvent?, group: ViewGroup?, view: View?)
    fun resetFilters()
    fun isFlashOn():Boolean

}
