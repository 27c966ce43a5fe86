/*
 * Checks the app's own IM layer through the ConversationManager, MessageCache and ImChatManager
 * singletons, whose state outlives each test, so every test first sets the own IM id "me1" and
 * clears or resets what it will count. Messages are fed in as if received, then read back through
 * the conversation list and the message store. The send test drives SendAckCallback directly with
 * a server reply and watches the global message listener.
 */
package app.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.im.cache.MessageCache;

/** The conversation list of the app's own IM: received messages are stored under their conversation and paged back by time,
 *  an id not stored is looked up as absent, and a send the server acknowledges is reported sent. */
@RunWith(RobolectricTestRunner.class)
public class ConversationManagerTest {

    /**
     * Builds a message from peer7 to me1 whose id and time vary, with text "hi " plus the id; all
     * other constructor arguments stay fixed, so every message lands in the one conversation with
     * peer7.
     */
    private static QfMessage received(String id, long time) {
        return new QfMessage(id, 1, "peer7", "me1", 1, 2, 1, time, "hi " + id, "{}", 0);
    }

    @Test
    public void receivedMessagesFormOneUnreadConversationStoredAndPagedByTime() {
        MessageCache.setImId("me1");
        // Clearing the stored conversations and messages and resetting the in-memory list keeps
        // rows from earlier tests out of the unread total of 3 and the page sizes below.
        MessageCache.INSTANCE.clearConversations();
        MessageCache.INSTANCE.clearMessages();
        ConversationManager.INSTANCE.resetConversations();
        ConversationManager.INSTANCE.getConversationByMessage(received("m1", 1000L));
        ConversationManager.INSTANCE.getConversationByMessage(received("m2", 2000L));
        ConversationManager.INSTANCE.getConversationByMessage(received("m3", 3000L));
        assertEquals(3, ConversationManager.INSTANCE.getTotalUnreadCount());

        // Read back from the store, as after a restart.
        ConversationManager.INSTANCE.resetConversations();
        List<QfConversation> conversations = ConversationManager.INSTANCE.getConversations();
        assertEquals(1, conversations.size());
        QfConversation conversation = conversations.get(0);
        assertEquals("peer7", conversation.getImId());
        assertEquals(3, conversation.getMessageList().size());

        // Only times strictly before 3000 qualify, so m3 is left out and m1, m2 come back oldest
        // first; the limit of 5 is not reached.
        List<QfMessage> older = MessageCache.INSTANCE.getMessagesBefore(conversation.getId(), 3000L, 5);
        assertEquals(2, older.size());
        assertEquals("m1", older.get(0).getId());
        assertEquals("m2", older.get(1).getId());
        // With 3001 all three messages qualify, but the limit of 1 caps the result at one.
        assertEquals(1, MessageCache.INSTANCE.getMessagesBefore(conversation.getId(), 3001L, 1).size());
        assertEquals("m3", MessageCache.INSTANCE.getMessageById("m3").getId());

        // Marking the conversation read as me1 must bring the manager's total from 3 to 0.
        conversation.markAllMessageRead("me1");
        assertEquals(0, ConversationManager.INSTANCE.getTotalUnreadCount());
    }

    @Test
    public void aMessageIdThatIsNotStoredIsReportedAbsent() {
        MessageCache.setImId("me1");
        // Only the messages are cleared here; m1 is stored, m9 never is, so the lookup returns
        // null.
        MessageCache.INSTANCE.clearMessages();
        ConversationManager.INSTANCE.getConversationByMessage(received("m1", 1000L));
        assertNull(MessageCache.INSTANCE.getMessageById("m9"));
    }

    @Test
    public void aSendTheServerAcknowledgesIsReportedSent() {
        MessageCache.setImId("me1");
        List<QfMessage> sent = new ArrayList<>();
        ImChatManager.ImMessageListener messageListener = new ImChatManager.ImMessageListener() {
            @Override public void onMessageReceived(QfMessage message) {}
            @Override public void onMessageDeleted(QfMessage message) {}
            @Override public void onMessageUpdated(QfMessage message) {}
            @Override public void onMessageSent(QfMessage message) { sent.add(message); }
        };
        // The listener is registered on the shared manager and removed before the asserts, so a
        // failing assert cannot leave it attached for later tests.
        ImChatManager.INSTANCE.addMessageListener(messageListener);
        QfMessage message = new QfMessage("local1", 1, "me1", "peer7", 1, 1, 1, 4000L, "hello", "{}", 1);
        new SendAckCallback(message, new ImChatManager.MessageAckListener() {
            @Override public void onMessageAcked(QfMessage acked) {}
            @Override public void onMessageSendFailed(QfMessage failed, int code, String reason) {}
        }).onSuccess("{\"request_id\":\"r1\",\"code\":0,\"data\":{\"id\":\"s1\"}}");
        ImChatManager.INSTANCE.removeMessageListener(messageListener);
        assertEquals(1, sent.size());
        assertEquals("s1", sent.get(0).getId());
    }
}
