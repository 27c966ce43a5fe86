/*
 * invoke runs in whatever coroutine context it is launched on; the backend lookup blocks, so that
 * context must allow blocking work. The group id cache is filled before any message is dispatched,
 * and every conversation's messages are then handed on one by one. toSyncMessage rebuilds each
 * message in the old store's shape, with putFile supplying the fields shared by file bodies. An
 * exception from any step leaves invoke early, and the listener then hears nothing.
 */
package com.belrivel.forum.qfim.sync

import android.content.Context
import app.im.chat.ConversationManager
import app.network.ApiClient
import app.push.em.EmMessageDispatcher
import app.push.em.GroupIdsApi
import app.push.em.GroupNameCache
import app.push.em.SyncStateListener
import com.alibaba.fastjson.JSONObject
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMNormalFileMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVideoMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The copy itself: every message of the old IM's conversations is read as the old store keeps it
 * (type name, body and ext as JSON), the old group ids are first turned into the app's group ids
 * through the backend, each message is converted by EmMessageDispatcher and stored in its
 * conversation; the listener then hears true on the main thread.
 */
class CopyHxMessagesTask(
    private val context: Context,
    private val listener: SyncStateListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val conversations = EMClient.getInstance().chatManager().allConversations.values
        // Only group conversations are looked up; with none, no request is made and the cache
        // keeps what it had.
        val groupIds = conversations.filter { it.isGroup }.map { it.conversationId() }
        if (groupIds.isNotEmpty()) {
            // execute() runs the call synchronously on the current thread.
            val response = ApiClient.getInstance().create(GroupIdsApi::class.java)
                .fetchGroupIds(groupIds.toTypedArray()).execute()
            // Maps each eid to its im_group_id, a later duplicate eid winning; a reply with no
            // body, data or list sets the cache to null.
            GroupNameCache.groupNames = response.body()?.data?.list?.associate { it.eid to it.im_group_id }
        }
        for (conversation in conversations) {
            for (message in conversation.allMessages) {
                // Messages the dispatcher cannot convert are skipped.
                val qfMessage = EmMessageDispatcher.dispatch(toSyncMessage(message)) ?: continue
                ConversationManager.getConversationByMessage(qfMessage)
            }
        }
        withContext(Dispatchers.Main) {
            listener?.onStateChanged(true)
        }
    }

    private fun toSyncMessage(message: EMMessage): EmSyncMessage {
        val body = JSONObject()
        // Any other body gets type cmd and an empty body object.
        val type = when (val messageBody = message.body) {
            is EMTextMessageBody -> {
                body["msg"] = messageBody.message
                "txt"
            }
            is EMImageMessageBody -> {
                putFile(body, messageBody)
                body["size"] = JSONObject().fluentPut("width", messageBody.width).fluentPut("height", messageBody.height)
                "img"
            }
            is EMVideoMessageBody -> {
                putFile(body, messageBody)
                body["thumb"] = messageBody.thumbnailUrl
                body["length"] = messageBody.duration
                body["file_length"] = messageBody.videoFileLength
                // The video size is always sent as 0 by 0.
                body["size"] = JSONObject().fluentPut("width", 0).fluentPut("height", 0)
                "video"
            }
            is EMVoiceMessageBody -> {
                putFile(body, messageBody)
                body["length"] = messageBody.length
                "audio"
            }
            is EMLocationMessageBody -> {
                body["addr"] = messageBody.address
                // Coordinates go as decimal strings, 31.5 becoming "31.5".
                body["lat"] = messageBody.latitude.toString()
                body["lng"] = messageBody.longitude.toString()
                "loc"
            }
            is EMNormalFileMessageBody -> {
                putFile(body, messageBody)
                body["file_length"] = messageBody.fileSize
                "file"
            }
            else -> "cmd"
        }
        val ext = JSONObject()
        for ((key, value) in message.ext()) {
            // org.json values are turned into their JSON text so the fastjson object holds no
            // foreign types: {"b":1} is stored as the string {"b":1}. Other values pass as they
            // are.
            ext[key] = if (value is org.json.JSONObject || value is org.json.JSONArray) value.toString() else value
        }
        // Codes follow the old store: direction SEND 0 else 1, and unread 0 with read 1. Status
        // SUCCESS is 2, FAIL 3, INPROGRESS 1 and any other 0; single chat is 0 and any other chat
        // type 1. A null sender or receiver becomes an empty string.
        return EmSyncMessage(
            message.msgId,
            message.msgTime,
            if (message.direct() == EMMessage.Direct.SEND) 0 else 1,
            message.conversationId(),
            if (message.isUnread) 0 else 1,
            when (message.status()) {
                EMMessage.Status.SUCCESS -> 2
                EMMessage.Status.FAIL -> 3
                EMMessage.Status.INPROGRESS -> 1
                else -> 0
            },
            message.from ?: "",
            message.to ?: "",
            body,
            type,
            ext,
            if (message.chatType == EMMessage.ChatType.Chat) 0 else 1
        )
    }

    /**
     * Remote url and file name, shared by the image, video, voice and file bodies.
     */
    private fun putFile(body: JSONObject, messageBody: EMFileMessageBody) {
        body["url"] = messageBody.remoteUrl
        body["filename"] = messageBody.fileName
    }
}
