/*
 * Runs CopyHxMessagesTask under a time limit and, if that throws or runs out of time, launches
 * ReportSyncFailureTask on the main thread. SyncHxManager launches this task on the IO dispatcher.
 * Nothing here calls the listener when the copy completes, so only failure is reported from this
 * code.
 */
package com.belrivel.forum.qfim.sync

import android.content.Context
import app.push.em.SyncStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Being a suspend function type, an instance can be passed straight to launch as its block, as
 * SyncHxManager does.
 */
class SyncHxDBTask(
    private val context: Context,
    private val listener: SyncStateListener?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed in is not used. The failure report runs in a fresh scope, so it still runs
     * after the caller's scope ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The limit is 1000 * 20 = 20,000 ms. A timeout throws TimeoutCancellationException,
            // an Exception, so the catch block reports it in the same way as any other failure.
            withTimeout(1000 * 20, CopyHxMessagesTask(context, listener))
        } catch (t: Exception) {
            // On failure or timeout, report back on the main thread
            CoroutineScope(EmptyCoroutineContext).launch(
                Dispatchers.Main,
                block = ReportSyncFailureTask(listener)
            )
        }
    }
}
