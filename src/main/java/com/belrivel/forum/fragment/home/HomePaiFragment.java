/*
 * Shows a tab's feed as a two-column staggered grid. Pages come from the home-tab API using a page
 * number and a server cursor, with pull-to-refresh and load-more on scroll. lazyLoad builds the
 * views, binds the listeners, resets paging and starts the first request. Swipe refresh,
 * PaiRefreshEvent, a matching ChannelTag and the scroll-to-top methods each reset paging and then
 * call loadData. A successful, non-empty first page is stored in DataCache under a per-tab key and
 * shown again when a first-page request fails. The request callbacks and the load-more listener
 * share page, cursor, hasMore and isLoading.
 */
package com.belrivel.forum.fragment.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.adapter.column.ColumnVideoAdapter;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.HomeApi;
import app.net.callback.ApiCallback;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.event.PaiRefreshEvent;
import app.channel.tag.ChannelTag;
import app.util2.ScreenUtils2;
import app.util2.cache.CacheManager;
import lib.base.util.cache.DataCache;
import app.network.ApiClient;
import retrofit2.Call;

public class HomePaiFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    private ColumnVideoAdapter adapter;
    /**
     * Set true when loadData starts and cleared in the callback's onAfter. The load-more listener
     * reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * A value of 1 means the next response replaces the adapter's data and may be cached. It goes
     * up only after a response with ret 0 that is not an empty first page.
     */
    private int page = 1;
    private StaggeredGridLayoutManager layoutManager;
    private DataCache dataCache;
    private String cacheKey = null;
    /**
     * Holds the most recent call so resetPaging can cancel it before a new first-page request.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * "0" asks for the first page. Each ret-0 response replaces it with getCursors(), which the
     * next loadData sends.
     */
    private String cursor = "0";
    /**
     * Set from hasModuleData() on each ret-0 response and reported to the load-more listener.
     * resetPaging leaves it unchanged.
     */
    private boolean hasMore = true;
    /**
     * A message with what == 1 calls loadData without resetting paging, so it fetches whatever
     * page and cursor are current. Other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                loadData();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pai;
    }

    @Override
    public void lazyLoad() {
        stateLayout.showLoading(false);
        // The isRegistered check prevents a second bus registration if lazyLoad runs again.
        // onDestroyView undoes the registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Views must be looked up and the adapter created before bindListeners, because both
        // listeners use refreshLayout, recyclerView and adapter.
        initColumnViews();
        bindListeners();
        resetPaging();
        loadData();
    }

    @Override
    public void clearCacheData() {
        // dataCache is still null until initColumnViews has run, so clearing before lazyLoad does
        // nothing.
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 until initColumnViews has found the swipe layout.
        if (refreshLayout == null) {
            return 0;
        }
        return refreshLayout.getMeasuredHeight();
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
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    // Outside a channel, swipe-to-refresh is enabled only while the list can no
                    // longer scroll up, that is, when it sits at the top.
                    refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Load-more callback. It is refused while a request is in flight or after a response
        // reported no more module data. 4 is handed to the loader as its trigger offset.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isHasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The footer is switched to state 1103 before the request. A later response or
                // cache fallback moves it to 1104 or 1105.
                adapter.setFooterState(1103);
                loadData();
            }

            @Override
            public int getLoadMoreOffset() {
                return 4;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        }));
    }

    private void initColumnViews() {
        refreshLayout = getRootView().findViewById(R.id.swiperefreshlayout);
        recyclerView = getRootView().findViewById(R.id.recyclerview_topic);

        adapter = new ColumnVideoAdapter(context);
        adapter.setShowVideoTime(true);
        // Two vertical spans. smoothScrollToTopAndRefresh relies on this when it sizes its
        // position array to 2.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        // Inside a channel, refreshing is allowed only when isRefreshHandledByParent() is false; the
        // scroll listener does not change this later.
        if (isInChannel) {
            refreshLayout.setEnabled(!isRefreshHandledByParent());
        }

        dataCache = DataCache.get(context);
        // One cache entry per tab, e.g. tabId 5 gives key "pai_cache_key5".
        cacheKey = "pai_cache_key" + tabId;
        // Posted so the spinner is turned on after the layout is attached and measured, while the
        // first request runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adapter position 0 gets no left or right inset. Positions 1 and 2 also get 7dp on
            // top. Every item, including 0, gets 7dp at the bottom, and all others get 4dp on each
            // side.
            int position = parent.getChildAdapterPosition(view);
            if (position == 1 || position == 2) {
                outRect.top = ScreenUtils2.dp2px(context, 7); // extra top spacing for the first two grid items
            }
            outRect.left = ScreenUtils2.dp2px(context, 4);
            outRect.right = ScreenUtils2.dp2px(context, 4);
            outRect.bottom = ScreenUtils2.dp2px(context, 7);
            if (position == 0) {
                outRect.left = ScreenUtils2.dp2px(context, 0);
                outRect.right = ScreenUtils2.dp2px(context, 0);
            }
        }

    }

    /**
     * Stores the tab, the channel (passed as classId under "channel_id"), the in-channel flag and
     * the serialized channel auth entity as fragment arguments.
     */
    public static HomePaiFragment newInstance(int tabId, int classId, boolean fromChannelFragment, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", classId);
        args.putBoolean("is_in_channel", fromChannelFragment);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomePaiFragment fragment = new HomePaiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //从缓存加载数据
    private void loadFromCache(int requstCode) {
        // Only a first-page failure falls back to the cache. On later pages the footer is just set
        // back to 1104, so the items already loaded stay on screen.
        if (page == 1) {
            ModuleDataEntity.DataEntity dataEntity = (ModuleDataEntity.DataEntity) dataCache.getObject(cacheKey);
            // No cache entry or an empty feed in it counts as a failure, and the retry button
            // starts a new load of the current page.
            if (dataEntity == null || dataEntity.getFeed().size() <= 0) {
                stateLayout.showFailed(false, requstCode);
                stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stateLayout.showLoading(false);
                        loadData();
                    }
                });
            } else {
                // Cached data is shown in place of the failed request, and the failure view is not
                // shown.
                adapter.setData(dataEntity);
            }

        } else {
            adapter.setFooterState(1104);
        }
    }

    private void resetPaging() {
        // page 1 and cursor "0" together make the next loadData fetch a fresh first page whose
        // result replaces the adapter data.
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    private void scrollColumnToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void loadData() {
        isLoading = true;
        // An empty string is sent when no "select_name" value is stored.
        String selectName = CacheManager.getInstance().getString("select_name", "");
        // Each call builds a new request from the current page and cursor plus the selected city
        // adcode. The request is kept in the field so it can be cancelled.
        request = ApiClient.getInstance().create(HomeApi.class).getHomeTabData(tabId, channelId, page, cursor, selectName, ValueUtils.INSTANCE.getSelectCityAdcode());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {

                    // Clearing isLoading here lets load-more fire again whether the request
                    // succeeded, failed or returned another code.
                    isLoading = false;
                    onRequestFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int requstCode) {
                try {

                    // The spinner is stopped before falling back, so a failed refresh does not
                    // leave it running.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    loadFromCache(requstCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {

                    // ret 1211 shows the topic error message instead of any cached data. Other
                    // codes go to the cache fallback with the response's own ret as the failure
                    // code.
                    if (ret == 1211) {
                        stateLayout.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        loadFromCache(data.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {

                    stateLayout.dismissLoading();
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    // Only ret 0 advances cursor and page. Any other ret in onSuc only dismisses
                    // the loading state and the spinner.
                    if (data.getRet() == 0) {
                        cursor = data.getData().getCursors();
                        //有数据则要取消无数据标识
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // The first page goes to onDataLoaded before the empty check. An empty
                        // first page returns early, so page stays 1 and the next request asks for
                        // page 1 again.
                        if (page == 1) {
                            onDataLoaded(data.getData());
                            if (!data.getData().hasModuleData()) { //一页都没数据
                                // Inside a channel where isRefreshHandledByParent() is true, the empty
                                // view is not shown and the loading view is only dismissed.
                                if (isInChannel) {
                                    if (!isRefreshHandledByParent()) {
                                        stateLayout.showEmpty(false);
                                    } else {
                                        stateLayout.dismissLoading();
                                    }
                                } else {
                                    stateLayout.showEmpty(false);
                                }
                                return;
                            } else {

                                //页面数据
                                if (data.getData() == null) {
                                    stateLayout.showEmpty(false);
                                } else if (data.getData() != null && data.getData().getHead().size() == 0 && data.getData().getFeed().size() == 0) {
                                    stateLayout.showEmpty(false);

                                } else {

                                    // Only a first page with head or feed items is cached, so the
                                    // cache fallback never stores an empty feed from here.
                                    dataCache.put(cacheKey, data.getData());
                                    adapter.setData(data.getData());
                                }

                            }
                        } else {
                            // Pages after the first are appended to what the adapter already
                            // shows.
                            adapter.addData(data.getData());

                        }
                        page++;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // The first visible position of each of the two spans. When the first span is
                // beyond 11, e.g. at 40, a smooth scroll toward 11 is requested before the one to
                // 0.
                int[] last = layoutManager.findFirstVisibleItemPositions(new int[2]);
                if (last[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                // Skipped while a refresh is already showing. Otherwise the spinner appears at
                // once and the reset and reload run 500ms later.
                if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                    refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(true);
                            resetPaging();
                            loadData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in lazyLoad so the bus stops delivering events to a
        // destroyed view.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PaiRefreshEvent event) {
        // Shows the spinner itself, because onRefresh is called directly rather than by a swipe.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The order matters: paging is reset and any pending request cancelled before the list
        // jumps to the top and page 1 is requested.
        resetPaging();
        scrollColumnToTop();
        loadData();

    }

    @Override
    public void onVisible() {

        super.onVisible();
    }

    /**
     * 滚动到顶部后延迟500毫秒自动刷新
     */
    @Override
    public void scrollToTopAndRefresh() {
        try {
            // Unlike smoothScrollToTopAndRefresh, this jumps straight to position 0 and does not
            // check the visible position first.
            scrollColumnToTop();
            if (refreshLayout != null && !refreshLayout.isRefreshing()) {

                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            // Updates the like state of the item with this side id in place, without reloading.
            // Nothing happens before the adapter exists.
            adapter.updateLike(event.getSideId(), event.isLike());
        }
    }

    public void onEvent(ChannelTag event) {
        // Reacts only inside a channel with an auth entity, and only when the event's tag equals
        // that entity's tag. Tags from other channels are ignored.
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            onRefresh();
        }
    }
}
