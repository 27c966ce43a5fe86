package app.streaming

import android.hardware.Camera
import app.stream.listener.ProgressListener
import app.stream.listener.StreamSessionListener
import app.stream.listener.StreamStateListener
import com.qiniu.pili.droid.streaming.AudioSourceCallback
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback
import com.qiniu.pili.droid.streaming.StreamingProfile
import com.qiniu.pili.droid.streaming.StreamingSessionListener
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback
import com.qiniu.pili.droid.streaming.microphone.OnAudioMixListener
import java.nio.ByteBuffer

/**
 * Thin adapters that turn SDK streaming callbacks into the app's own listener interfaces.
 */
class LiveStreamer {

    /**
     * Forwards SDK state changes as integer codes, so callers never depend on the SDK's enum.
     */
    class StateListener(private val stateListener: StreamStateListener) : StreamingStateChangedListener {

        // Maps each SDK state to the listener's numeric state code
        override fun onStateChanged(streamingState: StreamingState?, extra: Any?) {
            // Codes 0 to 14 follow this order; renumbering breaks every listener that switches on
            // them. Null and unlisted states send nothing.
            when (streamingState) {
                StreamingState.PREPARING -> stateListener.onStateChanged(0)
                StreamingState.READY -> stateListener.onStateChanged(1)
                StreamingState.CONNECTING -> stateListener.onStateChanged(2)
                StreamingState.STREAMING -> stateListener.onStateChanged(3)
                StreamingState.SHUTDOWN -> stateListener.onStateChanged(4)
                StreamingState.IOERROR -> stateListener.onStateChanged(5)
                StreamingState.DISCONNECTED -> stateListener.onStateChanged(6)
                StreamingState.UNKNOWN -> stateListener.onStateChanged(7)
                StreamingState.SENDING_BUFFER_EMPTY -> stateListener.onStateChanged(8)
                StreamingState.SENDING_BUFFER_FULL -> stateListener.onStateChanged(9)
                StreamingState.AUDIO_RECORDING_FAIL -> stateListener.onStateChanged(10)
                StreamingState.INVALID_STREAMING_URL -> stateListener.onStateChanged(11)
                StreamingState.UNAUTHORIZED_STREAMING_URL -> stateListener.onStateChanged(12)
                StreamingState.TORCH_INFO -> stateListener.onStateChanged(13)
                StreamingState.REQUEST_SCREEN_CAPTURING_FAIL -> stateListener.onStateChanged(14)
                else -> {}
            }
        }
    }

    /**
     * Leaves preview fps and size choice to the SDK and reports audio and restart events to the
     * app.
     */
    class SessionListener(private val listener:StreamSessionListener) : StreamingSessionListener {
        override fun onPreviewFpsSelected(list: MutableList<IntArray>?): Int {
            // Returning -1 selects no entry from the offered fps list.
            return -1
        }

        override fun onPreviewSizeSelected(list: MutableList<Camera.Size>?): Camera.Size? {
            // Returning null selects no preview size from the list.
            return null
        }

        override fun onRecordAudioFailedHandled(code: Int): Boolean {
            listener.onRecordAudioFailedHandled(code)
            // Returning true reports the audio failure as handled, whatever the listener does.
            return true
        }

        override fun onRestartStreamingHandled(code: Int): Boolean {
            listener.onRestartStreamingHandled(code)
            // Returning true reports the restart as handled after the listener has been told.
            return true
        }

    }

