/*
 * Conversation record for the chat store, holding its ids, type, at flag, unread count as text and
 * an in-memory list of QfMessage. Only markAllMessageRead has behavior: it edits the record and
 * its messages in place, then writes both back through LocalDatabase helpers.
 */
package com.wangjing.dbhelper.model.im;

import java.io.Serializable;
import java.util.List;

public class QfConversation implements Serializable {

    public void setId(String id) {
        this.id = id;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnReadMessageCount(String unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    private int hasAt;

    private List<QfMessage> messageList;
    private int type;
    private String id;
    private String unReadMessageCount;
    private String imId;

    public List<QfMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<QfMessage> messageList) {
        this.messageList = messageList;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public String getImId() {
        return imId;
    }


    public int getHasAt() {
        return hasAt;
    }

    public void setHasAt(int hasAt) {
        this.hasAt = hasAt;
    }

    /** Marks the received messages read (status 2) and clears the unread count, in the store of the user imId. */
    public void markAllMessageRead(String imId) {
        unReadMessageCount = "0";
        // The parameter, not the field imId, picks the store, and the conversation is saved before
        // the null check, so a record with no message list is still written.
        app.database.LocalDatabase.getQfConversationHelper(imId).update(this);
        if (messageList == null) {
            return;
        }
        for (QfMessage message : messageList) {
            if (message.getDirect() == 0) {
                // The messages are edited in place, so other holders of these objects see status
                // 2; messages whose direct is not 0 keep their status.
                message.setStatus(2);
            }
        }
        app.database.LocalDatabase.getQfMessageHelper(imId).updateList(messageList);
    }
}
