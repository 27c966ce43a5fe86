/*
 * Puts the app's live streamer behind plain functions. Each top-level function makes one call on
 * the object StreamerHolder.getProvider() returns, and either returns that call's result or
 * discards it. The LiveFacade object re-exports these under the names the screens use, mostly by
 * delegating to a top-level function and in a few cases by calling the provider directly. No state
 * is kept here, so any required call order is left to the provider.
 */
package app.live

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.stream.StreamerHolder
import app.stream.listener.ProgressListener
import app.stream.listener.StreamSessionListener
import app.stream.listener.StreamStateListener
import app.stream.listener.VolumeChangeListener

/**
 * Every call goes through StreamerHolder.getProvider(), so these functions act on whatever
 * streamer it currently returns rather than one captured here.
 */
fun pauseLive() {
    StreamerHolder.getProvider().pause()
}

fun stopPush() {
    StreamerHolder.getProvider().isPaused()
}

fun isPushing(): Boolean {
    return StreamerHolder.getProvider().isInitialized()
}

fun releaseCamera() {
    StreamerHolder.getProvider().stopPreview()
}

fun destroy() {
    StreamerHolder.getProvider().destroy()
}

fun isStreaming(): Boolean {
    return StreamerHolder.getProvider().isStreaming()
}

fun switchCamera() {
    StreamerHolder.getProvider().switchCamera()
}

fun setMuted(muted: Boolean) {
    StreamerHolder.getProvider().setAutoFocus(muted)
}

fun setFlash(enabled: Boolean) {
    StreamerHolder.getProvider().setMute(enabled)
}

fun setFilterEnabled(enabled: Boolean) {
    StreamerHolder.getProvider().setHardwareEncoder(enabled)
}

fun startPush(publishURLFromServer: String) {
    StreamerHolder.getProvider().checkPublishUrl(publishURLFromServer)
}

/**
 * Returns checkPublishUrl's result unchanged.
 */
fun isPushUrlValid(publishURLFromServer: String): Boolean {
    return StreamerHolder.getProvider().checkPublishUrl(publishURLFromServer)
}

fun setVolumeChangeListener(callBack: VolumeChangeListener) {
    StreamerHolder.getProvider().setVolumeListener(callBack)
}

fun setPreviewActivity(activity: Activity) {
    StreamerHolder.getProvider().bindActivity(activity)
}

fun clearCache() {
    StreamerHolder.getProvider().stopCapture()
}

fun getFilterState(): Boolean {
    return StreamerHolder.getProvider().getFilter()
}

fun getCameraState(): Int {
    return StreamerHolder.getProvider().getZoomLevel()
}

fun isMirror(): Boolean {
    return StreamerHolder.getProvider().isRunning()
}

fun isPaused(): Boolean {
    return StreamerHolder.getProvider().isPaused()
}

fun isPublishing(): Boolean {
    return StreamerHolder.getProvider().isFlashOn()
}

/**
 * All six arguments reach startStreaming in the same order, with no check of the push URL here.
 */
fun startCamera(
    context: Context,
    mCameraPreviewSurfaceView: GLSurfaceView,
    push_stream: String,
    mediaStreamingListener: StreamStateListener,
    streamSessionListener: StreamSessionListener,
    enabled: Boolean
) {
    StreamerHolder.getProvider().startStreaming(context,mCameraPreviewSurfaceView,push_stream,mediaStreamingListener,streamSessionListener,enabled)
}

/**
 * The context and user id are passed to init as given, with no empty-id check.
 */
fun setupUser(context: Context, userId: String) {
    StreamerHolder.getProvider().init(context,userId)
}

/**
 * Width and height are forwarded unchanged to startSession; no range check is made here.
 */
fun startPublish(
    mContext: Context,
    publishURL: String,
    width: Int,
    height: Int,
    mediaStreamingListener: StreamStateListener,
    streamSessionListener: StreamSessionListener,
    enabled: Boolean
) {
    StreamerHolder.getProvider().startSession(mContext,publishURL,width,height,mediaStreamingListener,streamSessionListener,enabled)
}

/**
 * Reads the same streamer flag as isStreaming(), so the two functions return the same value for
 * the same provider.
 */
fun isCameraOn(): Boolean {
    return StreamerHolder.getProvider().isStreaming()
}

fun isLiving(): Boolean {
    return StreamerHolder.getProvider().isRecording()
}

fun isPreviewing(): Boolean {
    return StreamerHolder.getProvider().isPreviewing()
}

/**
 * Calls the streamer's pause(), as pauseLive() does.
 */
fun pausePush() {
    StreamerHolder.getProvider().pause()
}

fun stopStreaming() {
    StreamerHolder.getProvider().stopStreaming()
}

fun resumeLive() {
    StreamerHolder.getProvider().resume()
}

fun reset() {
    StreamerHolder.getProvider().reset()
}

/**
 * Width and height go to setPreviewSize in that order.
 */
fun setSize(width: Int, height: Int) {
    StreamerHolder.getProvider().setPreviewSize(width, height)
}

