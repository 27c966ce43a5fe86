/*
 * A suspend step taking a CoroutineScope, for handing to a coroutine builder, that runs the
 * history delete and reload of PowerfulSearchActivity's view model in turn.
 */
package com.belrivel.forum.powerfusearch.activity

import kotlinx.coroutines.CoroutineScope

class DeleteHistoryTask(
    private val activity: PowerfulSearchActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Deletes first, then reloads, so the reloaded history no longer shows the deleted
        // entries.
        activity.viewModel.deleteHistory()
        activity.viewModel.reloadHistory()
    }
}
