/*
 * Used as the callback that receives a posted reply. For a comment reply, it searches the list's
 * VideoCommentAdapters for the one whose entity id matches, updates that comment and refreshes the
 * whole list. For a post reply, it hands the reply to the adapter's addReply and scrolls to
 * position 0. Both paths then rewrite the header text from the list's commentCount and pass the
 * reply on to the list's replyCallback.
 */
package com.belrivel.forum.wedgit.video

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity

/**
 * Runs after a reply is posted. A positive replyId means an existing comment was replied to;
 * otherwise the reply targets the post itself.
 */
class CommentReplySuccessListener(
    private val replyId: Int,
    private val commentListView: VideoCommentListView
) : (PaiReplyCallBackEntity?) -> Unit {

    override fun invoke(reply: PaiReplyCallBackEntity?) {
        if (replyId > 0) {
            //回复的是评论
            commentListView.commentAdapter?.findAdaptersByType(VideoCommentAdapter::class.java)?.apply {
                val size = this.size
                if (size > 0) {
                    for (i in 0 until size) {
                        // The loop stops at the first adapter whose entity id matches. If none
                        // matches, only the total below changes.
                        val adapter = this[i] as VideoCommentAdapter?
                        val entity = adapter?.getReplyEntity()
                        if (entity?.id == replyId) {
                            val items = entity.items
                            // A missing reply_num counts as "0", so "4" becomes "5". The old value
                            // stays in count for the check below.
                            val count = entity.reply_num ?: "0"
                            // A non-numeric reply_num makes toInt throw NumberFormatException.
                            entity.reply_num = (count.toInt() + 1).toString()
                            // The inline preview holds at most three replies; past that, only the
                            // counter grows.
                            if ((items?.size ?: 0) < 3) {
                                // The net effect is that isClickReplyItem becomes false when the
                                // old count was "0" and is otherwise left as it was.
                                if (count == "0" || !entity.isClickReplyItem) {
                                    entity.isClickReplyItem = false
                                }
                                // A null items list skips the add. Null reply data is added as a
                                // null element.
                                items?.add(reply?.reply?.data)
                            }
                            commentListView.commentAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        } else {
            //回复的是帖子
            reply?.reply?.data?.items = ArrayList()
            reply?.reply?.data?.reply_num = "0"
            commentListView.commentAdapter?.addReply(reply?.reply)
            commentListView.layoutManager?.scrollToPosition(0)
            // Footer state 1108 is switched to 1105 once a top-level reply has been added.
            if (commentListView.commentAdapter?.footerState == 1108) {
                commentListView.commentAdapter?.setFooterState(1105)
            }
        }
        // This runs for both branches, so the header total rises by exactly one per reply.
        commentListView.commentCount += 1
        commentListView.binding.numText.text = commentListView.commentCount.toString() + "条评论"
        commentListView.replyCallback?.onReply(reply)
    }

}
