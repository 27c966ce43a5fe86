/*
 * Handles the anonymity-check response that precedes opening the reply view, turning it into
 * config.hideUser and storing the raw data on the config. Success maps the two anonymity flags to
 * 2, 1 or 0; other return codes and failures reset hideUser to 0. onAfter then opens the reply
 * view with that config and, on each reply, bumps the list's comment count, label and listener.
 */
package com.belrivel.forum.wedgit.video

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.forum.CheckAnonymous
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.qianfanyun.base.wedgit.custom.ReplyConfig
import app.net.callback.ApiCallback
import retrofit2.Call

class CheckAnonymousCallback(private val config: ReplyConfig, private val listView: JsCommentListView) :
    ApiCallback<BaseEntity<CheckAnonymous?>?>() {

    override fun onAfter() {
        listView.replyView?.show(listView.fragmentManager, config, listView.webView)
        listView.replyView?.setReplyListener {
            refreshCommentCount(listView, it)
        }
    }

    override fun onSuc(response: BaseEntity<CheckAnonymous?>?) {
        // For example, anonymous=1 with select_anonymous_btn=1 gives 2, anonymous=1 alone gives 1,
        // and anything else gives 0; a null response or data throws here.
        if (response!!.data!!.anonymous == 1 && response.data!!.select_anonymous_btn == 1) {
            config.hideUser = 2
        } else if (response.data!!.anonymous == 1) {
            config.hideUser = 1
        } else {
            config.hideUser = 0
        }
        config.setCheckAnonymous(response.data)
    }

    override fun onOtherRet(response: BaseEntity<CheckAnonymous?>?, ret: Int) {
        config.hideUser = 0
    }

    override fun onFail(call: Call<BaseEntity<CheckAnonymous?>?>?, e: Throwable?, statusCode: Int) {
        config.hideUser = 0
    }

    companion object {
        /**
         * 更新评论数
         */
        private fun refreshCommentCount(listView: JsCommentListView, entity: PaiReplyCallBackEntity?) {
            // Any exception from the binding or the listener is only printed, so a reply callback
            // never propagates it.
            try {
                //评论数 +1
                listView.commentCount++
                listView.binding.commentNumText.text = "${listView.commentCount}条评论"
                listView.replyListener?.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
