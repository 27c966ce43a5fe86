/*
 * Keeps one shared MediaPlayer for looping audio. prepareAudio creates it or resets the existing
 * one and begins asynchronous preparation. stop and release both tear it down and null the field,
 * after which the getters return 0 or false and the other calls do nothing until prepareAudio runs
 * again. onPrepared does nothing, so playback starts only when start() is called.
 */
package app.live

import android.media.MediaPlayer

/**
 * audio player
 */
object AudioPlayer {

    private var player: MediaPlayer? = null

    /**
     * Returns 0 while no player exists.
     */
    fun getDuration(): Int = player?.duration ?: 0

    fun getCurrentPosition(): Int = player?.currentPosition ?: 0

    /**
     * Reuses an existing player after resetting it, so calling this again before stop or release
     * switches to the new source.
     */
    fun prepareAudio(audioPath: String) {
        if (player == null) {
            player = MediaPlayer()
        } else {
            player?.reset()
        }
        // Looping is set on every prepare, right after create or reset.
        player?.isLooping = true
        player?.setDataSource(audioPath)
        player?.prepareAsync()
        player?.setOnPreparedListener { onPrepared(it) }
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun pause() {
        player?.pause()
    }

    fun release() {
        player?.stop()
        player?.release()
        player = null
    }

    fun seekTo(position: Int) {
        player?.seekTo(position)
    }

    fun setVolume(volume: Float) {
        player?.setVolume(volume, volume)
    }

    fun start() {
        player?.start()
    }

    fun stop() {
        player?.stop()
        player?.release()
        player = null
    }

    private fun onPrepared(player: MediaPlayer) {}
}