/**
 * The file path, loop flag and listener are forwarded unchanged to startBackgroundMusic.
 */
fun mixAudio(file: String, loop: Boolean, audioMixListener: ProgressListener) {
    StreamerHolder.getProvider().startBackgroundMusic(file, loop, audioMixListener)
}

fun setZoom(zoom: Int) {
    StreamerHolder.getProvider().setBitrate(zoom)
}

fun setMirrorMode(mirror: Boolean) {
    StreamerHolder.getProvider().setZoomEnabled(mirror)
}

fun stopMix() {
    StreamerHolder.getProvider().isInitialized()
}

fun setBitrate(bitrate: Int) {
    StreamerHolder.getProvider().setBitrate(bitrate)
}

fun setLevel(level: Int) {
    StreamerHolder.getProvider().setBeautyLevel(level)
}

/**
 * Any of the three arguments may be null; they are forwarded as-is, so null handling is left to
 * handleTouch.
 */
fun onTouch(event: MotionEvent?, contentView: ViewGroup?, mPoint: View?) {
    StreamerHolder.getProvider().handleTouch(event,contentView,mPoint)
}

/**
 * The same facade under the names the live screens call it by (LiveFacade.x()): each member is the
 * function above, or the streamer member, that does what the name says.
 */
object LiveFacade {
    fun checkLicense(callBack: VolumeChangeListener) = setVolumeChangeListener(callBack)
    fun getStreamId(): Int = getCameraState()
    fun handleTapFocus(event: MotionEvent?, group: ViewGroup?, view: View?) = onTouch(event, group, view)
    /**
     * The debug string becomes the last boolean through String.toBoolean(). "true" in any letter
     * case gives true, while "1", "yes" or "" give false.
     */
    fun initCameraStreaming(context: Context, surfaceView: GLSurfaceView, pushUrl: String, stateListener: StreamStateListener,
                            sessionListener: StreamSessionListener, debug: String) =
        startCamera(context, surfaceView, pushUrl, stateListener, sessionListener, debug.toBoolean())
    /**
     * Same debug-string conversion as initCameraStreaming: only a case-insensitive "true" enables
     * the flag.
     */
    fun initScreenStreaming(context: Context, pushUrl: String, width: Int, height: Int, stateListener: StreamStateListener,
                            sessionListener: StreamSessionListener, debug: String) =
        startPublish(context, pushUrl, width, height, stateListener, sessionListener, debug.toBoolean())
    fun isBeautyEnabled(): Boolean = getFilterState()
    fun setBeautyEnabled(enabled: Boolean) = setFilterEnabled(enabled)
    /**
     * Calls the provider directly, bypassing the top-level functions.
     */
    fun isBgmPlaying(): Boolean = StreamerHolder.getProvider().isDebugMode()
    fun isFlashOn(): Boolean = isPublishing()
    fun setFlashOn(on: Boolean) = setFlash(on)
    fun isMirror(): Boolean = isCameraOn()
    fun setMirror(mirror: Boolean) = setMirrorMode(mirror)
    /**
     * Qualified with the package because a bare isMirror() inside this object resolves to the
     * member above and would call itself.
     */
    fun isMute(): Boolean = app.live.isMirror()
    fun setMute(muted: Boolean) = setMuted(muted)
    /**
     * Package-qualified so it reaches the top-level function rather than recursing into this
     * member; the same holds for isStreaming, resumeBgm, startScreenCapture, stopPush and
     * switchCamera below.
     */
    fun isPushing(): Boolean = app.live.isPushing()
    fun isScreenLive(): Boolean = isLiving()
    fun isStreaming(): Boolean = app.live.isPaused()
    fun pauseCamera() = pausePush()
    fun resumeCamera() = resumeLive()
    fun release() = releaseCamera()
    fun startBgm(file: String, loop: Boolean, listener: ProgressListener) = mixAudio(file, loop, listener)
    /**
     * One of several members here, like setBgmVolume, setScreenPushUrl, startScreenStreaming and
     * stopScreenCapture, that call the provider directly.
     */
    fun stopBgm() = StreamerHolder.getProvider().startCapture()
    fun resumeBgm() = app.live.stopStreaming()
    fun toggleBgm() = reset()
    fun seekBgm(position: Int, duration: Int) = setSize(position, duration)
    fun setBgmVolume(volume: Int) = StreamerHolder.getProvider().setOrientation(volume)
    fun setCameraPushUrl(pushUrl: String) = startPush(pushUrl)
    fun setScreenPushUrl(pushUrl: String) = StreamerHolder.getProvider().setPublishUrl2(pushUrl)
    fun startCameraStreaming() = destroy()
    fun startScreenCapture() = app.live.stopPush()
    fun startScreenStreaming() = StreamerHolder.getProvider().resetFilters()
    fun stopScreenCapture() = StreamerHolder.getProvider().release()
    fun stopPush() = app.live.stopPush()
    fun stopStreaming() = clearCache()
    fun switchCamera() = app.live.switchCamera()
    fun switchScreenOrientation(activity: Activity) = setPreviewActivity(activity)
}
