/*
 * Lets the user pick chat contacts, either one at a time to forward the intent's ShareEntity at
 * once, or several at a time to send back as the activity result. Contact data is cached on
 * MyApplication; when the cache is empty it is fetched with ChatApi.getFollowers, stored there,
 * then bound to both the indexed list and the search view. The adapter and the search view report
 * taps by posting Messages to the public handler, which keeps selectedList, the adapter's selected
 * uids, the avatar strip and the confirm label in step. The screen registers on the application
 * bus in init, unregisters in onDestroy, and closes when a ShareChatEvent arrives.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatContactAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.AllContactsEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.belrivel.forum.entity.my.ChatRecentlysEntity;
import com.belrivel.forum.wedgit.IndexableRecyclerView;
import com.belrivel.forum.wedgit.SearchRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.event.chat.ShareChatEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;

import app.net.callback.ApiCallback;
import app.util.RedPacketHelper;
import app.api2.ChatApi;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsActivity extends BaseActivity {
    private SearchRecyclerView searchRecycler;
    private IndexableRecyclerView contactsList;
    private Toolbar toolbar;
    private TextView rightTitle;
    private ChatContactAdapter adapter;
    private boolean multiChoose;
    private ArrayList<String> originData;
    /**
     * Ordered multi-choose selection; this same instance is handed to the adapter's constructor,
     * and every change made here is mirrored into the adapter through addSelectedUid or
     * removeSelectedUid.
     */
    private List<ChatRecentlyEntity> selectedList = new ArrayList<>();
    private ShareEntity shareEntity;
    /**
     * Receives messages from the adapter and from the search view (both given this handler in
     * initView); every case hides the soft keyboard before acting.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1000:
                    hideSoftKeyboard();
                    break;
                case 100:
                    hideSoftKeyboard();
                    forwardEntity((ChatRecentlyEntity) msg.obj);
                    break;
                case 1:
                    hideSoftKeyboard();
                    // Only refreshes the avatar strip and the label from the current selectedList;
                    // the list itself is not changed in this case.
                    searchRecycler.setAvatarData(selectedList);
                    updateConfirmText();
                    break;
                case 2:
                    hideSoftKeyboard();
                    // The string in msg.obj is compared with each entry's getUid(); only the first
                    // match is removed, and the loop breaks at once, so removing inside the index
                    // loop cannot skip an element.
                    String hxid = (String) msg.obj;
                    if (hxid != null) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getUid().equals(hxid)) {
                                selectedList.remove(i);
                                adapter.removeSelectedUid(hxid);
                                break;
                            }
                        }
                        // Runs whether or not a match was found, so a stale uid still refreshes
                        // the label and the search icon.
                        updateConfirmText();
                        searchRecycler.updateSearchIcon();
                    }
                    break;
                case 3:
                    hideSoftKeyboard();
                    ChatRecentlyEntity chatRecentlyEntityEntity = (ChatRecentlyEntity) msg.obj;
                    if (chatRecentlyEntityEntity != null) {
                        // Toggles membership by uid: with [A, B] selected, a tap on B leaves [A];
                        // a tap on C then gives [A, C], appended at the end.
                        if (multiChoose) {
                            boolean exist = false;
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (selectedList.get(i).getUid().equals(chatRecentlyEntityEntity.getUid())) {
                                    exist = true;
                                    selectedList.remove(i);
                                    adapter.removeSelectedUid(chatRecentlyEntityEntity.getUid());
                                    break;
                                }
                            }
                            if (!exist) {
                                selectedList.add(chatRecentlyEntityEntity);
                                adapter.addSelectedUid(chatRecentlyEntityEntity.getUid());
                            }
                            searchRecycler.setAvatarData(selectedList);
                            updateConfirmText();
                        } else {
                            // In single-choose mode a tap forwards the contact immediately instead
                            // of selecting it.
                            forwardEntity(chatRecentlyEntityEntity);
                        }
                    }
                    break;
            }
        }
    };

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        contactsList = (IndexableRecyclerView) findViewById(R.id.recyclerView);
        searchRecycler = (SearchRecyclerView) findViewById(R.id.recyclerView_search);
        rightTitle = (TextView) findViewById(R.id.tv_right_title);
    }

    private void requestContacts() {
        ChatApi chatApi = ApiClient.getInstance().create(ChatApi.class);
        Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call = chatApi.getFollowers();
        call.enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int id) {
                try {
                    // Failures and non-success replies both show the failed state, whose click
                    // handler repeats the same request.
                    mLoadingView.showFailed(id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestContacts();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity, int id) {
                try {
                    mLoadingView.showFailed(id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestContacts();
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
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity) {
                try {
                    mLoadingView.dismissLoadingView();
                    // Cached app-wide, so getData on later openings binds straight from memory
                    // without a network call.
                    MyApplication.setContactsDataEntity(entity.getData());
                    bindContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void forwardEntity(ChatRecentlyEntity entity) {
        if (entity != null) {
            List<ChatRecentlyEntity> chatRecentlysEntityList = new ArrayList<>();
            chatRecentlysEntityList.add(entity);
            // The single contact is wrapped in a one-element list because the share helper takes a
            // list.
            RedPacketHelper.checkChatPrivacyAndShare(this, getSupportFragmentManager(), chatRecentlysEntityList, shareEntity, false);
        }
    }

    private void getData() {
        // Only an empty cache triggers the loading view and a request; a filled cache is bound
        // directly.
        if (MyApplication.getContactsDataEntity() == null) {
            mLoadingView.showLoading();
            requestContacts();
        } else {
            bindContacts();
        }
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "选择联系人");
        if (getIntent() != null) {
            // Without the extra, the mode defaults to single choice and originData and shareEntity
            // stay null.
            multiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            originData = getIntent().getStringArrayListExtra("entity");
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }
        if (multiChoose) {
            rightTitle.setVisibility(View.VISIBLE);
        } else {
            rightTitle.setVisibility(View.GONE);
        }
        // The handler is passed in so that taps in the list come back through handleMessage.
        adapter = new ChatContactAdapter(this, multiChoose, handler, selectedList, originData, shareEntity);
        contactsList.setAdapter(adapter);
        searchRecycler.setHandler(handler);
        searchRecycler.setMultiChoose(multiChoose);
        searchRecycler.setOriginData(originData);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                // Clicks with nothing selected are ignored; otherwise the selection is wrapped in
                // a ChatRecentlysEntity and put on the launching intent as the result.
                if (selectedList.size() > 0) {
                    setResult(RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(selectedList)));
                    finish();
                }
            }
        });
    }

    /**
     * Shows the count in the label and the brighter colour when something is selected; with 3
     * entries the text reads "完成(3)", and with none it falls back to the plain text in the paler
     * colour.
     */
    private void updateConfirmText() {
        if (selectedList.size() > 0) {
            rightTitle.setText("完成(" + selectedList.size() + ")");
            rightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
        } else {
            rightTitle.setText("完成");
            rightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
        }
    }

    private void bindContacts() {
        if (MyApplication.getContactsDataEntity() != null) {
            // flattenContacts builds the flat list for the indexed view from the cached data; the
            // fixed entries are passed to the adapter separately.
            List<AllContactsEntity> list = contactsList.flattenContacts(MyApplication.getContactsDataEntity());
            adapter.setContactsData(MyApplication.getContactsDataEntity().getFixed(), list);
            searchRecycler.setChatData(MyApplication.getContactsDataEntity());
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_contacts);
        setSlideBack();
        MyApplication.getBus().register(this);
        // Order matters: the views must be found before initView configures them, and the adapter
        // must exist before getData can bind into it.
        initViews();
        initView();
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 appends the returned contacts to the selection and updates
        // the adapter, the avatars and the label together.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ChatRecentlysEntity entity = (ChatRecentlysEntity) data.getSerializableExtra("entity");
                selectedList.addAll(entity.getList());
                searchRecycler.setAvatarData(selectedList);
                adapter.addSelectedList(entity.getList());
                updateConfirmText();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Closes the picker when a ShareChatEvent is posted on the application bus.
     */
    public void onEvent(ShareChatEvent event) {
        finish();
    }
}
