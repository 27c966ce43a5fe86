/*
 * Base of a column page. It reads the column's arguments before the inherited onCreate, wires the
 * inherited state layout's failed and empty taps to a reload, and keeps what the first data page
 * gives (the share info and hasLoaded). Reloads go onReload → refresh → refreshData, so a subclass
 * does its loading in refreshData. Most getters are hooks with neutral defaults (0, null, "") for
 * the channel screens to query, and isRefreshHandledByParent decides whether the column or its
 * channel owns pull-to-refresh.
 */
package com.belrivel.forum.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * A column (a tab of a channel or of the home page). onCreate reads the column's arguments:
 * tab_id, channel_id, is_in_channel and channel_auth.
 */
public abstract class BaseColumnFragment extends BaseHomeFragment {

    protected int tabId;
    protected int channelId;
    protected boolean isInChannel;
    protected ChannelAuthEntity channelAuth;
    /** The app bar of the channel that shows this column (set by the channel's pager). */
    public AppBarLayout appBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are parsed before super.onCreate, so the fields already hold their values
        // for anything the inherited onCreate does.
        parseArguments();
        super.onCreate(savedInstanceState);
    }

    /** Reads the column's arguments; a subclass that reads more calls super first. */
    public void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Each read defaults to the field's current value, so a missing key leaves whatever
            // the field held before, such as a value a subclass set.
            tabId = args.getInt("tab_id", tabId);
            channelId = args.getInt("channel_id", channelId);
            isInChannel = args.getBoolean("is_in_channel", isInChannel);
            isColumn = args.getBoolean("isColumn", isColumn);
            // Only a ChannelAuthEntity is taken; an absent key or a value of another class leaves
            // channelAuth as it was.
            if (args.getSerializable("channel_auth") instanceof ChannelAuthEntity) {
                channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
            }
        }
    }

    /** The floating entrance the column shows over its list, or null. */
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getTitle() {
        // Never returns null, because a null title becomes "".
        return title == null ? "" : title;
    }

    public View getHeaderView() {
        return null;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public void onModuleChanged(Module module) {
    }

    /** A column shown as a main tab (the home channel) takes its tab's module, its bar's config, in onModuleChanged. */
    @Override
    public void setupMainTabBar(Module module) {
        // A null module is skipped, so onModuleChanged always receives a module.
        if (module != null) {
            onModuleChanged(module);
        }
    }

    /** The id of this column (its tab id). */
    public int getColumnId() {
        return tabId;
    }

    /** What the column's data gives: the floating entrance, the title and the share info (ext). */
    public FloatEntrance floatEntrance;
    public String title;
    public String shareUrl;
    public String shareTitle;
    public com.qianfanyun.base.entity.forum.ForumPlateShareEntity shareModel;
    /** The column's first page has been loaded. */
    public boolean hasLoaded;
    /** The frame round the column's views, where its floating buttons go. */
    protected FrameLayout floatContainer;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The root is used as floatContainer only when it is a FrameLayout; otherwise the field
        // stays null.
        if (view instanceof FrameLayout) {
            floatContainer = (FrameLayout) view;
        }
        // stateLayout and viewRoot are inherited. These steps run before super.onViewCreated, so
        // the tap handlers and the placeholder are in place before initViews and the title-bar
        // hooks run.
        if (stateLayout != null) {
            stateLayout.setOnFailedClickListener(v -> onRetry());
            stateLayout.setOnEmptyClickListener(v -> onEmptyRetry());
            onSetupPlaceholder();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * In a channel with modules of its own, the channel's pull-to-refresh and empty view serve the column; a
     * channel of columns only turns its own off (ChannelFragment.hasModuleDataFlag), so the column refreshes itself.
     */
    public boolean isRefreshHandledByParent() {
        // Traced: a column outside a channel gives false. In a channel whose parent is not a
        // ChannelFragment, or that has no parent, it gives true. With a ChannelFragment parent,
        // the result is hasModuleDataFlag(), and when that is false the column refreshes itself.
        return isInChannel && (!(getParentFragment() instanceof ChannelFragment) || ((ChannelFragment) getParentFragment()).hasModuleDataFlag());
    }

    /** The column's first page: its ext gives the share info. */
    public void onDataLoaded(ModuleDataEntity.DataEntity data) {
        // Only a page with ext updates the share fields, but hasLoaded is set even when data or
        // ext is null.
        if (data != null && data.getExt() != null) {
            shareUrl = data.getExt().getShare_url();
            shareTitle = data.getExt().getShare_title();
            shareModel = data.getExt().getShare_model();
        }
        hasLoaded = true;
    }

    /** A request of the column has ended, answered or failed. */
    public void onRequestFinished() {
    }

    /** Drops the column's cached first page. */
    public void clearCacheData() {
    }

    /** How the column refreshes in a channel; 0 is the column's own pull-to-refresh. */
    public int getRefreshType() {
        return 0;
    }

    /** The name the column's page goes by (statistics). */
    public String pageName;

    public String getPageName() {
        return pageName == null ? "" : pageName;
    }

    /** The height of what the column shows above its list, px. */
    public int getHeaderHeight() {
        return 0;
    }

    /** The column's own views (without the loading view over them). */
    public View getContentView() {
        return viewRoot;
    }

    /** The column is a home-page column of its own (argument "isColumn"), not a tab of a channel. */
    protected boolean isColumn;

    /** How far down the column's content starts below its pull-to-refresh header, px. */
    public int getTopOffset() {
        return 0;
    }

    /** The tag the column's page events carry, or null. */
    protected String columnTag;

    public String getColumnTag() {
        return columnTag;
    }

    /** The column is shown again after its first load and refreshes if it needs to. */
    public void onLazyRefresh() {
    }

    /** Hands the column's list adapter back before the list is refilled or the column goes. */
    public void detachAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            // Only a non-null adapter is passed on to FeedModuleHelper.
            app.feed.FeedModuleHelper.INSTANCE.unbindAdapter(adapter);
        }
    }

    /** The view that pulls to refresh the column (its SwipeRefreshLayout), else its own views. */
    public View getRefreshView() {
        return getContentView();
    }

    /** Loads the column again from its first page. */
    public void onReload() {
        // Goes through refresh() and so reaches BaseLazyFragment.refreshData(), where the subclass
        // does the loading.
        refresh();
    }

    /** A tap on the failed layer. */
    public void onRetry() {
        onReload();
    }

    /** A tap on the empty layer. */
    public void onEmptyRetry() {
        onReload();
    }

    /** Once the views are made: the placeholder goes under the loading layer's progress. */
    public void onSetupPlaceholder() {
        View placeholder = createPlaceholderView();
        if (placeholder != null) {
            // Index 0 makes the placeholder the first of stateLayout's children, so it is drawn
            // beneath all the others.
            stateLayout.addView(placeholder, 0);
        }
    }

    /** The skeleton shown while the column's first page loads, or null. */
    public View createPlaceholderView() {
        return null;
    }

    /** A module item's data (a JSON object) as an entity of the given class. */
    public <T> T parseJsonObject(Object data, Class clazz) {
        // Converts through a JSON string: fastjson writes data out and reads it back as clazz, so
        // a map taken from a module's JSON becomes the typed entity. The cast to T is unchecked,
        // so the caller must ask for the type that clazz gives.
        return (T) com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(data), clazz);
    }
}
