/*
 * Shows one home feed column: it loads pages of module data from the home tab API into a delegate
 * adapter, with pull-to-refresh, preloading as the list scrolls, and a parallax effect on marked
 * images. onFirstUserVisible registers on the event bus, builds the recycler view and adapter,
 * binds listeners and calls loadData. Each response appends to the list and advances page and
 * cursor, and onAfter clears the spinner and the loadingMore flag. A page value of 1 marks the
 * first page: that response replaces the list and is written to a disk cache, which serves as a
 * fallback when a first-page request fails. Bus events and the scroll-to-top calls restart loading
 * by calling resetPaging before loadData.
 */
package com.belrivel.forum.fragment.home;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import app.dialog.ForumShareDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.HomeApi;
import app.net.callback.ApiCallback;
import app.adapter.module.listener.ItemClickListener;
import lib.base.util.cache.DataCache;
import app.forum.core.event.CityWeatherEvent;
import app.forum.core.event.RefreshEvent;
import app.channel.tag.ChannelConfig;
import app.channel.tag.ChannelTag;
import app.animation.FloatButtonHelper;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;

import java.util.List;

import retrofit2.Call;

public class HomeMainFragment extends BaseColumnFragment {

    @BindView(R.id.home_recyclerview)
    public RecyclerView home_recyclerview;
    @BindView(R.id.swiperefreshlayout)
    public QFSwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based page number sent with each request. It only advances inside onSuc, so a failed or
     * empty response leaves it unchanged and the next load asks for the same page.
     */
    private int page = 1;
    /**
     * Server cursor sent along with the page. It starts at "0" and is replaced by getCursors()
     * from each successful response.
     */
    private String cursor = "0";
    /**
     * Of these constants, only LOAD_TYPE_INIT is read here, and it is compared against page rather
     * than used as a load type.
     */
    public static final int LOAD_TYPE_INIT = 1;
    public static final int LOAD_TYPE_REFRESH = 2;
    public static final int LOAD_TYPE_MORE = 3;

    /**
     * Read by RecyclerViewMoreLoader through isLoading(). It is true from the moment a request is
     * enqueued until onAfter clears it.
     */
    private boolean loadingMore = false;

    /**
     * Holds the first-page snapshot read back from aCache when a first-page request fails.
     */
    private ModuleDataEntity.DataEntity cachedEntity;

    private InfoFlowDelegateAdapter infoFlowAdapter;
    private VirtualLayoutManager layoutManager;

    private DataCache aCache;

    /**
     * The most recent enqueued call. resetPaging cancels it so an older request does not answer
     * into a paging state that has been reset.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> requestCall;
    /**
     * The current parallax listener, kept so addDataToAdapter can remove it before attaching a
     * replacement.
     */
    private ParallaxScrollListener scrollListener;

    private String cityCode = "";
    private String cityLabel = "";
    private String selectName; // 选择的城市名字
    private String defaultCityName; // 默认的城市名字, 如果没有选择就用默认的城市
    /**
     * Set from whether the last successful response carried module data. When it is false,
     * hasMore() stops further preloading.
     */
    private boolean hasMoreData = true;
    private boolean hasWeatherData; // 有无天气的模块
    private Custom2btnDialog locationDialog;
    /**
     * Message 3 turns off the refresh spinner if it is still showing. The "refresh_action" event
     * sends it after 2000 ms, so the spinner stops even if the load has not finished.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well. That method is the
            // default one here and does nothing.
            return false;
        }
    });




    /**
     * Returns to the first page with cursor "0" and cancels any request in flight. Callers that
     * want a fresh list call this before loadData. Retry handlers skip it so they ask for the same
     * page again.
     */
    private void resetPaging() {
        page = 1;
        cursor = "0";
        if (requestCall != null) {
            requestCall.cancel();
        }
    }

    @Override
    public void clearCacheData() {

    }

    @Override
    public void onModuleChanged(Module module) {
    }

