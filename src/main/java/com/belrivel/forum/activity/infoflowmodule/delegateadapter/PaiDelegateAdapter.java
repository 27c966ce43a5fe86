/*
 * Drives the pai list in two ways. The event methods find the InfoFlowPaiAdapter for a post id and
 * either change its entity in place (like flag and count, replies and reply count) or remove it
 * from every list that holds it. For the tabbed page it keeps the modules above the tabs in
 * headAdapters, plus one feed list, ViewState and cursor string per tab number, and a single
 * TabAdapter row. addData and switchTab change that state, and updateViews rebuilds the shown list
 * as head, tab row, then the shown tab's feed.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.google.android.material.tabs.TabLayout;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_121.PaiLoadingAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.ViewState;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.database.user.UserManager;

/**
 * The list of pai posts (the nearby feed, the pai page): the common modules, and the likes,
 * replies and deletions that the bus reports applied to the post they name.
 */
public class PaiDelegateAdapter extends BaseQfDelegateAdapter {

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * Adds no module type of its own; page items reach the base adapter through addSingleData.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** The current user liked (or unliked) the post sideId: its flag and count follow. */
    public void updateLike(int sideId, boolean isLike) {
        // A post that is not in the list leaves everything untouched.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter == null) {
            return;
        }
        InfoFlowPaiEntity pai = adapter.getPaiEntity();
        // Only a change of state moves the count. With is_liked 0 and like_num 5, updateLike(id,
        // true) gives 1 and 6, and a repeated true event leaves 1 and 6 instead of counting 7.
        if ((pai.getIs_liked() == 1) != isLike) {
            pai.setIs_liked(isLike ? 1 : 0);
            pai.setLike_num(pai.getLike_num() + (isLike ? 1 : -1));
        }
        adapter.notifyDataSetChanged();
    }

    /** A reply to the post sideId was posted: it goes first and the count grows by one. */
    public void addReply(int sideId, PaiReplyEntity replyEntity) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter == null || replyEntity == null) {
            return;
        }
        // The post keeps its replies as InfoFlowPaiEntity.Reply, so the answer's reply is copied
        // into one field by field.
        InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
        reply.setId(replyEntity.getId());
        reply.setContent(replyEntity.getContent());
        if (replyEntity.getUser() != null) {
            reply.setNickname(replyEntity.getUser().getUsername());
            reply.setUser_id(replyEntity.getUser().getUid());
        } else {
            // With no user on the answer, the reply is credited to the logged-in user from
            // UserManager.
            reply.setNickname(UserManager.getInstance().getUsername());
            reply.setUser_id(UserManager.getInstance().getUid());
        }
        // Without a to_user, the reply's target nickname and id stay unset.
        if (replyEntity.getTo_user() != null) {
            reply.setReply_nickname(replyEntity.getTo_user().getUsername());
            reply.setReply_user_id(replyEntity.getTo_user().getUid());
        }
        // Index 0 puts the new reply ahead of the ones already shown.
        adapter.getPaiEntity().getReplies().add(0, reply);
        adapter.getPaiEntity().setReply_num(adapter.getPaiEntity().getReply_num() + 1);
        adapter.notifyDataSetChanged();
    }

    /** The reply replyId of the post sideId was deleted. */
    public void deleteReply(int sideId, int replyId) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter == null) {
            return;
        }
        List<InfoFlowPaiEntity.Reply> replies = adapter.getPaiEntity().getReplies();
        // Only the first reply with that id is removed and counted.
        for (int i = 0; i < replies.size(); i++) {
            if (replies.get(i).getId() == replyId) {
                replies.remove(i);
                // max keeps the count from going negative: a reply_num of 0 stays 0 instead of
                // becoming -1.
                adapter.getPaiEntity().setReply_num(Math.max(0, adapter.getPaiEntity().getReply_num() - 1));
                break;
            }
        }
        // The row is redrawn even when no reply matched.
        adapter.notifyDataSetChanged();
    }

    /** The post id was deleted: its row leaves the list. */
    public void deletePai(int id) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, id);
        if (adapter != null) {
            // The post leaves the shown list, headAdapters and every tab's feed. updateViews
            // rebuilds the shown list from headAdapters and feedAdapters, so a copy left there
            // would come back on the next tab switch or page.
            getAdapters().remove(adapter);
            headAdapters.remove(adapter);
            for (List<QfModuleAdapter> feed : feedAdapters.values()) {
                feed.remove(adapter);
            }
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
        }
    }

    /*
     * The pai page (PaiCustomFragment): the modules of top and head, a row of two tabs, then the
     * feed of the tab shown. Each tab keeps its own feed, page, cursors and scroll state, so a tab
     * switched back to shows what it had without loading again.
     */
    public static final int TAB_FIRST = 1;

    private int pageType;
    /**
     * Starts on TAB_FIRST; clearData keeps it.
     */
    private int currentTab = TAB_FIRST;
    /**
     * The modules above the tab row, shared by every tab; getTabPosition counts their rows.
     */
    private final List<QfModuleAdapter> headAdapters = new ArrayList<>();
    /**
     * Each tab's feed, keyed by tab number and created on first use by feed(). A tab's list
     * survives switches, so it can be shown again without loading.
     */
    private final Map<Integer, List<QfModuleAdapter>> feedAdapters = new HashMap<>();
    /**
     * Each tab's scroll position, offset, footer state and next page, created by viewState() at
     * page 1.
     */
    private final Map<Integer, ViewState> viewStates = new HashMap<>();
    /**
     * Each tab's cursor string from setCursors; getTopic gives null for a tab that has none.
     */
    private final Map<Integer, String> cursors = new HashMap<>();
    /**
     * One tab row for the adapter's whole life, so the titles and listener it holds survive every
     * updateViews.
     */
    private final TabAdapter tabAdapter = new TabAdapter();

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /** The tab a page of this type opens on: the type itself, or the first tab for none (0). */
    public int getDefaultTab(int pageType) {
        // Example: pageType 0 opens on tab 1, and pageType 2 opens on tab 2. Any other value is
        // taken unchanged as a tab number.
        return pageType == 0 ? TAB_FIRST : pageType;
    }

    /** The tab shown, the type the server is asked for. */
    public int getCursor() {
        return currentTab;
    }

    /** The page of the tab shown to load next: 1 until a page of it has come. */
    public int getTab() {
        return getViewState().getPage();
    }

    /** The cursors the server gave with the last page of the tab shown, handed back for its next page. */
    public String getTopic() {
        // Keyed by the shown tab, so after a switch the other tab's cursors are not handed back.
        return cursors.get(currentTab);
    }

    public void setCursors(String cursors, int tab) {
        // Stores the string for the given tab, not necessarily the shown one; a later call for the
        // same tab replaces it.
        this.cursors.put(tab, cursors);
    }

    /** The scroll position, footer state and page of the tab shown. */
    public ViewState getViewState() {
        return viewState(currentTab);
    }

    private ViewState viewState(int tab) {
        // Page 1 means none of the tab's pages has arrived yet, which is what switchTab reads to
        // decide whether the tab must load.
        ViewState state = viewStates.get(tab);
        if (state == null) {
            state = new ViewState();
            state.setPage(1);
            viewStates.put(tab, state);
        }
        return state;
    }

    private List<QfModuleAdapter> feed(int tab) {
        // The created list is stored, so later adds and removals act on the same list that
        // updateViews shows.
        List<QfModuleAdapter> feed = feedAdapters.get(tab);
        if (feed == null) {
            feed = new ArrayList<>();
            feedAdapters.put(tab, feed);
        }
        return feed;
    }

    /** The tab row hands its selections to this listener. */
    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabAdapter.listener = listener;
        // The notify makes the row rebind, and the bind attaches the new listener.
        tabAdapter.notifyDataSetChanged();
    }

    /** The list position of the tab row, below the rows of the modules above it. */
    public int getTabPosition() {
        // This holds because updateViews places the tab row straight after the head modules.
        // Example: head modules of 1 and 3 rows put the tab row at position 4; with no head it is
        // at 0.
        int position = 0;
        for (QfModuleAdapter adapter : headAdapters) {
            position += adapter.getItemCount();
        }
        return position;
    }

    /**
     * Shows this tab. The tab left keeps its scroll position (position, offset) and footer state;
     * the tab shown gets its footer state back, or, when none of its pages has come yet, a loading
     * row. Returns true when the tab shown must load its first page.
     */
    public boolean switchTab(int tab, int position, int offset) {
        // The left tab's state must be saved before currentTab changes, because getViewState reads
        // currentTab.
        ViewState left = getViewState();
        left.setPosition(position);
        left.setOffset(offset);
        // The footer is shared, so its state right now belongs to the tab being left.
        left.setFootState(getFooterState());
        currentTab = tab;
        // A page still at 1 means nothing of this tab has loaded, so the caller must fetch its
        // first page. A tab that has loaded gets its saved footer state back instead.
        boolean refresh = getViewState().getPage() == 1;
        if (!refresh) {
            setFooterState(getViewState().getFootState());
        } else if (feed(tab).isEmpty()) {
            feed(tab).add(new PaiLoadingAdapter(mContext));
        }
        // The scroll position saved for the new tab is not applied here.
        updateViews();
        return refresh;
    }

    /** Drops the modules, and every tab's feed, pages and cursors; the tab shown stays. */
    public void clearData() {
        // Every tab's state goes, so each tab's next switchTab reports a first load. currentTab
        // and the tab titles are kept.
        headAdapters.clear();
        feedAdapters.clear();
        viewStates.clear();
        cursors.clear();
        cleanDataWithNotify();
    }

    public void clearFeed(int tab) {
        // Empties the tab's feed only; its page count and cursors stay as they were.
        feed(tab).clear();
    }

    /**
     * Adds a page of this tab: the modules of top and head, when it has any, replace those above
     * the tabs (so do the server's tab names); the feed and foot modules follow the tab's earlier
     * ones, and the tab moves on to its next page. updateViews shows them.
     */
    public void addData(ModuleDataEntity.DataEntity data, int tab) {
        // A page that carries neither top nor head modules, such as a later page, keeps the head
        // already shown.
        if ((data.getTop() != null && !data.getTop().isEmpty()) || (data.getHead() != null && !data.getHead().isEmpty())) {
            headAdapters.clear();
            addModules(headAdapters, data.getTop());
            addModules(headAdapters, data.getHead());
        }
        // Titles are replaced only when the server sends more than one tab; otherwise the row
        // keeps its earlier titles or the two defaults.
        if (data.getExt() != null && data.getExt().getTabs() != null && data.getExt().getTabs().size() > 1) {
            tabAdapter.titles.clear();
            for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tabs : data.getExt().getTabs()) {
                tabAdapter.titles.add(tabs.getTab_name());
            }
        }
        // Feed and foot modules are appended, so a loading row that switchTab put in stays ahead
        // of them unless the feed was emptied first.
        addModules(feed(tab), data.getFeed());
        addModules(feed(tab), data.getFoot());
        // Example: a tab's first page moves it from page 1 to 2, after which switchTab no longer
        // asks for a load.
        viewState(tab).setPage(viewState(tab).getPage() + 1);
    }

    private void addModules(List<QfModuleAdapter> adapters, List<ModuleItemEntity> items) {
        // A null list adds nothing. Each item goes through the base adapter's addSingleData into
        // the given list, not into the shown one.
        if (items != null) {
            for (ModuleItemEntity item : items) {
                addSingleData(adapters, item);
            }
        }
    }

    /** The first page of the tab shown failed: its loading row shows the code and retries through the listener. */
    public void showError(int code, View.OnClickListener retryListener) {
        List<QfModuleAdapter> feed = feed(currentTab);
        // A feed whose first row is not the loading row is left as it is.
        if (!feed.isEmpty() && feed.get(0) instanceof PaiLoadingAdapter) {
            ((PaiLoadingAdapter) feed.get(0)).setLoadingState(code, retryListener);
            setFooterState(1107); // hidden: the row says it
        }
    }

    /** Shows the modules above the tabs, the tab row and the feed of the tab shown. */
    public void updateViews() {
        // A fresh list is built on every call, so the shown list never shares storage with
        // headAdapters or a tab's feed. The tab row is present even when there are no head
        // modules.
        List<QfModuleAdapter> adapters = new ArrayList<>(headAdapters);
        adapters.add(tabAdapter);
        adapters.addAll(feed(currentTab));
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    /** The row of tabs: the server's tab names, else the two of the page; tab index 0 is TAB_FIRST. */
    private class TabAdapter extends QfModuleAdapter<List<String>, RecyclerView.ViewHolder> {
        /**
         * Filled by addData only when the server sends two or more tab names; an empty list means
         * the two default tabs.
         */
        final List<String> titles = new ArrayList<>();
        TabLayout.OnTabSelectedListener listener;

        @Override
        public List<String> getEntity() {
            return titles;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // The whole tab row is a single list item.
            return 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TabLayout tabLayout = new TabLayout(parent.getContext());
            // The TabLayout is built in code at full width, so the row needs no layout file.
            tabLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tabLayout) {
            };
        }

        @Override
        public void onBindModuleViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            TabLayout tabLayout = (TabLayout) holder.itemView;
            // the listener hears the user's taps only, not the tabs set up here
            tabLayout.clearOnTabSelectedListeners();
            // Tabs are rebuilt from the current titles on every bind, so a change of titles shows
            // once the row is notified.
            tabLayout.removeAllTabs();
            if (titles.isEmpty()) {
                // Adding with false selects nothing, so the select below is the only selection
                // made.
                tabLayout.addTab(tabLayout.newTab().setText(R.string.pai_tab_first), false);
                tabLayout.addTab(tabLayout.newTab().setText(R.string.pai_tab_second), false);
            }
            for (String title : titles) {
                tabLayout.addTab(tabLayout.newTab().setText(title), false);
            }
            // Index 0 stands for TAB_FIRST and 1 for any other tab. With currentTab 3 the second
            // tab is marked, and with three server titles the third tab is never marked here.
            TabLayout.Tab selected = tabLayout.getTabAt(currentTab == TAB_FIRST ? 0 : 1);
            if (selected != null) {
                selected.select();
            }
            if (listener != null) {
                // The listener is attached last, so the select above does not reach it.
                tabLayout.addOnTabSelectedListener(listener);
            }
        }
    }
}
