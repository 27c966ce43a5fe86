package app.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.im.cache.MessageCache;

/** The conversation list of the app's own IM: received messages are stored under their conversation and paged back by time. */
@RunWith(RobolectricTestRunner.class)
public class ConversationManagerTest {

    private static QfMessage received(String id, long time) {
        return new QfMessage(id, 1, "peer7", "me1", 1, 2, 1, time, "hi " + id, "{}", 0);
    }

    @Test
    public void receivedMessagesFormOneUnreadConversationStoredAndPagedByTime() {
        MessageCache.setImId("me1");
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

        List<QfMessage> older = MessageCache.INSTANCE.getMessagesBefore(conversation.getId(), 3000L, 5);
        assertEquals(2, older.size());
        assertEquals("m1", older.get(0).getId());
        assertEquals("m2", older.get(1).getId());
        assertEquals(1, MessageCache.INSTANCE.getMessagesBefore(conversation.getId(), 3001L, 1).size());
        assertEquals("m3", MessageCache.INSTANCE.getMessageById("m3").getId());

        conversation.markAllMessageRead("me1");
        assertEquals(0, ConversationManager.INSTANCE.getTotalUnreadCount());
    }

    @Test
    public void aMessageIdThatIsNotStoredIsReportedAbsent() {
        MessageCache.setImId("me1");
        MessageCache.INSTANCE.clearMessages();
        ConversationManager.INSTANCE.getConversationByMessage(received("m1", 1000L));
        assertNull(MessageCache.INSTANCE.getMessageById("m9"));
    }
}
