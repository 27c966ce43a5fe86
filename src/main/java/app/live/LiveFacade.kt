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
 * Every call goes through StreamerHolder.getStreamer(), so these functions act on whatever
 * streamer it currently returns rather than one captured here.
 */
fun pauseLive() {
    StreamerHolder.getStreamer().pauseLive()
}

fun stopPush() {
    StreamerHolder.getStreamer().stopPush()
}

fun isPushing(): Boolean {
    return StreamerHolder.getStreamer().isPushing()
}

fun releaseCamera() {
    StreamerHolder.getStreamer().releaseCamera()
}

fun destroy() {
    StreamerHolder.getStreamer().destroy()
}

fun isStreaming(): Boolean {
    return StreamerHolder.getStreamer().isStreaming()
}

fun switchCamera() {
    StreamerHolder.getStreamer().switchCamera()
}

fun setMuted(muted: Boolean) {
    StreamerHolder.getStreamer().setMuted(muted)
}

fun setFlash(enabled: Boolean) {
    StreamerHolder.getStreamer().setFlash(enabled)
}

fun setFilterEnabled(enabled: Boolean) {
    StreamerHolder.getStreamer().setFilterEnabled(enabled)
}

fun startPush(publishURLFromServer: String) {
    StreamerHolder.getStreamer().startPush(publishURLFromServer)
}

fun isPushUrlValid(publishURLFromServer: String): Boolean {
    return StreamerHolder.getStreamer().isPushUrlValid(publishURLFromServer)
}

fun setVolumeChangeListener(callBack: VolumeChangeListener) {
    StreamerHolder.getStreamer().setVolumeChangeListener(callBack)
}

fun setPreviewActivity(activity: Activity) {
    StreamerHolder.getStreamer().setPreviewActivity(activity)
}

fun clearCache() {
    StreamerHolder.getStreamer().clearCache()
}

/**
 * Exposes the streamer's getFilter() under the name getFilterState.
 */
fun getFilterState(): Boolean {
    return StreamerHolder.getStreamer().getFilter()
}

fun getCameraState(): Int {
    return StreamerHolder.getStreamer().getCameraState()
}

fun isMirror(): Boolean {
    return StreamerHolder.getStreamer().isMirror()
}

fun isPaused(): Boolean {
    return StreamerHolder.getStreamer().isPaused()
}

fun isPublishing(): Boolean {
    return StreamerHolder.getStreamer().isPublishing()
}

/**
 * Starts the camera preview on the given surface; push_stream, the listeners and the flag pass
 * through unchanged.
 */
fun startCamera(
    context: Context,
    mCameraPreviewSurfaceView: GLSurfaceView,
    push_stream: String,
    mediaStreamingListener: StreamStateListener,
    streamSessionListener: StreamSessionListener,
    enabled: Boolean
) {
    StreamerHolder.getStreamer().startCamera(context,mCameraPreviewSurfaceView,push_stream,mediaStreamingListener,streamSessionListener,enabled)
}

fun setupUser(context: Context, userId: String) {
    StreamerHolder.getStreamer().setupUser(context,userId)
}

/**
 * Passes width and height on untouched; any size checks are left to the streamer.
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
    StreamerHolder.getStreamer().startPublish(mContext,publishURL,width,height,mediaStreamingListener,streamSessionListener,enabled)
}

fun isCameraOn(): Boolean {
    return StreamerHolder.getStreamer().isCameraOn()
}

fun isLiving(): Boolean {
    return StreamerHolder.getStreamer().isLiving()
}

fun isPreviewing(): Boolean {
    return StreamerHolder.getStreamer().isPreviewing()
}

/**
 * Named pausePush here, but calls the streamer's pause(), not pauseLive(); the two are separate
 * calls.
 */
fun pausePush() {
    StreamerHolder.getStreamer().pause()
}

fun stopStreaming() {
    StreamerHolder.getStreamer().stopStreaming()
}

/**
 * Calls the streamer's resume(), the counterpart of pausePush.
 */
fun resumeLive() {
    StreamerHolder.getStreamer().resume()
}

fun reset() {
    StreamerHolder.getStreamer().reset()
}

fun setSize(width: Int, height: Int) {
    StreamerHolder.getStreamer().setSize(width, height)
}

fun mixAudio(file: String, loop: Boolean, audioMixListener: ProgressListener) {
    StreamerHolder.getStreamer().mixAudio(file, loop, audioMixListener)
}

fun setZoom(zoom: Int) {
    StreamerHolder.getStreamer().setZoom(zoom)
}

fun setMirrorMode(mirror: Boolean) {
    StreamerHolder.getStreamer().setMirrorMode(mirror)
}

fun stopMix() {
    StreamerHolder.getStreamer().stopMix()
}

fun setBitrate(bitrate: Int) {
    StreamerHolder.getStreamer().setBitrate(bitrate)
}

fun setLevel(level: Int) {
    StreamerHolder.getStreamer().setLevel(level)
}

fun onTouch(event: MotionEvent?, contentView: ViewGroup?, mPoint: View?) {
    StreamerHolder.getStreamer().onTouch(event,contentView,mPoint)
}
