/*
 * Turns a QfMessage into a JSON request and sends it over the IM WebSocket. sendMessage and
 * sendSingleMessage send without touching the conversation. dispatchMessage keeps the default
 * useAck of true, so ConversationManager first finds or creates the conversation. Both routes
 * build a body with route, request_id and data, log it, pass it to every ImChatManager listener
 * and hand it to AckRequestManager with a SendAckCallback that handles the result.
 */
package app.im.chat

import app.util2.Logger
import app.im.chat.ImChatManager.MessageAckListener
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.AckRequestManager
import com.quadalio.qfim.core.ImWebSocketConnector
import com.wangjing.dbhelper.model.im.QfMessage

/**
 * IM 消息发送器
 */
class MessageSender {

    /**
     * Source-retained annotation whose companion holds two negative int constants.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class SendMode {
        companion object SendModeHolder {
            const val codeOne: Int = -1
            const val codeTwo: Int = -2
        }
    }

    /**
     * 发送群组消息
     *
     * @param message 待发送消息
     * @param listener ACK监听器
     */
    private fun sendGroupMessage(message: QfMessage, listener: MessageAckListener) {
        sendGroupMsg(false, message, listener)
    }

    /**
     * 发送群组消息 核心逻辑
     *
     * @param useAck 为 true 时先更新会话
     * @param qfMessage 待发送消息
     * @param listener ACK监听器
     */
    private fun sendGroupMsg(
        useAck: Boolean = true,
        qfMessage: QfMessage,
        listener: MessageAckListener
    ) {
        // A new request id per send, passed to AckRequestManager together with this message's
        // callback.
        val requestId: String = RequestIdGenerator.nextRequestId()
        val jsonObject = JSONObject()
        jsonObject.put("route", "post /group_chat")
        jsonObject.put("request_id", requestId)
        val map = JSONObject()
        map.put("type", qfMessage.getType())
        map.put("content", qfMessage.getContent())
        map.put("ext", qfMessage.getExt())
        // For groups, the message's to field is the group id.
        map.put("group_id", qfMessage.getTo())
        jsonObject.put("data", map)
        // Despite its name, useAck only decides whether the conversation is updated before
        // sending; the ack callback is registered either way.
        if (useAck) {
            //找到/创建对话信息
            ConversationManager.getConversationByMessage(qfMessage)
        }
        Logger.log("im_log", "发送消息-->" + jsonObject.toJSONString())
        // 发送到webSocket
        postToSocket(qfMessage, jsonObject.toJSONString(), requestId, listener)
    }

    /**
     * 发送单人消息 核心逻辑
     *
     * @param useAck 为 true 时先更新会话
     * @param qfMessage 待发送消息
     * @param listener ACK监听器
     */
    private fun sendSingleMsg(
        useAck: Boolean = true,
        qfMessage: QfMessage,
        listener: MessageAckListener
    ) {
        val requestId: String = RequestIdGenerator.nextRequestId()
        val jsonObject = JSONObject()
        jsonObject.put("route", "post /chat")
        jsonObject.put("request_id", requestId)

        val map = JSONObject()
        map.put("type", qfMessage.getType())
        map.put("content", qfMessage.getContent())
        map.put("ext", qfMessage.getExt())
        // One-to-one messages address the recipient by the to field, sent as receiver_username.
        map.put("receiver_username", qfMessage.getTo())
        jsonObject.put("data", map)

        if (useAck) {
            //找到/创建对话信息
            ConversationManager.getConversationByMessage(qfMessage)
        }
        Logger.log("im_log", "发送消息-->" + jsonObject.toJSONString())
        // 发送到webSocket
        postToSocket(qfMessage, jsonObject.toString(), requestId, listener)
    }

    /**
     * 统一消息发送入口（自动选择发送方式）
     *
     * @param chatType 聊天类型
     * @param qfMessage 待发送消息
     * @param listener ACK监听器
     */
    fun sendMessage(chatType: Int, qfMessage: QfMessage, listener: MessageAckListener) {
        // chatType 1 goes to the one-to-one route; any other value is sent as a group message.
        if (chatType == 1) {
            sendSingleMessage(qfMessage, listener)
        } else {
            sendGroupMessage(qfMessage, listener)
        }
    }

    /**
     * 发送单人消息
     */
    fun sendSingleMessage(
        qfMessage: QfMessage,
        listener: MessageAckListener
    ) {
        sendSingleMsg(false, qfMessage, listener)
    }

    /**
     * 通过WebSocket发送消息（触发警告回调）
     */
    fun postToSocket(
        qfMessage: QfMessage, messageString: String, requestId: String,
        listener: MessageAckListener
    ) {
        // Every ImChatManager listener receives the raw request string through onWarning before it
        // is sent.
        for (imListener in ImChatManager.listeners) {
            imListener.onWarning(messageString)
        }
        AckRequestManager.sendRequest(
            ImWebSocketConnector.getWebSocket(), messageString, requestId,
            SendAckCallback(qfMessage, listener)
        )
    }

    /**
     * 标记消息为已发送并触发回调
     */
    fun markSentAndNotify(message: QfMessage) {
        // Sets send_status to 2 and refreshes the conversation without any socket call, then tells
        // each message listener through onMessageUpdated.
        val status = 2
        message.setSend_status(status)
        ConversationManager.getConversationByMessage(message)
        for (messageListener in ImChatManager.messageListeners) {
            messageListener.onMessageUpdated(message)
        }
    }

    /**
     * 分发消息（根据聊天类型选择发送方式）
     */
    fun dispatchMessage(chatType: Int, qfMessage: QfMessage, listener: MessageAckListener) {
        // Named arguments leave useAck at its default of true, so the conversation is found or
        // created before sending, unlike with sendMessage.
        if (chatType == 1) {
            sendSingleMsg(qfMessage = qfMessage, listener = listener)
        } else {
            sendGroupMsg(qfMessage = qfMessage, listener = listener)
        }
    }
}
