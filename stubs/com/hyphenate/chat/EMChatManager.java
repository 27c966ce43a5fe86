// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the conversations of the signed-in account, in memory (a store for each account
// signed in on this device). Sending stores the message in its conversation and reports success through the message's callback;
// the vendor's server (deliver) carries a one-to-one message sent by a signed-in account on to the account it is for, as it carries
// the messages the site's server sends through it; saved messages are the ones the app's own code puts in.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> accounts = new ConcurrentHashMap<>();
    /** The vendor's server: the messages for each account that is not signed in here, until it signs in. */
    private final Map<String, List<EMMessage>> waiting = new ConcurrentHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        switch (message.getChatType()) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /** The signed-in account's conversations. */
    private Map<String, EMConversation> conversations() {
        return accounts.computeIfAbsent(String.valueOf(EMClient.getInstance().getCurrentUser()), account -> new ConcurrentHashMap<>());
    }

    private EMConversation conversationOf(EMMessage message) {
        return getConversation(message.conversationId(), typeOf(message), true);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The send finishes before this returns: the message is stored and its callback has already
     * been called on the caller's thread. The SDK sends in the background, and the callback
     * arrives later from another thread.
     */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.INPROGRESS);
        conversationOf(message).insertMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setDelivered(true);
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
        if (message.getChatType() == EMMessage.ChatType.Chat && message.getFrom() != null) {
            deliver(message.received());
        }
    }

    /** The vendor's server carries a message to the account it is for (its to): a command, or a message that goes into the chat with
     *  its sender. The account takes it at once when it is the one signed in here, else when it signs in. */
    public void deliver(EMMessage message) {
        if (message.getTo() != null && message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            take(message);
        } else {
            waiting.computeIfAbsent(String.valueOf(message.getTo()), account -> new CopyOnWriteArrayList<>()).add(message);
        }
    }

    /** The account just signed in takes what waited for it. */
    void takeWaiting() {
        List<EMMessage> mine = waiting.remove(String.valueOf(EMClient.getInstance().getCurrentUser()));
        for (int i = 0; mine != null && i < mine.size(); i++) {
            take(mine.get(i));
        }
    }

    private void take(EMMessage message) {
        List<EMMessage> one = Collections.singletonList(message);
        if (message.getType() != EMMessage.Type.CMD) {
            conversationOf(message).insertMessage(message);
        }
        for (EMMessageListener l : listeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                l.onCmdMessageReceived(one);
            } else {
                l.onMessageReceived(one);
            }
        }
    }

    public void saveMessage(EMMessage message) {
        conversationOf(message).insertMessage(message);
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = conversations().get(message.conversationId());
        if (conversation == null || conversation.getMessage(message.getMsgId(), false) == null) {
            return false;
        }
        conversation.insertMessage(message);
        for (EMMessageListener l : listeners) {
            l.onMessageChanged(message, null);
        }
        return true;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation c : conversations().values()) {
            EMMessage m = c.getMessage(msgId, false);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    public EMConversation getConversation(String id) {
        return id == null ? null : conversations().get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, true);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        EMConversation c = conversations().get(id);
        if (c == null && createIfNotExists) {
            c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            conversations().put(id, c);
        }
        return c;
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations();
    }

    /** Conversations are already in memory; nothing to load. */
    public void loadAllConversations() {
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation c = id == null ? null : conversations().remove(id);
        if (c != null && deleteMessages) {
            c.clearAllMessages();
        }
        return c != null;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : conversations().values()) {
            n += c.getUnreadMsgCount();
        }
        return n;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation c : conversations().values()) {
            c.markAllMessagesAsRead();
        }
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /** Marks a received message as read for its sender. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMMessage m = getMessage(messageId);
        if (m == null) {
            throw new HyphenateException(500, "message " + messageId + " not found");
        }
        m.setAcked(true);
        m.setUnread(false);
    }

    /** The attachments are the local files already, so the download ends at once. */
    public void downloadAttachment(EMMessage message) {
        EMMessageBody body = message.getBody();
        boolean present = body instanceof EMFileMessageBody && ((EMFileMessageBody) body).getLocalUrl() != null
                && new java.io.File(((EMFileMessageBody) body).getLocalUrl()).exists();
        if (body instanceof EMFileMessageBody) {
            ((EMFileMessageBody) body).setDownloadStatus(present
                    ? EMFileMessageBody.EMDownloadStatus.SUCCESSED : EMFileMessageBody.EMDownloadStatus.FAILED);
        }
        EMCallBack callback = message.statusCallback;
        if (callback != null) {
            if (present) {
                callback.onSuccess();
            } else {
                callback.onError(400, "file not found");
            }
        }
    }

    /** Messages of all conversations whose text contains the keyword, newest first. */
    public List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from) {
        List<EMMessage> found = new ArrayList<>();
        for (EMConversation c : conversations().values()) {
            for (EMMessage m : c.getAllMessages()) {
                if (m.getBody() instanceof EMTextMessageBody
                        && String.valueOf(((EMTextMessageBody) m.getBody()).getMessage()).contains(keywords)
                        && (from == null || from.equals(m.getFrom()))) {
                    found.add(m);
                }
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.getMsgTime(), a.getMsgTime()));
        return found.size() > maxCount && maxCount > 0 ? found.subList(0, maxCount) : found;
    }
}
