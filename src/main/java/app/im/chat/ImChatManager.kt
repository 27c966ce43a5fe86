/*
 * Holds the process-wide IM session state (current account, credential provider, joined group ids
 * and two listener lists) and issues acknowledged requests over the current WebSocket. Each
 * request method builds a JSON object with a "route" string and a fresh request id from
 * RequestIdGenerator, then hands it to AckRequestManager together with a callback. On success, the
 * callbacks update the QfMessage or joinedGroupIds and write through MessageCache before notifying
 * listeners or the caller. setAccount is expected before login, which reads credentials from the
 * provider only at call time.
 */
package app.im.chat

import android.widget.Toast
import app.database.LocalDatabase
import app.im.cache.MessageCache
import app.util2.AppContext
import app.util2.Logger
import app.util2.StringUtils2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.AckRequestManager
import com.quadalio.qfim.core.ImAccountVerifier
import com.quadalio.qfim.core.ImMessageSender
import com.quadalio.qfim.core.ImWebSocketConnector
import com.wangjing.dbhelper.model.im.QfMessage
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent
import okhttp3.Response
import java.util.concurrent.CopyOnWriteArrayList

/**
 * im聊天管理. 单例模式
 */
object ImChatManager {

    /**
     * 日志tag
     */
    const val LOG_TAG = "im_log"

    /**
     * 同步管理器
     */
    val syncManager: ConversationManager
        get() = ConversationManager

    /**
     * 消息发送
     */
    val messageSender: ImMessageSender
        get() = ImMessageSender

    /**
     * 聊天回调列表
     */
    var listeners: MutableList<ImChatListener> = CopyOnWriteArrayList()

    /**
     * 消息监听器列表
     */
    var messageListeners: MutableList<ImMessageListener> = CopyOnWriteArrayList()

    /**
     * 添加聊天回调
     */
    fun addListener(listener: ImChatListener) = listeners.add(listener)

    /**
     * 添加消息回调
     */
    fun addMessageListener(listener: ImMessageListener) = messageListeners.add(listener)

    /**
     * 当前用户id
     */
    var accountId = 0

    /**
     * 账号提供接口，用于获取本地登录账号
     */
    interface AccountProvider {
        /**
         * im登录账号
         */
        val account: String
        /**
         * im登录密码
         */
        val password: String
    }

    /**
     * im账号提供回调，用于获取账号信息
     */
    var accountProvider: AccountProvider = object : AccountProvider {
        // Default provider returns empty strings, so login() skips ImAccountVerifier.login until
        // setAccount installs a real provider.
        override val account: String
            get() = ""
        override val password: String
            get() = ""
    }

    /**
     * 设置用户信息
     */
    fun setAccount(accountId: Int, accountProvider: AccountProvider) {
        // Only stores the values; nothing connects here, so login() must be called afterwards to
        // use them.
        this.accountId = accountId
        this.accountProvider = accountProvider
    }

    /**
     * 已加入的群组列表. im_group_id
     */
    var joinedGroupIds = mutableListOf<String>()

    /**
     * 群组是否在列表中
     */
    fun isGroupJoined(imGroupId: String) = joinedGroupIds.contains(imGroupId)

    /**
     * 开始登录
     */
    fun login() {
        val account = accountProvider.account
        val password = accountProvider.password
        // Both values must be non-empty per StringUtils2.isEmpty; otherwise login silently does
        // nothing and no listener is told.
        if (!StringUtils2.isEmpty(account) && !StringUtils2.isEmpty(password)) {
            ImAccountVerifier.login(account, password)
        }
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Tears down in a fixed sequence: verifier logout, disable further logins, drop
        // conversations, close the socket, then release and clear the local database. accountId,
        // accountProvider and joinedGroupIds are left unchanged here.
        ImAccountVerifier.logout()
        ImAccountVerifier.setLoginEnabled(false)
        ConversationManager.clearConversations()
        ImWebSocketConnector.disconnect()
        LocalDatabase.release()
        LocalDatabase.clear()
    }
    
