/*
 * Receives integer codes once audio-record failures and streaming restarts are handled.
 */
package app.stream.listener

interface StreamSessionListener {
    fun onRecordAudioFailedHandled(code: Int)
    fun onRestartStreamingHandled(code: Int)
}
