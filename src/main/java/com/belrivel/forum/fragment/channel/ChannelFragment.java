/*
 * Shows one channel page: a list of top, head and feed modules in rvContent, optionally followed
 * by a ViewPager of sub-tabs whose pages may themselves be ChannelFragments nested a bounded
 * number of levels deep. initData, or onNewIntent, first sets up the views, then the listeners,
 * then calls loadChannelData, which picks the endpoint by cid or colId. renderChannel then builds
 * the module adapter, reads the ext block for title, share and tab settings, and creates or
 * refreshes the pager and one of two tab strips. Refresh triggers go through a Handler message so
 * that queued duplicates collapse, and onDataLoadDone settles the spinner, the float button and
 * hasLoaded. authEntity and channelAuth carry an id, tag and level that link a nested channel to
 * its parent, and many event-bus handlers either schedule a reload or patch the module adapter in
 * place.
 */
package com.belrivel.forum.fragment.channel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.entity.ChannelModuleEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.belrivel.forum.wedgit.channel.ChannelTabEditPopWindow;
import com.belrivel.forum.wedgit.channel.coodinator.NestedAppBarLayout;
import com.belrivel.forum.wedgit.channel.coodinator.NestedCoordinatorLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFragmentEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent;
import com.qianfanyun.base.entity.follow.TabInfoEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import app.runtime.AppConfig;
import app.api.HomeApi;
import app.net.callback.ApiCallback;
import app.dialog.ForumShareDialog;
import app.api2.ChannelApi;
import app.event.PaiRefreshEvent;
import app.event.ShowTabInfo;
import app.event.SignUpdateEvent;
import app.channel.tag.ChannelConfig;
import app.channel.tag.ChannelTag;
import app.channel.tag.EmptyHolder;
import app.forum.core.event.CityWeatherEvent;
import app.weather.WeatherHelper;
import app.chat.notify.UrlRouter;
import app.model.media.FlagHolder;
import app.model.pai.EmptyPaiHolder;
import app.animation.FloatButtonHelper;
import app.callback3.Callback;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChannelFragment extends BaseColumnFragment {

    private static final String TAG = "ChannelFragment";
    @BindView(com.belrivel.forum.R.id.divider_title)
    public View dividerTitle;
    @BindView(com.belrivel.forum.R.id.iv_pop_fashion)
    public ImageView ivPopFashion;
    @BindView(com.belrivel.forum.R.id.iv_pop_fresh)
    public ImageView ivPopFresh;
    @BindView(com.belrivel.forum.R.id.iv_pop)
    public ImageView ivPop;
    /**
     * The top bar used when fromModule is set or a module config arrives in onModuleChanged;
     * otherwise titlebar is the top bar.
     */
    @BindView(com.belrivel.forum.R.id.mainTabBar)
    public MainTabBar mainTabBar;
    /**
     * Tab strip inside rlChannelTabs; setupTabs binds it to the pager, and red dots and
     * default-tab selection always go through it, even when centerTabLayout drives the pager.
     */
    @BindView(com.belrivel.forum.R.id.tabLayout)
    public QFSlidingTabLayout tabLayout;
    /**
     * Not bound by ButterKnife: setupCenterTabs either finds it by TOP_BAR_TAG in the main tab
     * bar's centre view or inflates it, then places it in the tab row, the main tab bar or the
     * title bar.
     */
    public QFSlidingTabLayout centerTabLayout;
    /**
     * Nesting depth set in parseArguments: 0 for a top-level channel, the parent's level plus one
     * when nested. Level 1 or more hides the cross button and shows every column, level 2 or more
     * turns off the more button, and a response at level 3 or more is refused.
     */
    private int level=0;
    @BindView(com.belrivel.forum.R.id.vp_channel)
    public NoHScrollFixedViewPager viewpager;
    @BindView(com.belrivel.forum.R.id.srf_refresh)
    public QFSwipeRefreshLayout srfRefresh;
    @BindView(com.belrivel.forum.R.id.rv_content)
    public CustomRecyclerView rvContent;
    @BindView(com.belrivel.forum.R.id.rl_channel_tabs)
    public RelativeLayout rlChannelTabs;
    @BindView(com.belrivel.forum.R.id.rl_cross_button)
    public RelativeLayout rlCrossButton;
    @BindView(com.belrivel.forum.R.id.rl_tab_right)
    public FrameLayout rlShadowTabRight;
    @BindView(com.belrivel.forum.R.id.ll_content)
    public LinearLayout llContent;
    @BindView(com.belrivel.forum.R.id.titlebar)
    public TitleBar titlebar;
    /**
     * Assigned only by initCoordinator for a nested channel; coordinatorLayout and appBarLayout
     * then point at these same nested views.
     */
    public NestedCoordinatorLayout nestedCoordinator;
    public NestedAppBarLayout nestedAppBar;

    private String topTabType = "channel";
    /**
     * renderChannel passes it to Integer.parseInt, so it must be numeric there; the value "4" also
     * enables the extra header handling in onResume and several event handlers.
     */
    private String cid; //频道id
    private String title = "";
    private String topTabName;
    /**
     * A non-zero col_id lets initData go ahead even without cid; when embedded it is the request
     * id and the tab-edit key.
     */
    private int colId;
    /**
     * Taken from channel_tabs.upColumnsLack(); when true, setupTabs hides the cross button for two
     * to four columns.
     */
    private boolean lackColumns;
    //是否有频道tab
    public boolean hasTabs;
    private ForumPlateShareEntity shareEntity;
    private ForumShareDialog shareHelper;
    /**
     * True when the tab strip sits in a top bar (set by setupCenterTabs outside a nested channel);
     * canDrag then allows dragging without checking whether the tabs are pinned.
     */
    private boolean tabBarShown;
    private boolean fromModule = false;
    private String pageTitle = "";
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Id, tag and level handed to pager children through ChannelPagerAdapter; a standalone channel
     * compares incoming ChannelConfig ids against authId to pick out its own children.
     */
    private ChannelAuthEntity authEntity;
    /**
     * Two share targets: shareUrl comes from ext.share.url and serves the title bar icon, while
     * shareLink starts as ext.share_url, can be replaced by the selected child or a ChannelConfig,
     * and is what getShareUrl returns.
     */
    private String shareUrl = "";
    private String shareLink = "";
    private boolean isColumn;
    private VirtualLayoutManager layoutManager;
    /**
     * Set by scrollToTop and scrollToTopAndRefresh, and cleared in onDataLoadDone when the spinner
     * stops; while true, the offset listener keeps pull-to-refresh on even if the app bar is
     * collapsed.
     */
    private boolean pendingRefresh = false;
    /**
     * True when a response has no modules but does have columns; for a top-level channel the
     * offset listener then keeps pull-to-refresh off whatever the app bar offset.
     */
    private boolean emptyShown = false;
    private int authId = 0;
    /**
     * Replaced by renderChannel with the filtered and user-edited columns; getEditedColumns may
     * return null, which renderChannel checks before reading it.
     */
    private HomeColumnsEntity columnsEntity = new HomeColumnsEntity();
    private ChannelDelegateAdapter delegateAdapter;
    private ChannelPagerAdapter pagerAdapter;
    /**
     * Stays -1 until the user changes page; renderChannel restores it in preference to the default
     * tab, and a parent reads it to reach a nested channel's visible child.
     */
    private int currentTab = -1;
    private ChannelTabEditPopWindow tabEditPopWindow;
    private ChannelModuleEntity.ExtBean extBean;
    private final int pageSize = 20;
    private boolean hasModuleData = false;
    private static final int MSG_REFRESH = 1000;
    /**
     * Marks centerTabLayout so setupCenterTabs can find and reuse it in the main tab bar's centre
     * view and setupTabs can remove it again.
     */
    private final String TOP_BAR_TAG = "top_bar_layout";
    /**
     * Cleared when loading fails with code 1211; share() checks it first, and nothing in this
     * class sets it back to true.
     */
    private boolean shareEnabled = true;
    /**
     * mainTabBar when fromModule, titlebar otherwise; canDrag measures the tab row against it, and
     * the weather handler casts it to FrameLayout to add a label.
     */
    private View topBarView; //顶部操作区域
    /**
     * Refreshes are delivered as MSG_REFRESH messages so scheduleRefresh can drop a queued one
     * before posting another; each message handled triggers one loadChannelData.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH) {
                requestChannelData(ChannelFragment.this);
            }
            return false;
        }
    });
    private boolean inMainTab = false;

    /**
     * Asks the server whether the tab at index, identified by col_id, has a red point, then shows
     * a dot or hides the message on tabLayout. The query-dot state is set to 2 before the request
     * and reset to 0 in onAfter; failures and other return codes leave the tab as it was.
     */
    private void loadTabRedPoint(final int col_id, final int index) {
        MyApplication.setQueryDotState(2);
        ApiClient.getInstance().create(HomeApi.class).getTabInfo(col_id,0).enqueue(new ApiCallback<BaseEntity<TabInfoEntity>>() {
            @Override
            public void onAfter() {
                MyApplication.setQueryDotState(0);
            }

            @Override
            public void onSuc(BaseEntity<TabInfoEntity> tabInfoEntityBaseEntity) {
                // A null data body changes nothing; red_point 0 hides the marker and any other
                // value shows a dot.
                if (tabInfoEntityBaseEntity.getData() != null) {
                    if (tabInfoEntityBaseEntity.getData().getRed_point() == 0) {
                        tabLayout.hideMsg(index);
                    } else {
                        tabLayout.showDot(index);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<TabInfoEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<TabInfoEntity> tabInfoEntityBaseEntity, int code) {
            }
        });
    }

    /**
     * 加载频道数据
     */
    private void loadChannelData() {
        // onAfter hands over to onDataLoadDone, which stops the spinner and publishes the float
        // entrance; network failures and non-success returns both go to showLoadError with their
        // code.
        ApiCallback<BaseEntity<ChannelModuleEntity>> callback = new ApiCallback<BaseEntity<ChannelModuleEntity>>() {
            @Override
            public void onAfter() {
                onDataLoadDone();
            }

            @Override
            public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable code, int id) {
                showLoadError(id);
            }

            @Override
            public void onOtherRet(BaseEntity<ChannelModuleEntity> channelModuleEntityBaseEntity, int code) {
                showLoadError(code);
            }

            @Override
            public void onSuc(BaseEntity<ChannelModuleEntity> channelModuleEntityBaseEntity) {
                // Bounds the chain of ChannelFragments inside pager tabs: at level 3 or more a
                // failure text is shown and nothing is rendered.
                if (level > 2) {
                    stateView.showFailedText(false,"超过频道加载层级限制");
                } else {
                        renderChannel(channelModuleEntityBaseEntity);
                }
            }
        };

        Call<BaseEntity<ChannelModuleEntity>> call;
        // The city name the user picked, cached under select_name and defaulting to an empty
        // string, is sent together with the selected city adcode on both endpoints.
        String userLocation = CacheManager.getInstance().getString("select_name", "");
        // A standalone channel is fetched by cid; a nested or column channel is fetched as tab
        // data by colId, passing zero for the three middle arguments.
        if (!isEmbedded()) {
            call = ApiClient.getInstance().create(ChannelApi.class).fetchChannel(cid, userLocation, ValueUtils.INSTANCE.getSelectCityAdcode());
        } else {
            call = ApiClient.getInstance().create(ChannelApi.class).fetchTabData(colId, 0, 0, 0, userLocation, ValueUtils.INSTANCE.getSelectCityAdcode());
        }
        call.enqueue(callback);
    }

    /**
     * True when nested inside another channel or used as a column. It decides the endpoint, the
     * tab-edit key (colId rather than cid), whether the state views show their own title bar, and,
     * outside the main tab, whether centre tabs are allowed.
     */
    private boolean isEmbedded() {
        return isInChannel || isColumn;
    }

    /**
     * Shared by the login, pai refresh, user info and flag events: refreshes the main tab bar's
     * state, then queues one reload.
     */
    private void reloadChannel() {
        refreshMainTabBar();
        scheduleRefresh();
    }

    /**
     * Removing a pending MSG_REFRESH before sending a new one means that several triggers arriving
     * before the handler runs still cause only one request.
     */
    private void scheduleRefresh() {
        if (handler.hasMessages(MSG_REFRESH)) {
            handler.removeMessages(MSG_REFRESH);
        }
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * Wires the share icon, the cross button, pull-to-refresh, page changes and app bar offsets.
     * It has to run after initColumnViews, because appBarLayout is assigned there by
     * initCoordinator and is used directly below.
     */
    private void initColumnListeners() {
        titlebar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(shareUrl, null);
            }
        });
        // The cross button opens the tab-edit popup, and does nothing until a response with an ext
        // block has set extBean.
        rlCrossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extBean == null) {
                    return;
                }
                // The popup is built on the first click and reused after that; it is keyed by
                // colId when embedded or cid otherwise, and bound to the pager adapter and
                // tabLayout that exist at that moment.
                if (tabEditPopWindow == null) {
                    String key = isEmbedded() ? "" + colId : cid;
                    tabEditPopWindow = new ChannelTabEditPopWindow(context, columnsEntity, key, isEmbedded());

                    tabEditPopWindow.setPagerAndTabLayout(pagerAdapter, tabLayout);
                    tabEditPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                View view;
                // The popup anchors to whichever top bar is visible, falling back to the root
                // view; the height passed is the measured height of the list plus that of the
                // refresh layout.
                if (titlebar.getVisibility() == View.VISIBLE) {
                    view = titlebar;
                } else if (mainTabBar.getVisibility() == View.VISIBLE) {
                    view = mainTabBar;
                } else {
                    view = viewRoot;
                }
                tabEditPopWindow.showWindow(view, viewpager.getCurrentItem(), rvContent.getMeasuredHeight() + srfRefresh.getMeasuredHeight());
            }
        });
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestChannelData(ChannelFragment.this);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Records the new page, then resolves the fragment whose float entrance and share URL
            // apply. If that page is itself a ChannelFragment with a populated pager and a
            // selected tab, its current child is used instead, one level deep only. Nothing is
            // published until that fragment has loaded; an embedded channel forwards the settings
            // to its parent as a ChannelConfig on the bus, while a standalone one updates
            // shareLink and shows its own float button.
            @Override
            public void onPageSelected(int position) {
                pagerAdapter.setCurrentPosition(position);
                currentTab = position;
                BaseColumnFragment fragment = (BaseColumnFragment) pagerAdapter.getItem(position);
                if (fragment instanceof ChannelFragment) {

                    // Example: page 2 holds a ChannelFragment whose currentTab is 1 and whose
                    // pager has items; the fragment used below is that child's item 1, not the
                    // nested channel itself.
                    if (((ChannelFragment) fragment).pagerAdapter != null && ((ChannelFragment) fragment).pagerAdapter.getCount() > 0 && ((ChannelFragment) fragment).currentTab > -1) {
                        fragment = (BaseColumnFragment) ((ChannelFragment) fragment).pagerAdapter.getItem(((ChannelFragment) fragment).currentTab);
                    }
                }
                FloatEntrance floatEntrance = fragment.getFloatEntrance();
                Logger.debug("item.dataHasLoad" + fragment.hasLoaded);
                if (!fragment.hasLoaded) {
                    return;
                }
                if (isInChannel||isColumn) {
                    MyApplication.getBus().post(new ChannelConfig(floatEntrance, fragment.getShareUrl(), fragment.shareTitle, fragment.shareModel, authEntity));
                } else {
                    shareLink = fragment.getShareUrl();
                    FloatButtonHelper.addFloatEntrance(floatEntrance, () -> share(shareLink, null), floatContainer);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A nested channel drops the offscreen limit of 2 set in initColumnViews; ViewPager treats
        // any value below 1 as 1.
        if (isInChannel) {
            viewpager.setOffscreenPageLimit(0);
        }

        // Pull-to-refresh is allowed only while the app bar is almost fully expanded (offset above
        // -20 px) or a programmatic refresh is pending. A top-level channel in the
        // empty-but-tabbed state keeps it off entirely, and a nested channel whose parent handles
        // refresh enables it only while a refresh is pending. Example: offset -35 with
        // pendingRefresh false turns it off.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!isInChannel) {
                    if (emptyShown) {
                        srfRefresh.setEnabled(false);
                    } else {
                        if (verticalOffset > -20) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(pendingRefresh);
                        }
                    }
                } else {
                    if (!isRefreshHandledByParent()) {
                        if (verticalOffset > -20) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(pendingRefresh);
                        }
                    } else {
                        srfRefresh.setEnabled(pendingRefresh);
                    }
                }
            }
        });
        // Posted so the app bar has gone through layout and getBehavior on its CoordinatorLayout
        // params can return the behavior before the drag callback is installed.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                setupAppBarDrag();
            }
        });
    }

    /**
     * Blocks dragging the app bar by its own area once the channel tab row is pinned right under
     * the top bar. Dragging stays allowed when the tabs live in a top bar, the top bar is gone,
     * the pager is empty or the tab row is hidden. With a 10 px tolerance: tab row at screen y
     * 250, bar top 150, bar height 96 gives |250 - 96 - 150| = 4, so dragging is refused. Without
     * a behavior nothing is installed.
     */
    private void setupAppBarDrag() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(
                    new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            if (!tabBarShown) {
                                int tab_y = ScreenUtils2.getViewScreenY(rlChannelTabs);
                                if (topBarView.getVisibility() == View.GONE) {
                                    return true;
                                } else if (viewpager.getAdapter() != null && viewpager.getAdapter().getCount() == 0) {
                                    return true;
                                } else if (rlChannelTabs.getVisibility() == View.GONE) {
                                    return true;
                                } else {
                                    int top_bar_y = ScreenUtils2.getViewScreenY(topBarView);
                                    //判断tab是否在顶部
                                    if ((Math.abs(tab_y - topBarView.getMeasuredHeight() - top_bar_y) < 10)) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        }
                    });
        }
    }

    /**
     * Copies the module's float entrance both into authEntity, which pager children receive, and
     * into this fragment's floatEntrance; authEntity is created in parseArguments and must exist
     * by now.
     */
    private void applyModuleFloatEntrance() {
        if (this.module != null) {
            this.authEntity.setFloatEntrance(this.module.getFloat_entrance());
            floatEntrance = this.module.getFloat_entrance();
        }

    }

    /**
     * Needs the fragment view, because initCoordinator finds the coordinator and app bar through
     * getView(). Chooses the pop image by AppConfig.sdkType and picks the top bar: mainTabBar when
     * fromModule, otherwise titlebar, which is hidden again for columns and nested channels.
     */
    private void initColumnViews() {
        refreshMainTabBar();
        initCoordinator();
        srfRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new VirtualLayoutManager(context);
        rvContent.setLayoutManager(layoutManager);
        // A change duration of zero removes the change animation when module items are notified of
        // updates.
        if (null != rvContent.getItemAnimator()) {
            rvContent.getItemAnimator().setChangeDuration(0);
        }


        // Keeps two pages on each side alive; initColumnListeners lowers this for a nested
        // channel.
        viewpager.setOffscreenPageLimit(2);
        if (!TextUtils.isEmpty(pageTitle)) {
            titlebar.setCenterTitle(pageTitle);
        }
        // Exactly one of the three pop images is shown, chosen by sdkType 3, sdkType 2, or any
        // other value.
        if (AppConfig.sdkType == 3) {
            ivPopFashion.setVisibility(View.VISIBLE);
            ivPopFresh.setVisibility(View.GONE);
            ivPop.setVisibility(View.GONE);
        } else if (AppConfig.sdkType == 2) {
            ivPopFashion.setVisibility(View.GONE);
            ivPopFresh.setVisibility(View.VISIBLE);
            ivPop.setVisibility(View.GONE);
        } else {
            ivPopFashion.setVisibility(View.GONE);
            ivPopFresh.setVisibility(View.GONE);
            ivPop.setVisibility(View.VISIBLE);
        }
        if (fromModule) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
            topBarView = mainTabBar;
        } else {
            titlebar.setVisibility(View.VISIBLE);
            mainTabBar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
            topBarView = titlebar;
            if (isColumn) {
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
            }
            if (isInChannel) {
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
                // A nested channel only allows pull-to-refresh and lets the nested app bar
                // intercept touches according to isRefreshHandledByParent(); the two are set as opposites.
                srfRefresh.setEnabled(!isRefreshHandledByParent());
                nestedAppBar.shouldIntercept(isRefreshHandledByParent());
            }
        }
    }

    /**
     * Float-button action for a page without tabs: shares shareLink with the shareModel taken from
     * the response.
     */
    private void reloadWithShare() {
        share(shareLink, shareModel);
    }

    /**
     * Float-button action set after a child's ChannelConfig: shares shareLink with that config's
     * plate share, which share() uses in place of the page's own share fields.
     */
    private void shareAfterEvent(ChannelConfig channelConfig) {
        share(shareLink, channelConfig.getPlateShare());
    }

    /**
     * Rebuilds the module list on each response: a new ChannelDelegateAdapter gets the top
     * modules, then the head modules, then the feed. Any exception, such as a null data body or a
     * non-numeric cid, is caught and printed, leaving the view in whatever state it had reached.
     */
    private void renderChannel(BaseEntity<ChannelModuleEntity> channelModuleEntityBaseEntity) {
        try {
            stateView.dismissLoadingView();
            if (channelModuleEntityBaseEntity != null) {
                // applyShareAndFloat runs after the top modules are set and before head is added,
                // so any head module of type 2107 it strips out never reaches the adapter.
                delegateAdapter = new ChannelDelegateAdapter(context, rvContent.getRecycledViewPool(), layoutManager);
                //1:置顶模块
                delegateAdapter.setData(channelModuleEntityBaseEntity.getData().getTop());
                applyShareAndFloat(channelModuleEntityBaseEntity.getData());
                //2:头部模块
                delegateAdapter.addData(channelModuleEntityBaseEntity.getData().getHead());
                //3:主体模块
                delegateAdapter.addData(channelModuleEntityBaseEntity.getData().getFeed());
                rvContent.setAdapter(delegateAdapter);
                //添加分割线
                for (int i = 0; i < rvContent.getItemDecorationCount(); i++) {
                    rvContent.removeItemDecoration(rvContent.getItemDecorationAt(i));
                }
                // ModuleDivider is built from the new adapter's sub-adapters, so the decorations
                // added for an earlier adapter are removed first.
                rvContent.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
                extBean = channelModuleEntityBaseEntity.getData().getExt();
                //加载数据
                if (extBean != null) {
                    boolean showMoreButton;
                    int autoLimit = 4;
                    // showMoreButton is true only at levels 0 and 1 and is passed to filterColumns
                    // and to the pager adapter; autoLimit 4 means that at level 0 more than four
                    // columns force align 0.
                    if (level < 2) {
                        showMoreButton = true;
                    } else {
                        showMoreButton = false;
                    }
                    int channelTabAlign = 0;
                    int channelTabLocation = 1;
                    int channelTabStyle = 1;
                    title = extBean.getTitle() + "";
                    shareEntity = extBean.getShare();
                    shareModel = extBean.getShare_model();
                    shareLink = extBean.getShare_url();
                    shareTitle = extBean.getShare_title();
                    authEntity.setShare(extBean.getShare());
                    String categoryText = "";
                    // The same key as the tab-edit popup: colId as a string when embedded, cid
                    // otherwise; user-edited columns are looked up under it.
                    if (isEmbedded()) {
                        categoryText = colId + "";
                    } else {
                        categoryText = cid;
                    }
                    channelTabAlign = extBean.getTab_align();
                    channelTabLocation = extBean.getTab_position();
                    channelTabStyle = extBean.getTab_align_style();
                    boolean tabLeft = false;
                    // tabLeft is true only for tab_align_style 1; any other value is treated as
                    // not left in setupTabs.
                    if (channelTabStyle == 1) {
                        tabLeft = true;
                    } else {
                        tabLeft = false;
                    }

                    // The ext channel_tabs are filtered for this key and the more-button setting,
                    // then merged with any column edits stored under the same key.
                    lackColumns = extBean.getChannel_tabs() != null && extBean.getChannel_tabs().upColumnsLack();
                    columnsEntity = ValueUtils.INSTANCE.getEditedColumns(ValueUtils.INSTANCE.filterColumns(extBean.getChannel_tabs(), categoryText, showMoreButton), categoryText, isEmbedded());
                    List<ColumnEditEntity> columns = new ArrayList<>();
                    if (columnsEntity != null) {
                        // At level 0, initShowTabs decides which tabs are visible and more than
                        // four columns force align 0 (for example, six columns give align 0
                        // whatever the server sent); nested levels show every column.
                        if (level < 1) {
                            List<ColumnEditEntity> allColumns = columnsEntity.getAllColumns();
                            if ((allColumns != null && allColumns.size() > autoLimit)) {
                                channelTabAlign = 0;
                            }
                            columns = columnsEntity.initShowTabs();
                        } else {
                            columns = columnsEntity.getAllColumns();
                        }
                    }
                    if (!TextUtils.isEmpty(title)) {
                        titlebar.setCenterTitle(title);
                    }
                    // The share icon appears only when ext carries a share entity, and that
                    // entity's url becomes shareUrl only when it is not empty.
                    if (shareEntity != null) {
                        titlebar.getIvRightImage().setVisibility(View.VISIBLE);
                        shareUrl = "";
                        if (!StringUtils2.isEmpty(shareEntity.getUrl())) {
                            shareUrl = shareEntity.getUrl();
                        }
                    } else {
                        titlebar.getIvRightImage().setVisibility(View.INVISIBLE);
                    }
                    // Without modules, an empty column list shows the empty state while emptyShown
                    // stays false; with columns, the list area is left empty, pull-to-refresh is
                    // turned off and emptyShown keeps it off for a top-level channel.
                    if (!channelModuleEntityBaseEntity.getData().hasModuleData()) {
                        hasModuleData = false;
                        if (columns.size() == 0) {
                            stateView.showEmpty(R.mipmap.channel_colum_empty, "一定是我打开的方式不对，内容不存在或已被删除", !isEmbedded());
                            emptyShown = false;
                        } else {
                            srfRefresh.setEnabled(false);
                            emptyShown = true;
                        }
                    } else {
                        hasModuleData = true;
                    }

                    // The pager adapter is created on the first response or when the pager has
                    // lost its adapter; useCache stays on only the first time, so a later
                    // re-creation disables cached data. Otherwise the adapter is kept and a
                    // ChannelTag with this channel's tag is posted, which nested channels with a
                    // matching channelAuth tag answer by expanding and jumping to the top.
                    if (pagerAdapter == null || viewpager.getAdapter() == null) {
                        boolean useCache = false;
                        if (pagerAdapter == null) {
                            useCache = true;
                        }
                        // Integer.parseInt(cid) throws for a null or non-numeric cid, and that
                        // exception ends renderChannel in its catch.
                        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), columns, Integer.parseInt(cid), showMoreButton);
                        pagerAdapter.setAuthEntity(authEntity);
                        pagerAdapter.setAppBarLayout(appBarLayout);
                        //优先显示设置的默认类型
                        for (ColumnEditEntity columnEditEntity : pagerAdapter.getEntities()) {
                            // The default index is the position of the entity whose col_id equals
                            // default_tab_id; if several match, the last one reached in the loop
                            // wins.
                            if (columnsEntity.getDefault_tab_id() == columnEditEntity.getCol_id()) {
                                //有设置了指定默认类型，使用指定类型
                                int defaultIndex = pagerAdapter.getEntities().indexOf(columnEditEntity);
                                pagerAdapter.setDefaultIndex(defaultIndex);
                            }
                        }
                        if (!useCache) {
                            pagerAdapter.setUseCache(false); //禁止使用缓存数据
                        }
                        viewpager.setAdapter(pagerAdapter);
                    } else {
                        MyApplication.getBus().post(new ChannelTag(authEntity.getTag()));
                    }
                    // Centre tabs in the top bar need tab_position 1, two to four columns and
                    // isCenterOptionEnabled; every other case uses the in-content tabLayout.
                    // Example: three columns, position 1 and a standalone channel outside the main
                    // tab lead to setupCenterTabs.
                    if (channelTabLocation == 1) {
                        if (columns.size() > 1 && columns.size() < 5 && isCenterOptionEnabled()) {
                            setupCenterTabs(columns);
                        } else {
                            setupTabs(columns, channelTabAlign, tabLeft);
                        }
                    } else {
                        setupTabs(columns, channelTabAlign, tabLeft);
                    }
                    // updateEntities pushes the final column list into the adapter before a tab
                    // strip is notified, so the tab titles match the pages.
                    if (columns.size() > 0) {
                        hasTabs = true;
                        pagerAdapter.updateEntities(columns);
                        // centerTabLayout is refreshed only when setupCenterTabs ran above;
                        // otherwise the in-content tabLayout is refreshed.
                        if (channelTabLocation == 1 && columns.size() > 1 && columns.size() < 5 && isCenterOptionEnabled()) {
                            centerTabLayout.notifyDataSetChanged();
                        } else {
                            tabLayout.notifyDataSetChanged();
                        }
                        // Red dots are drawn on tabLayout 100 ms later, at the entity's index at
                        // that moment. With align 0, a remembered currentTab wins over the default
                        // tab: currentTab -1 with the default at index 2 selects tab 2.
                        for (ColumnEditEntity editEntity : pagerAdapter.getEntities()) {
                            if (editEntity.getRed_point() == 1) {
                                tabLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tabLayout.showDot(pagerAdapter.getEntities().indexOf(editEntity));
                                    }
                                }, 100);
                            }
                            if (columnsEntity.getDefault_tab_id() == editEntity.getCol_id()) {
                                //有设置了指定默认类型，使用指定类型
                                int defaultIndex = pagerAdapter.getEntities().indexOf(editEntity);
                                if (channelTabAlign == 0) {
                                    if (currentTab >= 0) {
                                        tabLayout.setCurrentTab(currentTab);
                                    } else {
                                        tabLayout.setCurrentTab(defaultIndex);
                                    }
                                    tabLayout.notifyDataSetChanged();
                                }

                            }
                        }

                        // Ellipsizing is turned off for every tab title; for two to four columns
                        // with align other than 0, setupTabs has already cut names to six
                        // characters.
                        if (tabLayout != null && tabLayout.getTabCount() > 0) {
                            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                tabLayout.getTitleView(i).setEllipsize(null);
                            }
                        }
                        viewpager.setVisibility(View.VISIBLE);
                    } else {
                        // With no columns, the tab row and pager are hidden and hasTabs becomes
                        // false, so onDataLoadDone marks this page itself as loaded.
                        rlChannelTabs.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                        hasTabs = false;
                    }
                } else {
                    // A response without ext hides the tabs but leaves hasTabs as an earlier
                    // response set it.
                    rlChannelTabs.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    Logger.error(TAG, "extBean为空");
                }
            } else {
                Logger.error(TAG, "response为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds or reuses the centre tab strip, styles it for the column count and total title
     * length, binds it to the pager and places it: in the tab row for a nested channel, in the
     * main tab bar's centre inside the main tab, and in the title bar's centre view otherwise.
     */
    private void setupCenterTabs(List<ColumnEditEntity> columns) {
        //两个显示五个文字，三个最多四个
        int count = columns.size();
        int sum = 0;
        for (ColumnEditEntity entity : columns) {
            sum += entity.getCol_name().length();
        }
        if (mainTabBar.getCenterView() != null && mainTabBar.getCenterView().findViewWithTag(TOP_BAR_TAG) instanceof QFSlidingTabLayout) {
            //查找到了布局，说明是已经加载过了
            centerTabLayout = (QFSlidingTabLayout) mainTabBar.getCenterView().findViewWithTag(TOP_BAR_TAG);
        } else {
            centerTabLayout = (QFSlidingTabLayout) LayoutInflater.from(context).inflate(com.belrivel.forum.R.layout.layout_channel_tab, null, false);

        }
        centerTabLayout.setTextsize(17);
        if (count == 2) {
            //正常5个字符
            centerTabLayout.setTabTextLimitLength(5);
        } else if (count == 3) {
            centerTabLayout.setTabTextMaxLength(4);
            centerTabLayout.setTabTextLimitLength(4);
        } else {
            centerTabLayout.setTabTextLimitLength(2);
        }
        centerTabLayout.setTextUnselectSize(15);
        centerTabLayout.setTag(TOP_BAR_TAG);
        centerTabLayout.setTabSpaceEqual(true);
        // In the main tab, colours come from the module centre's title_color, with white as the
        // default: the indicator and selected text use it, and unselected text uses the same RGB
        // at alpha 178. Example: #3366ff gives argb(178, 0x33, 0x66, 0xff); Color.parseColor
        // throws if the string is not a valid colour.
        if (inMainTab) {
            String textColor = "#ffffff";
            if (getModule() != null && getModule().getCenter() != null) {
                if (!TextUtils.isEmpty(getModule().getCenter().getTitle_color())) {
                    textColor = getModule().getCenter().getTitle_color();
                }
            }
            if (!TextUtils.isEmpty(textColor)) {
                int color = Color.parseColor(textColor);
                centerTabLayout.setIndicatorColor(color);
                centerTabLayout.setTextSelectColor(color);
                centerTabLayout.setTextUnselectColor(Color.argb(178, (color & 0xff0000) >> 16, (color & 0x00ff00) >> 8, (color & 0x0000ff)));
            }
        } else {
            centerTabLayout.setIndicatorColor(ConfigHelper.getColorMainInt(context));
            centerTabLayout.setTextSelectColor(context.getResources().getColor(R.color.black));
            centerTabLayout.setTextUnselectColor(context.getResources().getColor(R.color.color_999999));
        }
        // The total length of all titles picks the padding: fewer than 11 characters gives 12,
        // otherwise 8 (titles of 4, 4 and 2 characters sum to 10, giving 12).
        if (sum < 11) {
            centerTabLayout.setTabPadding(12);
        } else {
            centerTabLayout.setTabPadding(8);
        }
        // Extra styling for sdkType 3 and 2, applied on top of the settings above.
        if (AppConfig.sdkType == 3) {
            centerTabLayout.setTextBold(1);
            centerTabLayout.setIndicatorStyle(3);
            centerTabLayout.setIndicatorWidthEqualTitle(true);
            centerTabLayout.setIndicatorCornerRadius(3);
            centerTabLayout.setIndicatorHeight(5);
            centerTabLayout.setIndicatorMargin(0, 0, 0, 0);
        }
        if (AppConfig.sdkType == 2) {
            centerTabLayout.setTextBold(1);
            centerTabLayout.setIndicatorWidthEqualTitle(false);
            centerTabLayout.setIndicatorWidthHalfTitle(true);
            centerTabLayout.setIndicatorCornerRadius(2);
            centerTabLayout.setIndicatorMargin(0, 0, 0, 4);
        }
        centerTabLayout.setViewPager(viewpager);
        // Binding the centre strip always resets the pager to page 0, whereas setupTabs restores
        // currentTab when it is above 0.
        viewpager.setCurrentItem(0);
        mainTabBar.getTvTitle().setVisibility(View.GONE);
        // tabBarShown records whether the strip now sits in a top bar, which makes canDrag skip
        // its pinned-tab check.
        if (isInChannel) {
            titlebar.setVisibility(View.GONE);
            rlChannelTabs.setVisibility(View.VISIBLE);
            mainTabBar.setVisibility(View.GONE);
            tabBarShown = false;
        } else {
            if (inMainTab) {
                titlebar.setVisibility(View.GONE);
                rlChannelTabs.setVisibility(View.GONE);
                mainTabBar.setVisibility(View.VISIBLE);
                // The strip fills the main tab bar's centre view, with a 60 dp margin on each
                // side.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                layoutParams.leftMargin = ScreenUtils2.dp2px(context, 60);
                layoutParams.rightMargin = ScreenUtils2.dp2px(context, 60);
                mainTabBar.addCenterView(centerTabLayout, layoutParams);
                tabBarShown = true;
            } else {
                titlebar.setVisibility(View.VISIBLE);
                rlChannelTabs.setVisibility(View.GONE);
                mainTabBar.setVisibility(View.GONE);
                titlebar.setCenterView(centerTabLayout);
                RelativeLayout rlCenterContainer = titlebar.findViewById(R.id.rl_center_container);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlCenterContainer.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils2.dp2px(context, 10);
                layoutParams.rightMargin = ScreenUtils2.dp2px(context, 10);
                rlCenterContainer.setLayoutParams(layoutParams);
                tabBarShown = true;
            }

        }

    }

    /**
     * Lays out the in-content tabLayout and first removes any centre strip tagged TOP_BAR_TAG from
     * the main tab bar. Zero columns hide the row. Two to four columns restore currentTab only
     * when it is above 0, hide the row when columnCount is 1, and format the tabs by align and
     * tabLeft. Five or more only bind and show the row. The shared styling at the end applies to
     * every case.
     */
    private void setupTabs(List<ColumnEditEntity> columns, int channelTabAlign, boolean tabLeft) {
        mainTabBar.removeCenterView(TOP_BAR_TAG);
        if (columns.size() == 0) {
            rlChannelTabs.setVisibility(View.GONE);
        } else if (columns.size() < 5) {
            tabLayout.setViewPager(viewpager);
            if (currentTab > 0) {
                tabLayout.setCurrentTab(currentTab);
            } else {
                tabLayout.setCurrentTab(0);
            }
            rlChannelTabs.setVisibility(columnsEntity.columnCount() == 1 ? View.GONE : View.VISIBLE);
            // The cross button and its shadow are hidden for align 1, for any nested level, or
            // when columns are lacking; at level 0 with align 0 and nothing lacking they are
            // shown.
            setCrossButtonVisible(channelTabAlign == 1 || level > 0 || lackColumns ? View.GONE : View.VISIBLE);
            if (channelTabAlign == 0) {
                tabLayout.setTabFillParent(true);
            } else {
                // Names are cut to six characters in place, on the same entity objects that are
                // handed to the pager adapter afterwards.
                for (ColumnEditEntity columnEditEntity : columns) {
                    String name = columnEditEntity.getCol_name();
                    if (name.length() > 6) {
                        name = name.substring(0, 6);
                    }
                    columnEditEntity.setCol_name(name);
                }

                if (tabLeft) {
                    tabLayout.setTabFillParent(true);
                    tabLayout.setTabSpaceEqual(true);
                    tabLayout.setTabPadding(0);
                } else {
                    tabLayout.setTabFillParent(false);
                }
            }
            if (!tabLeft) {
                tabLayout.setTabSpaceEqual(false);
                // The padding dimension is converted from pixels to dp before it is passed in.
                tabLayout.setTabPadding(ScreenUtils2.px2dp(context, getResources().getDimension(com.belrivel.forum.R.dimen.channel_tab_padding)));
            }
        } else {
            tabLayout.setViewPager(viewpager);
            rlChannelTabs.setVisibility(View.VISIBLE);
            setCrossButtonVisible(level > 0 ? View.GONE : View.VISIBLE);
        }
        tabLayout.setIndicatorHeight(3);
        tabLayout.setIndicatorColor(ConfigHelper.getColorMainInt(context));
        tabLayout.setTextUnselectSize(16);
        tabLayout.setTextSelectColor(context.getResources().getColor(R.color.black));
        tabLayout.setIndicatorMargin(6, 0, 6, 0);
        tabLayout.setTabUnselectZoomOut(true);
        if (AppConfig.sdkType == 2) {
            tabLayout.setTextBold(1);
            tabLayout.setIndicatorWidthEqualTitle(false);
            tabLayout.setIndicatorWidthHalfTitle(true);
            tabLayout.setIndicatorCornerRadius(2);
            tabLayout.setIndicatorMargin(0, 0, 0, 4);
        } else {
            tabLayout.setIndicatorWidthEqualTitle(true);
            tabLayout.setIndicatorWidthHalfTitle(false);
        }
        if (AppConfig.sdkType == 3) {
            tabLayout.setTextBold(1);
            tabLayout.setIndicatorStyle(3);
            tabLayout.setIndicatorCornerRadius(3);
            tabLayout.setIndicatorHeight(5);
            tabLayout.setIndicatorMargin(0, 0, 0, 0);
        }
        // The in-content strip is now in use, so canDrag goes back to checking whether the tab row
        // is pinned.
        tabBarShown = false;
    }

    /**
     * Keeps the cross button and its right-hand shadow at the same visibility.
     */
    private void setCrossButtonVisible(int visible) {
        rlCrossButton.setVisibility(visible);
        rlShadowTabRight.setVisibility(visible);
    }

    private void applyTitle(TextView titleView, String title) {
        titleView.setText(title);
    }

    /** A channel used as a column; the "isColumn" argument, where given, decides instead. */
    private void setEmbeddedFlag(boolean embedded) {
        isColumn = embedded;
    }

    /**
     * The flag is set before the arguments; parseArguments later reads isColumn from the bundle,
     * using this flag as the default.
     */
    public static ChannelFragment newInstance(Bundle bundle, boolean isEmbedded) {
        ChannelFragment fragment = new ChannelFragment();
        fragment.setEmbeddedFlag(isEmbedded);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the bundle with the cid, isFromModule and pagettitle keys that parseArguments reads;
     * col_id is not set, so colId stays 0.
     */
    public static ChannelFragment newInstanceWithArgs(String cid, boolean isFromModule, String pagettitle, boolean isEmbedded) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putBoolean("isFromModule", isFromModule);
        bundle.putString("pagettitle", pagettitle);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setEmbeddedFlag(isEmbedded);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Entry point shared by the refresh handler, pull-to-refresh and the retry click.
     */
    public static void requestChannelData(ChannelFragment fragment) {
        fragment.loadChannelData();
    }

    private void refreshMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshStatus();
        }
    }

    /**
     * Does nothing unless sharing is enabled and the page's own share entity exists, even when a
     * channelShare is passed. The dialog is built on first use and reused. A channelShare supplies
     * every field; otherwise the page entity supplies them with the given URL, and a null content
     * falls back to title. The local share entity always takes the page entity's url.
     */
    private void share(String shareUrl, ForumPlateShareEntity channelShare) {
        if (shareEnabled && shareEntity != null) {
            if (shareHelper == null) {
                shareHelper = new ForumShareDialog.Builder(context, 3).build();
            }

            ShareEntity shareEntity = null;
            if (channelShare != null) {
                shareEntity = new ShareEntity(cid + "", channelShare.getTitle(), channelShare.getUrl(), channelShare.getContent(), channelShare.getImage(), 3, 0, 0, 1, channelShare.getDirect());
                shareEntity.setWebviewUrl(channelShare.getUrl());
            } else {
                shareEntity = new ShareEntity(cid + "", this.shareEntity.getTitle(), shareUrl, this.shareEntity.getContent() == null ? title : this.shareEntity.getContent(), this.shareEntity.getPic(), 3, 0, 0, 1, this.shareEntity.getDirect());
                shareEntity.setWebviewUrl(shareUrl);
            }
            LocalShareEntity localShareEntity = new LocalShareEntity(this.shareEntity.getUrl(), null);

            shareHelper.showShareWithLocal(shareEntity, localShareEntity, null);
        }
    }

    @Override
    public String getShareUrl() {
        return shareLink;
    }

    /**
     * In the main tab, centre tabs need the module's center_option to be 1 or 2; outside it, only
     * a channel that is not embedded may use them.
     */
    private boolean isCenterOptionEnabled(){
        if (inMainTab) {
            return module != null && module.getCenter() != null && (module.getCenter().getCenter_option() == 1||module.getCenter().getCenter_option() == 2);
        } else {
            return !isEmbedded();
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null until the first response has created the pager adapter.
     */
    public Fragment getCurrentFragment() {
        return pagerAdapter != null ? pagerAdapter.getItem(viewpager.getCurrentItem()) : null;
    }

    public boolean hasModuleDataFlag(){
        return hasModuleData;
    }

    public String getPageTitle(){
        return pageTitle;
    }

    public void onEventMainThread(LoginOutEvent event) {
        reloadChannel();
    }

    /**
     * Looks only at tabs with col_type 14: show type 1 queries the red point for each such tab,
     * while any other show type hides the marker only on the tab whose id matches the event.
     */
    public void onEventMainThread(ShowTabInfo showTabInfo) {
        if (showTabInfo != null) {
            if(pagerAdapter != null && pagerAdapter.getEntities() != null && pagerAdapter.getEntities().size() > 0) {
                List<ColumnEditEntity> columnEditEntities = pagerAdapter.getEntities();
                for (ColumnEditEntity columnEditEntity : columnEditEntities) {
                    if (columnEditEntity.getCol_type() == 14) {
                        if (tabLayout == null) {
                            return;
                        }
                        int index = columnEditEntities.indexOf(columnEditEntity);
                        if (showTabInfo.getShowType() == 1) {
                            loadTabRedPoint(columnEditEntity.getCol_id(), index);
                        } else if (showTabInfo.getTabId() == columnEditEntity.getCol_id()) {
                            tabLayout.hideMsg(index);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers on the event bus once. With neither cid nor colId, only the empty state is shown
     * and no views, listeners or request are set up. Otherwise the order matters: views (including
     * the app bar lookup), then the listeners that use the app bar, then the request.
     */
    @Override
    public void initData() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (StringUtils2.isEmpty(cid) && colId == 0) {
            stateView.showEmpty(!isEmbedded());
        } else {
            stateView.showLoading(!isEmbedded());
            initColumnViews();
            initColumnListeners();
            loadChannelData();
        }
    }

    /**
     * Outside the main tab, the title is set to normal weight and the back view finishes the
     * activity. With a module, the main tab bar replaces the title bar, takes the module config
     * and shows the channel title, or pageTitle when no title has arrived yet; a double tap on its
     * centre scrolls to the top and refreshes, and the module's float entrance is applied.
     */
    @Override
    public void onModuleChanged(com.qianfanyun.skinlibrary.bean.config.Module module) {
        if (inMainTab) {
            switch (topTabType) {
                case "quanzi":
                    break;
                case "find":
                    break;
                case "my":
                    break;
                case "channel":
                    break;
                case "community":
                    break;
                case "dynamic":
                    break;
            }
        } else {
            mainTabBar.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            mainTabBar.setConfig(module);
            if (StringUtils2.isEmpty(title)) {
                applyTitle(mainTabBar.getTvTitle(), pageTitle);
            } else {
                mainTabBar.getTvTitle().setText(title);
            }
            mainTabBar.setOnCenterDoubleClickListener(new Callback() {
                @Override
                public void invoke() {
                    scrollToTopAndRefresh();
                }
            });
            applyModuleFloatEntrance();
        }
    }

    /**
     * Zero before the refresh layout is bound.
     */
    public int getRefreshOffset() {
        return srfRefresh == null ? 0 : srfRefresh.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return this.floatEntrance;
    }

    /**
     * Round-trips a fastjson JSONObject through its JSON string into the given type; any data that
     * is not a JSONObject gives null.
     */
    public <T> T parseJson(Object data, Class type) {
        try {
            String x = ((JSONObject) data).toJSONString();
            return (T) JSON.parseObject(x, type);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Repeats the setup of initData for a new intent, but treats only a cid of "0" as empty and
     * does not register on the bus again; cid must not be null here.
     */
    public void onNewIntent(Intent intent) {
        if (cid.equals("0")) {
            stateView.showEmpty(false);
        } else {
            initColumnViews();
            stateView.showLoading(!isEmbedded());
            initColumnListeners();
            loadChannelData();
        }
    }

    /**
     * A nested channel uses its nested coordinator and child app bar and links both to the
     * parent's app bar when that is present; super.appBarLayout reads the base class field, which
     * this class's own appBarLayout hides. A standalone channel uses the outer coordinator and
     * parent app bar with lift-on-scroll. Without a view, nothing is assigned.
     */
    public void initCoordinator() {
        if (getView() != null) {
            if (isInChannel) {
                nestedCoordinator = getView().findViewById(com.belrivel.forum.R.id.nestedcoordinatorlayout);
                nestedAppBar = getView().findViewById(R.id.child_appbar);
                coordinatorLayout = nestedCoordinator;
                appBarLayout = nestedAppBar;
                AppBarLayout parentAppBar = super.appBarLayout;
                if (parentAppBar != null) {
                    nestedCoordinator.setParentView(parentAppBar);
                    nestedAppBar.setParentAppBarLayout(parentAppBar);
                }
            } else {
                coordinatorLayout = getView().findViewById(com.belrivel.forum.R.id.coordinatorlayout);
                appBarLayout = getView().findViewById(com.belrivel.forum.R.id.parent_appbar);
                appBarLayout.setLiftOnScroll(true);
            }
        }
    }

    public void onStopLoad() {

    }

    public void setTitle(String result) {
        this.title = result;
    }

    public void setPageTitle(String title){
        this.pageTitle = title;
    }

    @Override
    public  View getHeaderView(){
       return null;
    }

    /**
     * Sets pendingRefresh first so the offset listener keeps pull-to-refresh enabled while the app
     * bar expands, jumps the list to the top, and, if no refresh is running, shows the spinner and
     * queues one reload.
     */
    @Override
    public void scrollToTopAndRefresh() {
        try {
            rvContent.requestFocus();
            pendingRefresh = true;
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.scrollToPosition(0);
                if (srfRefresh != null) {
                    if (!srfRefresh.isRefreshing()) {
                        srfRefresh.setRefreshing(true);
                        scheduleRefresh();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as scrollToTopAndRefresh except that the list scrolls smoothly; it also shows the
     * spinner and queues a reload.
     */
    @Override
    public void scrollToTop() {
        try {
            rvContent.requestFocus();
            pendingRefresh = true;
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.smoothScrollToPosition(0);
                if (srfRefresh != null) {
                    if (!srfRefresh.isRefreshing()) {
                        srfRefresh.setRefreshing(true);
                        scheduleRefresh();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pager adapter's refreshAll runs before the fragment leaves the event bus.
     */
    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            pagerAdapter.refreshAll();
        }
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Only a nested channel reacts, and only when the posted tag equals its channelAuth tag: the
     * app bar expands and the list jumps to the top.
     */
    public void onEvent(ChannelTag channelTag) {
        if (isInChannel) {
            if (channelAuth != null) {
                if (channelTag.getTag().equals(channelAuth.getTag())) {
                    appBarLayout.setExpanded(true, true);
                    if (rvContent != null) {
                        rvContent.scrollToPosition(0);
                    }
                }
            }
        }
    }

    /**
     * Only a standalone channel handles configs, and only those whose channelAuth id equals
     * authId. A non-empty name becomes shareLink, otherwise the page's share url or an empty
     * string, and the config's float entrance is shown with a share action; a config without a
     * float entrance removes the float views.
     */
    public void onEvent(ChannelConfig channelConfig) {
        if (!isEmbedded()) {
            if (channelConfig != null && channelConfig.getChannelAuth().getAuth() == authId) {
                if (channelConfig.getFloatEntrance() != null) {
                    if (!StringUtils2.isEmpty(channelConfig.getName())) {
                        //如果存在，采用指定的URL
                        shareLink = channelConfig.getName();
                    } else {
                        if (shareEntity != null) {
                            shareLink = shareEntity.getUrl();
                        } else {
                            shareLink = "";
                        }
                    }
                    FloatButtonHelper.addFloatEntrance(channelConfig.getFloatEntrance(), () -> shareAfterEvent(channelConfig), floatContainer);
                } else {
                    FloatButtonHelper.removeFloatViews(floatContainer);
                }
            }
        }
    }

    public void onEventMainThread(PaiRefreshEvent event) {
        reloadChannel();
    }

    /**
     * For cid "4", once modules have been rendered, the adapter refreshes its subscript items
     * through the layout manager.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mainTabBar != null) {
                mainTabBar.refreshStatus();
            }
            if (delegateAdapter != null) {
                if ("4".equals(cid)) {
                    delegateAdapter.updateSubscript(layoutManager);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(UpdateUserInfoEvent event) {
        reloadChannel();
    }

    /**
     * Closes the tab-edit popup with its animation, if it has been created.
     */
    public void onEvent(EmptyHolder holder) {
        if (tabEditPopWindow != null) {
            tabEditPopWindow.dismissWithAnimation();
        }
    }

    public void onEvent(FlagHolder holder) {
        reloadChannel();
    }

    /**
     * The home column's weather (HomeMainFragment): the city and its weather icon at the start of
     * the top bar, opening the city's weather page.
     */
    public void onEvent(final CityWeatherEvent event) {
        // The label is found by its class tag, so repeated events update one view; the first time,
        // it is added at the start edge of topBarView, which must be a FrameLayout. isShowWeather
        // toggles it, and a tap opens a weather URL built from the app_name_pinyin scheme and the
        // URI-encoded city name.
        TextView weather = topBarView.findViewWithTag(CityWeatherEvent.class);
        if (weather == null) {
            weather = new TextView(context);
            weather.setTag(CityWeatherEvent.class);
            weather.setGravity(Gravity.CENTER_VERTICAL);
            ((FrameLayout) topBarView).addView(weather, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        weather.setText(event.getCityName());
        weather.setCompoundDrawablesWithIntrinsicBounds(WeatherHelper.getWeatherIconRes(event.getWeatherIcon()), 0, 0, 0);
        weather.setVisibility(event.isShowWeather() ? View.VISIBLE : View.GONE);
        weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrlNoExtras(context, getString(R.string.app_name_pinyin) + "://weather?city_name=" + Uri.encode(event.getCityName()), false);
            }
        });
    }

    /**
     * isInChannel is set here from is_in_channel, and the nested layout is chosen when it is true.
     */
    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        if (isInChannel) {
            return R.layout.fragment_channel_inside;
        } else {
            return R.layout.fragment_channel;
        }
    }

    /**
     * A missing cid defaults to "1001", and isColumn keeps the flag from the factory unless the
     * bundle overrides it. A nested channel reuses its parent's auth id and tag one level deeper
     * (parent level 1 gives level 2, which has no more button); otherwise a new auth id is
     * allocated with the tag "ChannelFragment" plus that id at level 0. For an ACTION_VIEW intent,
     * cid and pageTitle come from the URI query and override the bundle, and either becomes null
     * if its parameter is missing. Any exception is printed and leaves the fields that follow it
     * unset.
     */
    @Override
    public void parseArguments() {
        super.parseArguments();
        try {
            if (getArguments() != null) {
                cid = getArguments().getString("cid", "1001");
                colId = getArguments().getInt("col_id", 0);
                fromModule = getArguments().getBoolean("isFromModule", false);
                isColumn = getArguments().getBoolean("isColumn", isColumn);
                topTabName = getArguments().getString("top_tab_name", "");
                topTabType = getArguments().getString("top_tab_type", "channel");
                inMainTab = getArguments().getBoolean("isInMaintab", false);
            }
            if (isInChannel && channelAuth != null) {
                authId = channelAuth.getAuth();
                level = channelAuth.getLevel() + 1;
                authEntity = new ChannelAuthEntity(authId, channelAuth.getTag(), level);
            } else {
                authId = MyApplication.addchannelAuth();
                authEntity = new ChannelAuthEntity(authId, "ChannelFragment" + authId, 0);
            }
            if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                Uri uri = getActivity().getIntent().getData();
                if (uri != null) {
                    cid = uri.getQueryParameter("cid");
                    pageTitle = uri.getQueryParameter("pagettitle");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from the request callback's onAfter. pendingRefresh is cleared only when the spinner
     * was running. A nested channel without a float entrance takes its parent's and, when visible
     * and without tabs, posts a config so the parent shows it; a standalone channel without tabs
     * shows its own float button, which shares shareLink. With tabs, hasLoaded is left unchanged.
     */
    private void onDataLoadDone() {
        if (srfRefresh != null) {
            if (srfRefresh.isRefreshing()) {
                srfRefresh.setRefreshing(false);
                pendingRefresh = false;
            }
        }
        if (isInChannel) {
            if (floatEntrance == null) {
                floatEntrance = channelAuth.getFloatEntrance();
            }
            if (isVisibleToUser()) {
                if (!hasTabs) {
                    MyApplication.getBus().post(new ChannelConfig(floatEntrance, shareLink, shareTitle, shareModel, channelAuth));
                }
            }
        } else {
            if (!hasTabs) {
                FloatButtonHelper.addFloatEntrance(floatEntrance, () -> reloadWithShare(), floatContainer);
            }
        }
        if (!hasTabs) {
            hasLoaded = true;
        }
    }

    /**
     * Code 1211 shows a fixed message with no retry and turns sharing off; any other code shows
     * the failure view, with its own title bar unless embedded, and a click on it requests the
     * data again.
     */
    private void showLoadError(int id) {
        try {
            if (id == 1211) {
                shareEnabled = false;
                stateView.showMessage(getString(R.string.pai_topic_error), false);
            } else {
                stateView.showFailed(isEmbedded() ? false : true, id);
                stateView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestChannelData(ChannelFragment.this);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(PaiNewLikeEvent event) {
        // delegateAdapter stays null until the first successful response, so these pai events
        // are ignored if they arrive before that.
        if (delegateAdapter == null) {
            return;
        }
        delegateAdapter.setPaiLiked(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiNewReplyEvent event) {
        if (delegateAdapter == null) {
            return;
        }
        delegateAdapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        if (delegateAdapter == null) {
            return;
        }
        delegateAdapter.removeReply(event.getSideId(), event.getReplyId());
    }

    /**
     * Removes the whole pai module with that id from the list.
     */
    public void onEvent(PaiDeleteEvent event) {
        if (delegateAdapter == null) {
            return;
        }
        delegateAdapter.removePaiAdapter(event.getId());
    }

    /**
     * Only for cid "4": the header data is updated through runOnUiThread.
     */
    public void onEvent(final UpdateModuleEvent event) {
        if (event != null && event.getEntity() != null && getActivity() != null) {
            if ("4".equals(cid)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        delegateAdapter.updateHeaderData(event.getEntity());
                    }
                });
            }
        }
    }

    /**
     * For cid "4", reloads at once, without going through the handler that drops queued
     * duplicates.
     */
    public void onEvent(EmptyPaiHolder holder) {
        if ("4".equals(cid)) {
            loadChannelData();
        }
    }

    /**
     * For cid "4", shows the user's sign in the header, or the placeholder string when the sign is
     * empty.
     */
    public void onEvent(SignUpdateEvent event) {
        if ("4".equals(cid)) {
            String sign = UserManager.getInstance().getUserDataEntity().getSign();
            if (StringUtils2.isEmpty(sign)) {
                sign = getString(R.string.user_sign_empty);
            }
            delegateAdapter.updateUserHeaderTitle(sign);
        }
    }

    /**
     * For cid "4", sends MSG_REFRESH without first removing a queued one.
     */
    public void onEvent(UpdateMyFragmentEvent event) {
        if (getActivity() != null) {
            //刷新列表
            if ("4".equals(cid)) {
                handler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    }

    /**
     * Sets shareLink and shareTitle from ext (empty strings when missing), takes share_model, and
     * builds the float entrance from float_btn, copying it to authEntity when it is not null. Head
     * modules of type 2107 are then parsed as float-button data, replace that entrance and are
     * removed from head; walking from the end keeps the remaining indices valid while removing.
     * With several such modules, the one with the lowest index is handled last and wins.
     */
    private void applyShareAndFloat(ChannelModuleEntity channelModuleEntity) {
        if (channelModuleEntity.getExt() != null) {
            shareLink = "";
            if (!StringUtils2.isEmpty(channelModuleEntity.getExt().getShare_url())) {
                shareLink = channelModuleEntity.getExt().getShare_url();
            }
            shareTitle = "";
            if (!StringUtils2.isEmpty(channelModuleEntity.getExt().getShare_title())) {
                shareTitle = channelModuleEntity.getExt().getShare_title();
            }
            shareModel = channelModuleEntity.getExt().getShare_model();

            floatEntrance = FloatButtonHelper.buildEntrance(channelModuleEntity.getExt().getFloat_btn(), this.context);
            if (floatEntrance != null) {
                authEntity.setFloatEntrance(floatEntrance);
            }
        }
        if (channelModuleEntity.getHead() != null) {
            for (int i = channelModuleEntity.getHead().size() - 1; i >= 0; i--) {
                if (channelModuleEntity.getHead().get(i).getType() == 2107) {
                    InfoFlowFloatButtonEntity infoFlowFloatButtonEntity = parseJson(channelModuleEntity.getHead().get(i).getData(), InfoFlowFloatButtonEntity.class);
                    Logger.debug("获取到了悬浮窗数据"+infoFlowFloatButtonEntity.toString());
                    floatEntrance =
                            FloatButtonHelper.buildInfoFlowEntrance(infoFlowFloatButtonEntity, this.context);
                    if (floatEntrance != null) {
                        authEntity.setFloatEntrance(floatEntrance);
                    }
                    channelModuleEntity.getHead().remove(i);
                }
            }
        }
    }
}