    /**
     * 更新消息，成功后将状态置为2并更新本地缓存
     */
    fun updateChatMessage(qfMessage: QfMessage) {
        // The same id goes into the payload and is passed separately to sendRequest alongside the
        // serialized JSON.
        val messageId = RequestIdGenerator.nextRequestId()
        val jsonObject = JSONObject()
        // For a message with id 42 the route becomes "put /chat/42"; no data body is sent.
        jsonObject["route"] = "put /chat/${qfMessage.id}"
        jsonObject["request_id"] = messageId
        Logger.info(LOG_TAG,"发送消息-->${jsonObject.toJSONString()}")
        // The request uses whatever socket currentWebSocket() returns at call time.
        AckRequestManager.sendRequest(ImWebSocketConnector.currentWebSocket(), jsonObject.toString(),messageId, object : AckRequestManager.AckCallback {
            override fun onSuccess(message: String) {
                // Status 2 is set only after the ack arrives; on failure the message and cache
                // stay as they were.
                qfMessage.status = 2
                MessageCache.updateMessage(qfMessage)
            }
            override fun onFailure(code: Int, reason: String) {
            }
        })
    }

    /**
     * 标记语音已读
     */
    fun markVoiceListened(qfMessage: QfMessage) {
        // The cast throws ClassCastException when contentObject is not QfVoiceMessageContent, so
        // only call this for voice messages.
        val voiceMessageContent = qfMessage.contentObject as QfVoiceMessageContent
        voiceMessageContent.listened = true
        // The content object is re-serialized with fastjson and written back as the message's
        // content string, so the listened flag survives in the stored message.
        val content: JSONObject = JSON.toJSON(voiceMessageContent) as JSONObject
        qfMessage.setContent(content.toJSONString())
        MessageCache.updateMessage(qfMessage)
    }

