/*
 * Shows a topic feed as a two-column staggered grid, with a topic entrance bar above it, and keeps
 * the first page in a per-tab DataCache. initData registers on the app event bus, binds views and
 * listeners, then loadCache shows any cached first page and always fires requestData. Each
 * successful response updates the footer and hasMore, stores the server cursor and goes through
 * bindTopic, which replaces or appends adapter data depending on page and then advances page.
 * Swipe, bus events, tab reselect, scroll-to-top and channel-tag refreshes all call cancelLoad
 * before requestData, so the request starts again from page 1 and cursor "0". The load-more scroll
 * listener reads the shared page, loading and hasMore fields that requestData and its callback
 * update.
 */
package com.belrivel.forum.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.PaiTagActivity;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.entity.home.HomeTopicEntity;
import com.belrivel.forum.fragment.adapter.column.ColumnTopicAdapter;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.belrivel.forum.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api.HomeApi;
import app.network.ApiClient;
import lib.base.util.cache.DataCache;
import app.util2.ScreenUtils2;
import app.util2.cache.CacheManager;
import app.event.PaiRefreshEvent;
import app.channel.tag.ChannelTag;
import app.net.callback.ApiCallback;
import lib.forum.app.widget.preload.LoadMoreCallback;

import retrofit2.Call;

/**
 * Implements OnRefreshListener so that the swipe gesture, which initColumnViews points at this
 * instance, ends up in onRefresh.
 */
