/*
 * Drives a vlayout list made of one shared set of head adapters and three tabs. Each tab has its
 * own feed adapters, raw feed items and `ViewState`, which holds its page, footer state, scroll
 * position and offset. `bindData` rebuilds the head, appends a tab bar when there are two or more
 * tabs, and adds feed adapters for the given tab; the visible list is rebuilt only when that tab
 * is the current one. `switchTab` swaps the visible feed and copies the scroll position to the
 * other tabs. When the target tab is empty, it also inserts a loading placeholder and returns true
 * so the caller loads data. Footer, page and retry calls always act on the current tab's state.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.InfoFlowForumTabAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_121.PaiLoadingAdapter;
import com.quadalio.module.adapter.a_131.InfoFlowSearchAdapter;
import com.qianfanyun.base.entity.forum.ForumTabEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.ViewState;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.forum.common.popup.tab.TabCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部以及列表信息流（包含头部和信息流），参考 BaseQfDelegateAdapter
 */
public class ForumDelegateAdapter extends BaseQfDelegateAdapter {

    private static final int LIMIT_VALUE = 9999;

    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    /**
     * Shared by all three tabs, and rebuilt only when a response brings a non-empty head.
     */
    private List<QfModuleAdapter> headAdapters;// 头部Adapter合集
    /**
     * Each tab's feed adapters accumulate page after page until `clearFeedAdapters` or `clearAll`
     * empties them.
     */
    private List<QfModuleAdapter> feedAdaptersTab0;// 信息流Adapter合集
    private List<QfModuleAdapter> feedAdaptersTab1;// 信息流Adapter合集
    private List<QfModuleAdapter> feedAdaptersTab2;// 信息流Adapter合集

    /**
     * Raw items are appended only when the tab being bound is the current one.
     */
    private List<ModuleItemEntity> feedItemsTab0 = new ArrayList<>();// 信息流数据合集
    private List<ModuleItemEntity> feedItemsTab1 = new ArrayList<>();// 信息流数据合集
    private List<ModuleItemEntity> feedItemsTab2 = new ArrayList<>();// 信息流数据合集

    private ViewState tabState0;
    private ViewState tabState1;
    private ViewState tabState2;

    /**
     * Taken from the first response whose `ext` carries tab info, then kept for later responses.
     */
    private List<ForumTabEntity> tabs;
    /**
     * Chooses which tab's state the footer, page and retry methods use.
     */
    private int currentTab = TAB_FIRST;

    private Context context;

    private TabCallback tabCallback;
    private ModuleDataEntity.DataEntity.ExtEntity ext;

    private static final String TAG = "ForumDelegateAdapter";

    public ForumDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
        this.context = context;

        headAdapters = new ArrayList<>();
        feedAdaptersTab0 = new ArrayList<>();
        feedAdaptersTab1 = new ArrayList<>();
        feedAdaptersTab2 = new ArrayList<>();

