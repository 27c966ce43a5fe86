/*
 * Loads the user's contacts from the server, flattens their groups into one list, and filters that
 * list by the search box. A chosen contact goes to a callback or onto the bus, and then the screen
 * closes. A callback reaches the screen through a static field. navToActivityFromForum sets it
 * before starting the screen, and init takes it and clears it. The contacts list keeps everything
 * loaded. show copies the matching subset into the adapter's own list.
 */
package com.belrivel.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.ContactsSearchAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.event.my.SelectContactsEvent;

import app.api2.ChatApi;
import app.common.DataCallback;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Picks a contact to mention. The choice goes to the callback given to navToActivityFromForum, or
 * else is posted as a SelectContactsEvent carrying the "tag" and "cursor_index" extras.
 */
public class SelectContactsActivity extends BaseActivity {
    /**
     * This field hands the callback from navToActivityFromForum to the screen that starts next. It
     * is cleared as soon as that screen reads it.
     */
    private static DataCallback<ContactsDetailEntity> forumCallback;

    private final List<ContactsDetailEntity> contacts = new ArrayList<>();
    private ContactsSearchAdapter adapter;
    private DataCallback<ContactsDetailEntity> callback;

    public static void navToActivityFromForum(Context context, DataCallback<ContactsDetailEntity> cb) {
        forumCallback = cb;
        context.startActivity(new Intent(context, SelectContactsActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        // The field is cleared right after it is read. A later launch without
        // navToActivityFromForum therefore gets no callback and posts the event instead.
        callback = forumCallback;
        forumCallback = null;
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.btn_back).setOnClickListener(close);
        findViewById(R.id.cancel).setOnClickListener(close);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactsSearchAdapter();
        adapter.setListener(new ContactsSearchAdapter.ContactSelectListener() {
            @Override
            public void onContactSelected(ContactsDetailEntity contact) {
                select(contact);
            }
        });
        recyclerView.setAdapter(adapter);
        EditText search = findViewById(R.id.et_search_content);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed, so a query of only spaces counts as empty and shows every
                // contact.
                show(s.toString().trim());
            }
        });
        loadContacts();
    }

    private void loadContacts() {
        ApiClient.getInstance().create(ChatApi.class).getFollowers().enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity) {
                // The list is cleared before it is filled, so a second load replaces the contacts
                // instead of adding duplicates.
                contacts.clear();
                if (entity.getData() != null && entity.getData().getList() != null) {
                    for (ResultContactsEntity.ContactsDataEntity.ContactsEntity group : entity.getData().getList()) {
                        if (group.getList() != null) {
                            // Contacts from every group go into one flat list in server order.
                            // Groups with a null list are skipped.
                            contacts.addAll(group.getList());
                        }
                    }
                }
                // After loading, every contact is shown, whatever is already typed in the search
                // box.
                show("");
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int code) {
                showToast("获取联系人失败");
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> data, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Shows the contacts whose name holds the query (all of them for an empty query). */
    private void show(String query) {
        List<ContactsDetailEntity> shown = new ArrayList<>();
        for (ContactsDetailEntity contact : contacts) {
            // A contact matches if its nickname or its show name contains the query,
            // case-sensitively. For example, "an" matches "Dan" but not "ANNA".
            if (query.isEmpty() || (contact.getNickname() != null && contact.getNickname().contains(query))
                    || (contact.getShow_name() != null && contact.getShow_name().contains(query))) {
                shown.add(contact);
            }
        }
        // The adapter's own list is refilled, so the full contacts list stays intact for the next
        // query.
        adapter.getData().clear();
        adapter.getData().addAll(shown);
        adapter.notifyDataSetChanged();
    }

    private void select(ContactsDetailEntity contact) {
        // The callback takes priority over the event. Only one of the two receives the contact.
        if (callback != null) {
            callback.getData(contact);
        } else {
            // The event carries the caller's "tag" and cursor position, which defaults to 0 when
            // the extra is missing.
            MyApplication.getBus().post(new SelectContactsEvent(getIntent().getStringExtra("tag"),
                    getIntent().getIntExtra("cursor_index", 0), contact));
        }
        // The screen closes after either delivery.
        finish();
    }
}
