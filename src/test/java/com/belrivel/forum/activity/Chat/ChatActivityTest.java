package com.belrivel.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.notify.IntentRouter;

/** J14: a chat notification opens the conversation with the sender's IM account from the server; a sent text shows in it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ActivityController<ChatActivity> controller;

    @Before
    public void startBackend() {
        ReplacementBackend.start();
    }

    @After
    public void stopBackend() {
        // Leaves no open chat behind (it listens on the IM client and the app's event bus, which outlive a test).
        if (controller != null) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        ReplacementBackend.stop();
    }

    @Test
    public void aChatNotificationOpensTheConversationAndATextIsSent() throws Exception {
        TestDevice.signIn(1);
        QfMessage received = new QfMessage("c1", 1, "im2", "im1", 1, 2, 0, 1L, "hello",
                "{\"from_uid\":\"2\",\"from_nickname\":\"lina\"}", 0);
        Intent intent = IntentRouter.INSTANCE.createIntent(RuntimeEnvironment.getApplication(), received);
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        assertEquals("lina", chat.tv_name.getText().toString());
        for (int i = 0; i < 100 && chat.recyclerView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull("chat-init never answered", chat.recyclerView.getAdapter());

        chat.mEditTextContent.setText("Coffee at ten?");
        chat.buttonSend.performClick();
        TextView shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chat.recyclerView.measure(0, 0);
            chat.recyclerView.layout(0, 0, 1080, 1920);
            shown = chat.recyclerView.getChildCount() > 0
                    ? chat.recyclerView.getChildAt(chat.recyclerView.getChildCount() - 1).findViewById(R.id.tv_chatcontent) : null;
        }
        assertNotNull("the sent text is not shown", shown);
        assertEquals("Coffee at ten?", shown.getText().toString());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("im2", EMConversation.EMConversationType.Chat, false);
        assertEquals(1, conversation.getAllMessages().size());
    }
}
