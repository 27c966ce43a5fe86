/*
 * Callbacks for a download's start, progress percentage, saved path or failure reason.
 */
package app.network.download

interface DownloadListener2 {

    fun onStart()
    fun onSuccess(path: String)
    fun onProgress(progress: Int)
    fun onFailure(reason: String)
}
