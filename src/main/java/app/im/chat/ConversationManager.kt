/*
 * Keeps the logged-in user's IM conversations in memory, each with its message list, and mirrors
 * every change to MessageCache. The first call to getConversations fills the list, and every
 * synchronized method goes through it. New messages go through getConversationByMessage, which
 * finds or creates the conversation, stores the message once and counts it as unread when it was
 * received. clearConversations and resetConversations only drop the memory copy, so the next read
 * loads the store again.
 */
package app.im.chat

import app.database.LocalDatabase
import app.im.cache.MessageCache
import com.wangjing.dbhelper.model.im.QfConversation
import com.wangjing.dbhelper.model.im.QfMessage
import java.util.UUID

/**
 * The app's own IM conversations: kept in memory, loaded from and written to MessageCache (the
 * greenDAO store of the logged-in IM user).
 */
object ConversationManager {

    /** Java callers reach the object through this field as well as INSTANCE. */
    @JvmField
    val instance: ConversationManager = this

    /** Direction value of a received message (MessageFactory.createReceivedMessage). */
    private const val DIRECT_RECEIVED = 0

    /**
     * Null means the conversations are not loaded yet, either at start or after a clear or reset.
     * Code that writes conversations!! relies on getConversations having run first.
     */
    private var conversations: MutableList<QfConversation>? = null

    private var resendEnabled = false

    fun setResendEnabled(enabled: Boolean) {
        resendEnabled = enabled
    }

    /**
     * On the first call, each stored conversation gets its own ArrayList copy of its stored
     * messages, so later adds do not touch the list the store returned. Later calls return this
     * same live list until it is cleared.
     */
    @Synchronized
    fun getConversations(): List<QfConversation> {
        var list = conversations
        if (list == null) {
            list = ArrayList()
            for (conversation in MessageCache.getConversations()) {
                conversation.messageList = ArrayList(MessageCache.getMessages(conversation.id))
                list.add(conversation)
            }
            conversations = list
        }
        return list
    }

    /** Finds the conversation with this IM id (user or group), or creates and stores it. */
    @Synchronized
    fun getOrCreateConversation(imId: String, type: Int): QfConversation? {
        // This loop's call to getConversations loads the list, which is why conversations!! at the
        // add below is not null.
        for (conversation in getConversations()) {
            if (imId == conversation.imId) {
                return conversation
            }
        }
        val conversation = QfConversation()
        // This random id is the store key, and messages point to it through message.conversation.
        conversation.id = UUID.randomUUID().toString()
        conversation.imId = imId
        conversation.type = type
        // The unread count is kept as text, and unread() parses it.
        conversation.unReadMessageCount = "0"
        conversation.messageList = ArrayList()
        MessageCache.saveConversation(conversation)
        conversations!!.add(conversation)
        return conversation
    }

    /**
     * The conversation a message belongs to (the other party for one-to-one chat, the group
     * otherwise), created when missing; the message is added to it and stored once.
     */
    @Synchronized
    fun getConversationByMessage(message: QfMessage): QfConversation {
        // A direct value of 0 marks a received message. For a received one-to-one message
        // (chat_type 1) the other party is the sender. In every other case it is message.to,
        // meaning the recipient of a sent message or the group. For example, "a" sending to "me"
        // and "me" sending to "a" both land in conversation "a".
        val received = message.direct == DIRECT_RECEIVED
        val imId = if (received && message.chat_type == 1) message.from else message.to
        val conversation = getOrCreateConversation(imId, message.chat_type)!!
        message.conversation = conversation.id
        val messages = conversation.messageList
        // A message whose id is already in the list replaces the old one and does not change the
        // unread count. A new received message raises the count, for example from "2" to "3".
        val index = messages.indexOfFirst { it.id == message.id }
        if (index >= 0) {
            messages[index] = message
            MessageCache.updateMessage(message)
        } else {
            messages.add(message)
            MessageCache.saveMessage(message)
            if (received) {
                conversation.unReadMessageCount = (unread(conversation) + 1).toString()
                MessageCache.updateConversation(conversation)
            }
        }
        return conversation
    }

    /** Puts the changed message in place of the one with its id, in memory and in the store. */
    @Synchronized
    fun updateMessage(message: QfMessage) {
        for (conversation in getConversations()) {
            // Conversations with no message list are skipped. The store is updated even when no
            // conversation in memory holds the message.
            val messages = conversation.messageList ?: continue
            val index = messages.indexOfFirst { it.id == message.id }
            if (index >= 0) {
                messages[index] = message
            }
        }
        MessageCache.updateMessage(message)
    }

    /** Updates the message and the conversation it belongs to, so the list preview follows it. */
    @Synchronized
    fun updateConversation(message: QfMessage) {
        updateMessage(message)
        // Only the conversation whose id matches message.conversation is rewritten, and
        // getConversationByMessage is what sets that field.
        for (conversation in getConversations()) {
            if (conversation.id == message.conversation) {
                MessageCache.updateConversation(conversation)
            }
        }
    }

    @Synchronized
    fun removeConversation(conversation: QfConversation) {
        // Loads the list first so that conversations!! below is not null.
        getConversations()
        conversations!!.remove(conversation)
        val messages = conversation.messageList
        if (messages != null) {
            for (message in messages) {
                // Messages and then the conversation are deleted from the store of the IM user
                // currently named by MessageCache.imId.
                LocalDatabase.getQfMessageHelper(MessageCache.imId).delete(message)
            }
        }
        LocalDatabase.getQfConversationHelper(MessageCache.imId).delete(conversation)
    }

    /**
     * Counts that are null or not numeric add 0. For example, "3", null and "x" give a total of 3.
     */
    fun getTotalUnreadCount(): Long {
        var total = 0L
        for (conversation in getConversations()) {
            total += unread(conversation)
        }
        return total
    }

    fun getUnreadCount(): Long = getTotalUnreadCount()

    /** Drops the conversations held in memory (on logout); the store itself is left alone. */
    @Synchronized
    fun clearConversations() {
        // Has the same effect as resetConversations: the next getConversations reloads from
        // MessageCache.
        conversations = null
    }

    /** After the store was emptied: the next read loads the (now empty) store again. */
    @Synchronized
    fun resetConversations() {
        conversations = null
    }

    /**
     * A null or non-numeric count is read as 0.
     */
    private fun unread(conversation: QfConversation): Long =
        conversation.unReadMessageCount?.toLongOrNull() ?: 0L

    /** Puts up to count stored messages sent before time at the front of the conversation's list. */
    @Synchronized
    fun loadMessages(conversation: QfConversation, time: Long, count: Int): List<QfMessage> {
        // The loaded messages are put in front of those already in memory, in the order the store
        // gives them. Only the loaded ones are returned, so an empty result means nothing older
        // was found.
        val older = MessageCache.getMessagesBefore(conversation.id, time, count)
        conversation.messageList.addAll(0, older)
        return older
    }
}
