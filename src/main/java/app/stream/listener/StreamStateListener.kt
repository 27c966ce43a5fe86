/*
 * Receives each streamer state change as an integer state code.
 */
package app.stream.listener

interface StreamStateListener {
    fun onStateChanged(state: Int)
}
