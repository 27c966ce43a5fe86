/*
 * Drives one shared Aliyun AliLiveShiftPlayer for time-shifted live playback. createPlayer must
 * run first: it stores the context later used to request audio focus and attaches listeners that
 * record the player state and show or hide the progress bar. prepareLive then sets a LiveShift
 * source and prepares it. The prepared callback hides the bar and calls startPlayback(false),
 * which requests audio focus and starts the player. pause and release give audio focus back.
 */
package app.live

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import app.audio.PlayerManager
import app.util2.Logger
import com.aliyun.player.AliLiveShiftPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.LiveShift
import java.math.BigDecimal

object LiveShiftPlayer {
    private var livePlayer: AliLiveShiftPlayer? = null
    // last state reported through IPlayer.OnStateChangedListener
    private var playerState = 0
    /**
     * One-shot flag: the first onLoadingBegin with a bar shows it and clears this flag, which
     * nothing here sets back to true.
     */
    private var autoPlay = true

    /**
     * Set only by createPlayer; calling startPlayback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    fun stop() {
        livePlayer?.run { stop() }
    }

    fun release() {
        PlayerManager.abandonAudioFocus()
        // Inside run, livePlayer still refers to this object's field, so the field is cleared
        // after stop and release.
        livePlayer?.run {
            stop()
            release()
            livePlayer = null
        }
    }

    /**
     * Divides using decimal strings and HALF_UP rounding to the given scale. For example,
     * divide2(2, 3, 2) gives 0.67 and divide2(1, 3, 2) gives 0.33. A divisor of 0 makes
     * BigDecimal.divide throw ArithmeticException.
     */
    fun divide2(dividend: Int, divisor: Int, scale: Int): Double {
        if (scale < 0) throw IllegalArgumentException("The scale must be a positive integer or zero")
        return BigDecimal(dividend.toDouble().toString()).divide(
            BigDecimal(divisor.toDouble().toString()), scale,
            BigDecimal.ROUND_HALF_UP
        ).toDouble()
    }

    fun createPlayer(
        context: Context?,
        mode: IPlayer.ScaleMode?,
        bar: ProgressBar?
    ): AliLiveShiftPlayer? {
        // A null context throws NullPointerException here, before any player is created.
        mContext = context!!
        livePlayer = AliPlayerFactory.createAliLiveShiftPlayer(mContext)
        livePlayer?.isAutoPlay = true
        livePlayer?.scaleMode = mode
        livePlayer?.setOnPreparedListener(PreparedListener(bar))
        livePlayer?.setOnRenderingStartListener { onRenderingStart() }
        livePlayer?.setOnStateChangedListener(StateChangeListener())
        livePlayer?.setOnLoadingStatusListener(LoadingListener(bar))
        return livePlayer
    }

    fun pause() {
        // Pauses only when the last reported state equals 3, but abandons audio focus in every
        // case.
        if (playerState == 3) livePlayer?.pause()
        PlayerManager.abandonAudioFocus()
    }

    fun prepareLive(url: String?) {
        LiveShift().run {
            livePlayer?.isAutoPlay = true
            setUrl(url)
            livePlayer?.setDataSource(this)
            livePlayer?.prepare()
        }
    }

    private fun onRenderingStart() {}

    fun startPlayback(autoStart: Boolean) {
        // Starts when the last state is 4 or autoStart is false. PreparedListener passes false, so
        // every completed prepare leads to a start, while startPlayback(true) in any other state
        // does nothing.
        if (playerState == 4 || !autoStart) {
            PlayerManager.requestAudioFocus(mContext)
            livePlayer?.start()
        }
    }

    private class PreparedListener(
        private val progressBar: ProgressBar?
    ) : IPlayer.OnPreparedListener {
        override fun onPrepared() {
            progressBar?.visibility = View.GONE
            startPlayback(false)
        }
    }

    private class StateChangeListener : IPlayer.OnStateChangedListener {
        override fun onStateChanged(newState: Int) {
            playerState = newState
        }
    }

    private class LoadingListener(
        private val progressBar: ProgressBar?
    ) : IPlayer.OnLoadingStatusListener {
        override fun onLoadingBegin() {
            if (progressBar != null && autoPlay) {
                Logger.log("===", "onLoadingBegin")
                progressBar.visibility = View.VISIBLE
                autoPlay = false
            }
        }

        override fun onLoadingProgress(percent: Int, kbps: Float) {
            // Unlike onLoadingBegin, this shows the bar on every progress report regardless of
            // autoPlay.
            progressBar?.visibility = View.VISIBLE
        }

        override fun onLoadingEnd() {
            progressBar?.visibility = View.GONE
        }
    }
}
