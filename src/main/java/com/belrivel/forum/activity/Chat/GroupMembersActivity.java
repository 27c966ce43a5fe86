/*
 * Shows every member of one chat group in a five-column grid, loads them page by page from the
 * server, and offers a keyword search within the group. getData fetches the page held in `page`.
 * Pull-to-refresh resets it to 1, and reaching the bottom of the grid while idle advances it.
 * canLoadMore and pageFailed together keep the scroll path from starting a second request while
 * one is in flight, and make it retry a failed page instead of skipping it. Typing in the search
 * box posts a delayed MSG_SEARCH to MembersHandler, which calls searchMember with the text present
 * when the message fires. Event-bus add and delete events for the same group patch the adapter and
 * the member count in place.
 */
package com.belrivel.forum.activity.Chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatContactsSearchAdapter;
import com.belrivel.forum.activity.Chat.adapter.GroupMembersAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.GroupMembersEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.event.chat.GroupMemberAddEvent;
import com.qianfanyun.base.entity.event.chat.GroupMemberDeleteEvent;
import com.qianfanyun.base.wedgit.LoadingView;

import app.net.callback.ApiCallback;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.api2.ChatApi;
import app.network.ApiClient;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Needs a non-zero int extra groupId; the is_admin, groupNum and groupMaxNum extras default to 0
 * and are handed to GroupMembersAdapter when the grid is built.
 */
public class GroupMembersActivity extends BaseActivity {

    private Toolbar toolbar;

    private EditText searchInput;
    private RecyclerView searchList;
    private LinearLayout searchContainer;
    private RecyclerView memberList;



    private int groupId;
    private GroupMembersAdapter memberAdapter;
    /**
     * Starts from the groupNum extra and is moved up or down by the size of each add or delete
     * event's user list, then pushed to the adapter through setGroupNum.
     */
    private int groupNum; //群总人数
    private int groupMaxNum;//群最大人数
    private InputMethodManager inputMethodManager;//输入法控制
    private GridLayoutManager gridLayoutManager;//群成员列表布局管理器
    /**
     * At most one search message is queued at a time, because each keystroke removes the pending
     * one before posting a new one.
     */
    private static final int MSG_SEARCH = 1;
    /**
     * A search runs only once typing has paused this long; keys pressed at 0, 200 and 400 ms lead
     * to a single search near 900 ms.
     */
    private final int searchDelayMs=500;//搜索防抖动延迟时间
    /**
     * Created at field initialisation so it already exists when initView passes it to
     * GroupMembersAdapter; it handles MSG_SEARCH and 1103 messages.
     */
    private MembersHandler handler = new MembersHandler(this);

    /**
     * 1-based page sent to getGroupUserList; page 1 also makes onSuc clear the adapter before
     * adding.
     */
    private int page = 1;

    private int isAdmin;//我是不是管理员
    /**
     * False while a getData request is in flight, cleared at its start and restored in onAfter, so
     * scroll-to-bottom does not start another load meanwhile.
     */
    private boolean canLoadMore = true;
    /**
     * Set by any failed load and cleared only by a successful one; while it is true, the scroll
     * listener requests the same page again instead of page + 1.
     */
    private boolean pageFailed = false;//上一页请求是否失败
    private SwipeRefreshLayout swipeRefresh;
    private TextView cancelButton;//取消按钮
    private RelativeLayout searchLayout;//搜索框容器
    /**
     * 搜索用户列表适配器
     */
    private ChatContactsSearchAdapter searchAdapter;


