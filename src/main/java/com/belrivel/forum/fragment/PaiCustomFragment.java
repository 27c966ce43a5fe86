/*
 * Shows a feed in a RecyclerView laid out by a VirtualLayoutManager and filled by a
 * PaiDelegateAdapter, inside a pull-to-refresh layout with a MainTabBar. initView builds the views
 * and listeners in setupViews, registers on the application event bus, then shows the loading view
 * and calls refreshData. Every request goes through loadData, which reads the cursor, tab and
 * topic from the adapter and writes the response, footer state and next cursors back into it,
 * while the loading flag stays set until onAfter. Pull-down, tab-bar double clicks, publish,
 * logout and refresh events all end in the same refresh listener. Like, reply and delete events
 * change the adapter's items in place.
 */
package com.belrivel.forum.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.ViewState;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.SideApi;
import app.network.ApiClient;
import app.callback3.Callback;
import app.event.PaiRefreshEvent;
import app.model.publish.SortHolder;
import app.model.publish.PaiPublishResult;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.net.callback.ApiCallback;
import retrofit2.Call;

public class PaiCustomFragment extends BaseColumnFragment {
    @BindView(R.id.swipeRefreshLayout)
    public QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    /**
     * Created in setupViews; the event handlers and loadData dereference it, so nothing may reach
     * them before initView has run setupViews.
     */
    private PaiDelegateAdapter delegateAdapter;
    /** The page type the adapter shows (its default tab); no caller passes one, so it stays 0. */
    private int pageType;
    /**
     * Created in setupViews before the adapter, which takes it in its constructor; the scroll and
     * tab listeners read positions from it.
     */
    private VirtualLayoutManager layoutManager;
    /**
     * Null until setupViews runs, which is why every caller outside setupViews checks it first.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private SideApi paiService = ApiClient.getInstance().create(SideApi.class);
    /**
     * Set at the start of loadData and cleared in onAfter; the pre-loader reads it through
     * isLoading.
     */
    private boolean loading = false;
    /**
     * Read from the "isInMaintab" argument in initView; when false, onModuleChanged gives the
     * title a normal typeface and wires the back view.
     */
    private boolean isInMainTab = false;
    private boolean shouldAutoRefresh = true;

    /**
     * Returns the top pixel of the item at an adapter position, or 0 when that item has no
     * laid-out view, for example after it scrolled off screen.
     */
    private int getViewTopAt(int position) {
        View view = layoutManager.findViewByPosition(position);
        return view != null ? view.getTop() : 0;
    }

    /**
     * The bus registration is paired with the unregister call in onDestroy.
     */
    private void registerEventListeners() {
        MyApplication.getBus().register(this);
        mainTabBar.setOnCenterDoubleClickListener(new Callback() {
            @Override
            public void invoke() {
                scrollToTopAndRefresh();
            }
        });
    }

