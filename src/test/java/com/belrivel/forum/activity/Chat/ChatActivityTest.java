package com.belrivel.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Chat.adapter.MyGroupAdapter;
import com.belrivel.forum.fragment.chat.ChatAllHistoryFragment;
import com.belrivel.forum.fragment.chat.ChatContactsFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J14: the Messages tab's contacts list whom I follow, my groups and the service accounts; one opens the chat with their IM account from the server; a sent text shows in it, and the chat in the Messages list. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ActivityController<ChatActivity> controller;
    private ActivityController<MainTabActivity> tabs;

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
        // and no main tabs (an open one keeps the next start from opening them)
        if (tabs != null) {
            tabs.pause().stop().destroy();
        }
        ReplacementBackend.stop();
    }

    @Test
    public void aFollowedContactOpensTheChatAndTheSentTextIsListedInTheMessages() throws Exception {
        TestDevice.signIn(2);
        // The IM stand-in keeps its conversations for the run: lina's chat with admin starts empty (SystemPostShareTest shares into it).
        EMClient.getInstance().chatManager().deleteConversation("im1", true);
        tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = tabs.get();
        ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        ChatContactsFragment contacts = page(main, ChatContactsFragment.class);
        ChatAllHistoryFragment messages = page(main, ChatAllHistoryFragment.class);
        RecyclerView contactList = contacts.listView.getRecyclerView();
        for (int i = 0; i < 100 && contactList.getAdapter().getItemCount() < 2; i++) {
            idle();
        }
        // lina follows admin (seed): the search bar and admin's row under A
        assertEquals(View.VISIBLE, contacts.llContainer.getVisibility());
        assertEquals(2, contactList.getAdapter().getItemCount());
        View admin = row(contactList, 1);
        assertEquals("admin", ((TextView) admin.findViewById(R.id.tv_fans_name)).getText().toString());
        // The fixed entries: my groups lists the group lina is in; the service accounts (none in the seed) answer an empty list.
        RecyclerView fixed = row(contactList, 0).findViewById(R.id.recyclerView);
        row(fixed, 1).performClick();
        ActivityController<MyGroupActivity> groups = Robolectric.buildActivity(MyGroupActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyGroupAdapter groupList = (MyGroupAdapter) ((RecyclerView) groups.get().findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < 100 && groupList.getData().isEmpty(); i++) {
            idle();
        }
        assertEquals("River walkers", groupList.getData().get(0).getName());
        groups.pause().stop().destroy();
        row(fixed, 3).performClick();
        ServiceAccountListActivity services = Robolectric.buildActivity(ServiceAccountListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoadingView loading = ReflectionHelpers.getField(services, "mLoadingView");
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            idle();
        }
        assertFalse("the service accounts are not answered", loading.isShowing());
        assertEquals(0, services.adapter.getItemCount());
        admin.performClick();
        controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ChatActivity chat = controller.get();
        assertEquals("admin", chat.tv_name.getText().toString());
        for (int i = 0; i < 100 && chat.recyclerView.getAdapter() == null; i++) {
            idle();
        }
        assertNotNull("chat-init never answered", chat.recyclerView.getAdapter());

        // The chat with admin may hold an earlier test's messages (the IM stand-in keeps them for the JVM).
        EMConversation earlier = EMClient.getInstance().chatManager().getConversation("im1", EMConversation.EMConversationType.Chat, false);
        int before = earlier == null ? 0 : earlier.getAllMessages().size();
        chat.mEditTextContent.setText("Coffee at ten?");
        chat.buttonSend.performClick();
        TextView shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            idle();
            chat.recyclerView.measure(0, 0);
            chat.recyclerView.layout(0, 0, 1080, 1920);
            shown = chat.recyclerView.getChildCount() > 0
                    ? chat.recyclerView.getChildAt(chat.recyclerView.getChildCount() - 1).findViewById(R.id.tv_chatcontent) : null;
        }
        assertNotNull("the sent text is not shown", shown);
        assertEquals("Coffee at ten?", shown.getText().toString());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("im1", EMConversation.EMConversationType.Chat, false);
        assertEquals(before + 1, conversation.getAllMessages().size());
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < 50 && !listed.contains("admin"); i++) {
            idle();
            listed.clear();
            for (int row = 0; row < messages.recyclerView.getAdapter().getItemCount(); row++) {
                listed.add(((TextView) row(messages.recyclerView, row).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        assertTrue("the chat is listed in the messages: " + listed, listed.contains("admin"));
    }

    /** The tab's page of this class, once the Messages tab shows it. */
    private static <T extends Fragment> T page(MainTabActivity main, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page) && page.getView() != null) {
                        return type.cast(page);
                    }
                }
            }
            idle();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A bound row of the list at the position. */
    private static View row(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
        list.getAdapter().bindViewHolder(holder, row);
        return holder.itemView;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
