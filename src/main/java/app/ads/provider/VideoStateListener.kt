/*
 * Adds retry and load-failure callbacks to the AdEventListener contract.
 */
package app.ads.provider

interface VideoStateListener : AdEventListener {
    fun onRetry()
    fun loadFail()
}
