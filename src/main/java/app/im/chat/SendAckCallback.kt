/*
 * Handles the server's answer to one sent message. On success it saves the message, sets
 * send_status to 2, takes the server id from data.id and updates the cache. It then notifies the
 * caller's listener, the message's own status listener and all message listeners. On failure it
 * sets send_status to 3 and reports the code and reason to the same three kinds of listener.
 */
package app.im.chat

import app.im.cache.MessageCache
import app.im.chat.ImChatManager.MessageAckListener
import com.alibaba.fastjson.JSON
import com.quadalio.qfim.core.AckRequestManager
import com.wangjing.dbhelper.model.im.QfMessage

class SendAckCallback(
    private val qfMessage: QfMessage,
    private val listener: MessageAckListener
) : AckRequestManager.AckCallback {

    override fun onSuccess(message: String) {
        val myMessageCache = MessageCache
        // The message is saved before its id is replaced, and updateMessage below then stores it
        // with the server id.
        myMessageCache.saveMessage(qfMessage)
        qfMessage.setSend_status(2)
        val jsonObject = JSON.parseObject(message)
        val dataObject = jsonObject.getJSONObject("data")
        val id = dataObject.getString("id")
        qfMessage.setId(id)
        myMessageCache.updateMessage(qfMessage)

        listener.onMessageAcked(qfMessage)
        // 发送消息成功通知页面刷新
        if (qfMessage.getMessageSendStatusListener() != null) {
            qfMessage.getMessageSendStatusListener().onSuccess()
        }
        for (messageListener in ImChatManager.messageListeners) {
            messageListener.onMessageSent(qfMessage)
        }
    }

    override fun onFailure(code: Int, reason: String) {
        qfMessage.setSend_status(3)
        MessageCache.updateMessage(qfMessage)
        listener.onMessageSendFailed(qfMessage, code, reason)
        //发送消息失败，通知页面刷新
        if (qfMessage.getMessageSendStatusListener() != null) {
            qfMessage.getMessageSendStatusListener().onError(code, reason)
        }

        for (imListener in ImChatManager.listeners) {
            imListener.onMessageFailed(qfMessage, reason)
        }
    }
}
