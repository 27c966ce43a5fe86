/*
 * Binds every row of NoLoginChatHistoryAdapter, loaded with ChatNotifier's guest conversations,
 * and reads each row's name. Each row is bound to a fresh ConversationViewHolder made with view
 * type 0, and the names are joined with spaces. The result must list the four notices in the order
 * the adapter keeps them.
 */
package com.belrivel.forum.fragment.chat.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.belrivel.forum.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.notify.ChatNotifier;

/** A guest's Messages tab lists the four notices, ordered by their last messages (their conversations hold one each). */
@RunWith(RobolectricTestRunner.class)
public class NoLoginChatHistoryAdapterTest {
    @Test
    public void aGuestSeesTheFourNoticesInOrder() {
        // The device is set up without a sign-in, which is the guest case these conversations are
        // meant for.
        TestDevice.setUp();
        Context context = RuntimeEnvironment.getApplication();
        NoLoginChatHistoryAdapter adapter = new NoLoginChatHistoryAdapter(context);
        adapter.updateData(ChatNotifier.getNoLoginConversations());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is made for every position, so no row can keep text from a row bound
            // before it.
            ChatAllHistoryFragmentAdapter.ConversationViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(row, i);
            names.append(row.nameText.getText()).append(' ');
        }
        // trim drops the space left after the last name.
        assertEquals("@我的 钱包通知 点赞通知 评论通知", names.toString().trim());
    }
}
