/*
 * The single entry point returns at once. The work runs in a new IO-dispatcher scope that is not
 * kept anywhere, so nothing here can cancel it.
 */
package com.belrivel.forum.qfim.sync

import android.content.Context
import app.push.em.SyncStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the one-off copy of the old IM database into the app's message store off the main
 * thread; SyncHxDBTask does the work and tells the listener how it ended.
 */
object SyncHxManager {

    /**
     * With JvmStatic, Java callers can call SyncHxManager.syncHxDB without going through INSTANCE.
     */
    @JvmStatic
    fun syncHxDB(context: Context, listener: SyncStateListener?) {
        CoroutineScope(Dispatchers.IO).launch(block = SyncHxDBTask(context, listener))
    }
}
