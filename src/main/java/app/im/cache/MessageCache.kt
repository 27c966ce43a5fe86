/*
 * Wraps per-user greenDAO helpers for conversations and messages, fetching each helper from
 * LocalDatabase with the current imId on every call. imId must therefore be set before any read or
 * write, and changing it sends all later calls to another user's tables. Paged reads take the
 * newest messages before a given time, then re-sort them oldest first. Duplicate checks for an
 * incoming message first scan the sender's stored messages for a matching service message id, then
 * fall back to an exact sender plus send-time match.
 */
package app.im.cache

import app.database.LocalDatabase
import com.greendao.QfMessageDao
import com.wangjing.dbhelper.model.im.QfConversation
import com.wangjing.dbhelper.model.im.QfMessage

object MessageCache {
    @JvmField val instance = this

    /**
     * Chooses which user's tables every helper call below touches; it is read again on each call,
     * never cached.
     */
    @JvmStatic var imId: String? = ""

    fun clearConversations() {
        LocalDatabase.getQfConversationHelper(imId).deleteAll()
    }

    fun clearMessages() {
        LocalDatabase.getQfMessageHelper(imId).deleteAll()
    }

    fun saveConversation(conversation: QfConversation) {
        LocalDatabase.getQfConversationHelper(imId).insert(conversation)
        // Messages carried inside the conversation are inserted in the same call, so callers need
        // not save them one by one.
        LocalDatabase.getQfMessageHelper(imId).insertList(conversation.messageList)
    }

    fun saveMessage(qfMessage: QfMessage) {
        LocalDatabase.getQfMessageHelper(imId).insert(qfMessage)
    }

    fun refreshMessages(conversationId: String) {
        // Reads every stored message of the conversation and writes the same rows back through
        // insertList.
        val messages = LocalDatabase.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(conversationId)).list()
        LocalDatabase.getQfMessageHelper(imId).insertList(messages)
    }

    fun getConversations(): List<QfConversation> {
        return LocalDatabase.getQfConversationHelper(imId).queryAll()
    }

    fun getMessages(cid: String): List<QfMessage> {
        // Delegates with a fixed cut-off time and a page size of 20.
        return getMessagesBefore(cid, 7964896941000L, 20)
    }

    fun getMessagesBefore(cid: String, time: Long, count: Int): List<QfMessage> {
        // Descending order plus limit picks the newest count messages older than time; e.g. with
        // count 20 and 30 matches, the 20 latest are kept.
        val messages = LocalDatabase.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .where(QfMessageDao.Properties.Send_time.lt(time))
            .orderDesc(QfMessageDao.Properties.Send_time)
            .limit(count).list()
        // The page arrives newest first and is re-sorted oldest first; lists of 0 or 1 element are
        // left as they are.
        if (messages.size > 1) {
            messages.sortWith(SendTimeComparator())
        }
        return messages
    }

    /**
     * Orders messages ascending by send_time through compareValues.
     */
    internal class SendTimeComparator : Comparator<QfMessage> {
        override fun compare(qfMessage: QfMessage, qfMessage2: QfMessage): Int {
            return compareValues(qfMessage.send_time, qfMessage2.send_time)
        }
    }

    /**
     * Looks up a single message by id through the unique-result query; null when none is stored.
     */
    fun getMessageById(messageId: String): QfMessage? {
        // greenDAO's unique() throws when more than one row matches, so this depends on message
        // ids being unique.
        return LocalDatabase.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(messageId)).unique()
    }

    fun hasMessage(id: String): Boolean {
        val messages = LocalDatabase.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(id)).list()
        // True when at least one stored message has this id; an empty result gives false.
        return messages.size > 0
    }

    fun containsServiceMessage(
        messagelist: List<QfMessage>,
        serviceMessageId: Long
    ): Boolean {
        // An exception while reading an ext field is printed and ends the scan, so the result is
        // false even if a later message would have matched.
        try {
            for (msg in messagelist) {
                if (msg.getLongExt("service_message_id") == serviceMessageId) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false

    }

    /**
     * Returns true when the message looks already stored: either a service_message_id match among
     * the sender's stored messages, or a stored message from the same sender with exactly
     * sendTime. Returns false when the sender has no stored messages at all.
     */
    fun hasRecentMessage(from: String, sendTime: Long, serviceMessageId: Long): Boolean {
        var hasRecentMessage = true
        val messagelist = LocalDatabase.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.From.eq(from)).list()
        if (messagelist != null && messagelist.size > 0) {
            // A list longer than 50 is cut with subList(0, 49), giving its first 49 elements in
            // query order; shorter lists are scanned whole.
            val comparemsglist =
                if (messagelist.size > 50) messagelist.subList(0, 49) else messagelist;


            if (containsServiceMessage(comparemsglist, serviceMessageId)) {
                return hasRecentMessage
            }


            // Runs a second query for the exact send time instead of filtering messagelist.
            hasRecentMessage =
                LocalDatabase.getQfMessageHelper(imId).queryBuilder()
                    .where(QfMessageDao.Properties.From.eq(from))
                    .where(QfMessageDao.Properties.Send_time.eq(sendTime))
                    .list().size > 0 //通过消息发送方和消息发送时间两个字段确判断是否是重复的消息
            return hasRecentMessage

        }
        return false

    }

    /**
     * The update methods write back entities that are already stored, into the current imId's
     * tables like every other method here.
     */
    fun updateConversations(conversationList: List<QfConversation>) {
        LocalDatabase.getQfConversationHelper(imId).updateList(conversationList)
    }

    fun updateMessages(qfMessageList: List<QfMessage>) {
        LocalDatabase.getQfMessageHelper(imId).updateList(qfMessageList)
    }

    fun updateConversation(conversation: QfConversation) {
        LocalDatabase.getQfConversationHelper(imId).update(conversation)
    }

    fun updateMessage(qfMessage: QfMessage) {
        LocalDatabase.getQfMessageHelper(imId).update(qfMessage)
    }
}
