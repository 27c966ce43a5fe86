/*
 * Callbacks for video ad playback: load, error, pause, resume and completion.
 */
package app.ads.provider

/**
 * 视频事件回调。
 */
interface VideoEventListener : AdEventListener {
    fun onVideoLoaded(data: Any)
    fun onVideoError(error: Error)
    fun onVideoPause()
    fun onVideoResume(data: Any)
    fun onVideoComplete()
}
