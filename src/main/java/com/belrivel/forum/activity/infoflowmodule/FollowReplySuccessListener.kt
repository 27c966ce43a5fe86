/*
 * Invoked with the result of a pai reply. It raises a reply counter that the caller shares through
 * an AtomicReference, stores the new count as text in the entity and on the comment label, and
 * posts an event for the entity's target_id. Because the reference outlives one call, successive
 * replies keep counting up.
 */
package com.belrivel.forum.activity.infoflowmodule

import android.widget.TextView
import app.util.EventPoster
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity
import java.util.concurrent.atomic.AtomicReference

class FollowReplySuccessListener(private val replyNum: AtomicReference<Int?>, private val infoEntity: InfoFollowEntity, private val tvComment: TextView) : Function1<PaiReplyCallBackEntity?, Unit> {
    override fun invoke(callback: PaiReplyCallBackEntity?) {
        // The count must already be set; a null value throws here. For example, 4 becomes 5, and
        // the entity and label then show "5".
        val count = replyNum.get()!! + 1
        replyNum.set(count)
        infoEntity.setReply_num(count.toString())
        tvComment.text = infoEntity.reply_num
        // A new-reply event is posted even when the callback is null, carrying null reply data.
        EventPoster.postPaiNewReply(infoEntity.target_id, callback?.reply?.data)
    }
}
