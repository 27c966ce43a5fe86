/*
 * Offers JvmStatic entry points so Java callers can use them without INSTANCE. The text and file
 * sends build a QfMessage with MessageFactory, store whether the receiver should skip the
 * notification, and hand the message to the single shared MessageSender. send does no network
 * work. It files a message made on this device under its conversation and announces it to the
 * message listeners as if it had been received.
 */
package com.quadalio.qfim.core

import android.graphics.BitmapFactory
import app.config.qfim.MessageFactory
import app.im.chat.ConversationManager
import app.im.chat.ImChatManager
import app.im.chat.ImChatManager.MessageAckListener
import app.im.chat.MessageSender
import com.alibaba.fastjson.JSONObject
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.wangjing.dbhelper.model.im.QfMessage
import java.io.File

/**
 * Sends the app's own IM messages: builds them with MessageFactory, adds them to their
 * conversation and posts them on the socket through MessageSender.
 */
object ImMessageSender {

    /**
     * A single MessageSender serves every call; it is created when the object is first used.
     */
    private val sender = MessageSender()

    /** Sends a built message; chat type 1 is one-to-one, any other a group. */
    @JvmStatic
    fun sendMessage(chatType: Int, message: QfMessage, listener: MessageAckListener) {
        sender.dispatchMessage(chatType, message, listener)
    }

    /** Sends a text; MessageFactory already records the users a group text mentions, whatever atFlag says. */
    @JvmStatic
    fun sendTextMessage(
        chatType: Int, content: String, uid: String, toUsername: String, toAvatar: String,
        toImId: String, atFlag: Int, ignoreNotification: Boolean, listener: MessageAckListener
    ) {
        // Type 1 marks a text; the receiver's IM id, name and avatar go in together with the
        // sender's uid.
        val message = MessageFactory.buildSendMessage(chatType, 1, content, toImId, uid, toUsername, toAvatar)
        message.putExt("em_ignore_notification", ignoreNotification)
        sendMessage(chatType, message, listener)
    }

    /**
     * Sends a file; files travel as image messages (type 2) whose content holds the local path,
     * the name (the file's own when fileName is null) and, for pictures, the size.
     */
    @JvmStatic
    fun sendFileMessage(
        chatType: Int, fileName: String?, filePath: String, uid: String, toUsername: String,
        toAvatar: String, toImId: String, ignoreNotification: Boolean, listener: MessageAckListener
    ) {
        val file = File(filePath)
        // inJustDecodeBounds makes decodeFile read only the image header, filling outWidth and
        // outHeight without allocating a bitmap.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // For a file that is not a decodable image, the size is left at -1, and the coerceAtLeast
        // calls below turn that into 0.
        BitmapFactory.decodeFile(filePath, options)
        val content = JSONObject()
        content["local_path"] = filePath
        content["name"] = fileName ?: file.name
        // File.length() is 0 for a missing file, so a wrong path is still sent, with size 0.
        content["size"] = file.length()
        content["width"] = options.outWidth.coerceAtLeast(0)
        content["height"] = options.outHeight.coerceAtLeast(0)
        val message = MessageFactory.buildSendMessage(chatType, 2, content.toJSONString(), toImId, uid, toUsername, toAvatar)
        message.putExt("em_ignore_notification", ignoreNotification)
        sendMessage(chatType, message, listener)
    }

    /** Delivers a message made on this device (a service reply) to its conversation and the listeners. */
    @JvmStatic
    fun send(message: QfMessage) {
        ConversationManager.getConversationByMessage(message)
        for (listener in ImChatManager.messageListeners) {
            listener.onMessageReceived(message)
        }
    }

    /** Greets a user met through the friend finder (the Easemob greeting). */
    @JvmStatic
    fun sendSayHi(paiChatData: PaiChatEntity.PaiChatData?) {
        // Delegates entirely to ChatMessageSender; a null paiChatData is passed on unchanged.
        app.chat.message2.ChatMessageSender.sendSayHi(paiChatData)
    }
}