public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = HomeTopicFragment.class.getSimpleName();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout topEntranceLayout;
    private RImageView topicImage;
    private TextView topicName;
    private TextView topicContent;
    private CoordinatorLayout coordinatorLayout;
    private ColumnTopicAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private DataCache cache;
    /**
     * Stays null until initColumnViews sets it to "topic_cache_key" plus tabId, so loadCache and
     * clearCacheData only address the right entry once the views are bound.
     */
    private String cacheKey = null;
    /**
     * The 1-based page the next request asks for; bindTopic increments it after each bound
     * response, so page == 1 means no page has been bound since the last reset, and cancelLoad
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Paging cursor sent with each request; it is reset to "0" by cancelLoad and replaced with the
     * server's value in onSuc before bindTopic runs.
     */
    private String cursors = "0";
    /**
     * Set true by requestData and onLoadMore and cleared in onAfter; the load-more callback
     * reports it so scrolling does not start a second page while one is in flight.
     */
    private boolean loading = false;
    private boolean hasMore = true;
    private CommonBehavior commonBehavior;
    /**
     * Holds the most recently enqueued call so cancelLoad can cancel it; each requestData
     * overwrites it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    @Override
    public int getLayoutId() {
        // Reads the flag that newInstance stored, defaulting to false when the fragment was built
        // without arguments.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void initData() {
        stateView.showLoading(false);
        // The check keeps the fragment registered once even if initData runs while already
        // registered; onDestroyView unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // Views must be bound first, because the listeners use swipeRefreshLayout and recyclerView
        // and loadCache needs cacheKey, which initColumnViews sets.
        initColumnViews();
        initColumnListeners();

        loadCache();
    }



    @Override
    public void clearCacheData() {
        // cache is only assigned in loadCache, so this guard covers a call that comes before the
        // first load.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 until initColumnViews has bound the layout.
        if (swipeRefreshLayout == null) {
            return 0;
        } else {
            return swipeRefreshLayout.getMeasuredHeight();
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getTitle() {
        return title;
    }

    private void initColumnListeners() {
        // Posting defers the spinner until the view has been laid out, so it shows while the first
        // request runs.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        //滚动监听，控制上拉加载，下拉刷新
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is enabled only while the list cannot scroll
                // further up, i.e. it sits at its top; inside a channel the enabled state is set
                // once in initColumnViews instead.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(
                        !HomeTopicFragment.this.recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The callback exposes this fragment's loading and hasMore state to
        // RecyclerViewMoreLoader, and onLoadMore fetches the next page with the current page and
        // cursors.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public void onLoadMore() {
                // loading is raised before the request so that further scroll events do not
                // trigger it again; the footer is switched to state 1103 while the page loads.
                loading = true;
                adapter.setFooterState(1103);
                requestData();
            }

            @Override
            public int getThreshold() {
                return 4;
            }
        }));
    }

    private void loadCache() {
        cache = DataCache.get(context);
        // Reads the entry once only to detect the old type; clear() then wipes the whole
        // DataCache, not just this key, so the second read below returns null and the code falls
        // through to a plain network request.
        Object cacheObj = cache.getAsObject(cacheKey);
        // Drop a cache written in the older topic entity format
        if (cacheObj instanceof HomeTopicEntity.DataEntity) {
            cache.clear();
        }
        ModuleDataEntity.DataEntity cacheData = (ModuleDataEntity.DataEntity)cache.getAsObject(cacheKey);

        // With nothing usable cached, the loading view from initData stays up until the request
        // answers.
        if (cacheData == null || cacheData.getFeed() == null || cacheData.getFeed().size() == 0) {
            requestData();
        } else {
            // page is forced to 1 so bindTopic takes the first-page branch and replaces the
            // adapter data; save is false because the data came from the cache.
            page = 1;
            bindTopic(cacheData, false);
            stateView.dismissLoadingView();
            // The cached feed is already visible, so the spinner rather than the full loading view
            // signals the refresh that follows.
            swipeRefreshLayout.setRefreshing(true);
            requestData();
        }
    }

    private void initColumnViews() {
        swipeRefreshLayout = getRootView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = getRootView().findViewById(R.id.recyclerview_topic);
        topEntranceLayout = getRootView().findViewById(R.id.ll_topic_top);
        topicImage = getRootView().findViewById(R.id.smv_topic);
        topicName = getRootView().findViewById(R.id.tv_topic_name);
        topicContent = getRootView().findViewById(R.id.tv_topic_content);
        coordinatorLayout = getRootView().findViewById(R.id.nested_coordinatorlayout);

        initTopBar();

        // One cache entry per tab, e.g. tabId 7 gives the key "topic_cache_key7".
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light, android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(context);
        // A two-column staggered grid; scrollColumnToTop and onTabReselected read both column positions
        // from it.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The behavior is attached to the entrance bar; scrollToTopAndRefresh and onTabReselected
        // call show() on it so the bar comes back when the list jumps to the top.
        commonBehavior =
            CommonBehavior.from(topEntranceLayout).setGravity(Gravity.BOTTOM).setInChannel(isInChannel)
                .setMinScrollY(100).setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        if (isInChannel) {
            // Inside a channel the enabled state is set only here, because the scroll listener
            // skips channel mode.
            swipeRefreshLayout.setEnabled(!isRefreshHandledByParent());
        }
    }

    /**
     * Empty hook, called from initColumnViews right after the views are bound.
     */
    public void initTopBar() {

    }

    /**
     * Packs the tab, channel id, channel flag and channel auth into arguments; of these keys, only
     * is_in_channel is read in this class, by getLayoutId.
     */
    public static HomeTopicFragment newInstance(int nav_id, int aid, boolean isInChannel,
        ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", nav_id);
        bundle.putInt("channel_id", aid);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuth);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setModule(Module mModule) {
    }

    /**
     * On page 1 it refreshes the entrance bar, optionally caches the response and replaces the
     * adapter data; on later pages it appends; either way page then advances by one. A null topic
     * shows the empty view and leaves page unchanged.
     */
    private void bindTopic(final ModuleDataEntity.DataEntity topic, boolean save) {
        if (topic != null) {
            if (page == 1) {
                if (topic.getExt() != null && topic.getExt().getTopic() != null) {
                    // A show_entrance of 1 shows the bar and gives the list a 70dp top padding so
                    // the first cards are not hidden under it; any other value hides the bar and
                    // removes the padding.
                    if (topic.getExt().getTopic().getShow_entrance() == 1) {
                        topEntranceLayout.setVisibility(View.VISIBLE);
                        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                            ScreenUtils2.dp2px(context, 70.0F), recyclerView.getPaddingRight(),
                            recyclerView.getPaddingBottom());
                    } else {
                        topEntranceLayout.setVisibility(View.GONE);
                        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                            ScreenUtils2.dp2px(context, 0.0F), recyclerView.getPaddingRight(),
                            recyclerView.getPaddingBottom());
                    }
                    ImageLoader.instance.loadUrlWithOptions(topicImage,
                        topic.getExt().getTopic().getIcon(),
                        ImageOptions.centerCrop().error(R.color.color_c3c3c3)
                            .placeholder(R.color.color_f2f2f2).build());
                    topicName.setText(topic.getExt().getTopic().getName());
                    topicContent.setText(topic.getExt().getTopic().getJoin_img_numStr());
                    // The click listener captures this response's topic and opens PaiTagActivity
                    // with its id as a string, e.g. id 42 becomes "42".
                    topEntranceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), PaiTagActivity.class);
                            intent.putExtra("tag_id", topic.getExt().getTopic().getId() + "");
                            startActivity(intent);
                        }
                    });
                }
                // Only onSuc passes save as true, so only network results reach the cache, and
                // only first pages, since this sits in the page == 1 branch.
                if (save) {
                    cache.put(cacheKey, topic);
                }
                adapter.setData(topic);
            } else {
                adapter.addData(topic);
            }
            page++;
        } else {
            stateView.showEmpty(false);
        }
    }

    /**
     * Resets paging before a fresh request and cancels the call still running; loading and hasMore
     * are left as they are.
     */
    private void cancelLoad() {
        page = 1;
        cursors = "0";

        if (request != null) {
            request.cancel();
        }
    }

    private void scrollColumnToTop() {
        if (recyclerView != null) {
            // One position per span is returned, and only the first column is checked; e.g. with
            // position 30 first visible, the list jumps to 11 and then to 0, both without
            // animation.
            int[] positions = layoutManager.findFirstVisibleItemPositions(new int[2]);
            if (positions[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }


    /**
     * Sends tabId, channelId, the current page and cursors, plus the selected city name from
     * CacheManager ("" when none is stored) and the adcode from ValueUtils.
     */
    public void requestData() {
        loading = true;
        String select_city =
            CacheManager.getInstance().getString("select_name", "");

        request = ApiClient.getInstance().create(HomeApi.class)
            .getHomeTabData(tabId, channelId, page, cursors, select_city,
                ValueUtils.INSTANCE.getSelectCityAdcode());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // onAfter clears loading for both success and failure, so load-more can
                    // trigger again.
                    loading = false;
                    onRequestFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause,
                int code) {
                try {
                    // A failure stops the spinner and shows the failed view; the retry reissues
                    // the same page and cursor, since neither changed.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    stateView.showFailed(false, code);
                    stateView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stateView.showLoading(false);
                            requestData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    stateView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (data.getData() != null) {
                        onDataLoaded(data.getData());

                        // Whether the response has module data decides the footer state (1104 with
                        // data, 1105 without) and hasMore, which stops the load-more callback once
                        // it is false.
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }

                        // A first page with no module data but with topic info shows the empty
                        // view (inside a channel only when isRefreshHandledByParent is false) and
                        // keeps page and cursors; every other response stores the new cursor and
                        // is bound with save set to true.
                        if (page == 1 && !data.getData().hasModuleData() && data.getData().getExt()
                            != null && data.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!isRefreshHandledByParent()) {
                                    stateView.showEmpty(false);
                                }
                            } else {
                                stateView.showEmpty(false);
                            }
                        } else {
                            cursors = data.getData().getCursors();
                            bindTopic(data.getData(), true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                try {
                    // Return code 1211 shows the empty view with the topic error text on any page;
                    // other codes show the failed view with retry only on page 1, and nothing is
                    // shown for later pages.
                    if (ret == 1211) {
                        stateView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        if (page == 1) {
                            stateView.showFailed(false, baseEntity.getRet());
                            stateView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    stateView.showLoading(false);
                                    requestData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollColumnToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        cancelLoad();
                        requestData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initData.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the event bus; shows the spinner and then refreshes exactly as a swipe
     * would.
     */
    public void onEvent(PaiRefreshEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets paging and the cursor and cancels any request still running, as in cancelLoad.
        cancelLoad();

        requestData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onTabReselected() {
        try {
            if (recyclerView != null) {
                int[] positions = layoutManager.findFirstVisibleItemPositions(new int[2]);
                if (positions[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            cancelLoad();
                            requestData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于频道切换的刷新
     */
    public void onEvent(ChannelTag event) {
        // Only the channel whose auth tag matches the event reacts; unlike the other refresh
        // paths, it resets, jumps to the top and requests without turning on the spinner.
        if (isInChannel && channelAuth != null
            && event.getTag().equals(channelAuth.getTag())) {
            cancelLoad();
            scrollColumnToTop();
            requestData();
        }
    }

    @Override
    public View getHeaderView() {
        // No header view is supplied to the base class.
        return null;

    }


}
