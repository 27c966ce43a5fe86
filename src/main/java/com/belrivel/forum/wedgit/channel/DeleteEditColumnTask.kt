/*
 * Invoking it switches to the IO dispatcher and passes the entity, plus the window's mBelongId and
 * isCid, to DraftDao.deleteEditColumn. The window's values are read when the task runs, not when
 * it is built. The caller suspends until the delete returns.
 */
package com.belrivel.forum.wedgit.channel

import com.wangjing.dbhelper.model.ColumnEditEntity

import app.draft.DraftDao

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that removes one edited column from the draft keyed by the window's belong id and
 * cid flag.
 */
class DeleteEditColumnTask(
    private val entity: ColumnEditEntity,
    private val window: ChannelTabEditPopWindow
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // the database work runs off the calling dispatcher
        withContext(Dispatchers.IO) {
            DraftDao.deleteEditColumn(
                entity,
                window.mBelongId,
                window.isCid
            )
        }
    }
}
