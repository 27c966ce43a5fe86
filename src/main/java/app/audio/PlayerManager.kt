/*
 * Keeps one shared AliyunRenderView and the audio-focus state around it, so any caller drives the
 * same player. setup must run first: it resets whatever view was held before, then stores the
 * context and configures the new view. play, playWithAutoPlay and resume read that stored context
 * to request audio focus before starting. reset and release both end by abandoning focus, which
 * clears the focus listener so the next request makes a new one.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView

object PlayerManager {
    var renderView: AliyunRenderView? = null
    private var audioManager: AudioManager? = null
    /**
     * Set only by setup; play and playWithAutoPlay throw if it runs first, while resume catches
     * that failure and still calls start.
     */
    private lateinit var mContext: Context
    /**
     * Also the key for abandoning focus, so it must be the same object that was passed to
     * requestAudioFocus.
     */
    private var focusListener: AudioFocusHandler? = null

    fun setup(
        context: Context?,
        mAliyunRenderView: AliyunRenderView,
        scaleMode: IPlayer.ScaleMode,
        isLoop: Boolean
    ) {
        // Stops and resets the previously held view before it is replaced, so the old player does
        // not keep playing.
        reset()

        // A null context throws here, after reset has already run.
        this.mContext = context!!
        this.renderView = mAliyunRenderView
        mAliyunRenderView.init(context)
        //选择播放器使用的surface view
        mAliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW)
        mAliyunRenderView.setScaleModel(scaleMode)
        mAliyunRenderView.setLoop(isLoop)
    }

    /**
     * Focus is requested only when other music is active; otherwise nothing is requested. Errors
     * are printed and swallowed, so callers never see a failure.
     */
    fun requestAudioFocus(mContext: Context) {
        try {
            if (audioManager == null) {
                audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            if (focusListener == null) {
                focusListener = AudioFocusHandler()
            }
            if (audioManager?.isMusicActive == true) {
                audioManager?.requestAudioFocus(
                    focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun pause() {
        renderView?.pause()
    }

    fun play(vid: UrlSource?) {
        // Always autoplays; use playWithAutoPlay to prepare without starting.
        requestAudioFocus(mContext)
        renderView?.setAutoPlay(true)
        renderView?.setDataSource(vid)
        renderView?.prepare()
    }

    fun playWithAutoPlay(vid: UrlSource?, autoPlay: Boolean) {
        requestAudioFocus(mContext)
        renderView?.setAutoPlay(autoPlay)
        renderView?.setDataSource(vid)
        renderView?.prepare()
    }

    fun resumeRendering(play: Boolean) {
        if (play) renderView?.start()
    }

    fun seekTo(position: Long) {
        renderView?.seekTo(position, IPlayer.SeekMode.Accurate)
    }

    fun reset() {
        // Order matters: suspend and reset run on the current view before focus is abandoned.
        suspend()
        renderView?.reset()

        abandonAudioFocus()
    }

    fun suspend() {
        renderView?.stop()
    }

    fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(focusListener)
        // Cleared so the next requestAudioFocus builds a fresh listener.
        focusListener = null
    }

    fun resume() {
        try {
            requestAudioFocus(mContext)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        renderView?.start()
    }

    /**
     * Abandons focus after releasing the view; the view reference itself is kept.
     */
    fun release() {
        renderView?.release()
        abandonAudioFocus()
    }
}
