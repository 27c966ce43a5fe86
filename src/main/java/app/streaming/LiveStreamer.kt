/*
 * Wraps the streaming SDK behind the MediaStreamer interface and drives two pipelines.
 * startStreaming builds a camera stream into streamingManager. startSession builds a screen stream
 * into the shared screenManager, which resetFilters starts together with a foreground service.
 * Many interface methods forward to one SDK call and store a flag that a matching getter returns
 * later, such as setMute with isFlashOn or setAutoFocus with isRunning. The lateinit profiles make
 * call order matter: startStreaming must run before bindActivity and setBeautyLevel, which use
 * mProfile outside any try. Nested listeners turn SDK states into integer codes, and
 * RestartingStateListener restarts the camera stream after an orientation switch.
 */
package app.streaming

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.media.AudioFormat
import android.opengl.GLSurfaceView
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.qianfanyun.livelib.StreamService
import com.qiniu.pili.droid.streaming.AVCodecType
import com.qiniu.pili.droid.streaming.AudioSourceCallback
import com.qiniu.pili.droid.streaming.CameraStreamingSetting
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting
import com.qiniu.pili.droid.streaming.PLAuthenticationResultCallback
import com.qiniu.pili.droid.streaming.ScreenSetting
import com.qiniu.pili.droid.streaming.ScreenStreamingManager
import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingEnv
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback
import com.qiniu.pili.droid.streaming.StreamingProfile
import com.qiniu.pili.droid.streaming.StreamingSessionListener
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback
import com.qiniu.pili.droid.streaming.microphone.AudioMixer
import com.qiniu.pili.droid.streaming.microphone.OnAudioMixListener

import app.stream.MediaStreamer
import app.stream.listener.ProgressListener
import app.stream.listener.StreamSessionListener
import app.stream.listener.StreamStateListener
import app.stream.listener.VolumeChangeListener
import app.util2.cache.CacheManager
import app.util2.Logger

import java.io.IOException
import java.nio.ByteBuffer

class LiveStreamer : MediaStreamer {
    companion object{
        @JvmField
        var screenManager: ScreenStreamingManager? = null
    }
    /**
     * Null until startStreaming builds it; every use except the listener setup goes through ?., so
     * calls made earlier do nothing.
     */
    private var streamingManager: MediaStreamingManager? = null
    /**
     * Camera profile assigned in startStreaming; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProfile: StreamingProfile
    /**
     * Screen profile assigned in startSession; setPublishUrl2 needs it and only prints the
     * exception otherwise.
     */
    private lateinit var mScreenProfile: StreamingProfile
    private lateinit var mCameraStreamingSetting: CameraStreamingSetting
    /**
     * Which camera is open; switchCamera flips it, and startStreaming sets it from the cached
     * liveCamera value.
     */
    private var frontCamera = false
    private var lightOn = false
    private var muted = false
    private var audioMixer: AudioMixer? = null
    /**
     * Outcome of the last play or pause in reset, returned by isDebugMode.
     */
    private var playing = false
    /**
     * Set as soon as resetFilters launches the screen thread, before that stream has actually
     * started; cleared by release.
     */
    private var screenStreaming = false
    private var context: Context? = null
    /**
     * Built once and reused, so release stops the same service that resetFilters started.
     */
    private var serviceIntent: Intent? = null
    /**
     * One-shot flag: bindActivity sets it, and RestartingStateListener clears it and restarts
     * streaming on the next SHUTDOWN state.
     */
    private var landscape = false
    private var mirror = false
    /**
     * Current encoding orientation; bindActivity toggles it and setBeautyLevel sets it directly.
     */
    private var portrait = true
    /**
     * Starts true to match the beauty filter that startStreaming configures; getFilter returns it.
     */
    private var beautyFilter = true
    /**
     * Takes the mixer from the camera manager and wires the progress listener. If streamingManager
     * is still null, audioMixer stays null and the next startBackgroundMusic tries again.
     */
    private fun initAudioMixer(audioMixListener: ProgressListener) {
        audioMixer = streamingManager?.audioMixer
        audioMixer?.setOnAudioMixListener(AudioMixListener(audioMixListener))
    }

