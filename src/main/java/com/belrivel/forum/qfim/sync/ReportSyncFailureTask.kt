/*
 * Launched on the main dispatcher by SyncHxDBTask after its copy fails, it reports the state
 * false; with no listener it does nothing.
 */
package com.belrivel.forum.qfim.sync

import app.push.em.SyncStateListener
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the listener that the copy failed or took too long (run on the main thread).
 */
class ReportSyncFailureTask(
    private val listener: SyncStateListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onStateChanged(false)
    }
}
