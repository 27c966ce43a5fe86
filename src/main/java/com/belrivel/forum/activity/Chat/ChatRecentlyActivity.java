/*
 * Lets the user pick one or more recent chats, contacts or groups and sends the ShareEntity passed
 * in the launching Intent to them. On startup it builds the recent-chat list from local
 * conversations, shows cached contacts and groups in the search view, then refreshes both from the
 * server. If the shared item's only content is a remote image, it downloads it first and swaps the
 * URL for the local path. The adapter and search view report taps through the public handler. The
 * activity keeps the selected chats in one list and syncs the send button, avatar strip and
 * adapter selection from it.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatRecentlyAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.MyGroupEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.belrivel.forum.entity.my.ChatRecentlysEntity;
import com.belrivel.forum.wedgit.SearchRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.event.chat.ShareChatEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.util.DownloadHelper;
import app.util.RedPacketHelper;
import app.dialog.ProgressDialogs;
import app.api2.ChatApi;
import app.im.chat.ConversationManager;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.StringUtils2;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Toggles between single-choice mode, where a tap shares at once, and multi-choice mode, where
 * taps build a selection that the right toolbar button then sends.
 */
public class ChatRecentlyActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;

    private TextView titleView;
    private RecyclerView recyclerView;

    private ChatRecentlyAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ShareEntity shareEntity;
    private TextView rightTitleView;
    private TextView finishView;

    /**
     * Current multi-choice selection, in the order it was picked. The adapter tracks the same
     * chats by uid through addSelected/removeSelected, so every change here is paired with one of
     * those calls.
     */
    private List<ChatRecentlyEntity> recentlyList = new ArrayList<>();
    private SearchRecyclerView searchRecyclerView;
    /**
     * Created lazily on the first image download and reused afterwards.
     */
    private ProgressDialog progressDialog;


    /**
     * Must run after findViews, since it configures those views, and before getData, which needs
     * the adapter and shareEntity.
     */
    private void initView() {
        setBaseBackToolbar(toolbar, "");
        titleView.setText("选择一个聊天");
        if (getIntent() != null) {
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("entity");
        }

        // The adapter gets the live selection list and the handler, so row taps come back as
        // handler messages rather than direct calls.
        adapter = new ChatRecentlyAdapter(ChatRecentlyActivity.this, handler, recentlyList, shareEntity);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The search view posts to the same handler, so search results and the main list share one
        // selection path.
        searchRecyclerView.setHandler(handler);
        rightTitleView.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }

    /**
     * Shows the selection count on the send button, e.g. three selected chats give "发送(3)" in
     * color_15bfff, while an empty selection gives plain "发送" in color_b2ebff.
     */
    private void updateSendButton() {
        if (recentlyList.size() > 0) {
            rightTitleView.setText("发送(" + recentlyList.size() + ")");
            rightTitleView.setTextColor(getResources().getColor(R.color.color_15bfff));
        } else {
            rightTitleView.setText("发送");
            rightTitleView.setTextColor(getResources().getColor(R.color.color_b2ebff));
        }

    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
        rightTitleView = findViewById(R.id.tv_right_title);
        finishView = findViewById(R.id.tv_finish);
        titleView = findViewById(R.id.tv_title);
        searchRecyclerView = findViewById(R.id.recyclerView_search);
    }

    /**
     * Sends the whole selection; the trailing true differs from the false used in
     * shareSingleEntity.
     */
    private void showShareDialog() {
        RedPacketHelper.checkChatPrivacyAndShare(ChatRecentlyActivity.this, getSupportFragmentManager(), recentlyList, shareEntity, true);
    }

    /**
     * Registers on the app bus here and unregisters in onDestroy, so onEvent can close the screen
     * while it is alive.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_recently);
        setSlideBack();
        MyApplication.getBus().register(this);
        findViews();
        initView();
        getData();
    }

    /**
     * Message codes: 1 refreshes the avatar strip and button after outside changes, 2 removes a
     * uid from the selection, 3 handles a row tap, 100 shares one chat at once, and 1000 only
     * hides the keyboard.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideSoftKeyboard();
                    searchRecyclerView.setAvatarData(recentlyList);
                    updateSendButton();
                    break;
                // Carries a uid as msg.obj; a null uid is ignored without touching the button or
                // search icon.
                case 2:
                    String uid = (String) msg.obj;
                    if (uid == null) {
                        return;
                    }
                    // Stops at the first match, so only one entry per uid is removed even if
                    // duplicates exist.
                    for (int i = 0; i < recentlyList.size(); i++) {
                        if (recentlyList.get(i).getUid().equals(uid)) {
                            recentlyList.remove(i);
                            adapter.removeSelected(uid);
                            break;
                        }
                    }
                    updateSendButton();
                    searchRecyclerView.updateSearchIcon();
                    break;
                case 3:
                    hideSoftKeyboard();
                    ChatRecentlyEntity entity = (ChatRecentlyEntity) msg.obj;
                    if (entity == null) {
                        return;
                    }
                    // In multi-choice mode a tap toggles: a chat already selected (matched by uid)
                    // is removed, otherwise it is appended. E.g. tapping uid "7" twice leaves the
                    // selection as it was.
                    if (adapter.isMultiChoose()) {
                        boolean isSelect = false;
                        for (int i = 0; i < recentlyList.size(); i++) {
                            if (recentlyList.get(i).getUid().equals(entity.getUid())) {
                                recentlyList.remove(i);
                                adapter.removeSelected(entity.getUid());
                                isSelect = true;
                                break;
                            }
                        }
                        if (!isSelect) {
                            recentlyList.add(entity);
                            adapter.addSelected(entity.getUid());
                        }
                        searchRecyclerView.setAvatarData(recentlyList);
                        updateSendButton();
                    } else {
                        // In single-choice mode the tapped chat is shared at once, just as with
                        // message 100.
                        shareSingleEntity(entity);
                    }
                    break;
                case 100: //直接分享一个选中的
                    hideSoftKeyboard();
                    shareSingleEntity((ChatRecentlyEntity) msg.obj);
                    break;
                case 1000:
                    hideSoftKeyboard();
                    break;
            }
        }
    };

    /**
     * Shows local data first: recent conversations plus the contacts and groups cached in
     * MyApplication. loadContacts and loadGroups then replace the cached lists asynchronously.
     */
    public void getData() {
        List<ChatRecentlyEntity> list = loadConversations();
        adapter.setData(list);
        searchRecyclerView.setRecentlyData(list);
        searchRecyclerView.setChatData(MyApplication.getContactsDataEntity());
        searchRecyclerView.setGroupData(MyApplication.getGroupEntityList());
        loadContacts();
        loadGroups();
        // Final copy so the download callback can rewrite the image URL on the same object the
        // share later uses.
        final ShareEntity item = shareEntity;
        // A download starts only when getFrom() is not 3 and either the item has no title, no
        // content and an image URL starting with "http", or getShareType() is 2 with an "http"
        // image URL. E.g. from 1, empty title and content and a remote image URL: download; the
        // same item with a title and share type 1: no download.
        if (item.getFrom() != 3 && ((TextUtils.isEmpty(item.getTitle())
                && TextUtils.isEmpty(item.getContent())
                && !TextUtils.isEmpty(item.getImageUrl()) && item.getImageUrl().startsWith("http")) ||
                (item.getShareType() == 2 && item.getImageUrl().startsWith("http")))) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogs.createProgressDialog(mContext);
            }
            progressDialog.setMessage("正在下载图片");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            DownloadHelper.downloadImage(item.getImageUrl(), new DownloadHelper.DownloadCallback() {

                @Override
                public void onFailure2() {
                    if (null != progressDialog && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "图片保存失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    // The screen closes on a failed download, so the item is never shared while
                    // its image is still remote.
                    ChatRecentlyActivity.this.finish();
                }

                @Override
                public void onSuccess(String localPath) {
                    if (null != progressDialog && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Later shares send the local file path instead of the remote URL.
                    item.setImageUrl(localPath);
                }
            });
        }

    }

    @Override
    public void setAppTheme() {
        // 不换肤
    }

    /**
     * Request code 100 with RESULT_OK appends every chat in the returned ChatRecentlysEntity to
     * the selection and marks them selected in the adapter. Any other result leaves the selection
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ChatRecentlysEntity entity = (ChatRecentlysEntity) data.getSerializableExtra("entity");
                    recentlyList.addAll(entity.getList());
                    searchRecyclerView.setAvatarData(recentlyList);
                    adapter.addSelectedList(entity.getList());
                    updateSendButton();
                }
            }
        }
    }

    /**
     * Refreshes the contact list. Only ret 0 with data updates both the application cache and the
     * search view; other results and failures keep the cached data shown by getData.
     */
    private void loadContacts() {
        ApiClient.getInstance().create(ChatApi.class).getFollowers().enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> dataBaseEntity) {
                try {
                    if (dataBaseEntity.getRet() == 0 && dataBaseEntity.getData() != null) {
                        MyApplication.setContactsDataEntity(dataBaseEntity.getData());
                        searchRecyclerView.setChatData(dataBaseEntity.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> dataBaseEntity, int code) {

            }
        });

    }

    /**
     * Same pattern as loadContacts for groups; a response without a group list is ignored, and the
     * cache is written before the search view reads it back from there.
     */
    private void loadGroups() {
        ApiClient.getInstance().create(ChatApi.class).getMyAllGroups().enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> listBaseEntity) {
                try {
                    if (listBaseEntity.getRet() == 0 && listBaseEntity.getData() != null && listBaseEntity.getData().getList() != null) {
                        MyApplication.setGroupEntityList(listBaseEntity.getData().getList());
                        searchRecyclerView.setGroupData(MyApplication.getGroupEntityList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> listBaseEntity, int code) {

            }
        });

    }

    /**
     * 直接分享给选中的单个聊天
     */
    private void shareSingleEntity(ChatRecentlyEntity entity) {
        // Wraps the single chat in a one-element list so it goes through the same
        // privacy-check-and-share helper as a multi-choice send; a null entity does nothing.
        if (entity != null) {
            List<ChatRecentlyEntity> list = new ArrayList<>();
            list.add(entity);
            RedPacketHelper.checkChatPrivacyAndShare(ChatRecentlyActivity.this, getSupportFragmentManager(), list, shareEntity, false);
        }
    }

    /**
     * The two toolbar buttons change labels together, and later clicks branch on those labels and
     * on adapter.isMultiChoose().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                hideSoftKeyboard();
                String msg = finishView.getText().toString();
                // The finish button reads "关闭" in single-choice mode and closes the screen;
                // otherwise it reads "取消" and leaves multi-choice mode.
                if (msg.equals("关闭")) {
                    onBackPressed();
                } else {
                    titleView.setText("选择一个聊天");
                    rightTitleView.setText("多选");
                    rightTitleView.setTextColor(getResources().getColor(R.color.color_666666));
                    finishView.setText("关闭");
                    // Leaving multi-choice mode discards the selection before the adapter and
                    // search view are switched back.
                    recentlyList.clear();
                    adapter.switchMultiChoose();
                    searchRecyclerView.setMultiChoose(adapter.isMultiChoose());
                }
                break;
            case R.id.tv_right_title: //单选时为多选按钮，多选时为发送按钮
                hideSoftKeyboard();
                if (!adapter.isMultiChoose()) { //当前是单选
                    titleView.setText("选择多个聊天");
                    rightTitleView.setText("发送");
                    finishView.setText("取消");
                    rightTitleView.setTextColor(getResources().getColor(R.color.color_b2ebff));

                    // The search view is given the adapter's new mode after the switch so both
                    // stay in the same mode.
                    adapter.switchMultiChoose();
                    searchRecyclerView.setMultiChoose(adapter.isMultiChoose());
                } else {//当前是多选
                    showShareDialog();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Closes the screen whenever a ShareChatEvent is posted on the application bus.
     */
    public void onEvent(ShareChatEvent event) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Builds the recent-chat list, newest first, from either Hyphenate conversations (imMode 1) or
     * the app's own ConversationManager. Both branches drop empty conversations and the fixed
     * service ids such as "system", "notice" and "like". Each entry becomes uid, name, avatar and
     * chat type 0 for a person or 1 for a group.
     */
    public List<ChatRecentlyEntity> loadConversations() {
        List<ChatRecentlyEntity> entityList = new ArrayList<>();
        if (AppConfig.imMode == 1) {//环信
            Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
            List<Pair<Long, EMConversation>> sortlist = new ArrayList<Pair<Long, EMConversation>>();
            // Holds the map's lock while iterating, so that changes made to the map under the same
            // lock cannot interleave with the scan.
            synchronized (map) {
                for (EMConversation conversation : map.values()) {
                    // Conversations with no messages have no last-message time to sort by, so they
                    // are skipped.
                    if (conversation.getAllMessages().size() != 0) {
                        sortlist.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }

            }
            // A sort failure is only logged, which leaves the list in map order rather than losing
            // it.
            try {
                sortConversations(sortlist);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (Pair<Long, EMConversation> sortItem : sortlist) {
                if (sortItem.second == null || sortItem.second.getLastMessage() == null) {
                    continue;
                }
                // Filters on the sender of the last message, so a conversation whose last message
                // came from one of these service ids is left out.
                if (!sortItem.second.getLastMessage().getFrom().equals("system")
                        && !sortItem.second.getLastMessage().getFrom().equals("notice")
                        && !sortItem.second.getLastMessage().getFrom().equals("nearby")
                        && !sortItem.second.getLastMessage().getFrom().equals("like")
                        && !sortItem.second.getLastMessage().getFrom().equals("comment")
                        && !sortItem.second.getLastMessage().getFrom().equals("quadalio_daily_topic")
                        && !sortItem.second.getLastMessage().getFrom().equals("quadalio_make_friend")
                        && !sortItem.second.getLastMessage().getFrom().equals("quadalio_wallet_notice")
                        && !sortItem.second.getLastMessage().getFrom().equals("quadalio_at")
                        && !sortItem.second.getLastMessage().getFrom().equals("quadalio_group_notice")) {
                    EMMessage emMessage = sortItem.second.getLastMessage();
                    String uid = "";
                    String avatar = "";
                    String name = "";
                    int chatType = 0; //chatType 0 个人  1 群组
                    // For groups the uid is the conversation id; the name comes from the locally
                    // known group, then the message's "groupname" attribute, then the fixed "群组".
                    if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                        uid = sortItem.second.conversationId();
                        EMGroup group = EMClient.getInstance().groupManager().getGroup(uid);
                        if (group != null) {
                            name += group.getGroupName();
                        } else if (!TextUtils.isEmpty(emMessage.getStringAttribute("groupname", ""))) {
                            name += emMessage.getStringAttribute("groupname", "");
                        } else {
                            name += "群组";
                        }
                        avatar = emMessage.getStringAttribute("groupimage", "");
                        chatType = 1;
                    } else if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                        uid = emMessage.getFrom();
                        // If the current user sent the last message, the other party is the
                        // recipient, so the uid, name and avatar come from the "to" side;
                        // otherwise they come from the sender's attributes.
                        if (uid.equals("" + UserManager.getInstance().getUid())) {
                            name = emMessage.getStringAttribute("to", "");
                            avatar = emMessage.getStringAttribute("theadimg", "");
                            uid = emMessage.getTo();
                        } else {
                            name = emMessage.getStringAttribute("from", "");
                            avatar = emMessage.getStringAttribute("fheadimg", "");
                        }
                    }
                    entityList.add(new ChatRecentlyEntity(uid, name, avatar, chatType));
                }
            }
        } else {
            // Local conversation store, used whenever imMode is not 1.
            List<QfConversation> conversationList = ConversationManager.instance.getConversations();
            List<QfConversation> conversationListRet = new ArrayList<>();
            for (QfConversation qc : conversationList) {
                // Keeps only conversations with at least one message and a non-empty IM id, which
                // the comparator below depends on.
                if (qc.getMessageList() != null && qc.getMessageList().size() > 0 && !StringUtils2.isEmpty(qc.getImId())) {
                    // Removes duplicates according to QfConversation.equals.
                    if (!conversationListRet.contains(qc)) {
                        conversationListRet.add(qc);
                    }
                }
            }
            // Sorts by the send time of the last message, newest first. Equal times compare as
            // equal and keep their existing order.
            Collections.sort(conversationListRet, new Comparator<QfConversation>() {
                @Override
                public int compare(QfConversation o1, QfConversation o2) {
                    Long o1T = o1.getMessageList().get(o1.getMessageList().size() - 1).getSend_time();
                    Long o2T = o2.getMessageList().get(o2.getMessageList().size() - 1).getSend_time();
                    return o2T.compareTo(o1T);
                }
            });
            for (QfConversation qc : conversationListRet) {
                if (qc.getMessageList().size() > 0) {
                    // Names and avatars are read from the first message in the conversation's
                    // list, while sorting used the last one.
                    QfMessage rongIMMessage = qc.getMessageList().get(0);
                    String uid = "";
                    String avatar = "";
                    String name = "";
                    int chatType = 0; //chatType 0 个人  1 群组
                    // Type 1 is a one-to-one chat: when getDirect() is 0 the from_ fields describe
                    // the other party, otherwise the to_ fields. Any other type is a group keyed
                    // by the IM id.
                    if (qc.getType() == 1) {
                        if (rongIMMessage.getDirect() == 0) {
                            uid = rongIMMessage.getStringExt("from_uid");
                            name = rongIMMessage.getStringExt("from_nickname");
                            avatar = rongIMMessage.getStringExt("from_avatar");
                        } else {
                            uid = rongIMMessage.getStringExt("to_uid");
                            name = rongIMMessage.getStringExt("to_nickname");
                            avatar = rongIMMessage.getStringExt("to_avatar");
                        }
                        chatType = 0;
                    } else {
                        uid = qc.getImId();
                        name = rongIMMessage.getStringExt("group_name");
                        avatar = rongIMMessage.getStringExt("group_avatar");
                        chatType = 1;
                    }
                    // Unlike the Hyphenate branch, this filter checks the conversation's IM id,
                    // not the last sender.
                    if (!qc.getImId().equals("system")
                            && !qc.getImId().equals("notice")
                            && !qc.getImId().equals("nearby")
                            && !qc.getImId().equals("like")
                            && !qc.getImId().equals("comment")
                            && !qc.getImId().equals("quadalio_daily_topic")
                            && !qc.getImId().equals("quadalio_make_friend")
                            && !qc.getImId().equals("quadalio_wallet_notice")
                            && !qc.getImId().equals("quadalio_at")
                            && !qc.getImId().equals("quadalio_group_notice")
                    ) {
                        entityList.add(new ChatRecentlyEntity(uid, name, avatar, chatType));
                    }
                }
            }
        }
        return entityList;
    }

    /**
     * Sorts in place by the paired last-message time, newest first. E.g. times 5 and 9 give 9
     * before 5, and equal times return 0.
     */
    private void sortConversations(List<Pair<Long, EMConversation>> sortlist) {
        Collections.sort(sortlist, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                }
                else if (con2.first > con1.first) {
                    return 1;
                }
                else {
                    return -1;
                }
            }

        });
    }

}
