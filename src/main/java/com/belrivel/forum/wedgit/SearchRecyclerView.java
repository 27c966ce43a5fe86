/*
 * A chat search panel that shows a horizontal strip of avatars for contacts already chosen, with
 * an edit field beside it and a result list below. Typing is debounced through a Handler: each
 * change is queued in keywords, and only the newest one goes to the search adapter 400 ms after
 * the first change of a burst. The result list is hidden whenever the trimmed text is empty. While
 * avatars are shown, pressing delete in an empty field goes to the avatar adapter. The owner
 * supplies data through the setters, which mostly forward to the two adapters, and setAvatarData
 * keeps the search adapter's selection in step with the avatars.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatRecentlyAvatarAdapter;
import com.belrivel.forum.activity.Chat.adapter.ChatRecentlySearchAdapter;
import com.belrivel.forum.entity.chat.MyGroupEntity;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;

import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框
 */
public class SearchRecyclerView extends LinearLayout {

    /**
     * The what code of the message that runs a debounced search; the same handler empties the
     * field on code 101.
     */
    private static final int MSG_SEARCH = 100;
    /**
     * Every text seen since the last search ran; only the last entry is used, and the list is
     * emptied each time the search message is handled.
     */
    private List<String> keywords;

    /**
     * 消息处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Example: typing "a", "ab", "abc" within 400 ms queues three entries but runs one
                // search, for "abc".
                case MSG_SEARCH: //搜索操作消息
                    if (keywords.size() > 0) {
                        doSearch(keywords.get(keywords.size() - 1));
                    }
                    keywords.clear();
                    break;
                // Emptying the field goes through the text watcher, which hides the result list
                // and queues a search for the empty string.
                case 101: //清空输入框消息
                    searchEdit.setText("");
                    break;
                default:
                    break;
            }
        }
    };
    private MaxWidthRecyclerView avatarList;
    private RecyclerView searchList;
    private EditText searchEdit;
    private ChatRecentlyAvatarAdapter avatarAdapter;
    private ChatRecentlySearchAdapter searchAdapter;
    private Drawable searchIcon;

    public SearchRecyclerView(Context context) {
        super(context);
        initViews();
    }

    public SearchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        inflate(getContext(), R.layout.item_search_recyclerview, this);
        avatarList = findViewById(R.id.recyclerView_avatar);
        searchList = findViewById(R.id.recyclerView_search_chat);
        searchEdit = findViewById(R.id.et_search_item);
        avatarAdapter = new ChatRecentlyAvatarAdapter(getContext());
        avatarList.setItemAnimator(new DefaultItemAnimator());
        avatarList.setAdapter(avatarAdapter);
        avatarList.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        // Caps the avatar strip at the screen width less 111dp.
        avatarList.setMaxWidth(ScreenUtils2.getScreenWidth(getContext()) - ScreenUtils2.dp2px(getContext(), 111));
        // The search adapter receives the internal handler, so it can post the messages handled
        // above.
        searchAdapter = new ChatRecentlySearchAdapter(getContext(), handler);
        searchList.setItemAnimator(new DefaultItemAnimator());
        searchList.setAdapter(searchAdapter);
        searchList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Hidden until the user types non-blank text.
        searchList.setVisibility(GONE);
        // Created before the watcher is attached, since the handler reads it on every search
        // message.
        keywords = new ArrayList<>();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchList.setVisibility(GONE);
                } else {
                    searchList.setVisibility(VISIBLE);
                }
                keywords.add(s.toString());
                // Only the first change of a burst schedules the message and later changes just
                // add to keywords, so the search runs 400 ms after typing starts, not after it
                // stops.
                if (!handler.hasMessages(MSG_SEARCH)) {
                    handler.sendEmptyMessageDelayed(MSG_SEARCH, 400);
                }
                avatarAdapter.notifySearchTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace on a blank field removes from the avatar strip instead of editing
                // text, and returning true consumes the key; in every other case the key is left
                // to the field.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && TextUtils.isEmpty(searchEdit.getText().toString().trim())
                        && avatarAdapter.getItemCount() > 0) {
                    avatarAdapter.onDeleteKey();
                    return true;
                }
                return false;
            }
        });
        searchIcon = ContextCompat.getDrawable(getContext(), R.mipmap.icon_searchbar);
        if (searchIcon != null) {
            // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds
            // rather than its intrinsic size.
            searchIcon.setBounds(0, 0, searchIcon.getMinimumWidth(), searchIcon.getMinimumHeight());
        }
    }

    /**
     * 执行搜索操作
     */
    private void doSearch(String keyWord) {
        searchAdapter.search(keyWord);
    }

    /**
     * 设置已选择列表头像数据
     */
    public void setAvatarData(List<ChatRecentlyEntity> list) {
        avatarAdapter.setData(list);
        // Scrolls to the newest avatar, which is at the end of the list.
        avatarList.scrollToPosition(list.size() - 1);
        searchAdapter.setSelectedData(avatarAdapter.getData());
        updateSearchIcon();
    }

    /**
     * 设置EditText搜索效果
     */
    public void updateSearchIcon() {
        // The search icon shows only while no avatar is chosen; each call also re-sends the
        // selection to the search adapter.
        if (avatarAdapter.getItemCount() > 0) {
            searchEdit.setCompoundDrawables(null, null, null, null);
        } else {
            searchEdit.setCompoundDrawables(searchIcon, null, null, null);
        }
        searchAdapter.setSelectedData(avatarAdapter.getData());
    }

    /**
     * 设置搜索结果数据
     */
    public void setChatData(ResultContactsEntity.ContactsDataEntity data) {
        // Null data is ignored, so the adapter keeps what it already has.
        if (data != null) {
            searchAdapter.setChatData(data);
        }
    }

    public void setGroupData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        if (data != null) {
            searchAdapter.setGroupData(data);
        }
    }

    /**
     * This outside handler goes to both adapters; the internal debounce handler is not affected.
     */
    public void setHandler(Handler handler) {
        avatarAdapter.setHandler(handler);
        searchAdapter.setHandler(handler);
    }

    /**
     * 设置多选模式，重置
     */
    public void setMultiChoose(boolean isMulti) {
        // Resets the panel: it clears the chosen avatars, empties the text (which hides the result
        // list through the watcher) and restores the search icon before switching the adapter's
        // mode.
        avatarAdapter.clear();
        searchEdit.setText("");
        searchEdit.setCompoundDrawables(searchIcon, null, null, null);
        searchAdapter.setMultiChoose(isMulti);
    }

    public void setOriginData(List<String> list) {
        if (list != null) {
            searchAdapter.setOriginData(list);
        }
    }

    public void setRecentlyData(List<ChatRecentlyEntity> list) {
        searchAdapter.setRecentlyData(list);
    }
}