    /**
     * Shows the focus indicator on the given views and taps at the event's coordinates, truncated
     * to whole pixels; a null event taps at (0, 0).
     */
    override fun handleTouch(event: MotionEvent?, v: ViewGroup?, mCameraPreviewFrameView: View?) {
        streamingManager?.setFocusAreaIndicator(v, mCameraPreviewFrameView)
        streamingManager?.doSingleTapUp(event?.x?.toInt() ?: 0, event?.y?.toInt() ?: 0)
    }

    /**
     * Starts the camera stream and drops the returned result; destroy runs this on its own thread.
     */
    private fun startStreamingAsync() {
        streamingManager?.startStreaming()
    }

    // Error code 2: the camera is held by another app
    private fun onCameraError(context: Context, errorCode: Int, camera: Camera?) {
        // Any other code is ignored, as is the camera argument; the toast uses the context
        // captured when startStreaming registered this callback.
        if (errorCode == 2) {
            Toast.makeText(context, "\u6444\u50cf\u5934\u5df2\u88ab\u5176\u4ed6\u5e94\u7528\u5360\u7528", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Toggles orientation. From portrait it sets LAND encoding and a landscape activity; otherwise
     * it sets PORT encoding and a portrait activity. Setting landscape to true arms
     * RestartingStateListener, and isPaused stops the stream, so the later SHUTDOWN restarts
     * streaming under the new profile. Throws if startStreaming has not run, because mProfile is
     * lateinit and no try surrounds it.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun bindActivity(activity: Activity) {
        landscape = true
        if (portrait) {
            portrait = false
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND)
            streamingManager?.setStreamingProfile(mProfile)
            // Called only to stop the camera stream; its Boolean result is unused.
            isPaused()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            portrait = true
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
            streamingManager?.setStreamingProfile(mProfile)
            isPaused()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        streamingManager?.notifyActivityOrientationChanged()
    }

    /**
     * Applies the flag to both the preview and the encoded output, and stores it for isStreaming.
     */
    override fun setZoomEnabled(ze: Boolean) {
        mirror = ze
        streamingManager?.setPreviewMirror(ze)
        streamingManager?.setEncodingMirror(ze)
    }

    /**
     * Starts screen streaming: it launches StreamService in the foreground, then starts the shared
     * screenManager on a new thread. screenStreaming becomes true once the thread is launched,
     * whatever startStreaming later returns. Needs startSession first to supply context and
     * screenManager; exceptions are printed.
     */
    @SuppressLint("NewApi")
    override fun resetFilters() {
        try {
            Logger.d("===", "startScreenStreaming")
            if (serviceIntent == null) {
                serviceIntent = Intent(context, StreamService::class.java)
            }
            context?.startForegroundService(serviceIntent)
            Thread {
                startScreenAsync()
            }.start()
            screenStreaming = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startScreenAsync() {
        screenManager?.startStreaming()
    }

    /**
     * Mutes or unmutes the camera stream's audio according to the flag, and stores the flag for
     * isRunning.
     */
    override fun setAutoFocus(autoFocus: Boolean) {
        muted = autoFocus
        if (autoFocus) {
            streamingManager?.mute(true)
        } else {
            streamingManager?.mute(false)
        }
    }

    /**
     * Switches between the beauty filter and no filter; getFilter returns the stored flag.
     */
    override fun setHardwareEncoder(filter: Boolean) {
        beautyFilter = filter
        if (filter) {
            streamingManager?.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
        } else {
            streamingManager?.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE)
        }
    }

    /**
     * Prepares the screen stream without starting it. It builds mScreenProfile for the given size
     * and URL, a ScreenSetting of the same size, and a new shared screenManager with state, audio,
     * session and status callbacks. resetFilters starts this stream later, and setPublishUrl2
     * changes its URL.
     */
    override fun startSession(context: Context, publishURLFromServer: String, width: Int, height: Int,
                              streamStateListener: StreamStateListener, sessionListener: StreamSessionListener,
                              debugMode: Boolean) {
        var publishURLFromServer = publishURLFromServer
        // Placeholder URL when the server sent none
        publishURLFromServer = if (TextUtils.isEmpty(publishURLFromServer))
            "rtmpp://xxxx/xx/x"
        else
            publishURLFromServer
        // Kept for resetFilters and release, which start and stop the foreground service with it.
        this.context = context
        // The screen profile uses different quality and size presets from the camera profile and
        // sets no bitrate adjust mode.
        mScreenProfile = StreamingProfile()
        mScreenProfile.setVideoQuality(20)
                .setAudioQuality(11)
                .setEncodingSizeLevel(1)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setPreferredVideoEncodingSize(width, height)
                .setPublishUrl(publishURLFromServer)
        val screenSetting = ScreenSetting()
        screenSetting.setSize(width, height)
        screenSetting.setDpi(1)
        // Replaces the companion's manager, so from now on every LiveStreamer instance drives this
        // one.
        screenManager = ScreenStreamingManager()
        // StateListener also forwards REQUEST_SCREEN_CAPTURING_FAIL as 14, which the camera
        // stream's listener does not.
        screenManager?.setStreamingStateListener(StateListener(streamStateListener))
        screenManager?.setAudioSourceCallback(NoopAudioSourceCallbackAlt())
        screenManager?.setStreamingSessionListener(NullSafeSessionListener(sessionListener))
        screenManager?.prepare(context, screenSetting, null, mScreenProfile)
        screenManager?.setStreamStatusCallback(StreamStatusListener())
        screenManager?.setNativeLoggingEnabled(debugMode)
    }

    override fun init(context: Context, userId: String) {
        StreamingEnv.init(context, userId)
        StreamingEnv.setQoSEnabled(false)
    }

    /**
     * Sets encoding orientation from the id: 1 means portrait, any other value landscape. Unlike
     * bindActivity, it neither stops streaming, arms the restart nor changes the activity
     * orientation. It does update portrait, so the next bindActivity toggles from this state.
     * Needs mProfile from startStreaming.
     */
    override fun setBeautyLevel(filterId: Int) {
        if (filterId == 1) {
            portrait = true
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
            streamingManager?.setStreamingProfile(mProfile)
        } else {
            portrait = false
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND)
            streamingManager?.setStreamingProfile(mProfile)
        }
        streamingManager?.notifyActivityOrientationChanged()
    }

    /**
     * Builds the camera stream without starting it: a profile with automatic bitrate, a camera
     * setting with the beauty filter and continuous video focus, stereo microphone input, and a
     * manager that draws to videoSurfaceView with hardware video and audio codecs. Streaming
     * begins later through destroy or checkPublishUrl. Any exception is printed, leaving only the
     * fields set before the failing step.
     */
    override fun startStreaming(context: Context, videoSurfaceView: GLSurfaceView, publishURLFromServer: String,
                                streamStateListener: StreamStateListener, sessionListener: StreamSessionListener,
                                debugMode: Boolean) {
        try {
            val publishURL = if (TextUtils.isEmpty(publishURLFromServer)) "rtmpp://xxxx/xx/x" else publishURLFromServer
            Logger.d("===", publishURL)
            mProfile = StreamingProfile()
            var facing = Camera.CameraInfo.CAMERA_FACING_BACK
            mProfile.setVideoQuality(22)
                    .setAudioQuality(21)
                    .setEncodingSizeLevel(4)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                    .setPublishUrl(publishURL)
            // Opens the front camera when the cached liveCamera value is 1, the value switchCamera
            // stores; the value is then written back from frontCamera.
            if (CacheManager.getInstance().getInt("liveCamera", 0) == 1) {
                facing = Camera.CameraInfo.CAMERA_FACING_FRONT
                frontCamera = true
            }
            CacheManager.getInstance().putInt("liveCamera", if (frontCamera) 1 else 0)
            mCameraStreamingSetting = CameraStreamingSetting()
            mCameraStreamingSetting.setCameraId(facing).setBuiltInFaceBeautyEnabled(true)
                    .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY).setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                    .setContinuousFocusModeEnabled(true).setRecordingHint(false).setResetTouchFocusDelayInMs(3000)
            val microphoneStreamingSetting = MicrophoneStreamingSetting()
            microphoneStreamingSetting.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO)
            // The manager receives the application context; the passed context is kept only by the
            // camera error lambda below, for its toast.
            streamingManager = MediaStreamingManager(context.applicationContext, videoSurfaceView, AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC)
            streamingManager?.setAutoRefreshOverlay(true)
            streamingManager?.setNativeLoggingEnabled(debugMode)
            streamingManager?.setStreamStatusCallback(StatusCallback())
            // Passes this instance and the manager just built, so the listener can read and clear
            // landscape and restart streaming.
            streamingManager?.setStreamingStateListener(RestartingStateListener(streamStateListener, this, streamingManager!!))
            streamingManager?.setStreamingSessionListener(SessionListener(sessionListener))
            streamingManager?.setAudioSourceCallback(NoopAudioSourceCallback())
            streamingManager?.setStreamingPreviewCallback(PreviewFrameCallback())
            streamingManager?.setSurfaceTextureCallback(SurfaceCallback())
            streamingManager?.setCameraErrorCallback { errorCode, camera ->
                onCameraError(context, errorCode, camera)
            }
            streamingManager?.prepare(mCameraStreamingSetting, microphoneStreamingSetting, mProfile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops background music playback; only IOException is caught, so any other exception reaches
     * the caller.
     */
    override fun startCapture() {
        try {
            streamingManager?.stopPlayback()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the screen stream and gives screenManager a profile with the new URL, but does not
     * restart it; resetFilters starts it again. Before startSession, mScreenProfile is
     * uninitialized and the exception is printed.
     */
    override fun setPublishUrl2(publishURLFromServer: String) {
        try {
            screenManager?.stopStreaming()
            mScreenProfile.setPublishUrl(publishURLFromServer)
            screenManager?.setStreamingProfile(mScreenProfile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the camera stream to a new URL by stopping, updating mProfile and starting again.
     * Returns the result of startStreaming, or false when there is no manager or any step throws.
     */
    override fun checkPublishUrl(publishURLFromServer: String): Boolean {
        try {
            streamingManager?.stopStreaming()
            mProfile.setPublishUrl(publishURLFromServer)
            streamingManager?.setStreamingProfile(mProfile)
            return streamingManager?.startStreaming() ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Stops background music playback and immediately starts it again; an IOException is printed.
     */
    override fun stopStreaming() {
        try {
            streamingManager?.stopPlayback()
            streamingManager?.startPlayback()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Plays filePath through the mixer. The mixer and its progress listener are set up on the
     * first successful call only, so a different audioMixListener passed later is ignored. With
     * start true, playback starts before the file is set.
     */
    override fun startBackgroundMusic(filePath: String, start: Boolean, audioMixListener: ProgressListener) {
        if (audioMixer == null) {
            initAudioMixer(audioMixListener)
        }
        if (start) {
            streamingManager?.startPlayback()
        }
        try {
            audioMixer?.setFile(filePath, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Destroys the shared screen manager built by startSession; exceptions are printed.
     */
    override fun stopCapture() {
        try {
            screenManager?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the torch on or off according to the flag, and stores the flag for isFlashOn even when
     * no manager exists.
     */
    override fun setMute(audioMuted: Boolean) {
        lightOn = audioMuted
        if (audioMuted) {
            streamingManager?.turnLightOn()
        } else {
            streamingManager?.turnLightOff()
        }
    }

    /**
     * Ends screen streaming: stops the foreground service that resetFilters started, stops
     * screenManager and clears the flag that isRecording reports. Destroying screenManager is left
     * to stopCapture.
     */
    override fun release() {
        try {
            serviceIntent?.let {
                context?.stopService(it)
            }
            screenManager?.stopStreaming()
            screenStreaming = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isRecording(): Boolean = screenStreaming

    /**
     * Destroys the camera manager; exceptions are printed.
     */
    override fun stopPreview() {
        try {
            streamingManager?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the camera stream and returns the SDK's result, or false when there is no manager;
     * bindActivity calls it to stop streaming before changing orientation.
     */
    override fun isPaused(): Boolean = streamingManager?.stopStreaming() ?: false

    /**
     * Returns the mirror flag last passed to setZoomEnabled.
     */
    override fun isStreaming() = mirror

    /**
     * Seeks the background music to the ratio width / height: 30 and 120 give 0.25. A height of 0
     * gives Infinity, or NaN when width is also 0, and that value is passed on as it is.
     */
    override fun setPreviewSize(width: Int, height: Int) {
        audioMixer?.seek(width * 1.0f / height)
    }

    override fun resume() {
        try {
            streamingManager?.resume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the camera stream on a new thread without waiting, so the result of startStreaming is
     * lost.
     */
    override fun destroy() {
        Thread {
            startStreamingAsync()
        }.start()
    }

    /**
     * Toggles background music. While it runs, pause is called and playing becomes false if pause
     * returns true, true otherwise. When it is not running, play is called and playing holds its
     * result. Nothing happens before the mixer exists.
     */
    override fun reset() {
        if (audioMixer != null) {
            if (audioMixer?.isRunning == true)
                playing = !(audioMixer?.pause() ?: false)
            else
                playing = audioMixer?.play() ?: false
        }
    }

    override fun isFlashOn() = lightOn

    /**
     * Sets mixer volumes with the first argument fixed at 1 and the second taken as a percentage:
     * 50 gives 0.5 and 100 gives 1.0.
     */
    override fun setOrientation(orientation: Int) {
        audioMixer?.setVolume(1f, orientation * 1f / 100)
    }

    /**
     * Stops the background music and returns the mixer's result, or false when there is no mixer.
     */
    override fun isInitialized() = audioMixer?.stop() ?: false

    override fun pause() {
        try {
            streamingManager?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getFilter() = beautyFilter

    /**
     * Flips between the front and back cameras and caches the choice under liveCamera, so the next
     * startStreaming opens the same camera.
     */
    override fun switchCamera() {
        val id = if (frontCamera) {
            frontCamera = false
            CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
        } else {
            frontCamera = true
            CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
        }
        streamingManager?.switchCamera(id)
        CacheManager.getInstance().putInt("liveCamera", if (frontCamera) 1 else 0)
    }

    /**
     * Passes the value to the camera zoom; getZoomLevel reports the upper bound from maxZoom, or 0
     * without a manager.
     */
    override fun setBitrate(zoomValue: Int) {
        streamingManager?.setZoomValue(zoomValue)
    }

    override fun getZoomLevel() = streamingManager?.maxZoom ?: 0

    /**
     * Runs the SDK authentication check and reports its integer result through onVolumeChanged by
     * way of AuthorizationCallback.
     */
    override fun setVolumeListener(callBack: VolumeChangeListener) {
        StreamingEnv.checkAuthentication(AuthorizationCallback(callBack))
    }

    override fun isDebugMode() = playing

    /**
     * Reports whether the camera supports zoom, or false without a manager.
     */
    override fun isPreviewing() = streamingManager?.isZoomSupported ?: false

    /**
     * Returns the mute flag stored by setAutoFocus.
     */
    override fun isRunning() = muted

    class AuthorizationCallback(private val callBack: VolumeChangeListener) : PLAuthenticationResultCallback {

        /**
         * Logs the authorization result and forwards the raw integer unchanged.
         */
        override fun onAuthorizationResult(i: Int) {
            Logger.d("===Authorized-1", "$i")
            callBack.onVolumeChanged(i)
        }
    }

    class StatusCallback : StreamStatusCallback {
        override fun notifyStreamStatusChanged(streamStatus: StreamingProfile.StreamStatus?) {

        }
    }

    /**
     * State listener for the screen manager set up in startSession.
     */
    class StateListener(private val stateListener: StreamStateListener) : StreamingStateChangedListener {

        // Maps each SDK state to the listener's numeric state code
        override fun onStateChanged(streamingState: StreamingState?, extra: Any?) {
            // A null state, or any state not listed here, is dropped with no callback.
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
     * Session callbacks for the camera manager. The preview fps and size hooks return -1 and null
     * without reading the lists. Both failure hooks forward the code and then report true,
     * whatever the listener did.
     */
    class SessionListener(private val listener:StreamSessionListener) : StreamingSessionListener {
        override fun onPreviewFpsSelected(list: MutableList<IntArray>?): Int {
            return -1
        }

        override fun onPreviewSizeSelected(list: MutableList<Camera.Size>?): Camera.Size? {
            return null
        }

        override fun onRecordAudioFailedHandled(code: Int): Boolean {
            listener.onRecordAudioFailedHandled(code)
            return true
        }

        override fun onRestartStreamingHandled(code: Int): Boolean {
            listener.onRestartStreamingHandled(code)
            return true
        }

    }

    /**
     * Camera-stream counterpart of StateListener. It also holds the streamer and manager so it can
     * restart after an orientation switch. REQUEST_SCREEN_CAPTURING_FAIL is not forwarded here.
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
                // When SHUTDOWN arrives with landscape set, as bindActivity leaves it after
                // stopping the stream, the flag is cleared before startStreaming so later SHUTDOWN
                // states do not restart again; code 4 is forwarded in both cases.
                StreamingState.SHUTDOWN -> {
                    if (streamer.landscape) {
                        streamer.landscape = false
                        manager.startStreaming()
                    }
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
                StreamingState.TORCH_INFO -> stateListener.onStateChanged(13)
                else -> {}
            }
        }

    }

    /**
     * Receives microphone buffers from the camera manager and discards them.
     */
    class NoopAudioSourceCallback: AudioSourceCallback {
        override fun onAudioSourceAvailable(data: ByteBuffer?, size: Int, timestamp: Long, isEof: Boolean) {}
    }

    class PreviewFrameCallback: StreamingPreviewCallback {
        override fun onPreviewFrame(data: ByteArray?, width: Int, height: Int, rotatedDegrees: Int, fmt: Int, timestamp: Long): Boolean {
            return true;
        }
    }

    class SurfaceCallback: SurfaceTextureCallback {
        override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, transformMatrix: FloatArray?): Int {
            return 0
        }

        override fun onSurfaceChanged(width: Int, height: Int) {}

        override fun onSurfaceCreated() {}

        override fun onSurfaceDestroyed() {}

    }

    /**
     * Same discard behavior as NoopAudioSourceCallback, registered on the screen manager.
     */
    class NoopAudioSourceCallbackAlt: AudioSourceCallback {
        override fun onAudioSourceAvailable(data: ByteBuffer?, size: Int, timestamp: Long, isEof: Boolean) {}
    }

    /**
     * Session listener for the screen manager, behaving like SessionListener except that a null
     * listener leaves the failure hooks just returning true.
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

    class AudioMixListener(private val progressListener: ProgressListener): OnAudioMixListener {

        override fun onProgress(progress: Long, duration: Long) {
            progressListener.onProgress(progress,duration)
        }

        /**
         * Every status change is reported as onComplete, whatever the status is, including null.
         */
        override fun onStatusChanged(status: OnAudioMixListener.MixStatus?) {
            progressListener.onComplete()}
    }

    class StreamStatusListener: StreamStatusCallback {
        override fun notifyStreamStatusChanged(status: StreamingProfile.StreamStatus?) {}
    }


}
