/*
 * Lets the user pick members of a chat group and remove them. init reads the group id, sets up the
 * indexed list whose adapter reports selection changes to onUserAdd, then loads the group's
 * members through getAtUserList. Tapping confirm with at least one member selected opens a
 * two-button dialog naming up to three of them. Confirming calls addGroupMembers, which sends the
 * selected uids with the group id to delUser. When ret is 0 it posts a GroupMemberDeleteEvent on
 * the application bus and closes.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.GroupSelectContactsEntity;
import com.belrivel.forum.wedgit.IndexableListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.event.chat.GroupMemberDeleteEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.api2.ChatApi;
import app.chat.ui.GroupContactsAdapter;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberDeleteActivity extends BaseActivity implements GroupContactsAdapter.UserAddListener, View.OnClickListener {
    private IndexableListView listView;
    private GroupContactsAdapter memberAdapter;
    private Custom2btnDialog confirmDialog;
    private TextView confirmButton;
    /**
     * Stays 0 when the intent has no "groupId" extra.
     */
    private int groupId;
    private ProgressDialog progressDialog;

    public void back(View v) {
        this.finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_delete);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        initView();
        // Runs after initView, because the callbacks fill memberAdapter.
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
        memberAdapter = new GroupContactsAdapter(this);
        listView.setAdapter(memberAdapter);
        listView.setHeaderDividersEnabled(false);
        memberAdapter.setUserAddListener(this);
    }

    private void loadContacts() {
        // The loading view stays up until onSuc dismisses it or a failure path swaps in a retry
        // view that calls loadContacts again.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(ChatApi.class).getAtUserList(groupId).enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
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
                        // Null or empty data leaves the list empty but still removes the loading
                        // view.
                        if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                            memberAdapter.setContacts(baseEntity.getData());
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
                    // Unlike onFail, the failure code shown here comes from the response body
                    // rather than the ret argument; any exception is caught and only printed.
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(baseEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadContacts();
                            }

                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Sends the selected uids to the delete endpoint. It is only reached through the confirm
     * dialog in onClick, after the selection is known to be non-empty.
     */
    public void addGroupMembers() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(this);
        }
        progressDialog.setMessage("正在删除。。");
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("gid", groupId);
        map.put("uids", memberAdapter.getSelectedUids());
        ApiClient.getInstance().create(ChatApi.class).delUser(map).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable ex, int ret) {

            }

            @Override
            public void onAfter() {
                // Dismisses the progress dialog on every outcome; onFail and onOtherRet add
                // nothing, so a failed delete keeps the screen open and the selection as it was.
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                try {
                    // Only ret 0 counts as success; any other value leaves the screen open with no
                    // message.
                    if (baseEntity.getRet() == 0) {
                        GroupMemberDeleteEvent addEvent = new GroupMemberDeleteEvent();
                        addEvent.setGid(groupId);
                        addEvent.setUserList(memberAdapter.getSelectedContacts());
                        MyApplication.getBus().post(addEvent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int ret) {

            }
        });
    }


    /**
     * Adapter callback; zero selected disables and dims the button, and 4 selected shows
     * "删除(4/10)".
     */
    @Override
    public void onUserAdd(List<Integer> selectedUids) {
        if (selectedUids.size() <= 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText("删除(0/10)");
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText("删除(" + selectedUids.size() + "/10)");
            confirmButton.setAlpha(1.0f);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // With nothing selected the tap does nothing.
                if (memberAdapter.getSelectedUids().size() > 0) {
                    String message = "确定要删除群成员？";
                    if (confirmDialog == null) {
                        confirmDialog = new Custom2btnDialog(mContext);
                    }
                    List<ContactsDetailEntity> contctListSeleted = memberAdapter.getSelectedContacts();
                    // Names are listed only when there are at least as many selected contacts as
                    // selected uids; otherwise the generic question is kept.
                    if (memberAdapter.getSelectedUids().size() <= contctListSeleted.size()) {
                        StringBuilder names = new StringBuilder();
                        names.append("确定要删除群成员");
                        // Takes the names at indices 0–2, joined by "、". Five picks A–E give
                        // "确定要删除群成员A、B、C等5位群成员？", and two picks give "确定要删除群成员A、B？".
                        for (int i = 0; i < contctListSeleted.size() && i <= 2; i++) {
                            names.append(contctListSeleted.get(i).getNickname());
                            if (i < contctListSeleted.size() - 1 && i < 2) {
                                names.append("、");
                            }
                        }
                        if (memberAdapter.getSelectedUids().size() > 3) {
                            names.append("等");
                            names.append(memberAdapter.getSelectedUids().size());
                            names.append("位群成员？");
                        } else {
                            names.append("？");
                        }
                        message = names.toString();
                    }
                    confirmDialog.showTwoButton(message, "确定", "取消");
                    // Listeners are set again on each tap because the dialog instance is reused.
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            // The dialog closes before the delete request starts.
                            addGroupMembers();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }
}
