/*
 * Callback that is passed a boolean whenever the sync state changes.
 */
package app.push.em

interface SyncStateListener {
    fun onStateChanged(synced: Boolean)
}
