/*
 * Shows the signed-in user's contacts as a pinned group of fixed entries above an indexed list,
 * with a search panel that filters a snapshot of those contacts by name. Contact data flows from
 * the getFollowers request into a cache held by MyApplication. buildContactList turns that cache,
 * plus guest conversations from ChatNotifier, into the adapter's two lists. Signed-out users see
 * the guest conversations and four shortcut entries instead. init must run first, because it
 * registers with the bus, creates the adapters and the input manager, and wires the listeners.
 * After that, bus events and pull-to-refresh trigger refetches.
 */
package com.belrivel.forum.fragment.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatContactsAdapter;
import com.belrivel.forum.activity.Chat.adapter.ChatContactsSearchAdapter;
import com.belrivel.forum.entity.chat.AllContactsEntity;
import com.belrivel.forum.entity.chat.NoLoginConversation;
import com.belrivel.forum.entity.chat.ResultContactsEntity;
import com.belrivel.forum.wedgit.IndexableRecyclerView;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.wangjing.dbhelper.model.UMengInfoEntity;

import app.stat.StatProviderHolder;
import app.database.user.UserManager;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.chat.notify.ChatNotifier;
import app.api2.ChatApi;
import app.event.PaiRefreshEvent;
import app.model.text.TextHolder;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表页
 *
 */

