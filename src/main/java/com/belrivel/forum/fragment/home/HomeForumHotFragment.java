/*
 * Shows a paged feed of module data in a RecyclerView. Pages come from HomeApi using a page number
 * and a server cursor, and a per-tab disk cache is used when the first page fails.
 * onFirstUserVisible builds the list and refresh wiring, shows any cached page, then calls
 * requestData. Pull-to-refresh, tab reselect, scroll-to-top and matching ChannelTag events restart
 * from page 1 through resetPaging followed by requestData. page, cursor, loadingMore and hasMore
 * are shared between the request callbacks and the load-more listener: a usable success advances
 * page and cursor, onAfter clears loadingMore, and only a first-page success writes the cache.
 */
package com.belrivel.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.HomeApi;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.channel.tag.ChannelTag;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.util2.cache.CacheManager;
import app.util2.Logger;
import lib.base.util.cache.DataCache;

import retrofit2.Call;

public class HomeForumHotFragment extends BaseColumnFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the most recent call so that resetPaging can cancel it before a restart from page 1.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request; // 网络请求
    /**
     * Only updateFooterState reads this value; it is not sent with the request, so it only decides
     * the footer when cached data is shown.
     */
    private static final int PAGE_SIZE = 10;// 列表分页加载数量
    private InfoFlowDelegateAdapter adapter; // 适配器

    /**
     * The value 1 marks the first page. The callbacks test page == 1 to choose between replacing
     * the list and appending to it, and between the cache fallback and an error footer.
     */
    private int page = 1; // 列表页数
    /**
     * Server position sent with each request. A usable success replaces it with the response's
     * cursors value, and resetPaging sets it back to "0".
     */
    private String cursor = "0";

    private VirtualLayoutManager layoutManager; // 布局管理器
    /**
     * Starts true and is set false at the first idle scroll state, so that block in
     * onScrollStateChanged runs at most once per fragment instance.
     */
    private boolean searchBarVisible = true; // 搜索框是否可见

    /**
     * onFirstUserVisible replaces this with the same prefix plus tabId, so each tab keeps its own
     * cached first page; clearCacheData removes under that key.
     */
    public String cacheKey = "forum_hot_cache_key";
    private DataCache cacheManager;
    /**
     * Last first page read from cacheManager. showCachedData renders whatever this holds, so it
     * must be non-null before that call.
     */
    private DataEntity cachedData;

    /**
     * Its callback handles no messages; the handler is used here only for the 200 ms delayed
     * showContent after a success.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    private boolean loadingMore; // 正在加载更多
    /**
     * Set only by a successful response, from whether it had module data; failures leave it
     * unchanged, so load-more can retry after an error.
     */
    private boolean hasMore = true; // 是否有更多数据


    /**
     * Builds the next call from page and cursor, plus the stored select_name and the selected city
     * code, then routes the response. A first page replaces the list or falls back to the cache;
     * later pages append or set an error footer.
     */
    private void requestData() {
        String select_name = CacheManager.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(HomeApi.class).
                getHomeTabData(tabId, channelId, page, cursor, select_name, ValueUtils.INSTANCE.getSelectCityAdcode());
        // Any request in flight, page 1 included, blocks load-more until onAfter clears it.
        loadingMore = true;
        // 请求数据
        request.enqueue(new ApiCallback<BaseEntity<DataEntity>>() {
            // Stops the refresh spinner and clears loadingMore so the load-more listener can start
            // another page.
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    loadingMore = false;
                    onRequestFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<DataEntity>> call, Throwable is, int ret) {
                // Code 1002 returns before any state change, so the current list, footer and page
                // stay as they are.
                if (ret == 1002) {
                    return;
                }
                try {
                    // On page 1 the stored first page is preferred over the failure screen. Its
                    // retry button shows loading and calls requestData again, still with page 1.
                    // Later pages only change the footer.
                    if (page == 1) {
                        cachedData = (DataEntity) cacheManager.get(cacheKey);
                        if (cachedData == null) {
                            stateView.showFailed(false, ret);
                            stateView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stateView.showLoading(false);
                                    requestData();
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onOtherRet(BaseEntity<DataEntity> o, int ret) {
                try {
                    // Code 1211 shows the pai_topic_error message instead of the failure screen
                    // and leaves the footer untouched.
                    if (ret == 1211) {
                        stateView.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        // Unlike onFail, this path sets footer 1106 even on page 1, before the
                        // cache fallback.
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            cachedData = (DataEntity) cacheManager.get(cacheKey);
                            if (cachedData == null) {
                                stateView.showFailed(false, o.getRet());
                                stateView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stateView.showLoading(false);
                                        requestData();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onSuc(BaseEntity<DataEntity> moduleDataEntityBaseEntity) {
                try {
                    // A success code without data is handled like a failure: footer 1106, then the
                    // cache fallback on page 1.
                    if (moduleDataEntityBaseEntity.getRet() == 0 && moduleDataEntityBaseEntity.getData() != null) {
                        // The same test sets both the footer and hasMore. An empty page stops
                        // load-more until a later response, such as a refresh, has module data
                        // again.
                        if (moduleDataEntityBaseEntity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }

                        if (page == 1) {
                            onDataLoaded(moduleDataEntityBaseEntity.getData());
                            // An empty first page returns early. page and cursor do not advance,
                            // and the adapter and cache keep their previous contents; onDataLoaded
                            // has already seen the empty data.
                            if (!moduleDataEntityBaseEntity.getData().hasModuleData()) {
                                // 没有数据
                                if (isInChannel) {
                                    // When isRefreshHandledByParent is true, content is shown
                                    // instead of the empty state.
                                    if (!isRefreshHandledByParent()) {
                                        stateView.showEmpty(false);
                                    } else {
                                        stateView.showContent();
                                    }
                                } else {
                                    stateView.showEmpty(false);
                                }
                                return;
                            }
                            // The list is cleared first so that a refresh replaces rows instead of
                            // appending them. The response data itself is cached and is what
                            // showCachedData later renders.
                            adapter.cleanDataWithNotify();
                            cacheManager.put(cacheKey, moduleDataEntityBaseEntity.getData());
                            adapter.setData(moduleDataEntityBaseEntity.getData());
                        } else {
                            adapter.addData(moduleDataEntityBaseEntity.getData());
                        }

                        // Content is revealed 200 ms after the adapter has received the new rows.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stateView.showContent();
                            }
                        }, 200);

                        // Cursor and page advance only here. For example, page 1 with cursor "0"
                        // becomes page 2 with the returned cursor. Later pages advance even when
                        // they are empty.
                        cursor = moduleDataEntityBaseEntity.getData().getCursors();
                        page++;
                    } else {
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            cachedData = (DataEntity) cacheManager.get(cacheKey);
                            if (cachedData == null) {
                                stateView.showFailed(false, moduleDataEntityBaseEntity.getRet());
                                stateView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stateView.showLoading(false);
                                        requestData();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    // 展示缓存历史数据
    private void showCachedData() {
        // Replaces the list with cachedData and sets the footer from its feed size, leaving
        // hasMore unchanged. For example, a cached feed of 7 entries gives footer 1105, while 10
        // or more give 1104.
        stateView.showContent();
        adapter.cleanDataWithNotify();
        adapter.addData(cachedData);
        updateFooterState(cachedData.getFeed().size());
    }

    /**
     * Must run before any request or cached display, since the callbacks and showCachedData use
     * adapter and layoutManager; onFirstUserVisible calls it before reading the cache.
     */
    private void initColumnViews() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the RecyclerView's own view pool and this layout manager. ModuleDivider
        // reads the adapter's sub-adapters, so the adapter must exist before the divider is added.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(),
                layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw at once instead of cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // RecycleView绑定刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                requestData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition; // 最后一个可视子项位置

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滚动监听
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is enabled only while the first item is fully
                // visible, so a downward drag in mid-list scrolls instead of refreshing.
                if (!isInChannel) {
                    swipeRefreshLayout
                            .setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动状态改变
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    stateView.showContent();
                    searchBarVisible = false;
                    Logger.logTaggedInfo("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }
        });

        // 更新swipeRefreshLayout enable状态
        if (isInChannel) {
            // Inside a channel, refresh is enabled or disabled once here, and the scroll listener
            // above never changes it.
            swipeRefreshLayout.setEnabled(!isRefreshHandledByParent());
        }

        /**
         * 绑定加载更多
         */
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoadingMore() {
                return loadingMore;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                adapter.setFooterState(1103); // 上拉加载更多
                // Uses the page and cursor that the last usable success already advanced.
                requestData();
            }

            @Override
            public int getThreshold() {
                return 4; // 滚动到底部前必须加载数据的预设item个数
            }

            @Override
            public boolean isPreloadEnabled() {
                return true; // 是否开启预加载
            }
        }));
    }

    /**
     * Passes the four values through the arguments bundle under fixed keys, which Android keeps
     * when the fragment is recreated.
     */
    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean inChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", inChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        HomeForumHotFragment fragment = new HomeForumHotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    /**
     * 重置分页数据
     */
    private void resetPaging() {
        // Leaves hasMore, loadingMore and the adapter untouched; the next first-page success
        // clears the list.
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * 滑动到顶部
     */
    private void scrollColumnToTop() {
        // 回到顶部
        if (recyclerView != null) {
            // 当前第一个可视item位置大于5时前禁用平滑滚动
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                // Far down the list, it first jumps to position 5 so the smooth scroll stays
                // short. For example, first visible 40 jumps to 5 and then animates to 0, while
                // first visible 3 animates directly.
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    private void updateFooterState(int feedSize) {
        // A negative feedSize matches neither branch and leaves the footer unchanged.
        if (feedSize >= PAGE_SIZE) {
            adapter.setFooterState(1104);
        } else if (feedSize >= 0 && feedSize < PAGE_SIZE) {
            adapter.setFooterState(1105);
        }
    }

    @Override
    public void onFirstUserVisible() {
        // Checking first avoids registering twice; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(HomeForumHotFragment.this)) {
            MyApplication.getBus().register(HomeForumHotFragment.this);
        }
        // A tab-specific key keeps tabs from reading each other's cached first page.
        cacheKey = "forum_hot_cache_key" + tabId;
        stateView.showLoading(false);
        cacheManager = DataCache.getInstance(context);
        initColumnViews();
        try {
            // A stored object of another type is treated as no cache instead of crashing.
            cachedData = (DataEntity) cacheManager.get(cacheKey);
        } catch (ClassCastException e) {
            cachedData = null;
            e.printStackTrace();
        }
        if (cachedData != null) {
            // The spinner stays on over the cached page until the request's onAfter stops it.
            swipeRefreshLayout.setRefreshing(true);
            showCachedData();
        }
        requestData();
    }


    @Override
    public void clearCacheData() {
        // cacheManager is null until onFirstUserVisible, so clearing before then does nothing.
        if (cacheManager != null) {
            cacheManager.remove(cacheKey);
        }
    }

    @Override
    public int getHeaderHeight() {
        // This is 0 until the layout has been measured.
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // Both moves are instant. The restart waits one second and only starts when no
                // refresh is running; because the spinner is turned on at once, repeated calls
                // within that second do not queue extra restarts.
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.scrollToPosition(0);
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            requestData();
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(HomeForumHotFragment.this);
        super.onDestroy();
    }

    public void onEvent(ChannelTag channelTag) {
        // Only a tag equal to this channel's tag restarts the list; outside a channel, or with no
        // channelAuth, every event is ignored.
        if (isInChannel && channelAuth != null && channelTag.getTag().equals(channelAuth.getTag())) {
            resetPaging();
            scrollColumnToTop();
            requestData();
        }
    }

    @Override
    public void onVisible() {
        // 当前fragment选中时
        super.onVisible();

    }

    @Override
    public void onTabReselected() {
        // 当前fragment重新选中时
        try {
            // After scrolling up, it uses the same one-second delayed restart as
            // smoothScrollToTopAndRefresh, guarded by the spinner state.
            scrollColumnToTop();
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestData();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
