package com.belrivel.forum.activity.My.myFriends;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MainTabs;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.ChatDetailActivity;
import com.belrivel.forum.activity.Chat.GroupDetailActivity;
import com.belrivel.forum.activity.Chat.GroupMembersActivity;
import com.belrivel.forum.activity.Chat.MyGroupActivity;
import com.belrivel.forum.activity.Chat.NewGroupActivity;
import com.belrivel.forum.activity.Chat.PickAtUserActivity;
import com.belrivel.forum.activity.Chat.adapter.MyGroupAdapter;
import com.belrivel.forum.activity.My.BlackListActivity;
import com.belrivel.forum.activity.My.SetPrivateInfoActivity;
import com.belrivel.forum.activity.SettingActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.Pai.RewardActivityTest;
import com.belrivel.forum.fragment.ChatFragment;
import com.belrivel.forum.fragment.chat.ChatContactsFragment;
import com.belrivel.forum.server.ReplacementBackend;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.network.ApiClient;
import app.photo.picker.MediaUploader;

/** The fans link opens my friends on the fans tab, listing who follows me on the server; following one back follows them on the server.
 *  Their home then offers the chat, lists their post and thread in its first tab (the post's row opens it), and after unfollowing
 *  there offers the follow, with the follow counts. A chat's detail blacklists (黑名单) and the privacy settings' 黑名单 lists and takes
 *  off; a group's 查看更多群成员 searches its members by part of a name; Messages' 更多 creates a group, whose chat takes a text,
 *  and at the max a group is refused. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest extends BackendTest {
    @Test
    public void theFansLinkListsMyFollowers() throws Exception {
        TestDevice.signIn(1);

        MyFriendActivity activity = Robolectric.buildActivity(MyFriendActivity.class,
                UrlRouter.createFansIntent(RuntimeEnvironment.getApplication())).setup().get();
        List<String> names = new ArrayList<>();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            rows.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f instanceof MyFansFragment && f.getView() != null ? f.getView().findViewById(R.id.recyclerView) : null;
                for (int row = 0; list != null && row < list.getAdapter().getItemCount() - 1; row++) {
                    RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
                    list.getAdapter().bindViewHolder(holder, row);
                    names.add(((TextView) holder.itemView.findViewById(R.id.tv_username)).getText().toString());
                    rows.add(holder.itemView);
                }
            }
        }
        assertEquals("[lina, chen]", names.toString());
        assertEquals("opens on the fans tab", 1, activity.viewpager.getCurrentItem());

        // Following chen back (admin follows lina already) makes the server's follow, which the counts are made of.
        rows.get(1).findViewById(R.id.follow_participate).performClick();
        for (int i = 0; i < 100 && !ReplacementBackend.state().follows.stream().anyMatch(f -> f[0] == 1 && f[1] == 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("admin follows chen back", ReplacementBackend.state().follows.stream().anyMatch(f -> f[0] == 1 && f[1] == 3));

        // chen's home, from his row: followed, it offers the chat (with the unfollow beside it), not the follow, and his counts.
        rows.get(1).performClick();
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, RewardActivityTest.next(RuntimeEnvironment.getApplication(),
                PersonHomeActivity.class)).setup().get();
        assertTrue("chen's home", await(() -> home.findViewById(R.id.ll_chat_option_person_home) != null
                && "1".equals(text(home, R.id.num_fan_person_home))));
        assertEquals("chat true, follow false", shown(home, R.id.bt_chat_person_home, R.id.iv_follow_person_home, R.id.bt_follow_person_home, R.id.iv_chat_person_home));
        assertEquals("聊天 1 1", text(home, R.id.bt_chat_person_home) + " " + text(home, R.id.num_follow_person_home) + " " + text(home, R.id.num_fan_person_home));
        // Under the header, his tabs; the first (动态) lists his post and his thread, and the post's row opens the post.
        View page = home.getWindow().getDecorView();
        assertTrue("his post and thread", await(() -> MainTabs.withText(page, "New bike lane on Main Street") != null
                && MainTabs.withText(page, "Sunday ride along the river") != null));
        assertEquals("动态 相册 资料", home.mViewPager.getAdapter().getPageTitle(0) + " " + home.mViewPager.getAdapter().getPageTitle(1) + " " + home.mViewPager.getAdapter().getPageTitle(2));
        View row = MainTabs.withText(page, "New bike lane on Main Street");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("2", RewardActivityTest.next(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).getStringExtra("id"));
        // Unfollowing from there: the home offers the follow (with the chat beside it), and chen has no fan left.
        home.findViewById(R.id.iv_follow_person_home).performClick();
        assertTrue("unfollowed", await(() -> "0".equals(text(home, R.id.num_fan_person_home))));
        assertEquals("chat false, follow true", shown(home, R.id.bt_chat_person_home, R.id.iv_follow_person_home, R.id.bt_follow_person_home, R.id.iv_chat_person_home));
        assertEquals("关注", text(home, R.id.bt_follow_person_home));
    }

    /** lina blacklists chen from their chat's detail (黑名单, off at first): the chat opened again reads so in its 黑名单 bar; she finds him
     *  under 设置 → 隐私设置 → 黑名单 and takes him off there, and the chat opened again has no such bar. */
    @Test
    public void theChatDetailBlacklistsAndTheBlacklistTakesOff() throws Exception {
        TestDevice.signIn(2);
        android.app.Activity screen = Robolectric.setupActivity(android.app.Activity.class);
        ActivityController<ChatActivity> chat = chenChat(screen);
        chat.get().findViewById(R.id.btn_more_detail).performClick();
        ChatDetailActivity detail = Robolectric.buildActivity(ChatDetailActivity.class, shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        assertEquals("off at first", "false true", detail.imv_open.isShown() + " " + detail.imv_close.isShown());
        detail.findViewById(R.id.rel_black).performClick();
        assertTrue("blacklisted", await(() -> detail.imv_open.isShown() && !detail.imv_close.isShown()));
        assertEquals("[3]", String.valueOf(ReplacementBackend.state().users.get(2).getJSONArray("black")));
        chat.get().finish();
        chat.pause().stop().destroy();
        ActivityController<ChatActivity> again = chenChat(screen);
        assertTrue("the 黑名单 bar", await(() -> MainTabs.shownWord(again.get().getWindow().getDecorView(), "你已将对方加入黑名单") != null
                && MainTabs.shownWord(again.get().getWindow().getDecorView(), "在 详情 中可移出") != null));
        again.get().finish();
        again.pause().stop().destroy();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_private).performClick();
        SetPrivateInfoActivity privacy = Robolectric.buildActivity(SetPrivateInfoActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        privacy.findViewById(R.id.tv_black_list).performClick();
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        RecyclerView list = black.findViewById(R.id.recyclerView);
        assertTrue("the blacklist", await(() -> list.getAdapter().getItemCount() == 2));
        View chen = bind(list, 0);
        assertEquals("chen", ((TextView) chen.findViewById(R.id.tx_nickname)).getText().toString());
        chen.findViewById(R.id.btn_remove).performClick();
        assertTrue("taken off", await(() -> ReplacementBackend.state().users.get(2).getJSONArray("black").isEmpty()));
        ActivityController<ChatActivity> last = chenChat(screen);
        assertEquals(View.GONE, last.get().findViewById(R.id.ll_black).getVisibility());
        last.get().finish();
        last.pause().stop().destroy();
    }

    /** lina's chat with chen, opened as his home opens it, once chat-init has answered. */
    private static ActivityController<ChatActivity> chenChat(android.app.Activity screen) throws InterruptedException {
        Navigator.openChat(screen, 3, "chen", "");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        assertTrue("chat-init", await(() -> ((RecyclerView) chat.get().findViewById(R.id.recyclerView)).getAdapter() != null));
        return chat;
    }

    /** A group of ten's detail → 查看更多群成员 → 搜索群成员: after a word that finds nobody the field still takes a tap, and part of a
     *  member's name finds that member alone. */
    @Test
    public void theMemberSearchFindsAMemberByPartOfTheName() throws Exception {
        TestDevice.signIn(3);
        assertEquals(0, ApiClient.getInstance().create(app.api.ChatApi.class).applyAddGroup(7, "").execute().body().getRet());
        TestDevice.signIn(2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("eid", "g7").putExtra("nickname", "River walkers");
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, open).setup().get();
        assertTrue("查看更多群成员", await(() -> detail.findViewById(R.id.fl_member_more).isShown()));
        detail.findViewById(R.id.fl_member_more).performClick();
        GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView grid = members.findViewById(R.id.listview);
        assertTrue("the members", await(() -> grid.getAdapter().getItemCount() > 3));
        bind(grid, 0).performClick();
        EditText field = members.findViewById(R.id.edit_contacts_name);
        field.setText("zz");
        assertTrue("没有搜索结果", await(() -> MainTabs.shownWord(members.getWindow().getDecorView(), "没有搜索结果") != null));
        // The field still takes a tap (it opens the keyboard), so another word can be tried.
        android.view.inputmethod.InputMethodManager keyboard = members.getSystemService(android.view.inputmethod.InputMethodManager.class);
        keyboard.hideSoftInputFromWindow(field.getWindowToken(), 0);
        MainTabs.touch(field);
        assertTrue("the field takes no tap", shadowOf(keyboard).isSoftInputVisible());
        field.setText("he");
        RecyclerView found = members.findViewById(R.id.recyclerView);
        assertTrue("no search result", await(() -> found.isShown() && found.getAdapter().getItemCount() > 0));
        assertTrue("the empty layer stays", MainTabs.shownWord(members.getWindow().getDecorView(), "没有搜索结果") == null);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("chen", ((TextView) bind(found, 0).findViewById(R.id.tv_fans_name)).getText().toString());
    }

    /** The @ picker's side index, at a letter, jumps to that letter's header row, above its members. */
    @Test
    public void theAtPickersIndexJumpsToTheLettersHeader() throws Exception {
        TestDevice.signIn(2);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PickAtUserActivity.class).putExtra("groupId", 7);
        PickAtUserActivity picker = Robolectric.buildActivity(PickAtUserActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.listView);
        assertTrue("the members", await(() -> list.getAdapter().getCount() > 0));
        SectionIndexer index = (SectionIndexer) list.getAdapter();
        String letter = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_letter)).getText().toString();
        int position = index.getPositionForSection(Arrays.asList(index.getSections()).indexOf(letter));
        TextView header = list.getAdapter().getView(position, null, list).findViewById(R.id.tv_letter);
        assertTrue("row " + position + " is not " + letter + "'s header", header != null && letter.equals(header.getText().toString()));
    }

    /** Messages → 通讯录's search: after a word that finds nobody the field still takes a tap, and part of a followed user's name finds him,
     *  shown alone over the contacts list. */
    @Test
    public void theContactsSearchFindsAFollowedUserAfterAWordWithNoResult() throws Exception {
        TestDevice.signIn(2);
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        ((ViewGroup) tabs.get().findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        ChatContactsFragment[] contacts = new ChatContactsFragment[1];
        View screen = tabs.get().getWindow().getDecorView();
        assertTrue("通讯录", await(() -> {
            for (Fragment tab : tabs.get().getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    contacts[0] = page instanceof ChatContactsFragment && page.getView() != null && page.getView().isShown() ? (ChatContactsFragment) page : contacts[0];
                }
            }
            return contacts[0] != null && contacts[0].listView.getRecyclerView().getAdapter().getItemCount() == 2 && MainTabs.shownWord(screen, "通讯录") != null;
        }));
        // 通讯录's page, at once: the tab's smooth scroll runs as frames are drawn, which a test doesn't draw.
        ((ChatFragment) contacts[0].getParentFragment()).viewPager.setCurrentItem(0, false);
        ((View) MainTabs.shownWord(contacts[0].listView.getRecyclerView(), "搜索").getParent()).performClick();
        EditText field = contacts[0].edit_contacts_name;
        int[] at = new int[2];
        assertTrue("the search field", await(() -> { field.getLocationInWindow(at); return field.isShown() && field.getWidth() > 0 && at[0] >= 0; }));
        field.setText("zz");
        assertTrue("没有搜索结果", await(() -> MainTabs.shownWord(screen, "没有搜索结果") != null));
        android.view.inputmethod.InputMethodManager keyboard = tabs.get().getSystemService(android.view.inputmethod.InputMethodManager.class);
        keyboard.hideSoftInputFromWindow(field.getWindowToken(), 0);
        MainTabs.touch(field);
        assertTrue("the field takes no tap", shadowOf(keyboard).isSoftInputVisible());
        field.setText("adm");
        assertTrue("the empty layer stays", await(() -> contacts[0].recyclerView.isShown() && MainTabs.shownWord(screen, "没有搜索结果") == null));
        assertEquals("admin", ((TextView) bind(contacts[0].recyclerView, 0).findViewById(R.id.tv_fans_name)).getText().toString());
        // admin reads once: the search page covers the contacts list, which shows nowhere beside or under it.
        Rect list = new Rect(), layer = new Rect();
        contacts[0].ll_search_contacts.getGlobalVisibleRect(layer);
        assertFalse("the contacts list shows with the results", contacts[0].llContainer.getGlobalVisibleRect(list)
                && !(layer.contains(list) && contacts[0].ll_search_contacts.getBackground() != null));
        tabs.pause().stop().destroy();
    }

    /** Messages' 更多 → 创建群组 opens the form with the server's limit; lina's new group is listed in 我的群组 and its chat takes a text;
     *  at the max the form opens and the server refuses. */
    @Test
    public void messagesMoreCreatesAGroupToChatIn() throws Exception {
        TestDevice.signIn(2);
        ActivityController<MainTabActivity> tabs = MainTabs.start();
        ((ViewGroup) tabs.get().findViewById(R.id.bottomTabLayout)).getChildAt(3).performClick();
        ChatFragment[] messages = new ChatFragment[1];
        assertTrue("the Messages tab", await(() -> {
            for (Fragment f : tabs.get().getSupportFragmentManager().getFragments()) {
                messages[0] = f instanceof ChatFragment && f.getView() != null ? (ChatFragment) f : messages[0];
            }
            return messages[0] != null && MainTabs.withText(messages[0].mainTabBar, "更多") != null;
        }));
        MainTabs.tapEntrance(messages[0].mainTabBar, "创建群组");
        Intent[] opened = new Intent[1];
        assertTrue("创建群组 opened nothing", await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened[0] = i != null && i.getComponent() != null && NewGroupActivity.class.getName().equals(i.getComponent().getClassName()) ? i : opened[0];
            return opened[0] != null;
        }));
        NewGroupActivity form = Robolectric.buildActivity(NewGroupActivity.class, opened[0]).setup().get();
        assertEquals("您一共可以创建3个群组。当前已创建1个", ((TextView) form.findViewById(R.id.tv_group_create)).getText().toString());
        ((EditText) form.findViewById(R.id.et_group_name)).setText("Lantern makers");
        ((EditText) form.findViewById(R.id.et_group_description)).setText("Paper lanterns for the spring fair");
        // The avatar's picker gives back a picture uploaded here (its key).
        form.findViewById(R.id.iv_group_avatar).performClick();
        FileEntity picked = new FileEntity();
        picked.setCropPath("/sdcard/lantern.png");
        picked.setUrlKey("lantern.png");
        MediaUploader.getInstance().resultCallback.onResult(new ArrayList<>(List.of(picked)));
        form.findViewById(R.id.btn_commit).performClick();
        assertTrue("not created", await(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertTrue(await(form::isFinishing));

        ActivityController<MyGroupActivity> groups = Robolectric.buildActivity(MyGroupActivity.class).setup();
        RecyclerView mine = groups.get().findViewById(R.id.recyclerView);
        assertTrue("the new group", await(() -> ((MyGroupAdapter) mine.getAdapter()).getData().size() == 2
                && "Lantern makers".equals(((MyGroupAdapter) mine.getAdapter()).getData().get(1).getName())));
        bind(mine, 1).performClick();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, RewardActivityTest.next(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup();
        RecyclerView messagesShown = chat.get().findViewById(R.id.recyclerView);
        ((EditText) chat.get().findViewById(R.id.et_sendmessage)).setText("First meeting on Friday");
        chat.get().findViewById(R.id.btn_send).performClick();
        assertTrue("the sent text", await(() -> {
            messagesShown.measure(0, 0);
            messagesShown.layout(0, 0, 1080, 1920);
            return messagesShown.getChildCount() > 0 && MainTabs.withText(messagesShown, "First meeting on Friday") != null;
        }));
        // A third group made, lina is at the max: 创建群组 still opens the form, which tells it, and a fourth is refused in the quota's words.
        assertEquals(0, ApiClient.getInstance().create(app.api2.ChatApi.class).createGroup("Kite flyers", "lantern.png", "Kites on the hill").execute().body().getRet());
        MainTabs.tapEntrance(messages[0].mainTabBar, "创建群组");
        NewGroupActivity full = Robolectric.buildActivity(NewGroupActivity.class, RewardActivityTest.next(RuntimeEnvironment.getApplication(), NewGroupActivity.class)).setup().get();
        assertEquals("您一共可以创建3个群组。当前已创建3个", ((TextView) full.findViewById(R.id.tv_group_create)).getText().toString());
        ((EditText) full.findViewById(R.id.et_group_name)).setText("Paper boats");
        ((EditText) full.findViewById(R.id.et_group_description)).setText("Boats on the pond");
        full.findViewById(R.id.iv_group_avatar).performClick();
        MediaUploader.getInstance().resultCallback.onResult(new ArrayList<>(List.of(picked)));
        full.findViewById(R.id.btn_commit).performClick();
        assertTrue("not refused", await(() -> "您一共可以创建3个群组，已创建3个".equals(ShadowToast.getTextOfLatestToast())));
        chat.get().finish();
        chat.pause().stop().destroy();
        groups.pause().stop().destroy();
        tabs.pause().stop().destroy();
    }

    /** A bound row of the list at the position. */
    private static View bind(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
        list.getAdapter().bindViewHolder(holder, row);
        return holder.itemView;
    }

    /** Whether the chat controls (button, unfollow icon) and the follow controls (button, chat icon) show, each pair alike. */
    private static String shown(PersonHomeActivity home, int chat, int unfollow, int follow, int chatIcon) {
        boolean chatShown = home.findViewById(chat).isShown();
        boolean followShown = home.findViewById(follow).isShown();
        assertEquals(chatShown, home.findViewById(unfollow).isShown());
        assertEquals(followShown, home.findViewById(chatIcon).isShown());
        return "chat " + chatShown + ", follow " + followShown;
    }

    private static String text(PersonHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
