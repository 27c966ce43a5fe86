/*
 * Shows one tab's paged information feed in a RecyclerView, filled from the network and from a
 * disk cache kept per tab. On first visibility the fragment opens the cache, builds the list, and
 * then binds its refresh, scroll and retry listeners, in that order. Every load goes through
 * requestData, which sends the current page and cursor. A successful first page replaces the list
 * and is written to the cache, while later pages are appended. The fields page, cursor, loading
 * and hasMore are shared by the network callbacks and the scroll loader, and the refresh paths
 * call resetPaging before they request again.
 */
package com.belrivel.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.base.util.cache.DataCache;
import app.api.HomeApi;
import app.net.callback.ApiCallback;
import app.channel.tag.ChannelTag;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.cache.CacheManager;

import retrofit2.Call;

public class HomeInfoFlowFragment
        extends BaseColumnFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter adapter;
    /**
     * Page number sent with each request, starting at 1. Page 1 means the list is replaced and
     * cached, and the number only goes up after a successful load.
     */
    private int page = 1;
    /**
     * Cursor sent to the server. resetPaging sets it back to "0", and it is replaced by
     * getCursors() of each entity shown or loaded.
     */
    private String cursor = "0";
    /**
     * Last call enqueued, kept so resetPaging can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * True from requestData until onAfter runs. The load-more callback reports it so the scroll
     * loader does not start an overlapping request.
     */
    private boolean loading = false;
    /**
     * Set from hasModuleData() of each successful response, and reported to the scroll loader as
     * whether more pages exist.
     */
    private boolean hasMore = true;
    private DataCache cache;
    private String cacheKey;
    /**
     * Entity read back from the cache when a first-page request fails or returns a non-success
     * code.
     */
    private ModuleDataEntity.DataEntity cachedData;

    public HomeInfoFlowFragment() {
    }

    /**
     * Puts the tab id, channel id, in-channel flag and channel auth entity into the arguments
     * Bundle, so they are kept when the system re-creates the fragment.
     */
    public static HomeInfoFlowFragment newInstance(int tabId, int id, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        HomeInfoFlowFragment fragment = new HomeInfoFlowFragment();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", id);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds one cache entry per tab. For example, tab 3 gives "homeInfo3". It is set here so
        // it exists before the cache is read or cleared.
        cacheKey = "homeInfo" + tabId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_info_flow;
    }

    @Override
    public void clearCacheData() {
        // cache stays null until initCache runs on first visibility, so clearing before then does
        // nothing.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    /**
     * Must run before setupRecyclerView, which reads this cache straight away.
     */
    private void initCache() {
        resetPaging();
        cache = DataCache.get(activity);
    }

    private void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Load-more is driven by the scroll loader, which is given a preload count of 4. loadMore
        // sets loading before it requests, so further scroll callbacks see a load in progress.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public void loadMore() {
                loading = true;
                adapter.setFooterState(1103);
                requestData();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public boolean isPreloadEnabled() {
                return true;
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }
        }));

        // Retrying from the failed or empty view keeps the current page and cursor, so the same
        // page is asked for again.
        stateLayout.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showLoading(false);
                requestData();
            }
        });
        stateLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showLoading(false);
                requestData();
            }
        });
    }

    private void setupRecyclerView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Inside a channel, pull-to-refresh is enabled only when the parent does not handle
        // refreshing itself.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isRefreshHandledByParent());
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new VirtualLayoutManager(activity);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item-change updates redraw at once, with no change
            // animation.
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        // The adapter shares the RecyclerView's view pool and layout manager, and the divider is
        // built from the adapter's sub-adapters.
        adapter = new InfoFlowDelegateAdapter(activity, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        ModuleDivider divider = new ModuleDivider(activity, adapter.getAdapters());
        recyclerView.addItemDecoration(divider);

        ModuleDataEntity.DataEntity entity = null;
        // A cache read that throws, for example because the stored object is of another type,
        // leaves entity null, and the network path is then taken.
        try {
            entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no cache or an empty cached feed, the list waits on the loading view for the
        // network. Otherwise the cached feed is shown at once and page 1 is fetched again behind
        // the refresh indicator.
        if (entity == null || entity.getFeed().size() <= 0) {
            Logger.debug("ycc===>请求网络数据");
            requestData();
        } else {
            Logger.debug("ycc===>使用本地缓存");
            showEntity(entity, true);
            swipeRefreshLayout.setRefreshing(true);
            // showEntity has just taken the cached cursor, so this puts the cursor back to "0" and
            // the page to 1 before the fresh request.
            resetPaging();
            requestData();
        }
    }

    /**
     * Returns paging to the first page and cancels the last enqueued call before a new first-page
     * load.
     */
    private void resetPaging() {
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    private void scrollColumnToTop() {
        if (recyclerView != null) {
            // Jumps in two steps when the first visible item is past position 20: first to 20,
            // then to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Replaces the whole list with the given entity and takes its cursor. It does not change page.
     */
    private void showEntity(ModuleDataEntity.DataEntity dataEntity, boolean scrollToTop) {
        adapter.setData(dataEntity);
        adapter.setFooterState(4);
        if (scrollToTop) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        cursor = dataEntity.getCursors();
        if (stateLayout.isLoading()) {
            stateLayout.dismissLoadingView();
        }
    }

    private void showError(int status) {
        stateLayout.showFailed(false, status);
    }

    @Override
    public void setModule(Module module) {
    }

    @Override
    public void onFirstUserVisible() {
        // The guard stops a second registration on the event bus, which onEvent relies on.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        stateLayout.showLoading(false);
        Logger.debug("initiald onFirstUserVisible start===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        initCache();
        // Order matters: setupRecyclerView may already start a request, and it needs both the
        // cache from initCache and the adapter it creates itself.
        setupRecyclerView();
        bindListeners();
        Logger.debug("initiald onFirstUserVisible end===>" + System.currentTimeMillis() + " " + this.getClass().getName());
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug("initiald setUserVisibleHint ===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * If a refresh is already showing, this only scrolls. Otherwise it shows the indicator and
     * waits 1000 ms before fetching page 1 again.
     */
    @Override
    public void scrollToTopAndRefresh() {
        scrollColumnToTop();
        if (swipeRefreshLayout != null) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onRefresh() {
            // The adapter is detached through the base class before the first page is fetched
            // again.
            detachAdapter(adapter);
            resetPaging();
            requestData();
    }

    private void requestData() {
        loading = true;
        // The request also carries the stored select_name ("" if none) and the selected city
        // adcode.
        String select_name = CacheManager.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(HomeApi.class).getHomeTabData(tabId, channelId, page, cursor, select_name, ValueUtils.INSTANCE.getSelectCityAdcode());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    loading = false;
                    onRequestFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int status) {
                try {
                    // On failure the page is not advanced. Only a first-page failure falls back to
                    // the cached feed, and if the cache is empty the failed view is shown with the
                    // status.
                    adapter.setFooterState(1106);
                    if (page == 1) {
                        cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (cachedData != null) {
                            stateLayout.dismissLoadingView();
                            adapter.cleanDataWithNotify();
                            adapter.addData(cachedData);
                            Logger.error("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            stateLayout.showFailed(status);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                try {

                    if (stateLayout.isLoading()) {
                        stateLayout.dismissLoadingView();
                    }
                    if (response.getData().hasModuleData()) {
                        adapter.setFooterState(1104);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(1105);
                        hasMore = false;
                    }
                    if (page == 1) {
                        // The footer is shown on the first page only if its feed has items.
                        if (response.getData().getFeed() == null || response.getData().getFeed().size() == 0) {
                            adapter.setShowFoot(false);
                        } else {
                            adapter.setShowFoot(true);
                        }
                        onDataLoaded(response.getData());
                        // A first page with no module data shows the empty view, or just dismisses
                        // loading when a parent channel handles refresh. It then returns without
                        // caching or advancing page and cursor.
                        if (!response.getData().hasModuleData()) {
                            if (isInChannel) {
                                if (!isRefreshHandledByParent()) {
                                    stateLayout.showEmpty(false);
                                } else {
                                    stateLayout.dismissLoadingView();
                                }
                            } else {
                                stateLayout.showEmpty(false);
                            }
                            return;
                        }
                        adapter.cleanDataWithNotify();
                        cache.put(cacheKey, response.getData());
                        adapter.addData(response.getData());
                    } else {
                        // Pages after the first are appended and are not cached, so the cache only
                        // ever holds a first page.
                        adapter.addData(response.getData());
                    }
                    cursor = response.getData().getCursors();

                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                try {
                    if (ret == 1211) {
                        stateLayout.showMessage(HomeInfoFlowFragment.this.getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(3);

                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cachedData != null) {
                                adapter.cleanDataWithNotify();
                                adapter.addData(cachedData);
                                Logger.error("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                stateLayout.showFailed(false, response.getRet());
                            }
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Receives ChannelTag events from the bus. It reloads from the top only when this fragment is
     * in a channel whose auth tag equals the event's tag.
     */
    public void onEvent(ChannelTag channelTag) {
        if (isInChannel && channelAuth != null) {
            if (channelTag.getTag().equals(channelAuth.getTag())) {
                resetPaging();
                scrollColumnToTop();
                requestData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter and unregisters from the bus before the base class is destroyed.
        detachAdapter(adapter);
        Logger.debug("HomeInfoFlowFragment===>ondestory");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getHeaderHeight() {
        // Reports the list's measured height, or 0 before the view has been bound.
        return recyclerView == null ? 0 : recyclerView.getMeasuredHeight();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /**
     * Works like scrollToTopAndRefresh but scrolls smoothly. Jumping to 20 first caps the animated
     * distance at 20 items. For example, from item 150 it jumps to 20 and then glides to 0.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestData();
                    }
                }, 1000);
            }
        }
    }

}
