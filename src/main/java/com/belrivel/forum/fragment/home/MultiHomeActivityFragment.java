/*
 * Shows a paged activity feed in a RecyclerView inside a column fragment, filling it first from a
 * disk cache and then from the home-tab API. onFirstUserVisible creates the cache, builds the
 * views and listeners, then calls loadCachedData, which draws any cached feed and requests the
 * first page through loadData. On success the loadData callback advances page and the lastTime
 * cursor, caches first-page results, and sets canLoadMore; the scroll preloader reads that flag,
 * together with loading, to decide when to fetch the next page. Pull-to-refresh, channel tag
 * events and the scroll-to-top methods reset through cancelAndReset before requesting page one
 * again.
 */
package com.belrivel.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.entity.home.HomeActivitysEntity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.HomeApi;
import lib.base.util.cache.DataCache;
import app.util2.Logger;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.channel.tag.ChannelTag;

import retrofit2.Call;

/**
 * The fields page, lastTime, loading and canLoadMore are shared between every request path and the
 * callbacks, so each refresh path resets page and lastTime before calling loadData.
 */
public class MultiHomeActivityFragment extends BaseColumnFragment {
    /**
     * Page value that marks a fresh load; onSuc clears the adapter and writes the cache, and
     * onOtherRet falls back to the cache, only when page equals it.
     */
    public static final int FIRST_PAGE = 1;
    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * 是否正在加载
     */
    private boolean loading = true;
    /**
     * 上一次数据请求返回的游标
     */
    private String lastTime = "0";
    /**
     * 是否可加载更多
     */
    private boolean canLoadMore = true;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;

    /**
     * Holds the latest request so cancelAndReset can cancel it before a new first-page request
     * starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter adapter;
    /**
     * Built in initColumnViews as "homeActivity" plus tabId; for example, tabId 7 gives
     * "homeActivity7", so each tab keeps its own cached first page.
     */
    private String cacheKey;
    /**
     * Null until onFirstUserVisible creates it, which is why clearCacheData checks for null.
     */
    private DataCache cache;