        tabState0 = new ViewState();
        tabState1 = new ViewState();
        tabState2 = new ViewState();
    }

    /**
     * Any value other than 0 or 1, negatives included, maps to the third tab.
     */
    private List<QfModuleAdapter> getFeedAdapters(int tab) {
        if (tab == TAB_FIRST) {
            return feedAdaptersTab0;
        } else if (tab == TAB_SECOND) {
            return feedAdaptersTab1;
        } else {
            return feedAdaptersTab2;
        }
    }

    private ViewState getTabState(int tab) {
        if (tab == TAB_FIRST) {
            return tabState0;
        } else if (tab == TAB_SECOND) {
            return tabState1;
        } else {
            return tabState2;
        }
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> mFeedAdapters, final ModuleItemEntity itemEntity) {
        // Only type 131 is handled here; items of any other type that reach this method add
        // nothing.
        if (itemEntity.getType() == 131) {// 默认的搜索
            InfoFlowSearchEntity infoFlowSearchEntity = (InfoFlowSearchEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowSearchEntity.class);
            if (infoFlowSearchEntity != null) {
                mFeedAdapters.add(new InfoFlowSearchAdapter(context, infoFlowSearchEntity).setLine(itemEntity.getLine()));
            }
        }
    }

    /**
     * The result depends on `currentTab`, so switching tabs changes the footer that is reported
     * without any new data.
     */
    @Override
    public int getFooterState() {
        if (currentTab == TAB_FIRST) {
            return tabState0.getFootState();
        } else if (currentTab == TAB_SECOND) {
            return tabState1.getFootState();
        } else {
            return tabState2.getFootState();
        }
    }

    @Override
    public void setFooterState(int footerState) {
        if (currentTab == TAB_FIRST) {
            tabState0.setFootState(footerState);
        } else if (currentTab == TAB_SECOND) {
            tabState1.setFootState(footerState);
        } else {
            tabState2.setFootState(footerState);
        }
        // After storing the state, only the last adapter in the visible list is refreshed.
        if (getAdapters().size() > 0) {
            getAdapters().get(getAdapters().size() - 1).notifyDataSetChanged();
        }
    }

    public void nextPage() {
        if (currentTab == TAB_FIRST) {
            tabState0.setPage(tabState0.getPage() + 1);
        } else if (currentTab == TAB_SECOND) {
            tabState1.setPage(tabState1.getPage() + 1);
        } else {
            tabState2.setPage(tabState2.getPage() + 1);
        }
    }

    @Override
    public boolean canLoadMore() {
        // More can be loaded only while the current tab's footer state equals 1104.
        return getFooterState() == 1104;
    }

    public void bindData(ModuleDataEntity.DataEntity data, int tab) {
        List<ModuleItemEntity> head = data.getHead();
        List<ModuleItemEntity> feed = data.getFeed();
        ext = data.getExt();
        int headEndIndex = 0;
        // An empty or null head leaves the previous head adapters in place.
        if (head != null && head.size() > 0) {
            headAdapters.clear();
            for (int i = 0; i < head.size(); i++) {// 头部
                addSingleData(headAdapters, head.get(i));
            }
        }
        headEndIndex = headAdapters.size();

            //获取tab标签值
            if (tabs == null) {
                // The tab list is captured once; later responses get the stored list written back
                // into their `ext`, so `getTabId` keeps reading the same tabs.
                if (ext != null && ext.getTab_info() != null) {
                    tabs = ext.getTab_info();
                    for(int p =0;p < tabs.size(); p++) {
                        String tabInfoText = "getTab_info: " + tabs.get(p).getTab_info();
                        String tabIdText = "getTabid: " + tabs.get(p).getTabid();
                    }
                }
            } else if (ext != null) {
                ext.setTab_info(tabs);
            }
            // A tab bar is appended only for two or more tabs and only when the head holds no
            // `InfoFlowForumTabAdapter`. For example, with 3 head adapters and no bar, the bar
            // goes in at index 3 and `headEndIndex` becomes 3.
            if (tabs != null && tabs.size() > 1) {
                boolean tabExist = false;
                for (int i = 0; i < headAdapters.size(); i++) {
                    QfModuleAdapter qfModuleAdapter = headAdapters.get(i);
                    if (qfModuleAdapter instanceof InfoFlowForumTabAdapter) {
                        tabExist = true;
                        break;
                    }
                }
                if (headEndIndex == 0 || !tabExist) {
                    headAdapters.add(new InfoFlowForumTabAdapter(context, tabCallback, tabs));
                    headEndIndex = headAdapters.size() - 1;
                }
            }
        // All three tabs' saved positions are overwritten with the head end on every bind.
        tabState0.setPosition(headEndIndex);
        tabState1.setPosition(headEndIndex);
        tabState2.setPosition(headEndIndex);

        // Adapters are appended to the tab's list, so a refresh needs `clearFeedAdapters` first or
        // the old rows stay.
        if (feed != null) {
            if (tab == TAB_FIRST) {
                for (int i = 0; i < feed.size(); i++) {// 信息流
                    addSingleData(feedAdaptersTab0, feed.get(i));
                }
            } else if (tab == TAB_SECOND) {
                for (int i = 0; i < feed.size(); i++) {// 信息流
                    addSingleData(feedAdaptersTab1, feed.get(i));
                }
            } else {
                for (int i = 0; i < feed.size(); i++) {// 信息流
                    addSingleData(feedAdaptersTab2, feed.get(i));
                }
            }
        }
        // For a tab that is not current, its adapters are still built, but the visible list is not
        // touched and its raw items are not recorded.
        if (currentTab == tab) {
            if (tab == TAB_FIRST) {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab0);
                if (feed != null) {
                    feedItemsTab0.addAll(feed);
                }
            } else if (tab == TAB_SECOND) {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab1);
                if (feed != null) {
                    feedItemsTab1.addAll(feed);
                }
            } else {
                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab2);
                if (feed != null) {
                    feedItemsTab2.addAll(feed);
                }
            }
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
        }
    }

    /**
     * Feed item lists and tab states are left as they are; `resetTabs` also resets the states.
     */
    public void clearAll() {
        getAdapters().clear();
        this.headAdapters.clear();
        this.feedAdaptersTab0.clear();
        this.feedAdaptersTab1.clear();
        this.feedAdaptersTab2.clear();
    }

    public void clearFeedAdapters(int tab) {
        if (tab == TAB_FIRST) {
            feedAdaptersTab0.clear();
        } else if (tab == TAB_SECOND) {
            feedAdaptersTab1.clear();
        } else {
            feedAdaptersTab2.clear();
        }
    }

    /**
     * Unknown tab values are ignored here, whereas `clearFeedAdapters` treats them as the third
     * tab.
     */
    public void clearFeedItems(int tab) {
        switch (tab) {
            case TAB_FIRST:
                feedItemsTab0.clear();
                break;
            case TAB_SECOND:
                feedItemsTab1.clear();
                break;
            case TAB_THIRD:
                feedItemsTab2.clear();
                break;
            default:
                break;
        }
    }

    public int getHeadCount() {
        return headAdapters.size();
    }

    /**
     * Returns null for any value other than the three tab constants.
     */
    public List<ModuleItemEntity> getFeedItems(int tab) {
        switch (tab) {
            case TAB_FIRST:
                return feedItemsTab0;
            case TAB_SECOND:
                return feedItemsTab1;
            case TAB_THIRD:
                return feedItemsTab2;
            default:
                break;
        }
        return null;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setTabCallback(TabCallback tabCallback) {
        this.tabCallback = tabCallback;
    }

    public int getCurrentPage() {
        if (currentTab == TAB_FIRST) {
            return tabState0.getPage();
        } else if (currentTab == TAB_SECOND) {
            return tabState1.getPage();
        } else {
            return tabState2.getPage();
        }
    }

    /**
     * Acts only when the current tab's first feed adapter is a `PaiLoadingAdapter`, such as the
     * one `switchTab` inserts into an empty tab. It then sets that tab's footer to 1107.
     */
    public void setLoadingRetryListener(int loadingState, View.OnClickListener onclickListener) {
        if (currentTab == TAB_FIRST) {
            if (feedAdaptersTab0.size() > 0 && feedAdaptersTab0.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) feedAdaptersTab0.get(0)).setLoadingState(loadingState, onclickListener);
                setFooterState(1107);
            }
        } else if (currentTab == TAB_SECOND) {
            if (feedAdaptersTab1.size() > 0 && feedAdaptersTab1.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) feedAdaptersTab1.get(0)).setLoadingState(loadingState, onclickListener);
                setFooterState(1107);
            }
        } else {
            if (feedAdaptersTab2.size() > 0 && feedAdaptersTab2.get(0) instanceof PaiLoadingAdapter) {
                ((PaiLoadingAdapter) feedAdaptersTab2.get(0)).setLoadingState(loadingState, onclickListener);
                setFooterState(1107);
            }
        }
    }

    /**
     * Checks the given tab's saved position against the head count. When it is not past the head,
     * the current tab's state is moved to the last head index with offset 0; for example, with 4
     * head adapters and a saved position of 2, it becomes 3. The returned state always belongs to
     * the current tab.
     */
    public ViewState resolveTabState(int tab) {
        if (currentTab == TAB_FIRST) {// 当前是TAB0
            // 查看传入tab的position是否大于headAdapter.size
            if (getTabState(tab).getPosition() - headAdapters.size() <= 0) {// 如果position在顶部的
                tabState0.setPosition(headAdapters.size() - 1);
                tabState0.setOffset(0);
            }
            return tabState0;
        } else if (currentTab == TAB_SECOND) {
            if (getTabState(tab).getPosition() - headAdapters.size() <= 0) {// 如果position在顶部的
                tabState1.setPosition(headAdapters.size() - 1);
                tabState1.setOffset(0);
            }
            return tabState1;
        } else {
            if (getTabState(tab).getPosition() - headAdapters.size() <= 0) {// 如果position在顶部的
                tabState2.setPosition(headAdapters.size() - 1);
                tabState2.setOffset(0);
            }
            return tabState2;
        }
    }

    /**
     * 获取对应Tab 的 Tab_id
     */
    public int getTabId(int tab) {

        // Returns 0 when no tab info is stored or when `tab` is at or past its size.
        if (ext != null && ext.getTab_info() != null && ext.getTab_info().size() > 0 && tab < ext.getTab_info().size()) {
            return ext.getTab_info().get(tab).getTabid();
        } return 0;
    }

    /**
     * Pages return to 1 and positions and offsets to 0 for all tabs; the stored tab list and `ext`
     * are kept.
     */
    public void resetTabs() {

        clearAll();

        tabState0.setPage(1);
        tabState0.setPosition(0);
        tabState0.setOffset(0);

        tabState1.setPage(1);
        tabState1.setPosition(0);
        tabState1.setOffset(0);

        tabState2.setPage(1);
        tabState2.setPosition(0);
        tabState2.setOffset(0);
    }

    // 切换 【大的tab】
    // 如果该大tab的内容为空，就加一条加载的尾巴
    // 否则，就移除一条（如果有），然后移除内容

    /**
     * @return 是否要加载内容
     */
    public boolean switchTab(int newTab, int targetPosition, int targetOffset) {
        // The old tab's feed list is taken before `currentTab` changes so that its size can be
        // used in the removal notice.
        List<QfModuleAdapter> feedAdapters = getFeedAdapters(currentTab);// 保存一份旧的Tab的数据
        currentTab = newTab;// 新的Tab
        if (newTab == TAB_FIRST) {

            // A target past the head is copied to the other two tabs, so returning to them keeps
            // the same scroll below the tab bar; a target inside the head leaves them unchanged.
            if (targetPosition >= headAdapters.size()) {// 如果position不在顶部的
                tabState1.setPosition(targetPosition);
                tabState1.setOffset(targetOffset);
                tabState2.setPosition(targetPosition);
                tabState2.setOffset(targetOffset);
            }

            // 查看TAB0是否已经有数据？
            if (feedAdaptersTab0 != null && feedAdaptersTab0.size() == 0) {
                getAdapters().clear();
                feedAdaptersTab0.add(new PaiLoadingAdapter(context));
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab0);
                setQfAdapters(getAdapters());

                notifyItemRangeRemoved(headAdapters.size(), feedAdapters.size());
                // 执行加载
                return true;
            } else {
                // 移除前一个Tab的数据
                if (getAdapters().size() > headAdapters.size() + feedAdaptersTab0.size()) {
                    notifyItemRangeRemoved(headAdapters.size() + feedAdaptersTab0.size(), getAdapters().size() - headAdapters.size() - feedAdaptersTab0.size());
                }

                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab0);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(headAdapters.size(), feedAdaptersTab0.size());
                // 不加载
                return false;
            }
        } else if (newTab == TAB_SECOND) {

            // Same position sharing as for the first tab, here copied to the first and third tabs.
            if (targetPosition >= headAdapters.size()) {// 如果position不在顶部的
                tabState0.setPosition(targetPosition);
                tabState0.setOffset(targetOffset);
                tabState2.setPosition(targetPosition);
                tabState2.setOffset(targetOffset);
            }

            // An empty second tab gets the loading placeholder and returns true so the caller
            // loads its first page.
            if (feedAdaptersTab1 != null && feedAdaptersTab1.size() == 0) {
                getAdapters().clear();
                feedAdaptersTab1.add(new PaiLoadingAdapter(context));
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab1);
                setQfAdapters(getAdapters());

                notifyItemRangeRemoved(headAdapters.size(), feedAdapters.size());
                // 执行加载
                return true;
            } else {
                // 移除前一个Tab的数据
                if (getAdapters().size() > headAdapters.size() + feedAdaptersTab1.size()) {
                    notifyItemRangeRemoved(headAdapters.size() + feedAdaptersTab1.size(), getAdapters().size() - headAdapters.size() - feedAdaptersTab1.size());
                }

                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab1);
                setQfAdapters(getAdapters());
                notifyItemRangeChanged(headAdapters.size(), feedAdaptersTab1.size());
                // 不加载
                return false;
            }
        } else {

            // Same position sharing, here copied to the first and second tabs.
            if (targetPosition >= headAdapters.size()) {// 如果position不在顶部的
                tabState0.setPosition(targetPosition);
                tabState0.setOffset(targetOffset);
                tabState1.setPosition(targetPosition);
                tabState1.setOffset(targetOffset);
            }

            if (feedAdaptersTab2 != null && feedAdaptersTab2.size() == 0) {
                getAdapters().clear();
                feedAdaptersTab2.add(new PaiLoadingAdapter(context));
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab2);
                setQfAdapters(getAdapters());

                // The count removed is the previous tab's feed size, as captured before
                // `currentTab` changed.
                notifyItemRangeRemoved(headAdapters.size(), feedAdapters.size());
                // 执行加载
                return true;
            } else {
                // 移除前一个Tab的数据
                if (getAdapters().size() > headAdapters.size() + feedAdaptersTab2.size()) {
                    // Only the part of the old list that extends beyond the third tab's rows is
                    // reported as removed.
                    notifyItemRangeRemoved(headAdapters.size() + feedAdaptersTab2.size(), getAdapters().size() - headAdapters.size() - feedAdaptersTab2.size());
                }

                getAdapters().clear();
                getAdapters().addAll(headAdapters);
                getAdapters().addAll(feedAdaptersTab2);
                setQfAdapters(getAdapters());
                // The third tab's rows are reported as changed in place, and false tells the
                // caller no load is needed.
                notifyItemRangeChanged(headAdapters.size(), feedAdaptersTab2.size());
                // 不加载
                return false;
            }
        }
    }
}