    private void scrollColumnToTop() {
        if (home_recyclerview != null) {
            // When the list is far down, it first jumps to item 20 before going to 0. For example,
            // with item 150 first visible, the list jumps to 20 and then to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                home_recyclerview.scrollToPosition(20);
            }
            home_recyclerview.scrollToPosition(0);
        }
    }

    @Override
    public void init() {
        super.init();
        Logger.e("HomeMainFragment", "init");
    }

    /**
     * Like scrollColumnToTop, but the last leg is animated. Because of the jump to item 20, the
     * smooth scroll covers at most about 20 items.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (home_recyclerview != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                home_recyclerview.scrollToPosition(20);
            }
            home_recyclerview.smoothScrollToPosition(0);

            // The isRefreshing check keeps repeated calls from queuing extra delayed reloads while
            // a refresh is already showing.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // 1秒中之后再执行二次请求
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Same flow as smoothScrollToTopAndRefresh, but the scroll to the top is immediate and a
        // null swipe layout is tolerated.
        scrollColumnToTop();
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            // 1秒中之后再执行二次请求
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetPaging();
                    loadData();
                }
            }, 1000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    private void initPlaceholder() {

    }


    /**
     * 设置天气模块显示
     */
    private void postWeatherEvent(List<ModuleItemEntity> moduleData) {
        // Reads the weather from the first item of the top module list. An empty list leaves
        // hasWeatherData false and the event's weather hidden.
        CityWeatherEvent event = new CityWeatherEvent();
        if (moduleData.size() > 0) {
            hasWeatherData = true;
            InfoFlowWeatherEntity weatherEntity = parseJsonObject(moduleData.get(0).getData(), InfoFlowWeatherEntity.class);
            if (!StringUtils2.isEmpty(selectName)) {
                event.setCityName(selectName);
            } else {
                event.setCityName(defaultCityName);
            }

            event.setWeatherIcon(weatherEntity.getIcon());
        } else {
            hasWeatherData = false;
        }
        event.setShowWeather(hasWeatherData);
        // 发送事件刷新城市名字
        if (!StringUtils2.isEmpty(selectName)) {
            MyApplication.getBus().post(event);
        }
    }


    /**
     * Stores the tab, channel, in-channel flag and channel auth entity in the argument bundle
     * under these keys. putSerializable requires ChannelAuthEntity to be Serializable.
     */
    public static HomeMainFragment newInstance(int tabId, int channel, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channel);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Either button sets is_location_dialog_opened to true in CacheManager and dismisses the
     * dialog. Only the positive button also opens the system settings screen.
     */
    private Custom2btnDialog createLocationDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(context, R.style.DialogTheme);

        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheManager.getInstance().putBoolean("is_location_dialog_opened", true);
                dialog.dismiss();
            }
        });

        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheManager.getInstance().putBoolean("is_location_dialog_opened", true);
                dialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });

        return dialog;
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 until the swipe layout is bound, and after that its last measured height,
        // which is also 0 before the first layout pass.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();

    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public <T> T parseJsonObject(Object o, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) o).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }


    private void loadData() {
        // The selected city name is read again on every call, so a city change takes effect on the
        // next page request.
        selectName = CacheManager.getInstance().getString("select_name", "");
        // A page in flight counts as loading, so the list's load-more doesn't ask for the same page again.
        loadingMore = true;
        // Sends the channel, page, cursor, selected city name and selected city adcode. The
        // response is handled by the callback below.
        requestCall = ApiClient.getInstance().create(HomeApi.class).getHomeTabData(1, channelId, page, cursor, selectName, ValueUtils.INSTANCE.getSelectCityAdcode());
        requestCall.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Sets the inherited hasLoaded flag, then clears the spinner and loadingMore so
                // pull-to-refresh and preloading can fire again.
                hasLoaded = true;
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    loadingMore = false;

                    /**
                     * 更新/插入悬浮窗
                     */
                    updateFloatEntrance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // The adapter gets the current list height on every response, since the list
                    // may have been resized since the last one.
                    infoFlowAdapter.setRecyclerHeight(home_recyclerview.getHeight());

                    if (stateLayout.isLoading()) {
                        stateLayout.dismissLoadingView();
                    }
                    // The footer switches to 1104 when module data came back. Otherwise it
                    // switches to 1105 and hasMoreData becomes false, which stops preloading.
                    if (entity.getData().hasModuleData()) {
                        infoFlowAdapter.setFooterState(1104);
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                        infoFlowAdapter.setFooterState(1105);

                    }
                    // On the first page, applyExtAndHead runs before the data is added, so
                    // float-button items in the head list are removed and the share fields are set
                    // first.
                    if (page == LOAD_TYPE_INIT) {
                        applyExtAndHead(entity.getData());
                        if (!entity.getData().hasModuleData()) {
                            if (isInChannel) {
                                if (!isRefreshHandledByParent()) {
                                    stateLayout.showEmpty(false);
                                } else {
                                    stateLayout.dismissLoadingView();
                                }
                            } else {
                                stateLayout.showEmpty(false);
                            }
                            // Returning here skips advancing page and cursor. page stays 1, and
                            // the next load asks for the first page again.
                            return;
                        }
                        // Clearing first makes a refresh replace the list instead of appending to
                        // it. The first page is then cached under the key that the failure paths
                        // read.
                        infoFlowAdapter.cleanDataWithNotify();
                        // 缓存首页数据

                        aCache.put("home_fragment_cache_key", entity.getData());

                        addDataToAdapter(entity.getData());

                        postWeatherEvent(entity.getData().getTop());

                        ModuleDataEntity.DataEntity.ExtEntity extEntity = entity.getData().getExt();
                        if (extEntity != null) {
                            extEntity.getWeather();
                        }

                    } else {
                        addDataToAdapter(entity.getData());
                    }
                    // Advances only after the response has been handled. For example, page 1
                    // becomes 2 and the cursor becomes the server's value. An exception earlier in
                    // the try block skips this step.
                    cursor = entity.getData().getCursors();
                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int httpCode) {
                try {
                    // Footer 1106 is the state the footer click listener retries. Because page was
                    // not advanced, a retry asks for the same page.
                    infoFlowAdapter.setFooterState(1106);
                    infoFlowAdapter.setRecyclerHeight(home_recyclerview.getHeight());
                    // A failed first page falls back to the cached first page if there is one.
                    // Otherwise the failed view appears, and its retry reloads without resetting
                    // paging.
                    if (page == LOAD_TYPE_INIT) {
                        cachedEntity = (ModuleDataEntity.DataEntity) aCache.getAsObject("home_fragment_cache_key");
                        if (cachedEntity != null) {
                            stateLayout.dismissLoadingView();
                            infoFlowAdapter.cleanDataWithNotify();
                            addDataToAdapter(cachedEntity);
                            Logger.e("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            stateLayout.showFailed(httpCode);
                            // This replaces the failed-click listener set in bindListeners with
                            // one that does not call showLoading first.
                            stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadData();
                                }
                            });
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> homeEntityBaseEntity, int ret) {
                try {
                    // Ret 1211 shows a topic error in the empty view and leaves the footer
                    // unchanged. Any other ret goes through the cache fallback below.
                    if (ret == 1211) {
                        // 话题出错时单独提示
                        stateLayout.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        infoFlowAdapter.setFooterState(3);
                        // On the first page, this mirrors onFail: cached data if present,
                        // otherwise a ret error view with retry. Later pages only set the footer
                        // to 1106, which makes the footer retryable.
                        if (page == LOAD_TYPE_INIT) {
                            cachedEntity = (ModuleDataEntity.DataEntity) aCache.getAsObject("home_fragment_cache_key");
                            if (cachedEntity != null) {
                                stateLayout.dismissLoadingView();
                                infoFlowAdapter.cleanDataWithNotify();
                                addDataToAdapter(cachedEntity);
                                Logger.e("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                stateLayout.showRetError(false, homeEntityBaseEntity.getRet());
                                stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadData();
                                    }
                                });
                            }
                        } else {
                            infoFlowAdapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public void onEvent(ChannelTag event) {
        // 子频道时监听 刷新
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing() && !isRefreshHandledByParent()) {
                swipeRefreshLayout.setRefreshing(true);
            }
            resetPaging();
            scrollColumnToTop();
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter and leaves the bus. onFirstUserVisible registers again when the
        // view is shown once more.
        super.onDestroyView();
        detachAdapter(infoFlowAdapter);
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
    }

    @Override
    public void onFirstUserVisible() {
        // The order matters here. initRecyclerView creates the adapter, layout manager and cache,
        // bindListeners then attaches listeners to that adapter, and loadData comes last because
        // its callbacks use all of them.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        stateLayout.showLoading(false);

        Logger.e("HomeMainFragment", "onFirstUserVisible");
        resetPaging();

        initRecyclerView();
        initPlaceholder();
        bindListeners();
        loadData();

    }

    private void addDataToAdapter(ModuleDataEntity.DataEntity data) {
        // After every add, the parallax positions are read again from the adapter. The old
        // listener is removed so at most one parallax listener is attached, and none is added when
        // there are no positions.
        infoFlowAdapter.addData(data);

        if (scrollListener != null) {
            home_recyclerview.removeOnScrollListener(scrollListener);
        }

        int[] parallaxPositions = infoFlowAdapter.getParallaxPositions();
        if (parallaxPositions.length > 0) {
            scrollListener = new ParallaxScrollListener(layoutManager, R.id.simpleDraweeView, parallaxPositions);
            home_recyclerview.addOnScrollListener(scrollListener);
        }
    }

    private void applyExtAndHead(ModuleDataEntity.DataEntity entity) {
        // Share fields fall back to empty strings when missing. The float entrance built from ext
        // can be overwritten by a 2107 item in the head list below.
        if (entity.getExt() != null) {
            shareUrl = StringUtils2.isEmpty(entity.getExt().getShare_url()) ? "" : entity.getExt().getShare_url();
            shareTitle = StringUtils2.isEmpty(entity.getExt().getShare_title()) ? "" : entity.getExt().getShare_title();
            shareModel = entity.getExt().getShare_model();
            floatEntrance = FloatButtonHelper.buildEntrance(entity.getExt().getFloat_btn(), context);
        }
        if (entity.getHead() != null) {
            // Walking backwards lets remove(i) run without shifting items not yet visited. With
            // 2107 items at indexes 1 and 4, index 4 is processed first and index 1 overwrites it,
            // so the lowest index wins.
            for (int i = entity.getHead().size() - 1; i >= 0; i--) {
                if (entity.getHead().get(i).getType() == 2107) {
                    InfoFlowFloatButtonEntity floatButtonEntity = parseJsonObject(entity.getHead().get(i).getData(), InfoFlowFloatButtonEntity.class);
                    Logger.d("获取到了悬浮窗数据" + floatButtonEntity.toString());
                    floatEntrance = FloatButtonHelper.buildInfoFlowEntrance(floatButtonEntity, context);
                    entity.getHead().remove(i);
                }
            }
        }
    }

    private void updateFloatEntrance() {
        // Inside a channel, the channel auth's entrance replaces the page's entrance when the page
        // has none or a lower level. For example, page level 1 against channel level 2 picks the
        // channel's. The config is posted only while the fragment is visible.
        if (isInChannel) {
            if (floatEntrance == null || floatEntrance.getLevel() < channelAuth.getFloatEntrance().getLevel()) {
                floatEntrance = channelAuth.getFloatEntrance();
            }
            if (isVisibleToUser()) {
                MyApplication.getBus().post(new ChannelConfig(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
            }
        } else {
            // Outside a channel, the page's entrance is added with sharing as its action. Without
            // one, the "dynamic" module's float is added at index 0 if the config has that module.
            if (floatEntrance != null) {
                FloatButtonHelper.addFloatEntrance(floatEntrance, () -> shareContent(), floatContainer);
            } else {
                Module module = ConfigProvider.getInstance(context).getModuleByType("dynamic");
                if (module != null) {
                    FloatButtonHelper.addModuleFloatAt(module, null, floatContainer, 0);
                }
            }
        }
    }

    private void shareContent() {
        // Passes the share fields as they are at click time, so a later first-page load changes
        // what is shared.
        showShareDialog(shareUrl, shareTitle, shareModel);
    }


    private void initRecyclerView() {
        try {
            // Everything below depends on this order: the layout manager must exist before the
            // adapter that receives it, and the adapter before the divider that reads its
            // sub-adapters.
            locationDialog = createLocationDialog();
            aCache = DataCache.get(context);
            layoutManager = new VirtualLayoutManager(context);
            // The adapter is given the recycler's view pool, so its sub-adapters recycle views
            // through the same pool.
            layoutManager.setRecycleChildrenOnDetach(true);
            home_recyclerview.setLayoutManager(layoutManager);
            infoFlowAdapter = new InfoFlowDelegateAdapter(context, home_recyclerview.getRecycledViewPool(), layoutManager);
            infoFlowAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void itemClick(Object data, String title, int position, int adapterPosition) {
                    // Passes the clicked title and position, together with the sub-adapter at
                    // adapterPosition, to insertSearchRecommend.
                    infoFlowAdapter.insertSearchRecommend(title, position, infoFlowAdapter.getAdapters().get(adapterPosition));
                }
            }, false);
            home_recyclerview.setAdapter(infoFlowAdapter);
            if (home_recyclerview.getItemAnimator() != null) {
                // A change duration of 0 makes item changes redraw without the default cross-fade.
                home_recyclerview.getItemAnimator().setChangeDuration(0L);
            }
            home_recyclerview.addItemDecoration(new ModuleDivider(context, infoFlowAdapter.getAdapters()));

            // The height is read in a posted runnable because it is 0 until the first layout pass.
            home_recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    infoFlowAdapter.setRecyclerHeight(home_recyclerview.getHeight());
                }
            });

            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

            if (isInChannel) {
                // A child channel whose refresh is handled by the parent turns off its own
                // pull-to-refresh.
                swipeRefreshLayout.setEnabled(!isRefreshHandledByParent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(RefreshEvent event) {
        // "refresh_data" reloads from the first page without showing a spinner.
        if ("refresh_data".equals(event.getType())) {
            Logger.e("HomeMainFragment", "SelectCityEvent");

            resetPaging();
            loadData();

        } else if ("refresh_action".equals(event.getType())) {
            // smoothScrollToTopAndRefresh already shows the spinner and schedules the reload. The
            // 2000 ms message then hides the spinner even if that load is still running.
            if (!swipeRefreshLayout.isRefreshing()) {
                smoothScrollToTopAndRefresh();
                swipeRefreshLayout.setRefreshing(true);
                refreshHandler.sendEmptyMessageDelayed(3, 2000);
            }
        }
    }

    private void bindListeners() {
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh detaches the adapter before resetting, then reloads from the
                    // first page.
                    detachAdapter(infoFlowAdapter);
                    resetPaging();
                    loadData();
                }
            });

            home_recyclerview.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
                @Override
                public boolean isLoading() {
                    return loadingMore;
                }

                @Override
                public boolean hasMore() {
                    return hasMoreData;
                }

                // Sets the loading flag and footer 1103 before loading, so the loader does not
                // call this again while the request is out.
                @Override
                public void onLoadMore() {
                    loadingMore = true;
                    infoFlowAdapter.setFooterState(1103);
                    loadData();
                }

                @Override
                public int getPreloadCount() {
                    // Returns 4 as the preload count given to RecyclerViewMoreLoader.
                    return 4;
                }

                @Override
                public boolean isLoadMoreEnabled() {
                    return true;
                }
            }));

            infoFlowAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int type) {
                    // Only footer state 1106, set by the failure paths, reloads. Paging is not
                    // reset, so the failed page is requested again.
                    if (type == 1106) {
                        loadData();
                    }
                }
            });
            // 点击加载失败
            stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stateLayout.showLoading(false);
                    //进行数据加载
                    loadData();
                }
            });
            // Both the failed and empty views show loading and reload without resetting paging.
            stateLayout.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stateLayout.showLoading(false);
                    loadData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering is guarded because onDestroyView may already have unregistered this
            // fragment.
            if (MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Drives a parallax effect on the images with id imageViewId inside the adapter positions
     * given. For each visible position, it turns the image's place in the list into a focus point
     * and sets a matching image matrix. The matrix takes effect only when the ImageView uses the
     * MATRIX scale type.
     */
    public class ParallaxScrollListener extends RecyclerView.OnScrollListener {

        /**
         * The matrix and rect are reused on every scroll callback. r keeps left and top at 0, and
         * only right and bottom are updated.
         */
        private Matrix m = new Matrix();
        private Rect r = new Rect();
        private LinearLayoutManager layoutManager;
        private int imageViewId;
        private int[] positions;

        public ParallaxScrollListener(LinearLayoutManager layoutManager, int imageViewId, int[] positions) {
            this.layoutManager = layoutManager;
            this.imageViewId = imageViewId;
            this.positions = positions;
        }

        public Matrix computeImageMatrix(Matrix m, Rect parentBounds,
                                         int imageWidth, int imageHeight,
                                         float focusX, float focusY) {
            // Scales the image to cover the view. When the height ratio is larger, the image is
            // scaled by height and focusX picks a horizontal offset clamped between 0 and
            // viewWidth minus scaledWidth. Otherwise it is scaled by width and focusY picks the
            // vertical offset.
            int offsetHeight = home_recyclerview.getHeight();
            // Try to fit image into the destination rectangle
            float scale;
            float dx = 0.0f;
            float dy = 0.0f;
            if ((parentBounds.height() / (float) imageHeight) >
                    (parentBounds.width() / (float) imageWidth)) {
                scale = parentBounds.height() / (float) imageHeight;
                dx = parentBounds.left +
                        Math.max(Math.min(0.5f * parentBounds.width() - focusX * (imageWidth * scale), 0.0f),
                                parentBounds.width() - imageWidth * scale);
                dy = parentBounds.top;
            } else {
                scale = parentBounds.width() / (float) imageWidth;
                dx = parentBounds.left;
                // Worked example with 1000x500 bounds and a 1000x1000 image: scale is 1 and dx is
                // 0. A focusY of 0.5 gives dy = (500 - 1000) * 0.5 = -250. With a list height of
                // 2000, a focusY of 1.2 gives -1000 + 2000 * 0.8 = 600, and a focusY of -0.1 gives
                // 200.
                if (offsetHeight != 0) {
                    if (focusY > 1) {
                        dy = -imageHeight * scale + offsetHeight * (2 - focusY);
                    } else if (focusY < 0) {
                        dy = -offsetHeight * focusY;
                    } else {
                        dy = (parentBounds.height() - imageHeight * scale) * focusY;
                    }
                } else {
                    // A list height of 0, for example before layout, always uses the plain
                    // proportional offset.
                    dy = (parentBounds.height() - imageHeight * scale) * focusY;
                }
            }

            m.setScale(scale, scale);
            // Adding 0.5 and truncating rounds positive offsets. Negative offsets truncate toward
            // zero, so -250 + 0.5 = -249.5 becomes -249.
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            return m;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            for (int position : positions) {
                // findViewByPosition returns null for positions that are not laid out, and those
                // are skipped.
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {


                    float y = view.getTop();
                    ImageView imageView = (ImageView) view.findViewById(imageViewId);
                    if (imageView != null) {
                        float imgTop = y + imageView.getTop();
                        int height = imageView.getHeight();
                        int offsetHeight = recyclerView.getHeight();
                        PointF pointF;
                        // Worked example with a list height of 2000 and an image height of 500. An
                        // image top of 750 is inside the range and gives a focus of 750 / 1500 =
                        // 0.5. A top of 1800 is below it and gives y = 1800 / 2000 + 1 = 1.9. A
                        // top of -200 gives y = -0.1.
                        if ((double) imgTop > (double) offsetHeight - (double) height) {
                            float px = imgTop / offsetHeight + 1f;
                            pointF = new PointF(1.0f, px);
                        } else if (imgTop < 0) {
                            float px = imgTop / offsetHeight;
                            pointF = new PointF(0.0f, px);
                        } else {
                            double px = (double) imgTop / ((double) offsetHeight - (double) height);
                            pointF = new PointF((float) px, (float) px);
                        }
                        // An image with no drawable yet is skipped. Its matrix gets set on a later
                        // scroll once a drawable is present.
                        if (imageView.getDrawable() != null) {
                            Drawable d = imageView.getDrawable();
                            r.right = imageView.getWidth();
                            r.bottom = imageView.getHeight();
                            m = computeImageMatrix(m, r, d.getIntrinsicWidth(), d.getIntrinsicHeight(), pointF.x, pointF.y);
                            imageView.setImageMatrix(m);
                        }
                    }
                }
            }
        }
    }



    /**
     * Built on the first share and then reused for later shares.
     */
    private ForumShareDialog shareDialog;

    /** Shares the page: the plate's own share when the page's ext gave one, else its url and title. */
    private void showShareDialog(String shareUrl, String shareTitle, ForumPlateShareEntity shareModel) {
        if (shareDialog == null) {
            shareDialog = new ForumShareDialog.Builder(context, 3).build();
        }
        ShareEntity shareEntity;
        // Without a share model, the title doubles as the content and no image is sent. Both
        // branches set the webview url to shareUrl.
        if (shareModel != null) {
            shareEntity = new ShareEntity(tabId + "", shareModel.getTitle(), shareModel.getUrl(), shareModel.getContent(), shareModel.getImage(), 3, 0, 0, 1, shareModel.getDirect());
        } else {
            shareEntity = new ShareEntity(tabId + "", shareTitle, shareUrl, shareTitle, "", 3, 0, 0, 1, "");
        }
        shareEntity.setWebviewUrl(shareUrl);
        shareDialog.showShareWithLocal(shareEntity, new LocalShareEntity(shareUrl, null), null);
    }
}
