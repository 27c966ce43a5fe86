/*
 * Reports background-music progress as current against total, then completion.
 */
package app.stream.listener

interface ProgressListener {
    fun onProgress(current: Long, total: Long)
    fun onComplete()
}
