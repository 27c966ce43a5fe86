/*
 * Shows a tab's or channel's feed of module data in a RecyclerView, with a forum header above it
 * that can collapse. initData registers on the event bus, builds the views, shows any cached first
 * page, then requests page 1. requestData sends the tab, the channel, the fields page and cursor,
 * the stored select name and the city adcode. A first-page answer replaces the list and the cache,
 * while later pages append and advance page and cursor. Pull-to-refresh, tab reselect,
 * scroll-to-top and a matching channel tag event each reset paging and request again, and
 * load-more is driven by a preloading scroll listener gated by loadingMore and hasMore.
 */
package com.belrivel.forum.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPlateActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.belrivel.forum.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api.HomeApi;
import lib.base.util.cache.DataCache;
import app.util2.ScreenUtils2;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.network.ApiClient;
import app.util2.cache.CacheManager;
import app.net.callback.ApiCallback;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.channel.tag.ChannelTag;

import retrofit2.Call;

public class HomeForumFragment extends BaseColumnFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Not bound by ButterKnife; it is looked up in initColumnViews.
     */
    public CoordinatorLayout mainContent;

    @BindView(R.id.rl_top_forum)
    public RelativeLayout rl_top_forum;

    @BindView(R.id.img_forum)
    public RImageView img_forum;

    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;

    @BindView(R.id.tv_describe)
    public TextView tv_describe;

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts true and is cleared the first time scrolling goes idle, so scrolling dismisses the
     * loading view only once.
     */
    private boolean searchBarVisible = true;

    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter infoFlowAdapter;

    /**
     * The next page to request. It goes back to 1 in resetPaging and is incremented only after a
     * successful answer.
     */
    private int page = 1;
    /**
     * Comes from the last successful answer's getCursors() and is sent with the next request; it
     * goes back to "0" together with page.
     */
    private String cursor = "0";
    private static final int PAGE_SIZE = 20;
    /**
     * -1 means no forum info has arrived yet, and header clicks are ignored while it holds.
     */
    private int forumId = -1;

    /**
     * Set in initData from tabId; for example, tabId 7 gives "forum_cache_key7". Only first-page
     * answers are stored under it.
     */
    public String cacheKey = null;
    private DataCache dataCache;
    private ModuleDataEntity.DataEntity cachedData;

    private CommonBehavior scrollBehavior;

    /**
     * Set by onLoadMore and cleared in onAfter, so the load-more listener does not fire again
     * while a page is on its way.
     */
    private boolean loadingMore;
    private boolean hasMore = true;

    /**
     * A message with what == 1 requests the current page. The same handler also runs the delayed
     * dismissal of the loading view.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1){
                requestData(page);
            }
        }
    };

    /**
     * Holds the latest request so that resetPaging can cancel it; each requestData call replaces
     * it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    /**
     * Needs the bound views, and dataCache must already be set, because the refresh listener reads
     * the cache; initData sets dataCache before calling this.
     */
    private void initColumnViews() {
        mainContent = (CoordinatorLayout) getView().findViewById(R.id.main_content);
        // The header behaviour is reset by scrollToTopAndRefresh and onTabReselected.
        scrollBehavior = CommonBehavior.attach(rl_top_forum)
                .setInChannel(isInChannel)
                .setTopOffset(80)
                .setBottomOffset(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());

        layoutManager = new VirtualLayoutManager(activity);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 keeps updated items from animating when the adapter refreshes
            // them.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's pool and layout manager, and the divider is built
        // from the adapter's sub-adapters.
        infoFlowAdapter = new InfoFlowDelegateAdapter(activity, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(infoFlowAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(activity, infoFlowAdapter.getAdapters()));

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset first so the request below asks for page 1. Any cached first
                // page is shown at once while that request runs.
                resetPaging();
                cachedData = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);
                if (cachedData != null) {
                    showCachedData();
                }
                requestData(page);
            }
        });
        // Inside a channel, pull-to-refresh is enabled once here from isRefreshHandledByParent(). Outside a
        // channel, the scroll listener below toggles it instead.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isRefreshHandledByParent());
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh works only while item 0 is fully visible, so
                // a pull further down the list scrolls instead of refreshing.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    stateView.dismissLoadingView();
                    searchBarVisible = false;
                    //滑动事件打印
                    Logger.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

        });

        // The listener reads loadingMore and hasMore through these callbacks. A threshold of 4 is
        // given, and it is always enabled.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // Set before the request so another trigger is ignored until onAfter clears it.
                loadingMore = true;
                infoFlowAdapter.setFooterState(1103);
                requestData(page);
            }

            @Override
            public int getThreshold() {
                return 4;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        }));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No header click does anything until a forum id has been read from an answer or
                // from the cache.
                if (forumId != -1){
                    Intent intent = new Intent(activity, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the request from the fields page and cursor, not from requestPage. requestPage is
     * read in onSuc and onFail, to decide whether an answer is the first page's.
     */
    private void requestData(int requestPage) {
        // Falls back to an empty select name when none is stored.
        String selectName = CacheManager.getInstance().getString("select_name", "");
        call = ApiClient.getInstance().create(HomeApi.class).getHomeTabData(
                tabId,
                channelId,
                page,
                cursor,
                selectName,
                ValueUtils.INSTANCE.getSelectCityAdcode());

        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                try {
                    // Only ret 0 with non-null data counts as success. Any other answer sets
                    // footer state 1106, and when the field page is 1 it shows the cache or the
                    // failed view.
                    if (ret.getRet() == 0 && ret.getData() != null) {
                        // hasMore follows whether this answer carried module data, not how many
                        // items it had.
                        if (ret.getData().hasModuleData()) {
                            infoFlowAdapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            infoFlowAdapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // An answer to page 1 replaces the list and the cache, and later pages
                        // append. It is the page the request was made for: a load-more fired while
                        // the first page was on its way asks page 1 again, and its answer must not
                        // be appended after the first one.
                        if (requestPage == 1) {
                            onDataLoaded(ret.getData());
                            // An empty first page that still carries forum ext shows the empty
                            // view, or only dismisses loading in a channel whose parent handles
                            // refresh. It returns early, so the list, the cache, the header,
                            // cursor and page are all left as they were.
                            if (!ret.getData().hasModuleData() && ret.getData().getExt() != null && ret.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    if (!isRefreshHandledByParent()) {
                                        stateView.showEmpty(false);
                                    } else {
                                        stateView.dismissLoadingView();
                                    }
                                } else {
                                    stateView.showEmpty(false);
                                }
                                return;
                            }
                            // The list is cleared before the new first page is stored and shown,
                            // so a refresh never stacks pages.
                            infoFlowAdapter.cleanDataWithNotify();
                            dataCache.put(cacheKey, ret.getData()); // 仅缓存首页
                            infoFlowAdapter.setData(ret.getData());
                        } else {
                            infoFlowAdapter.addData(ret.getData());
                        }
                        // show_entrance 1 shows the header and pads the list top by 70dp so the
                        // first item sits below it. Any other value hides the header and removes
                        // that padding.
                        if (ret.getData().getExt() != null) {
                            HomeColumnForumExt forumInfo = ret.getData().getExt().getForumInfo();
                            if (forumInfo != null){
                                if (forumInfo.getShow_entrance() == 1){
                                    rl_top_forum.setVisibility(View.VISIBLE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), ScreenUtils2.dp2px(activity, 70.0F), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                }else{
                                    rl_top_forum.setVisibility(View.GONE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                }
                                tv_forum_name.setText(forumInfo.getFname());
                                tv_describe.setText(forumInfo.getDescrip());
                                if (!StringUtils2.isEmpty(forumInfo.getLogo())) {
                                    ImageLoader.Companion.loadUrlWithOptions(img_forum, forumInfo.getLogo(),
                                            ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
                                }
                                // Storing the fid here lets the header click open the plate
                                // screen.
                                forumId = forumInfo.getFid();
                            }
                        }
                        // The loading view is dismissed 200 ms after the data has been set.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stateView.dismissLoadingView();
                            }
                        },200);
                        // Page and cursor advance only here. For example, after page 1's answer
                        // page becomes 2, and the next load-more sends the cursor from that
                        // answer.
                        cursor = ret.getData().getCursors();
                        page++;
                    } else {
                        infoFlowAdapter.setFooterState(1106);
                        // Unlike onFail, this branch checks the field page, not requestPage.
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);
                            if (cachedData == null) {
                                stateView.showFailed(false, ret.getRet());
                                // Retry requests the current page with the current cursor.
                                stateView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        stateView.setLoading(false);
                                        requestData(page);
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
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
                try {
                    // A failed first page falls back to the cached one, or to the failed view with
                    // a retry listener. A failed later page only changes the footer state, so the
                    // list already shown stays.
                    if (requestPage == 1) {
                        cachedData = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);
                        if (cachedData == null) {
                            stateView.showFailed(false, id);
                            stateView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    stateView.setLoading(false);
                                    requestData(page);
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        infoFlowAdapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    onRequestFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int id) {
                try {
                    // Code 1211 shows the empty view with the topic error text. Every other code
                    // follows the same path as a nonzero ret in onSuc.
                    if (id == 1211){
                        stateView.showEmpty(getString(R.string.pai_topic_error),false);
                    }else{
                        infoFlowAdapter.setFooterState(1106);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);
                            if (cachedData == null) {
                                stateView.showFailed(false, ret.getRet());
                                stateView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        stateView.setLoading(false);
                                        requestData(page);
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

    /**
     * Requires cachedData to be non-null, and getFeed() to return a list. A null getExt() shows no
     * forum info. Callers check only cachedData before calling.
     */
    private void showCachedData() {
        HomeColumnForumExt forumInfo = cachedData.getExt() == null ? null : cachedData.getExt().getForumInfo();
        if (forumInfo != null) {
            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            if (!StringUtils2.isEmpty(forumInfo.getLogo())) {
                ImageLoader.Companion.loadUrlWithOptions(img_forum, forumInfo.getLogo(),
                        ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
            }
            forumId = forumInfo.getFid();
        }
        stateView.dismissLoadingView();
        // The cached page replaces whatever the adapter held.
        infoFlowAdapter.cleanDataWithNotify();
        infoFlowAdapter.addData(cachedData);
        // The footer comes from the cached feed size; for example, 20 items leave hasMore true and
        // 7 make it false.
        updateFooterState(cachedData.getFeed().size());
    }

    /**
     * Any size of 20 or more sets hasMore. A size from 0 to 19 clears it, and a negative size
     * changes nothing.
     */
    private void updateFooterState(int size) {
        if (size >= PAGE_SIZE) {
            infoFlowAdapter.setFooterState(1104);
            hasMore = true;
        } else if (size >= 0 && size < PAGE_SIZE) {
            infoFlowAdapter.setFooterState(1105);
            hasMore = false;
        }
    }

    /**
     * is_in_channel is read back in getLayoutId.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuth);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cancels the last request when page 1 is about to be asked for again.
     */
    private void resetPaging() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * When more than 20 items down, the list first jumps to item 20 and then to 0. For example, a
     * first visible item of 50 jumps to 20, then to the top.
     */
    private void scrollColumnToTop() {
        if (recyclerView != null) {
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            if (firstItem > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void initData() {
        // Registering only when not already registered keeps initData from adding this fragment to
        // the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // cacheKey and dataCache must be set before initColumnViews and before any request,
        // because the callbacks read both.
        cacheKey = "forum_cache_key" + tabId;
        stateView.setLoading(false);
        dataCache = DataCache.getInstance(activity);
        initColumnViews();

        try {
            cachedData = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);
        } catch (ClassCastException e) {
            cachedData = null;
            e.printStackTrace();
        }
        if (cachedData != null) {
            // The spinner stays up while the cache is shown and the fresh request runs, and
            // onAfter stops it.
            swipeRefreshLayout.setRefreshing(true);
            showCachedData();
        }
        // Page 1 is always requested, whether or not a cache was shown.
        requestData(page);
    }

    @Override
    public void clearCacheData() {
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    @Override
    public int getHeaderHeight() {
        // The header height is the refresh layout's measured height, or 0 before that layout is
        // bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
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
    public View getHeaderView() {
        return null;
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollColumnToTop();
            if (scrollBehavior != null) {
                scrollBehavior.reset();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetPaging();
                        requestData(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData so the bus stops delivering events to this
        // fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts only inside a channel whose auth entity is set and whose tag equals the event's tag.
     * It then resets paging, scrolls to the top and requests page 1 at once, with no spinner or
     * delay.
     */
    public void onEvent(ChannelTag channelTag) {
        if (isInChannel && this.channelAuth != null && channelTag.getTag().equals(this.channelAuth.getTag())) {
            resetPaging();
            scrollColumnToTop();
            requestData(page);
        }
    }

    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            // inChannel is taken from the arguments here, before initData, so that initColumnViews and
            // the callbacks see the value passed to newInstance.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onTabReselected() {
        try {
            if (recyclerView != null) {
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                if (firstItem > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);

                if (scrollBehavior != null) {
                    scrollBehavior.reset();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            resetPaging();
                            requestData(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