    /**
     * 绑定控件
     */
    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        searchList = findViewById(R.id.recyclerView);
        memberList = findViewById(R.id.listview);
        searchContainer = findViewById(R.id.ll_search_contacts);
        swipeRefresh = findViewById(R.id.swiperefreshlayout);
        searchInput = findViewById(R.id.edit_contacts_name);
        searchLayout = findViewById(R.id.rl_search);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * 显示软键盘
     */
    private void toggleSoftInput() {

        // The service is fetched lazily and cached in the field that hideKeyboard also uses.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {

        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            // Hides only when the window is not already in the hidden soft-input state and some
            // view holds focus, because the window token is taken from the focused view.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                View v = getCurrentFocus();
                if (v != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }


    private void initView() {
        setBaseBackToolbar(toolbar, "全部群成员");

        swipeRefresh.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reloading from page 1 makes onSuc clear the grid before adding the fresh first
                // page.
                page = 1;
                getData();
            }
        });
        // The span lookup reads memberAdapter, which is assigned only further down, but spans are
        // queried only during layout, after setAdapter.
        gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 底部加载条和标题占满一行
                if (memberAdapter.getItemViewType(position) == 1203 ||
                        memberAdapter.getItemViewType(position) == 3) {
                    // A full-width item takes all 5 spans, so 12 members fill rows of 5, 5 and 2
                    // and the footer starts a row of its own.
                    return 5;
                }

                return 1;
            }
        });
        memberList.setLayoutManager(gridLayoutManager);
        // The adapter gets the handler, groupId, the admin flag and both counts; afterwards the
        // counts change only through setGroupNum.
        memberAdapter = new GroupMembersAdapter(this, groupId, handler, isAdmin, groupNum, groupMaxNum);
        memberList.setAdapter(memberAdapter);
        memberAdapter.setOnSearchClickListener(new GroupMembersAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                // Focus is requested before the keyboard is toggled so that typing goes to the
                // search box in the overlay.
                searchContainer.setVisibility(View.VISIBLE);
                searchInput.requestFocus();
                toggleSoftInput();
            }
        });
        memberList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bottom is reached when the last fully visible position is the final item,
                // e.g. 23 items with index 22 fully visible.
                if ((gridLayoutManager.findLastCompletelyVisibleItemPosition() + 1) ==
                        memberAdapter.getItemCount()) {
                    //已经拉到底
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore) {
                        // The footer is switched to 1103 before page is advanced. After a failed
                        // page, page is not advanced, so the next scroll asks for it again.
                        memberAdapter.setFooterState(1103);
                        if (!pageFailed) {
                            page++;
                        }
                        getData();
                    }
                }
            }
        });
        searchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new ChatContactsSearchAdapter(this, 1);
        searchList.setAdapter(searchAdapter);
        // Tapping the overlay closes the search and the keyboard.
        searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("ll_search_contacts", "onClick");
                hideKeyboard();
                searchContainer.setVisibility(View.GONE);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the box empties and hides the results at once; a search that is still
                // queued fires later, but MembersHandler skips it because the text is then empty.
                if (StringUtils2.isEmpty(s.toString())) {
                    searchAdapter.clearData();
                    searchList.setVisibility(View.GONE);
                } else {
                    //发消息延迟搜索
                    if (handler.hasMessages(MSG_SEARCH)) {
                        // Dropping the queued message restarts the delay, so only the last pause
                        // in typing triggers searchMember.
                        handler.removeMessages(MSG_SEARCH);
                    }
                    handler.sendEmptyMessageDelayed(MSG_SEARCH, searchDelayMs);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also dismisses the loading view, which searchMember may have switched to its
                // empty-result state.
                mLoadingView.dismissLoadingView();
                searchContainer.setVisibility(View.GONE);
                hideKeyboard();
            }
        });
    }

    /**
     * 返回
     */
    public void back(View view) {
        hideKeyboard();
        onBackPressed();
    }

    /**
     * 从服务端获取到群成员
     */
    public void getData() {
        // Blocks scroll-triggered loads until onAfter reopens the gate.
        canLoadMore = false;
        ApiClient.getInstance().create(ChatApi.class)
                .getGroupUserList(groupId, page)
                .enqueue(new ApiCallback<BaseEntity<GroupMembersEntity.GroupMembersData>>() {
                    @Override
                    public void onFail(Call<BaseEntity<GroupMembersEntity.GroupMembersData>> call, Throwable cause, int errorCode) {
                        pageFailed = true;
                        try {
                            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            // With a loading view present, the failure is shown on it along with a
                            // click that reruns getData for the same page; without one, the footer
                            // is set to 1106.
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(errorCode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                memberAdapter.setFooterState(1106);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupMembersEntity.GroupMembersData> baseEntity, int ret) {
                        // Handled like onFail, except that the server's ret code is shown instead
                        // of the network error code.
                        pageFailed = true;
                        try {
                            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(ret);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                memberAdapter.setFooterState(1106);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<GroupMembersEntity.GroupMembersData> data) {

                        try {
                            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            // A response whose ret is not 0, or whose data is null, changes
                            // nothing beyond stopping the refresh spinner and leaves pageFailed as
                            // it was.
                            if (data.getRet() == 0 && data.getData() != null) {
                                pageFailed = false;
                                if (mLoadingView != null) {
                                    mLoadingView.dismissLoadingView();
                                }

                                // Page 1, from a refresh or the first load, replaces the list;
                                // later pages append to it.
                                if (page == 1) {
                                    memberAdapter.clear();
                                }
                                memberAdapter.addData(data.getData().getUsers(), data.getData().getIs_end());
                                // is_end 0 means more pages exist and sets footer 1104; any other
                                // value sets footer 1105.
                                if (data.getData().getIs_end() == 0) {
                                    //可加载更多
                                    memberAdapter.setFooterState(1104);

                                } else {
                                    memberAdapter.setFooterState(1105);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Reopens the scroll gate that getData closed at its start.
                        canLoadMore = true;
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_members);
        setSlideBack();
        bindViews();
        // Registered before the groupId check, so even an early finish is balanced by the
        // unregister in onDestroy.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            isAdmin = getIntent().getIntExtra("is_admin", 0);
            groupNum = getIntent().getIntExtra("groupNum", 0);
            groupMaxNum = getIntent().getIntExtra("groupMaxNum", 0);
        }
        // Without a group id nothing is built or loaded, and the activity closes at once.
        if (groupId == 0) {
            finish();
            return;
        }
        // The full-screen loading state stays until the first successful load dismisses it or a
        // failure replaces it.
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        initView();
        getData();
    }

    @Override
    public void setAppTheme() {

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

    public void onEvent(GroupMemberAddEvent event) {
        if (event != null) {
            if (groupId == event.getGid()) {
                //同一个群聊
                //给群成员加上新增的成员
                if (event.getUserList() != null && event.getUserList().size() > 0) {
                    // The count grows by the number of users added; 40 plus an event with 3 users
                    // gives 43.
                    groupNum = groupNum + event.getUserList().size();
                    memberAdapter.setGroupNum(groupNum);
                    // Passes 1 in the argument slot that getData fills with is_end.
                    memberAdapter.addData(event.getUserList(), 1);
                }
            }
        }
    }

    /**
     * 根据关键字搜索群成员
     *
     * @param text 查询键值
     */
    public void searchMember(final String text) {
        // Results go to searchAdapter and its own list, separate from the member grid.
        ApiClient.getInstance().create(ChatApi.class)
                .searchUser(groupId, text)
                .enqueue(new ApiCallback<BaseEntity<GroupMembersEntity.GroupMembersData>>() {
                    @Override
                    public void onFail(Call<BaseEntity<GroupMembersEntity.GroupMembersData>> call, Throwable cause, int errorCode) {
                        // The empty-result message is sized to the search bar's height.
                        mLoadingView.showEmpty("没有搜索结果", searchLayout.getHeight());
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupMembersEntity.GroupMembersData> baseEntity, int ret) {
                        mLoadingView.showEmpty("没有搜索结果", searchLayout.getHeight());
                    }

                    @Override
                    public void onSuc(BaseEntity<GroupMembersEntity.GroupMembersData> data) {
                        try {
                            // A null data payload throws inside the try and is only printed; an
                            // empty user list shows the empty-result message.
                            if (data.getData().getUsers() != null && data.getData().getUsers().size() > 0) {
                                searchAdapter.replaceData(data.getData().getUsers());
                                searchList.setVisibility(View.VISIBLE);
                                mLoadingView.dismissLoadingView();
                            } else {
                                mLoadingView.showEmpty("没有搜索结果", searchLayout.getHeight());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 刷新DeleteEvent监听事件
     *
     * @param event 事件
     */
    public void onEvent(GroupMemberDeleteEvent event) {
        if (event != null) {
            if (groupId == event.getGid()) {
                //同一个群聊
                //直接将被删除用户在adapter中的数据删除掉
                if (event.getUserList() != null && event.getUserList().size() > 0) {
                    List<ContactsDetailEntity> list = memberAdapter.getData();
                    // For each deleted user, the first grid entry with the same uid is removed;
                    // breaking right after remove keeps the for-each from continuing over the list
                    // it just modified.
                    for (ContactsDetailEntity deteleUser : event.getUserList()) {
                        for (ContactsDetailEntity user : list) {
                            if (user.getUid() == deteleUser.getUid()) {
                                list.remove(user);
                                break;
                            }
                        }
                    }

                    //调整群成员数
                    groupNum = groupNum - event.getUserList().size();
                    // The count drops by the full size of the event's list, even for users not
                    // found among the loaded entries; 43 minus 2 gives 41.
                    memberAdapter.setGroupNum(groupNum);
                    // A full rebind is used because removals can come from any positions in the
                    // list.
                    memberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 处理延迟搜索和加载更多
     */
    public class MembersHandler extends Handler {

        private WeakReference<Activity> activityWeakReference;

        public MembersHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (activityWeakReference == null) {
                return;
            }
            // Messages are read at delivery time: MSG_SEARCH searches the box's current text and
            // is skipped when that text is empty, while 1103 reruns getData for the current page.
            switch (msg.what) {
                case MSG_SEARCH:

                    if (!TextUtils.isEmpty(searchInput.getText().toString()))
                        searchMember(searchInput.getText().toString());
                    break;
                case 1103:
                    getData();
                    break;
            }
        }
    }
}