    /**
     * 删除消息。返回结果通过onMessageDeleted回调
     */
    fun deleteChatMessage(qfMessage: QfMessage) {
        val messageId = RequestIdGenerator.nextRequestId()
        val jsonObject = JSONObject()
        jsonObject["route"] = "delete /chat/${qfMessage.id}"
        jsonObject["request_id"] = messageId
        AckRequestManager.sendRequest(ImWebSocketConnector.currentWebSocket(), jsonObject.toString(),messageId, object : AckRequestManager.AckCallback {
            override fun onSuccess(message: String) {
                // Type -1 marks the message deleted locally; the cache is written before listeners
                // run, so listeners reading the cache see the new type.
                qfMessage.type = -1
                MessageCache.updateMessage(qfMessage)
                // messageListeners is a CopyOnWriteArrayList, so a listener may add or remove
                // listeners during this loop without a ConcurrentModificationException.
                for (listener in messageListeners) {
                    listener.onMessageDeleted(qfMessage)
                }
            }
            override fun onFailure(code: Int, reason: String) {
                // On failure only a short toast with the server's reason is shown through the
                // application context; no listener is notified.
                Toast.makeText(AppContext.getContext(), reason, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 删除群聊消息
     */
    fun deleteGroupChatMessage(qfMessage: QfMessage) {
        val messageId = RequestIdGenerator.nextRequestId()
        val jsonObject = JSONObject()
        // Same flow as deleteChatMessage, differing only in the group_chat route.
        jsonObject["route"] = "delete /group_chat/${qfMessage.id}"
        jsonObject["request_id"] = messageId
        AckRequestManager.sendRequest(ImWebSocketConnector.currentWebSocket(), jsonObject.toString(),messageId, object : AckRequestManager.AckCallback {
            override fun onSuccess(message: String) {
                qfMessage.type = -1
                MessageCache.updateMessage(qfMessage)
                for (listener in messageListeners) {
                    listener.onMessageDeleted(qfMessage)
                }
            }
            override fun onFailure(code: Int, reason: String) {
                Toast.makeText(AppContext.getContext(), reason, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 移除消息监听
     */
    fun removeMessageListener(listener: ImMessageListener) = messageListeners.remove(listener)

    /**
     * 移除聊天回调
     */
    fun removeListener(listener: ImChatListener) = listeners.remove(listener)

    /**
     * 设置群通知状态
     */
    fun updateGroupNotice(
        groupId: String,
        status: Int,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        val messageId = RequestIdGenerator.nextRequestId()
        val jsonObject = JSONObject()
        // The status travels in a nested "data" object, e.g. {"route":"put
        // /group_chat/notice/g1","request_id":"7","data":{"status":0}}.
        jsonObject["route"] = "put /group_chat/notice/$groupId"
        jsonObject["request_id"] = messageId
        val dataJO = JSONObject()
        dataJO["status"] = status
        jsonObject["data"] = dataJO
        AckRequestManager.sendRequest(ImWebSocketConnector.currentWebSocket(), jsonObject.toString(),messageId, object : AckRequestManager.AckCallback {
            override fun onSuccess(message: String) {
                // Status 0 adds the group to joinedGroupIds once (the contains check prevents
                // duplicates); any other status removes it if present. Example: status 1 for "g1"
                // drops "g1".
                if (status == 0) {
                    if (!joinedGroupIds.contains(groupId)) {
                        joinedGroupIds.add(groupId)
                    }
                } else {
                    if (joinedGroupIds.contains(groupId)) {
                        joinedGroupIds.remove(groupId)
                    }
                }
                // The caller's callback runs after joinedGroupIds is updated, so isGroupJoined
                // already reflects the new state inside it.
                onSuccess.invoke()
            }

            override fun onFailure(code: Int, reason: String) {
                // Only the reason string reaches the caller; the numeric code is discarded.
                onFailure.invoke(reason)
            }
        })
    }
    /**
     * IM聊天相关回调
     */
    interface ImChatListener {

        /**
         * 登录成功
         */
        fun onLoginSuccess()

        /**
         * 连接建立
         */
        fun onConnected()

        /**
         * 响应错误
         */
        fun onResponseError(status: Int, errorMessage: String)

        /**
         * 异常
         */
        fun onException(error: Throwable, packet: Response?)

        /**
         * 警告
         */
        fun onWarning(errorMessage: String)

        /**
         * 发送消息失败
         */
        fun onMessageFailed(message: QfMessage, reason: String)

        /**
         * 用户状态变更
         */
        fun onStatusChanged(userId: String, status: String)

        /**
         * token验证失败
         */
        fun onTokenError(code: Int, message: String)

        /**
         * 请求失败
         */
        fun onRequestFailed(code: Int, message: String)

        /**
         * 其它设备操作
         */
        fun onKickedOffline(message: String)

        /**
         * 接收到消息
         */
        fun onPacketReceived(packet: Response)

        /**
         * 群组信息更新
         */
        fun onGroupUpdated(groupId: String, type: String, data: String)

        /**
         * 连接异常
         */
        fun onConnectionError(message: String)

        /**
         * 服务器错误
         */
        fun onServerError(code: Int, message: String)

        /**
         * 用户信息更新
         */
        fun onUserInfoChanged(userId: String)

        /**
         * 鉴权未通过
         */
        fun onAuthFailed(code: Int, message: String)
    }
    /**
     * 消息相关的事件监听
     */
    interface ImMessageListener {

        /**
         * 接收到消息
         */
        fun onMessageReceived(message: QfMessage)

        /**
         * 消息删除
         */
        fun onMessageDeleted(message: QfMessage)

        /**
         * 消息更新
         */
        fun onMessageUpdated(message: QfMessage)

        /**
         * 发送消息
         */
        fun onMessageSent(message: QfMessage)
    }

    /**
     * 消息发送监听
     */
    interface MessageAckListener {

        /**
         * 消息确认
         */
        fun onMessageAcked(message: QfMessage)

        /**
         * 消息发送失败
         */
        fun onMessageSendFailed(message: QfMessage, code: Int, reason: String)

    }

}
