/*
 * Lets the user pick contacts and invite them into a chat group. init reads the group id, builds
 * the indexed list and the search view, then fetches the follow list for that group. Selection
 * state lives in two places: the adapter reports its changes through onUserAdd, and the search
 * view reports its changes through messageHandler. Both refresh the confirm button's count.
 * Tapping confirm sends the adapter's selected uids with the group id. On result 1 a
 * GroupMemberAddEvent is posted on the application bus and the screen closes; otherwise the server
 * text is shown and the cancelled uids are dropped from the selection.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.GroupMemberAddEntity;
import com.belrivel.forum.entity.chat.GroupSelectContactsEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.belrivel.forum.wedgit.IndexableListView;
import com.belrivel.forum.wedgit.SearchRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.event.chat.GroupMemberAddEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.chat.ui.GroupMemberSelectAdapter;
import app.api2.ChatApi;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberAddActivity extends BaseActivity implements GroupMemberSelectAdapter.SelectListener, View.OnClickListener {
    private IndexableListView listView;
    private GroupMemberSelectAdapter memberAdapter;
    private Custom2btnDialog confirmDialog;
    private TextView confirmButton;
    /**
     * Stays 0 when the intent has no "groupId" extra, and is then sent as-is to both requests.
     */
    private int groupId;
    private ProgressDialog progressDialog;
    private SearchRecyclerView searchView;
    /**
     * The same list instance is handed to the adapter in initView and is also changed by
     * messageHandler when the search view adds or removes a contact.
     */
    private List<ChatRecentlyEntity> selectedMembers = new ArrayList<>();

    public void back(View v) {
        this.finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_add);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            // getIntExtra falls back to 0 if the extra is absent.
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        initView();
        // Must follow initView, because the request callbacks use memberAdapter and searchView.
        loadContacts();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        listView = findViewById(R.id.listview);
        confirmButton = findViewById(R.id.tv_add);
        confirmButton.setOnClickListener(this);
        listView.setFastScrollEnabled(true);
        memberAdapter = new GroupMemberSelectAdapter(this, selectedMembers);
        listView.setAdapter(memberAdapter);
        listView.setHeaderDividersEnabled(false);
        memberAdapter.setSelectListener(this);
        searchView = findViewById(R.id.rv_search);
        // messageHandler is a field initializer, so it already exists when init runs and can be
        // handed to the search view here.
        searchView.setHandler(messageHandler);
        searchView.setMultiChoose(true);
    }

    private void loadContacts() {
        // The loading view stays up until onSuc dismisses it; onFail and onOtherRet replace it
        // with a failure view whose click calls loadContacts again.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(ChatApi.class).getFollowUserList(groupId).enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable ex, int ret) {
                try {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> baseEntity) {
                if (baseEntity != null) {
                    try {
                        // Null or empty data skips all population but still dismisses the loading
                        // view, which leaves an empty list.
                        if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                            memberAdapter.setData(baseEntity.getData());
                            List<String> originData = new ArrayList<>();
                            ResultContactsEntity.ContactsDataEntity contactsData = new ResultContactsEntity.ContactsDataEntity();
                            List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> contactsEntity = new ArrayList<>();
                            for (GroupSelectContactsEntity.ContactsEntity contacts : baseEntity.getData()) {
                                for (ContactsDetailEntity detailEntity : contacts.getList()) {
                                    // Copies uid into user_id on every contact before the same
                                    // objects are passed to the search view.
                                    detailEntity.setUser_id(detailEntity.getUid());
                                    // Contacts flagged in_group == 1 are collected as uid strings,
                                    // so uid 42 becomes "42".
                                    if (detailEntity.getIn_group() == 1) {
                                        originData.add(detailEntity.getUid() + "");
                                    }
                                }
                                // Each letter group is rewrapped in the ResultContactsEntity shape
                                // and reuses the same contact list object rather than a copy.
                                ResultContactsEntity.ContactsDataEntity.ContactsEntity contactsEntity1 = new ResultContactsEntity.ContactsDataEntity.ContactsEntity();
                                contactsEntity1.setLetter(contacts.getLetter());
                                contactsEntity1.setList(contacts.getList());
                                contactsEntity.add(contactsEntity1);
                            }
                            searchView.setOriginData(originData);
                            // No fixed section is supplied; the search view gets only the lettered
                            // groups.
                            contactsData.setFixed(null);
                            contactsData.setList(contactsEntity);
                            searchView.setChatData(contactsData);
                        }
                        mLoadingView.dismissLoadingView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }


            @Override
            public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> baseEntity, int ret) {
                try {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * The progress dialog is created on first use and reused on later submits.
     */
    public void addGroupMembers() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(this);
        }
        progressDialog.setMessage("正在加入。。");
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("gid", groupId);
        // The uids come from the adapter's selection, not from selectedMembers.
        map.put("uids", memberAdapter.getSelectedUids());
        ApiClient.getInstance().create(ChatApi.class).inviteUser(map).enqueue(new ApiCallback<BaseEntity<GroupMemberAddEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<GroupMemberAddEntity.DataEntity>> call, Throwable ex, int ret) {

            }

            @Override
            public void onAfter() {
                // Runs for every outcome. onFail and onOtherRet do nothing else, so on failure the
                // selection stays as it was and no message is shown.
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<GroupMemberAddEntity.DataEntity> baseEntity) {
                // A response without data closes the progress dialog and does nothing more.
                if (baseEntity.getData() != null) {
                    GroupMemberAddEntity.DataEntity entity = baseEntity.getData();
                    // Result 1 means the invite went through. The event carries the adapter's
                    // selected contacts so listeners can update the group.
                    if (entity.getResult() == 1) {
                        GroupMemberAddEvent event = new GroupMemberAddEvent();
                        event.setGid(groupId);
                        event.setUserList(memberAdapter.getSelectedContacts());
                        MyApplication.getBus().post(event);
                        finish();
                    } else {
                        if (confirmDialog == null) {
                            confirmDialog = new Custom2btnDialog(mContext);
                        }
                        confirmDialog.showOneButton(entity.getText() + "", "知道了");
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                            }
                        });
                        // Uids the server cancelled are dropped from the adapter and the label is
                        // recomputed from what remains; with 5 selected and 2 cancelled it reads
                        // "确定(3/10)".
                        memberAdapter.removeSelectedUids(entity.getCancel_uids());
                        confirmButton.setText("确定(" + memberAdapter.getSelectedUids().size() + "/10)");
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupMemberAddEntity.DataEntity> baseEntity, int ret) {

            }
        });
    }


    /**
     * Called by the adapter whenever its selection changes. Zero uids disables the button and dims
     * it to half opacity; 3 uids gives "确定(3/10)". The selected contacts are then mirrored into
     * the search view's avatars.
     */
    @Override
    public void onUserAdd(List<Integer> selectedUids, List<ChatRecentlyEntity> selectedContacts) {
        if (selectedUids.size() <= 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText("确定(0/10)");
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText("确定(" + selectedUids.size() + "/10)");
            confirmButton.setAlpha(1.0f);
        }
        searchView.setAvatarData(selectedContacts);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.tv_add:
                addGroupMembers();
                break;
        }
    }

    // Receives selection changes posted by the search view
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 1000 means is defined by the search view; here it only hides the keyboard.
            switch (msg.what) {
                case 1000:
                    hideSoftKeyboard();
                    break;
                // Refreshes the avatars and the button from selectedMembers without changing the
                // selection.
                case 1:
                    hideSoftKeyboard();
                    searchView.setAvatarData(selectedMembers);
                    updateConfirmButton();
                    break;
                // msg.obj is a uid string. The first matching entry is removed from
                // selectedMembers and the same uid from the adapter; Integer.parseInt throws if
                // the string is not numeric.
                case 2:
                    hideSoftKeyboard();
                    String uid = (String) msg.obj;
                    if (uid != null) {
                        for (int i = 0; i < selectedMembers.size(); i++) {
                            if (selectedMembers.get(i).getUid().equals(uid)) {
                                selectedMembers.remove(i);
                                break;
                            }
                        }
                        List<Integer> uids = new ArrayList<>();
                        uids.add(Integer.parseInt(uid));
                        memberAdapter.removeSelectedUids(uids);
                        updateConfirmButton();
                        searchView.setAvatarData(selectedMembers);
                    }
                    break;
                // Toggles a contact. If its uid is already in selectedMembers, it is removed there
                // and from the adapter; otherwise it is added to both. Sending the same contact
                // twice therefore leaves it unselected.
                case 3:
                    hideSoftKeyboard();
                    ChatRecentlyEntity recentlyEntity = (ChatRecentlyEntity) msg.obj;
                    if (recentlyEntity != null) {
                        boolean isExist = false;
                        for (int i = 0; i < selectedMembers.size(); i++) {
                            if (selectedMembers.get(i).getUid().equals(recentlyEntity.getUid())) {
                                isExist = true;
                                selectedMembers.remove(i);
                                List<Integer> uids = new ArrayList<>();
                                uids.add(Integer.parseInt(recentlyEntity.getUid()));
                                memberAdapter.removeSelectedUids(uids);
                                break;
                            }
                        }
                        if (!isExist) {
                            selectedMembers.add(recentlyEntity);
                            memberAdapter.addSelectedUid(Integer.parseInt(recentlyEntity.getUid()));
                        }
                        searchView.setAvatarData(selectedMembers);
                        updateConfirmButton();
                    }
                    break;
            }
        }
    };

    /**
     * Counts selectedMembers, whereas onUserAdd counts the list the adapter passes in; the label
     * format and the dimming are the same.
     */
    private void updateConfirmButton() {
        if (selectedMembers.size() <= 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText("确定(0/10)");
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText("确定(" + selectedMembers.size() + "/10)");
            confirmButton.setAlpha(1.0f);
        }
    }
}