public class ChatContactsFragment extends BaseFragment{
    /**
     * Wraps the contact list. It is hidden, together with the search results list, when there are
     * no fixed entries.
     */
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    /**
     * Custom list with a side index bar and an inner RecyclerView. Its flattenContacts method
     * turns the cached data into the full contact list.
     */
    @BindView(R.id.listview)
    public IndexableRecyclerView listView;
    /**
     * The search panel. isSearchVisible reads its visibility, and hideSearch and the cancel button
     * switch it off.
     */
    @BindView(R.id.ll_search_contacts)
    public LinearLayout ll_search_contacts;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.edit_contacts_name)
    public EditText edit_contacts_name;
    /**
     * Shows search results through searchAdapter, not the main contact list.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.cancel)
    public TextView cancel;
    /**
     * Set in initViews. hideSoftInput depends on it, so it needs init to have run first.
     */
    private InputMethodManager inputMethodManager;
    private ChatContactsAdapter chatContactsAdapter;
    /**
     * Snapshot of the adapter's contacts, taken each time search opens. filterContacts reads only
     * this list, so contacts loaded later are not searchable until search is reopened.
     */
    private List<AllContactsEntity> allContacts = new ArrayList<>();
    /**
     * Reused for every query: filterContacts clears and refills it before it is handed to the
     * search adapter.
     */
    private List<ContactsDetailEntity> searchResults = new ArrayList<>();
    private ChatContactsSearchAdapter searchAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_contacts;
    }

    public boolean isSearchVisible() {
        return ll_search_contacts.getVisibility() == View.VISIBLE;
    }

    /**
     * Only hides the panel; the entered text, the keyboard and the results are left as they are.
     */
    public void hideSearch() {
        if (ll_search_contacts.getVisibility() == View.VISIBLE) {
            ll_search_contacts.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        // Pairs with the sticky registration in init, so the bus stops holding this fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Any TextHolder event refetches the contacts. Exceptions thrown while starting the request
     * are printed and swallowed.
     */
    public void onEvent(final TextHolder holder) {
        try {
            fetchContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(final LoginOutEvent holder) {
        Logger.e("onEventMainThread", "收到了LoginOutEvent");
        // The adapter is cleared first, so the old contacts disappear even when the event is null
        // and nothing is rebuilt.
        chatContactsAdapter.clear();
        if (holder == null) {
            return;
        }

        // Rebuilds from whatever the current login state and cache now hold.
        buildContactList();
    }



    @Override
    public void init() {
        // Registered as sticky, so events posted before this fragment existed are still delivered;
        // onDestroy unregisters it.
        MyApplication.getBus().registerSticky(this);
        initViews();
        // The empty placeholder is set first, then replaced by the loading view or by
        // buildContactList below.
        loadingView.showEmpty(false, "暂无联系人");
        if (UserManager.getInstance().isLogin()) {
            // A contact set cached by an earlier fetch is reused without a request. Only a missing
            // cache triggers a network load.
            if (MyApplication.getContactsDataEntity() == null) {
                loadingView.showLoading(false);
                fetchContacts();
            } else {
                buildContactList();
            }
        } else {
            // Signed-out users never fetch; their list is built from guest conversations and
            // shortcut entries.
            buildContactList();
        }
        // Must follow initViews, because it attaches listeners to the chatContactsAdapter created
        // there.
        setupListeners();
    }

    /**
     * Only a refresh event whose shouldRefresh returns true triggers a refetch; all others are
     * ignored.
     */
    public void onEventMainThread(PaiRefreshEvent item) {
        Logger.e("onEventMainThread", "收到了LoginOutEvent");
        if (item.shouldRefresh()) {
            if (loadingView != null) {
                loadingView.showLoading(false);
            }
            fetchContacts();
        }
    }
    @Override
    public void scrollToTopAndRefresh() {
        if (listView != null) {
            RecyclerView contactList = listView.getRecyclerView();
            // Example: with item 150 at the top, the list first jumps to item 20, so the smooth
            // scroll animates only 20 rows instead of 150.
            if (((LinearLayoutManager) contactList.getLayoutManager()).findFirstVisibleItemPosition() > 20) {
                contactList.scrollToPosition(20);
            }
            contactList.smoothScrollToPosition(0);
            // Skipped while a refresh is already showing, so repeated calls do not queue several
            // delayed fetches.
            if (swiperefreshlayout != null && !swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                // After one second, the fetch starts only for signed-in users, and the spinner is
                // turned off right away. onAfter of the request also clears the spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (UserManager.getInstance().isLogin()) {
                            refreshContacts(ChatContactsFragment.this);
                        }
                        swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);
            }
        }
    }
    /**
     * 刷新联系人
     */
    public static void refreshContacts(ChatContactsFragment context) {
        // Static wrappers like this one let listeners reach private members through the fragment
        // instance passed to them.
        context.fetchContacts();
    }
    /**
     * Returns the live list rather than a copy, as a raw type. The search click handler clears and
     * refills the list through it.
     */
    public static List getAllContacts(ChatContactsFragment context) {
        return context.allContacts;
    }
    public static ChatContactsAdapter getChatContactsAdapter(ChatContactsFragment context) {
        return context.chatContactsAdapter;
    }

    public static void toggleKeyboard(ChatContactsFragment context) {
        context.toggleSoftInput();
    }

    public static void hideKeyboard(ChatContactsFragment context) {
        context.hideSoftInput();
    }

    public static void performSearchFrom(ChatContactsFragment fragment, String query) {
        fragment.performSearch(query);
    }

    public static void updateContactList(ChatContactsFragment context) {
        context.buildContactList();
    }

    /**
     * Case-sensitive substring match on either the nickname or the show name; each contact is
     * added at most once. Example: the query "Li" matches the nickname "Lina" but not "lina".
     */
    private void filterContacts(String query) {
        searchResults.clear();
        for (AllContactsEntity contact : allContacts) {
            if (contact.getContactsDetailEntity().getNickname().contains(query) || contact.getContactsDetailEntity().getShow_name().contains(query)) {
                searchResults.add(contact.getContactsDetailEntity());
            }
        }
    }
    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        // A fragment detached from its activity has no window to hide the keyboard from.
        if (getActivity() == null){
          return;
        }
        // Skipped when the window's soft input mode equals the hidden-state value. Otherwise the
        // keyboard is hidden using the focused view's window token, and nothing happens when no
        // view has focus.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 构建联系人列表
     */
    private void buildContactList() {
        // fixeds holds the pinned entries shown above the list, and sorteds holds the full contact
        // list. Both start empty, which covers the signed-out and no-cache cases.
        List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixeds = new ArrayList<>();
        List<AllContactsEntity> sorteds = new ArrayList<>();
        // Both a cache and a signed-in user are required; otherwise pull-to-refresh is disabled.
        if (MyApplication.getContactsDataEntity() != null && UserManager.getInstance().isLogin()) {
            swiperefreshlayout.setEnabled(true);
            //总联系人
            sorteds = listView.flattenContacts(MyApplication.getContactsDataEntity());
            //固定联系人s
            fixeds = MyApplication.getContactsDataEntity().getFixed();
        } else {
            swiperefreshlayout.setEnabled(false);
        }
        //遍历游客条目显示
        List<NoLoginConversation> conversations = ChatNotifier.getNoLoginConversations();
        // Guest conversations come from ChatNotifier and are merged in one of two ways, depending
        // on the login state.
        if (conversations != null && conversations.size() > 0) {
            // Signed out: each conversation holding at least one message becomes a pinned entry
            // keyed by its uid. Its avatar, nickname and service id come from the conversation's
            // last message.
            if (!UserManager.getInstance().isLogin()) {
                swiperefreshlayout.setEnabled(false);
                for (NoLoginConversation conversation : conversations) {
                    ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                    if (conversation.getuMengInfoEntities() != null && conversation.getuMengInfoEntities().size() > 0) {
                        UMengInfoEntity entity = conversation.getLastMessage();
                        fixedEntity.setTarget_val(conversation.getUid());
                        fixedEntity.setAvatar(entity.getFrom_imag());
                        fixedEntity.setNickname(entity.getFrom_nick());
                        // Integer.parseInt throws NumberFormatException for a non-numeric service
                        // id, and nothing here catches it.
                        fixedEntity.setServiceId(Integer.parseInt(entity.getServiceId()));
                        fixeds.add(fixedEntity);
                    }

                }
            } else {
                // The copy freezes the fixed list as it was before this loop. Conversations are
                // therefore compared only with the existing entries, not with entries added during
                // the loop.
                List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedEntities = new ArrayList<>(fixeds);
                for (NoLoginConversation conversation : conversations) {
                    // Signed in: a conversation is appended, with target type 5 and the last
                    // sender's id, only when no existing entry has the conversation's uid as its
                    // target value.
                    if (isNewConversation(fixedEntities, conversation)) {
                        //临时收到
                        UMengInfoEntity entity = conversation.getLastMessage();
                        ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                        fixedEntity.setTarget_type(5);
                        fixedEntity.setTarget_val(entity.getFromId());
                        fixedEntity.setAvatar(entity.getFrom_imag());
                        fixedEntity.setNickname(entity.getFrom_nick());
                        fixeds.add(fixedEntity);
                    }
                }
            }
        }
        //未登录
        if (!UserManager.getInstance().isLogin()) {
            // Signed out: four shortcut entries are appended after any guest entries, each with
            // target type 6, an empty target value and a local icon resource. The signed-out list
            // is therefore never empty.
            for (int i = 0 ; i < 4; i ++) {
                ResultContactsEntity.ContactsDataEntity.FixedEntity entity = new ResultContactsEntity.ContactsDataEntity.FixedEntity();
                entity.setTarget_type(6);
                switch (i) {
                    case 0:
                        entity.setTarget_val("");
                        entity.setAvatar_id(R.mipmap.my_fans);
                        entity.setNickname("我的粉丝");
                        break;
                    case 1:
                        entity.setTarget_val("");
                        entity.setAvatar_id(R.mipmap.my_group);
                        entity.setNickname("我的群");
                        break;
                    case 2:
                        entity.setTarget_val("");
                        entity.setAvatar_id(R.mipmap.service_list);
                        entity.setNickname("服务号列表");
                        break;
                    case 3:
                        entity.setTarget_val("");
                        entity.setAvatar_id(R.mipmap.sys_alarm);
                        entity.setNickname("系统通知");
                        break;
                }
                fixeds.add(entity);
            }
            // The side index bar is hidden when signed out, since sorteds is always empty in that
            // case.
            listView.getSideBar().setVisibility(View.GONE);
        } else {
            listView.getSideBar().setVisibility(View.VISIBLE);
        }
        // The empty state can only appear for a signed-in user with no fixed entries and no new
        // conversations. The null check covers a cache whose fixed list is null.
        if (fixeds != null && fixeds.size() > 0) {
            loadingView.dismissLoadingView();
            chatContactsAdapter.setEmpty(false);
            recyclerView.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.VISIBLE);
        } else {
            loadingView.showEmpty(false, "暂无联系人");
            chatContactsAdapter.setEmpty(true);
            recyclerView.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
        }
        // The adapter receives both lists in one call, after visibility has been settled.
        chatContactsAdapter.setData(fixeds, sorteds);
    }
    private void setupListeners() {
        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh simply refetches; onAfter stops the spinner.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ChatContactsFragment.refreshContacts(ChatContactsFragment.this);
            }
        });

        chatContactsAdapter.setOnSearchClickListener(new ChatContactsAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                // Copies the adapter's current contacts into allContacts each time search opens,
                // so filtering works on this snapshot.
                ChatContactsFragment.getAllContacts(ChatContactsFragment.this).clear();
                ChatContactsFragment.getAllContacts(ChatContactsFragment.this).addAll(ChatContactsFragment.getChatContactsAdapter(ChatContactsFragment.this).getAllContacts());
                ll_search_contacts.setVisibility(View.VISIBLE);
                edit_contacts_name.requestFocus();
                // Focus is requested before the keyboard is toggled, so the keyboard attaches to
                // the search field.
                ChatContactsFragment.toggleKeyboard(ChatContactsFragment.this);
            }
        });
        // A tap on the panel itself closes the keyboard and runs the search again on the current
        // text.
        ll_search_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(ChatContactsFragment.this);
                ChatContactsFragment.performSearchFrom(ChatContactsFragment.this, edit_contacts_name.getText().toString());
            }
        });
        edit_contacts_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs on every edit, including deletions down to an empty field, which
                // clears the results.
                String query = s.toString();

                ChatContactsFragment.performSearchFrom(ChatContactsFragment.this, query);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(ChatContactsFragment.this);
                // Clearing the text fires afterTextChanged with an empty query, which empties and
                // hides the results before the panel is hidden.
                edit_contacts_name.setText("");
                loadingView.dismissLoadingView();
                ll_search_contacts.setVisibility(View.GONE);
            }
        });
    }
    private void initViews() {
        // Must run before hideSoftInput can be used.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Search results go to recyclerView and the full list goes to listView. The two adapters
        // share data only through the allContacts snapshot.
        searchAdapter = new ChatContactsSearchAdapter(this.context, 0);
        layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(searchAdapter);
        chatContactsAdapter = new ChatContactsAdapter(context);
        listView.setAdapter(chatContactsAdapter);
        // listView receives the same SwipeRefreshLayout that setupListeners configures.
        listView.setSwipeRefreshLayout(swiperefreshlayout);

    }
    private boolean isNewConversation(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedEntities, NoLoginConversation conversation) {
        // A conversation without messages is never added.
        if (conversation.getuMengInfoEntities() == null || conversation.getuMengInfoEntities().size() == 0) {
            return false;
        }
        // Example: with entries whose target values are "12" and "40", a conversation with uid
        // "40" returns false and one with uid "7" returns true.
        for (ResultContactsEntity.ContactsDataEntity.FixedEntity fixedEntity : fixedEntities) {
            if (conversation.getUid().equals(fixedEntity.getTarget_val())) {
                return false;
            }
        }
        return true;
    }
    public static ChatContactsFragment newInstance(Bundle args) {
        // The arguments go through setArguments, so they survive when the fragment is recreated.
        ChatContactsFragment fragment = new ChatContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void toggleSoftInput() {
        // Looks up its own manager instead of using the field, so it works even if initViews has
        // not run.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, 2);
        }
    }
    /**
     * 获取联系人
     */
    private void fetchContacts() {
        // Each result path sets the loading view: failures and non-success codes show a retry, and
        // success rebuilds the list.
        ApiClient.getInstance().create(ChatApi.class).getFollowers().enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int id) {
                try {
                    // Tapping retry on the failure view starts the same request again.
                    loadingView.showFailed(false, id);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshContacts(ChatContactsFragment.this);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity) {
                try {
                    loadingView.dismissLoadingView();
                    // Only ret 0 with non-null data updates the shared cache and rebuilds. Any
                    // other response leaves the current list as it is.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        MyApplication.setContactsDataEntity(entity.getData());
                        ChatContactsFragment.updateContactList(ChatContactsFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity, int id) {
                try {
                    // A non-success return code gets the same retry handling as a transport
                    // failure.
                    loadingView.showFailed(false, id);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshContacts(ChatContactsFragment.this);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {
                try {
                    // Stops the spinner only if one is showing; the null check covers a view that
                    // has already been released.
                    if(swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
        private void performSearch(String query) {
        // An empty query, as judged by StringUtils2.isEmpty, clears and hides the results without
        // recording a search.
        if (StringUtils2.isEmpty(query)) {
            searchAdapter.clearData();
            recyclerView.setVisibility(View.GONE);
            return;
        }
            // Every non-empty query is reported to the stats provider along with the user id,
            // including each keystroke passed on by the text watcher.
            StatProviderHolder.getProvider().recordSearch(String.valueOf(UserManager.getInstance().getUid()), query);
            filterContacts(query);
            if (searchResults.size() > 0) {
                searchAdapter.replaceData(searchResults);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.dismissLoadingView();
            } else {
                // When nothing matches, the empty message is shown, sized by the search bar's
                // height.
                loadingView.showEmpty("没有搜索结果", rlSearch.getHeight());
            }
        }

}
