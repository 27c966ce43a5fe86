package com.belrivel.forum.wedgit.channel

import com.wangjing.dbhelper.model.ColumnEditEntity

import app.runtime.data.helper.DraftDao

import kotlinx.coroutines.withContext

import n.a.b1
import n.a.n0

/**
 * Suspend lambda that removes one edited column from the draft keyed by the window's belong id and
 * cid flag.
 */
class ChannelTabEditPopWindowInitViewClosure6x1(
    private val entity: ColumnEditEntity,
    private val window: ChannelTabEditPopWindow
) : suspend (n0) -> Unit {

    override suspend fun invoke(scope: n0) {
        // the database work runs off the calling dispatcher
        withContext(b1.c()) {
            DraftDao.deleteEditColumn(
                entity,
                window.getBelongId(),
                window.isCid()
            )
        }
    }
}
