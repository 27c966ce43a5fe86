/*
 * Declares a single no-argument callback method for callers to invoke.
 */
package app.live

interface Callback {
    fun onCallback()
}
