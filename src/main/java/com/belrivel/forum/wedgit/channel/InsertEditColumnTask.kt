/*
 * Invoking it calls DraftDao twice, ensureColumnDraft and then insertEditColumn. Both run on
 * whatever dispatcher the caller's coroutine uses, since this task does not switch context. The
 * window's values are read at run time.
 */
package com.belrivel.forum.wedgit.channel

import com.qianfanyun.base.entity.home.HomeColumnsEntity

import app.draft.DraftDao

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda over the window and one column; both DraftDao calls use the same belong id and
 * cid flag from the window.
 */
class InsertEditColumnTask(
    private val window: ChannelTabEditPopWindow,
    private val entity: HomeColumnsEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The column draft is ensured before the insert, so the insert has a draft to add to.
        DraftDao.ensureColumnDraft(window.mBelongId, window.isCid)
        DraftDao.insertEditColumn(entity, window.mBelongId, window.isCid)
    }
}