    private void setupViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Detaches the adapter and clears its data before the request; refreshData passes
                // isLoadMore false, so on tab 1 a failure shows the full-page failed view.
                detachAdapter(delegateAdapter);
                clearAdapterData();
                refreshData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // With no item animator, in-place updates such as likes and replies redraw without change
        // animations.
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int totalCount = delegateAdapter.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisiblePosition + 1 == delegateAdapter.getItemCount()) {
                        if (delegateAdapter.canLoadMore()) {

                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The loader is given the shared loading flag, the adapter's canLoadMore, a preload count
        // of 4 and auto-load on; each load-more sets footer state 1103 and then requests with
        // isLoadMore true.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(
                        new LoadMoreCallback() {
                            @Override
                            public boolean isLoading() {
                                return loading;
                            }

                            @Override
                            public boolean canLoadMore() {
                                return delegateAdapter.canLoadMore();
                            }

                            @Override
                            public void onLoadMore() {
                                delegateAdapter.setFooterState(1103);
                                loadData(true);
                            }

                            @Override
                            public int getPreloadCount() {
                                return 4;
                            }

                            @Override
                            public boolean isAutoLoad() {
                                return true;
                            }
                        }
                ));
        // The layout manager is created here, before the adapter that receives it.
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's recycled view pool and the child fragment manager.
        delegateAdapter = new PaiDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        delegateAdapter.setPageType(pageType);
        // The divider is built from the adapter's list of sub-adapters.
        recyclerView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);

        delegateAdapter.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 maps to adapter tab 1 and any other tab maps to tab 2; the first visible
                // position and its top offset go to switchTab, whose result decides whether a load
                // is needed.
                int position = layoutManager.findFirstVisibleItemPosition();
                boolean refresh;
                if (tab.getPosition() == 0) {
                    refresh = delegateAdapter.switchTab(1, position, getViewTopAt(position));
                } else {
                    refresh = delegateAdapter.switchTab(2, position, getViewTopAt(position));
                }
                if (refresh) {
                    // When the user has scrolled to or past the row above the tab strip, that row
                    // is pinned to the top; e.g. with the tab at 5 and first visible item 8, the
                    // list scrolls to 4 with offset 0.
                    if (position >= delegateAdapter.getTabPosition() - 1) {
                        layoutManager.scrollToPositionWithOffset(delegateAdapter.getTabPosition() - 1, 0);
                    }
                    delegateAdapter.setFooterState(1107);
                    // Tab switches load with isLoadMore true, so a failure on tab 1 shows an
                    // inline error instead of the full-page one.
                    loadData(true);
                } else {
                    // restore the scroll position saved for this tab
                    if (position >= delegateAdapter.getTabPosition()) {
                        ViewState viewState = delegateAdapter.getViewState();
                        layoutManager.scrollToPositionWithOffset(viewState.getPosition(), viewState.getOffset());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        delegateAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // 1106 is the footer state the failure paths set, so a click on a failed footer
                // retries with a fresh load.
                if (state == 1106) {
                    refreshData();
                }
            }
        });

        // A click on the failed view puts the loading view back before retrying.
        stateLayout.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showLoadingView(true);
                refreshData();
            }
        });

    }

    /**
     * The arguments may carry the boolean "isInMaintab", which initView reads.
     */
    public static PaiCustomFragment newInstance(Bundle args) {
        PaiCustomFragment fragment = new PaiCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void clearAdapterData() {
        delegateAdapter.clearData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_custom;
    }

    @Override
    public void onModuleChanged(Module module) {
        if (mainTabBar != null) {
            mainTabBar.bindModule(module);
            if (!isInMainTab) {
                mainTabBar.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The back view calls onBackPressed only when the fragment is still attached to an
                // activity.
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                });
            }
        }
    }

    /**
     * Goes through the same request as load-more; isLoadMore false only changes how a failure on
     * tab 1 is shown.
     */
    public void refreshData() {
        loadData(false);
    }

    public void loadData(boolean isLoadMore) {
        loading = true;
        // Cursor and tab are captured before the request, so the callbacks use the values the
        // request was sent with even if the tab changes meanwhile.
        int cursor = delegateAdapter.getCursor();
        int tab = delegateAdapter.getTab();
        String topic = delegateAdapter.getTopic();
        paiService.getSideIndex(delegateAdapter.getCursor(), tab, topic).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    stateLayout.dismissLoadingView();
                    // Footer state 1105 is set only when top, head and feed are all null or empty;
                    // e.g. top null, head empty and three feed items gives 1104.
                    boolean hasHeaderData = data.getData().getTop() != null && data.getData().getTop().size() > 0;
                    boolean hasBannerData = data.getData().getHead() != null && data.getData().getHead().size() > 0;
                    boolean hasContentData = data.getData().getFeed() != null && data.getData().getFeed().size() > 0;
                    if (!hasHeaderData && !hasBannerData && !hasContentData) {
                        delegateAdapter.setFooterState(1105);
                    } else {
                        delegateAdapter.setFooterState(1104);
                    }
                    // On tab 1 clearFeed runs with the request's cursor before the new data is
                    // added; other tabs add the data directly.
                    if (tab == 1) {
                        delegateAdapter.clearFeed(cursor);
                        delegateAdapter.addData(data.getData(), cursor);
                    } else {
                        delegateAdapter.addData(data.getData(), cursor);
                    }
                    // Stores the cursors from the response so that the next loadData reads them
                    // from the adapter.
                    delegateAdapter.setCursors(data.getData().getCursors(),cursor);
                    delegateAdapter.updateViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable ex, int errorcode) {
                try {
                    delegateAdapter.setFooterState(1106);
                    if (tab == 1) {
                        if (isLoadMore) {
                            delegateAdapter.showError(errorcode, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(true);
                                }
                            });

                        } else {
                            stateLayout.showFailed(true, errorcode);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                stateLayout.dismissLoadingView();
                delegateAdapter.setFooterState(3);
                if (tab == 1) {
                    if (isLoadMore) {
                        delegateAdapter.showError(ret, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    } else {
                        stateLayout.showFailed(true, ret);
                    }
                } else {
                    delegateAdapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    hasLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public int getColumnId() {
        return 0;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return null;
    }

    public String getToolbarTitle() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachAdapter(delegateAdapter);
        MyApplication.getBus().unregister(this);
    }

    /**
     * After a publish the list goes to the top and reloads.
     */
    public void onEvent(PaiPublishResult result) {
        scrollToTopAndRefresh();
    }

    public void onEvent(SortHolder sortHolder) {

    }

    /**
     * After logout the tab bar's user info is redrawn and the list reloads through the
     * pull-to-refresh path, with the state layout's loading view dismissed first.
     */
    public void onEventMainThread(LoginOutEvent event) {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
        if (refreshListener != null) {
            stateLayout.dismissLoadingView();
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mainTabBar!=null) {
                mainTabBar.refreshUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setupViews();

        registerEventListeners();
        if (delegateAdapter.getDefaultTab(pageType) == 3) {
            delegateAdapter.switchTab(2, 0, 0);
        }
        if (getArguments() != null) {
            isInMainTab = getArguments().getBoolean("isInMaintab", false);
        }
        stateLayout.showLoadingView(true);
        refreshData();
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                }, 1000);
            }
        }
    }
    public void onEvent(UpdateUserInfoEvent event) {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    /**
     * This handler and the three below change single items in the adapter by id, with no request
     * sent.
     */
    public void onEvent(PaiNewLikeEvent event) {
        delegateAdapter.updateLike(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiNewReplyEvent replyEvent) {
        delegateAdapter.addReply(replyEvent.getSideId(), replyEvent.getReplyEntity());
    }

    public void onEvent(PaiDeleteReplyEvent deleteReplyEvent) {
        delegateAdapter.deleteReply(deleteReplyEvent.getSideId(),deleteReplyEvent.getReplyId());
    }

    public void onEvent(PaiDeleteEvent deleteEvent) {
        delegateAdapter.deletePai(deleteEvent.getId());
    }


    /**
     * Reloads the list the same way as the logout handler.
     */
    public void onEventMainThread(PaiRefreshEvent refreshEvent) {
        if (refreshListener != null) {
            stateLayout.dismissLoadingView();
            refreshListener.onRefresh();
        }
    }
}