    /**
     * 重置页码
     */
    private void cancelAndReset() {
        // Putting both page and the cursor back to their start values makes the next loadData ask
        // for the first page, so onSuc replaces the list instead of appending to it.
        page = FIRST_PAGE;
        lastTime = "0";
        // Null until the first loadData call.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 回到顶部
     */
    private void scrollColumnToTop() {
        if (recyclerView != null) {
            // When more than 20 rows are above the screen, the list jumps to row 20 first, so the
            // smooth scroll covers at most 20 rows; for example, first visible row 150 jumps to 20
            // and then animates to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 先展示缓存数据，再请求接口
     */
    private void loadCachedData() {
        // Entries of the older HomeActivitysEntity type would fail the cast on the next line, so
        // the whole cache is cleared before reading it.
        if (cache.getAsObject(cacheKey) instanceof HomeActivitysEntity) { //旧类型的缓存直接清空
            cache.clear();
        }
        ModuleDataEntity.DataEntity cachedEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        // Only a cached entity with a non-empty feed counts as usable; otherwise the code goes
        // straight to the network.
        if (cachedEntity != null && cachedEntity.getFeed() != null && cachedEntity.getFeed().size() > 0) {
            refreshView(cachedEntity, true);
            // The spinner stays on until the request's onAfter turns it off.
            swiperefreshlayout.setRefreshing(true); //已显示缓存，显示刷新状态
            cancelAndReset();
            loadData(tabId, channelId, "", page, lastTime); //请求接口
        } else { //缓存为空，直接请求接口
            loadData(tabId, channelId, "", page, lastTime);
        }
    }

    /**
     * 更新 ui
     */
    private void refreshView(ModuleDataEntity.DataEntity entity, boolean isCache) {
        // Only dismisses the loading view; entity and isCache are not used here, and rows reach
        // the list through adapter.addData in onSuc.
        if (loadingView.isShowing()) {
            loadingView.dismissLoadingView();
        }
    }

    /**
     * 请求列表数据
     */
    private void loadData(int tabId, int channelId, String lastLoadDate, int page, String lastTime) {
        // Set before enqueueing so the preloader's isLoading blocks a second page request until
        // onAfter clears the flag.
        this.loading = true;
        // The parameters page and lastTime shadow the fields of the same name; the fields change
        // only in the callbacks. The selected city adcode is sent with every request.
        call = ApiClient.getInstance().create(HomeApi.class).getHomeTabData(tabId, channelId, page, lastTime, lastLoadDate, ValueUtils.INSTANCE.getSelectCityAdcode());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Clears the loading flag, notifies the base class through onRequestFinished,
                    // and stops the spinner; swiperefreshlayout is null once the binding has been
                    // cleared.
                    loading = false;
                    onRequestFinished();
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                try {
                    // Shows the failed state with the code; the failed-click listener then retries
                    // with the current page and lastTime.
                    loadingView.showFailed(false, code);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                try {
                    // Code 1211 shows the pai_topic_error message instead of falling back to the
                    // cache.
                    if (code == 1211) {
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        if (cache.getAsObject(cacheKey) instanceof HomeActivitysEntity) { //旧类型的缓存直接清空
                            cache.clear();
                        }
                        ModuleDataEntity.DataEntity cachedEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        // Only a first-page answer shows the cached entity, or the loading state
                        // if there is none; later pages leave the list as it is.
                        if (MultiHomeActivityFragment.this.page == FIRST_PAGE) {
                            if (cachedEntity != null) {
                                refreshView(cachedEntity, false);
                            } else {
                                loadingView.showLoading(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    loadingView.dismissLoadingView();
                    // A non-empty top, head or feed list sets footer state 1104 and keeps paging
                    // on; when all three are empty, footer state 1105 and canLoadMore false stop
                    // the preloader.
                    if ((data.getData().getTop() != null && data.getData().getTop().size() > 0)
                            || (data.getData().getHead() != null && data.getData().getHead().size() > 0)
                            || (data.getData().getFeed() != null && data.getData().getFeed().size() > 0)
                    ) {
                        adapter.setFooterState(1104);
                        canLoadMore = true;
                    } else {
                        adapter.setFooterState(1105);
                        canLoadMore = false;
                    }
                    // The server's cursor replaces lastTime and is sent with the next page
                    // request.
                    MultiHomeActivityFragment.this.lastTime = data.getData().getCursors();
                    int listSize = data.getData().getFeed().size();
                    if (MultiHomeActivityFragment.this.page == FIRST_PAGE) {
                        onDataLoaded(data.getData());
                        // Without module data the empty state is shown and the method returns
                        // before cleanData, caching and page++, so page stays at FIRST_PAGE.
                        if (!data.getData().hasModuleData()) { //没有模块数据，显示空状态
                            if (isInChannel) {
                                // Inside a channel whose parent handles refresh, the loading view
                                // is only dismissed instead of showing the empty page.
                                if (!isRefreshHandledByParent()) {
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        }
                        // The first page replaces the old rows, and only this page is written to
                        // the cache, so the cache holds at most one page per tab.
                        adapter.cleanData();
                        if (listSize == 0) { //列表为空时显示提示
                            loadingView.showEmptyWithIcon(R.mipmap.icon_empty, "这两天没有活动安排哦，敬请期待~");
                        }
                        cache.put(cacheKey, data.getData());
                    }
                    // Rows are appended and then page advances; for example, a first answer at
                    // page 1 leaves page 2 for the next onLoadMore.
                    adapter.addData(data.getData());
                    MultiHomeActivityFragment.this.page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化Views
     */
    private void initColumnViews() {
        if (getArguments() != null) {
            // Values from the bundle built in newInstance override the field defaults; missing
            // keys give page 0 and lastTime "0".
            page = getArguments().getInt("page", 0);
            lastTime = getArguments().getString("last_time", "0");
        }
        cacheKey = "homeActivity" + tabId;

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        // Inside a channel, pull-to-refresh is turned off when the parent handles refresh; outside
        // a channel, the scroll listener toggles it instead.
        if (isInChannel) {
            swiperefreshlayout.setEnabled(!isRefreshHandledByParent());
        }

        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's view pool and the virtual layout manager.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        // A zero change duration makes changed rows redraw without the default change animation.
        if (recyclerView.getItemAnimator() != null) { //取消条目变化动画
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置监听器
     */
    private void initColumnListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts from page one with a fresh cursor, so the response replaces the list.
                cancelAndReset(); //重置页码
                loadData(tabId, channelId, "", page, lastTime);
            }
        });
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry keeps the current page and lastTime, so after a failed later page the
                // same page is requested again.
                loadingView.showLoading(false);
                MultiHomeActivityFragment.this.loadData(tabId, channelId, "", page, lastTime);
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                MultiHomeActivityFragment.this.loadData(tabId, channelId, "", page, lastTime);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh is enabled only while the first item is
                    // fully visible, so a swipe down in mid-list scrolls instead of refreshing.
                    swiperefreshlayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return canLoadMore;
            }

            @Override
            public void onLoadMore() {
                // Set here as well as in loadData, so the preloader sees a load in progress at
                // once.
                MultiHomeActivityFragment.this.loading = true;
                // Footer state 1103 is shown while the next page is requested.
                adapter.setFooterState(1103);
                loadData(tabId, channelId, "", page, lastTime);
            }

            @Override
            public int getPreloadOffset() {
                // Returned to RecyclerViewMoreLoader with preloading enabled; that class decides
                // how the offset of 4 is applied.
                return 4;
            }

            @Override
            public boolean isPreloadEnabled() {
                return true;
            }

        }));
    }

    /**
     * 新建Fragment
     */
    public static MultiHomeActivityFragment newInstance(int tabId, int channelId, boolean isInChannel, String lastLoadDate, int page, String lastTime, ChannelAuthEntity channelAuthEntity) {
        // Keys are read back by the base class and by initColumnViews; lastLoadDate is stored
        // under the "city" key.
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        args.putString("city", lastLoadDate);
        args.putInt("page", page);
        args.putString("last_time", lastTime);
        return newInstanceWithBundle(args);
    }

    /**
     * 使用给定的 bundle 新建Fragment
     */
    public static MultiHomeActivityFragment newInstanceWithBundle(Bundle args) {
        MultiHomeActivityFragment fragment = new MultiHomeActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applySkin(Module module) {
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 before the view is bound or after unbind clears the field.
        if (swiperefreshlayout == null) {
            return 0;
        } else {
            return swiperefreshlayout.getMeasuredHeight();
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeactivity;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onFirstUserVisible.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFirstUserVisible() {
        // Checks first so that a repeated call does not register the fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        Logger.e("MultiHomeActivityFragment", "onFirstUserVisible");
        //数据都未开始加载，所以直接显示正在加载
        loadingView.showLoading(false);
        // The cache must be created before initColumnViews and loadCachedData, which both use it.
        cache = DataCache.get(context);
        // Views and the adapter must exist before listeners attach to them, and both must exist
        // before loadCachedData, whose refresh uses swiperefreshlayout and whose callbacks use the
        // adapter.
        initColumnViews(); //设置视图
        initColumnListeners(); //设置监听器
        loadCachedData(); //获取/刷新数据
    }

    @Override
    public void init() {
        super.init();
        Logger.e("MultiHomeActivityFragment", "init");
    }

    @Override
    public void clearCacheData() {
        if (cache != null) {
            // Does nothing before onFirstUserVisible has created the cache.
            cache.flush(cacheKey);
        }
    }

    public void onEvent(ChannelTag channelTag) {
        //仅在频道内且标签匹配时重新刷新
        if (isInChannel) {
            // A null channelAuth or a different tag ignores the event; a match resets paging,
            // scrolls up and reloads.
            if (channelAuth != null && channelTag.getTag().equals(channelAuth.getTag())) {
                cancelAndReset(); //重置页码，返回顶部
                scrollColumnToTop();
                loadData(tabId, channelId, "", page, lastTime);
            }
        }
    }

    /**
     * 返回顶部并刷新，同时显示加载动画
     * */
    @Override
    public void scrollToTopAndRefresh() {
        scrollColumnToTop();
        // If a refresh is already showing, nothing new is requested; otherwise the spinner starts
        // and the reload follows 1000 ms later, after the scroll has begun.
        if (!swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MultiHomeActivityFragment.this.cancelAndReset(); //重置页码
                    MultiHomeActivityFragment.this.loadData(tabId, channelId, "", page, lastTime);
                }
            }, 1000);
        }
    }

    /**
     * 该方法主要适用于backToTop相关判断
     * */
    @Override
    public void smoothScrollToTopAndRefresh() {
        // Returns early when the view is not bound or has been unbound.
        if (recyclerView == null)
            return;

        // Same jump to row 20 as scrollColumnToTop, then the same delayed reset and reload as
        // scrollToTopAndRefresh.
        if (layoutManager.findFirstVisibleItemPosition() > 20) {
            recyclerView.scrollToPosition(20);
        }
        recyclerView.smoothScrollToPosition(0);
        if (!swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelAndReset(); //重置页码
                    loadData(tabId, channelId, "", page, lastTime);
                }
            }, 1000);
        }
    }
}