    /**
     * Same mapping as StateListener, but can start streaming again on shutdown, driven by the
     * streamer's landscape flag.
     */
    class RestartingStateListener(
        private val stateListener: StreamStateListener,
        private val streamer:LiveStreamer,
        private val manager: MediaStreamingManager
        ): StreamingStateChangedListener {

        // Maps each SDK state to the listener's numeric state code; restarts once after shutdown if requested
        override fun onStateChanged(streamingState: StreamingState?, extra: Any?) {
            when (streamingState) {
                StreamingState.PREPARING -> stateListener.onStateChanged(0)
                StreamingState.READY -> stateListener.onStateChanged(1)
                StreamingState.CONNECTING -> stateListener.onStateChanged(2)
                StreamingState.STREAMING -> stateListener.onStateChanged(3)
                StreamingState.SHUTDOWN -> {
                    // The flag is cleared before restarting, so each set flag yields one restart
                    // and a later shutdown passes through.
                    if (streamer.landscape) {
                        streamer.landscape = false
                        manager.startStreaming()
                    }
                    // Listeners get code 4 even when a restart was just requested, so they may
                    // then see PREPARING or CONNECTING.
                    stateListener.onStateChanged(4)
                }
                StreamingState.IOERROR -> stateListener.onStateChanged(5)
                StreamingState.DISCONNECTED -> stateListener.onStateChanged(6)
                StreamingState.UNKNOWN -> stateListener.onStateChanged(7)
                StreamingState.SENDING_BUFFER_EMPTY -> stateListener.onStateChanged(8)
                StreamingState.SENDING_BUFFER_FULL -> stateListener.onStateChanged(9)
                StreamingState.AUDIO_RECORDING_FAIL -> stateListener.onStateChanged(10)
                StreamingState.INVALID_STREAMING_URL -> stateListener.onStateChanged(11)
                StreamingState.UNAUTHORIZED_STREAMING_URL -> stateListener.onStateChanged(12)
                // REQUEST_SCREEN_CAPTURING_FAIL falls to the else branch here, so code 14 is never
                // sent from this class.
                StreamingState.TORCH_INFO -> stateListener.onStateChanged(13)
                else -> {}
            }
        }

    }

    class NoopAudioSourceCallback: AudioSourceCallback {
        /**
         * Drops all audio buffers, including the one marked end of stream.
         */
        override fun onAudioSourceAvailable(data: ByteBuffer?, size: Int, timestamp: Long, isEof: Boolean) {}
    }

    class PreviewFrameCallback: StreamingPreviewCallback {
        override fun onPreviewFrame(data: ByteArray?, width: Int, height: Int, rotatedDegrees: Int, fmt: Int, timestamp: Long): Boolean {
            // Hands back true for every frame without reading or changing the data.
            return true;
        }
    }

    class SurfaceCallback: SurfaceTextureCallback {
        override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, transformMatrix: FloatArray?): Int {
            // Returns 0 whatever texture comes in.
            return 0
        }

        override fun onSurfaceChanged(width: Int, height: Int) {}

        override fun onSurfaceCreated() {}

        override fun onSurfaceDestroyed() {}

    }

    class NoopAudioSourceCallbackAlt: AudioSourceCallback {
        override fun onAudioSourceAvailable(data: ByteBuffer?, size: Int, timestamp: Long, isEof: Boolean) {}
    }

    /**
     * Like SessionListener, but a null listener is allowed and events are then only acknowledged.
     */
    class NullSafeSessionListener(private val listener:StreamSessionListener?) : StreamingSessionListener {
        override fun onPreviewFpsSelected(list: MutableList<IntArray>?): Int {
            return -1
        }

        override fun onPreviewSizeSelected(list: MutableList<Camera.Size>?): Camera.Size? {
            return null
        }

        override fun onRecordAudioFailedHandled(code: Int): Boolean {
            listener?.onRecordAudioFailedHandled(code)
            return true
        }

        override fun onRestartStreamingHandled(code: Int): Boolean {
            listener?.onRestartStreamingHandled(code)
            return true
        }

    }

    /**
     * Forwards audio mix progress; every status change is reported as completion.
     */
    class AudioMixListener(private val progressListener: ProgressListener): OnAudioMixListener {

        override fun onProgress(progress: Long, duration: Long) {
            progressListener.onProgress(progress,duration)
        }

        override fun onStatusChanged(status: OnAudioMixListener.MixStatus?) {
            // Any status, null included, calls onComplete, so it may fire more than once per mix.
            progressListener.onComplete()}
    }

    class StreamStatusListener: StreamStatusCallback {
        /**
         * Stream status updates are ignored.
         */
        override fun notifyStreamStatusChanged(status: StreamingProfile.StreamStatus?) {}
    }


}
