/*
 * Loads one column of modules, either a special topic (when a positive "sid" argument is given) or
 * a home tab, and shows it in a ParentRecyclerView through HomeSpecialTopicAdapter. init registers
 * on the event bus, reads the arguments and builds the views, the adapter and the cache key in
 * initColumnViews, then calls loadData. loadData enqueues a request whose callbacks choose between
 * the content, empty and failed states, and pass data to renderEntity, which caches first-page
 * results. Pull-to-refresh, scrollToTopAndRefresh, onFirstUserVisible and matching ChannelTag
 * events all reset the paging state before loading again, and share the page, cursors and request
 * fields.
 */
package com.belrivel.forum.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.adapter.HomeSpecialTopicAdapter;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.belrivel.forum.wedgit.floatrecyclerview.ParentRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.event.ExtEntityHolder;
import app.channel.tag.ChannelPlaceholder;
import app.channel.tag.ChannelTag;
import lib.base.util.cache.DataCache;
import app.api.HomeApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.cache.CacheManager;

import java.util.List;

import retrofit2.Call;

public class HomeSpecialTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    private QFSwipeRefreshLayout refreshLayout;
    private ParentRecyclerView parentRecyclerView;
    private HomeSpecialTopicAdapter adapter;
    private int channelId;
    private List<SpecialTopicChidFragment> childFragments;

    /**
     * The most recently enqueued call; resetPaging cancels it before a reload replaces it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * Enables pull-to-refresh only while the list is at its top; it is attached only when the
     * first page has top or head content.
     */
    private RecyclerView.OnScrollListener scrollListener;

    private DataCache cache;
    /**
     * Paging state sent with tab requests; resetPaging puts it back to 1 and "0", and each
     * successful response replaces cursors.
     */
    private int page = 1;
    private String cursors = "0";
    /**
     * Set in initColumnViews from the topic or tab id, e.g. sid 12 gives
     * "special_topic_cache_key_sid12" and tab 3 gives "special_topic_cache_key_tab_id3".
     */
    private String cacheKey = null;
    private int specialTopicId;
    /**
     * True from the start of loadData until the request's onAfter callback runs.
     */
    private boolean loading;

    public HomeSpecialTopicFragment() {

    }

    /**
     * Returns true only when top, head and the ext info covers are all null or empty; e.g. an
     * empty top with one head item returns false.
     */
    private boolean isContentEmpty(ModuleDataEntity.DataEntity dataEntity) {
        boolean isTopEmpty = (dataEntity.getTop() == null || dataEntity.getTop().size() == 0);
        boolean isThreadEmpty = (dataEntity.getHead() == null || dataEntity.getHead().size() == 0);

        // A response without ext counts as having no info covers.
        boolean isInfoCoverEmpty = (dataEntity.getExt() == null || dataEntity.getExt().getInfo() == null || dataEntity.getExt().getInfo().getCovers() == null || dataEntity.getExt().getInfo().getCovers().size() == 0);
        return isTopEmpty && isThreadEmpty && isInfoCoverEmpty;
    }

    /**
     * 初始化下拉刷新监听
     */
    private void initRefreshListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    /**
     * 初始化View
     */
    private void initColumnViews() {
        if (getArguments() != null) {
            // Without arguments both ids stay 0, so the tab request and the tab cache key are
            // used.
            specialTopicId = getArguments().getInt("sid");
            channelId = getArguments().getInt("channel_id");
        }
        refreshLayout = getContentView().findViewById(R.id.swiperefreshlayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);

        parentRecyclerView = getContentView().findViewById(R.id.parent_recyclerview);
        parentRecyclerView.initLayoutManager();

        // tabId, context, isInChannel and stateLayout come from BaseColumnFragment.
        adapter = new HomeSpecialTopicAdapter(this, context, tabId, specialTopicId, getChildFragmentManager());
        parentRecyclerView.setAdapter(adapter);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only outside a channel: refresh is enabled only while the first item is at the
                // top, so a pull-down mid-list scrolls rather than refreshes.
                if (!isInChannel) {
                    if (recyclerView.getLayoutManager() != null) {
                        // The cast requires the list to use a LinearLayoutManager.
                        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        refreshLayout.setEnabled(position == 0);
                    } else {
                        // With no layout manager the position is unknown, so refresh is left on.
                        refreshLayout.setEnabled(true);
                    }
                }
            }
        };
        // 缓存
        cache = DataCache.create(context);
        if (specialTopicId > 0) {
            cacheKey = "special_topic_cache_key_sid" + specialTopicId;
        } else {
            cacheKey = "special_topic_cache_key_tab_id" + tabId;
        }
        // Inside a channel, pull-to-refresh is turned off when the channel handles it.
        if (isInChannel) {
            refreshLayout.setEnabled(!isRefreshHandledByParent());
        }

    }

    public static HomeSpecialTopicFragment newInstance(int tabId, int channelId, int specialTopicId, boolean isInChannel, ChannelAuthEntity channel) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putInt("sid", specialTopicId);

        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channel);

        return newInstanceWithArgs(args);
    }

    public static HomeSpecialTopicFragment newInstanceWithArgs(Bundle args) {
        HomeSpecialTopicFragment fragment = new HomeSpecialTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Null data is ignored. On page 1 the data may be cached, is reported through onDataLoaded and
     * handed to the adapter, and for special topics its ext part is posted on the bus; other pages
     * only go to the adapter.
     */
    private void renderEntity(ModuleDataEntity.DataEntity data, boolean isCached) {
        if (data == null) {
            return;
        }
        if (page == 1) {
            // The flag is true for fresh network data and false when the data was itself read from
            // the cache, so a fallback never rewrites its own entry.
            if (isCached) {
                cache.put(cacheKey, data);
            }
            onDataLoaded(data);
            adapter.setData2(data);
            ModuleDataEntity.DataEntity.ExtEntity ext = data.getExt();
            if (specialTopicId > 0) {
                // The ext part is posted even when it is null.
                MyApplication.getBus().post(new ExtEntityHolder(ext));
            }
        } else {
            adapter.setData2(data);
        }

    }

    @Override
    public void init() {
        // The check keeps a repeated init from registering this fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // The loading view stays until a callback dismisses it or replaces it with the empty or
        // failed view.
        stateLayout.showLoading(false);
        initColumnViews();
        initRefreshListener();
        // initColumnViews must run before loadData, which uses cacheKey, the adapter and the refresh
        // layout.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_special_topic;
    }

    @Override
    public void clearCacheData() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public int getHeaderHeight() {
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

    /**
     * 加载数据
     */
    public void loadData() {
        loading = true;

        String select_name = CacheManager.getInstance().getString("select_name", "");

        // A special topic is always requested with the fixed arguments 0, 1 and "0", so page and
        // cursors only affect tab requests.
        if (specialTopicId > 0) {
            request = ApiClient.getInstance().create(HomeApi.class).getSubjectIndex(specialTopicId, 0, 1, "0");
        } else {
            // The tab request also sends the stored "select_name" string (default empty) and the
            // selected city's adcode.
            request = ApiClient.getInstance().create(HomeApi.class).getHomeTabData(tabId, channelId, page, cursors, select_name, ValueUtils.INSTANCE.getSelectCityAdcode());
        }

        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Runs after the request finishes; clears the refresh spinner and the loading
                // flag, then notifies the base class through onRequestFinished.
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    onRequestFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    stateLayout.dismissLoadingView();
                    // Only the first page can switch to the empty view; later pages go straight to
                    // rendering.
                    if (page == 1) {
                        if (isContentEmpty(data.getData())) {

                            // Content with no top, head or covers is still shown when there is
                            // module data, ext tabs or ext info; the list is then marked as having
                            // no head and the top-only refresh listener is taken off.
                            if (data.getData().hasModuleData() || (data.getData().getExt() != null && (data.getData().getExt().getTabs().size() != 0 || data.getData().getExt().getInfo() != null))) {
                                parentRecyclerView.setHeadIsNull(true);
                                if (!isInChannel) {
                                    refreshLayout.setEnabled(true);
                                }
                                parentRecyclerView.removeOnScrollListener(scrollListener);
                            } else {
                                // In a channel page the loading view is only dismissed,
                                // not replaced by the empty view; the early return skips saving
                                // and rendering, so the cache keeps its previous entry.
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

                        } else {
                            // Removing before adding keeps the same listener from being registered
                            // twice across reloads.
                            parentRecyclerView.removeOnScrollListener(scrollListener);
                            parentRecyclerView.addOnScrollListener(scrollListener);
                            parentRecyclerView.setHeadIsNull(false);
                        }
                    } else {
                        parentRecyclerView.removeOnScrollListener(scrollListener);
                        parentRecyclerView.addOnScrollListener(scrollListener);
                        parentRecyclerView.setHeadIsNull(false);
                    }
                    ModuleDataEntity.DataEntity dataEntity = data.getData();
                    // The new cursor is stored before rendering so the next tab request continues
                    // from it.
                    cursors = dataEntity.getCursors();
                    renderEntity(dataEntity, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    // 下拉刷新错误展示缓存
                    if (page == 1) {
                        // On a first-page failure the cached entity is shown if one exists;
                        // otherwise the failed view offers a retry that shows loading and calls
                        // loadData with the current paging state.
                        ModuleDataEntity.DataEntity dataEntity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
                        if (dataEntity != null) {
                            stateLayout.dismissLoadingView();
                            renderEntity(dataEntity, false);
                        } else {
                            stateLayout.showFailed(false, errCode);
                            stateLayout.setOnFailedClickListener(v -> {
                                stateLayout.showLoading(false);
                                loadData();
                            });
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // A ret of 1211 shows the topic error message and skips the cache fallback,
                    // whatever the page.
                    if (ret == 1211) {
                        stateLayout.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        if (page == 1) {
                            ModuleDataEntity.DataEntity dataEntity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
                            if (dataEntity != null) {
                                stateLayout.dismissLoadingView();
                                renderEntity(dataEntity, false);
                            } else {
                                // The failed view here shows the server's ret code instead of a
                                // network error code.
                                stateLayout.showFailed(false, data.getRet());
                                stateLayout.setOnFailedClickListener(v -> {
                                    stateLayout.showLoading(false);
                                    loadData();
                                });
                            }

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
            // The spinner shows at once, and the reset and load run 500 ms later; a call made
            // while a refresh is already showing does nothing, so delayed loads do not pile up.
            if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Event bus handler; only fragments inside a channel react to channel tags.
     */
    public void onEvent(ChannelTag channelTag) {
        if (isInChannel) {
            // Refreshes only a fragment whose channel tag matches the posted tag.
            if (this.channelAuth != null && channelTag.getTag().equals(this.channelAuth.getTag())) {
                onRefresh();
            }
        }
    }

    /**
     * Resets paging, reloads, jumps the list back to its first item and posts a ChannelPlaceholder
     * on the bus.
     */
    @Override
    public void onRefresh() {
        resetPaging();
        loadData();
        parentRecyclerView.scrollToPosition(0);
        MyApplication.getBus().post(new ChannelPlaceholder());
    }

    /**
     * 重置分页
     */
    public void resetPaging() {
        page = 1;
        cursors = "0";
        if (request != null) {
            // Cancels any request still in flight so it does not compete with the load that
            // follows.
            request.cancel();
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Refreshes the state layout each time the fragment becomes visible.
        stateLayout.updateShowState(false);
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    /**
     * Starts the first load the same way as scrollToTopAndRefresh: spinner first, then a reset and
     * load after 500 ms.
     */
    @Override
    public void onFirstUserVisible() {
        try {
            if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
