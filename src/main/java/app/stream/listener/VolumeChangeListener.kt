/*
 * Receives each volume change as a single integer value.
 */
package app.stream.listener

interface VolumeChangeListener {
    fun onVolumeChanged(volume: Int)
}
