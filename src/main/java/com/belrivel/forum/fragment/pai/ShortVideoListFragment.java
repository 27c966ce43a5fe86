/*
 * Shows short videos in a two-column staggered grid, fetched page by page from a video-list API in
 * either a recommend or a follow mode taken from the fragment arguments. initData reads the
 * arguments, registers on the app event bus and sets the first state view; lazyLoad then builds
 * the list views and starts the first loadData. loadData requests the current page and replaces or
 * appends adapter data, and it advances page or sets end depending on whether the feed was empty.
 * The loading flag stops scroll listeners from starting overlapping requests. The follow mode
 * caches a post id that the recommend mode later sends with its request, and bus events update
 * likes, remove deleted items, reload the follow list or show a login tip.
 */
package com.belrivel.forum.fragment.pai;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.fragment.adapter.ShortVideoListAdapter;
import com.belrivel.forum.util.StaticUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.infoflowmodule.ShortVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.SideApi;
import app.database.user.UserManager;
import app.chat.notify.Navigator;
import app.event.PaiRefreshEvent;
import app.event.NewPostEvent;
import retrofit2.Call;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.cache.CacheManager;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频列表
 */

public class ShortVideoListFragment extends BaseLazyFragment {

    /**
     * Used only as a preload threshold in onScrolled and never sent to the server, so it does not
     * set how many items a page holds.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    // UI相关
    private ShortVideoListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;

    // 分页相关
    private int page = 1;
    /**
     * page is the next 1-based page to request. loading is set by loadData and cleared in onAfter,
     * so scroll listeners skip while a request is in flight. end is set when a response has no
     * feed or the request fails, and is cleared by resetPaging or by a non-empty page.
     */
    private boolean loading = false;
    private boolean end = false;

    // 数据相关
    private StaticUtil.ShortVideoListFragment.LIST_TYPE listType;
    /**
     * Passed unchanged in the NewPostEvent posted after the first recommend page loads; null when
     * the fragment has no arguments.
     */
    private String tag;

    /**
     * 创建实例
     *
     * @param listType 列表类型{@link StaticUtil.ShortVideoListFragment.LIST_TYPE}, 判断是推荐还是关注
     * @param tag      随新帖事件一起发送的tag
     */
    public static ShortVideoListFragment newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE listType, String tag) {
        // Stores the arguments under the "list_type" and "tag" keys that initData reads back.
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        Bundle data = new Bundle();
        data.putSerializable("list_type", listType);
        data.putString("tag", tag);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Re-serializes a fastjson JSONObject and parses it into clazz; returns null when item is not
     * a JSONObject.
     */
    @SuppressWarnings({"SameParameterValue", "unchecked"})
    private <T> T parseItem(Object item, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) item).toJSONString(), clazz);
        } catch (ClassCastException ccE) {
            return null;
        }
    }

    /**
     * Drops entities the adapter's data already contains, so overlapping pages do not duplicate
     * items; on page 1 onSuc has just cleared the data, so nothing is filtered there.
     */
    private List<ShortVideoEntity> toShortVideoEntities(BaseEntity<ModuleDataEntity.DataEntity> result) {
        List<ShortVideoEntity> shortVideoEntities = new ArrayList<>();
        for (ModuleItemEntity item : result.getData().getFeed()) {
            ShortVideoEntity videoEntity = parseItem(item.getData(), ShortVideoEntity.class);
            if (!adapter.getData().contains(videoEntity)) {
                shortVideoEntities.add(videoEntity);
            }
        }
        return shortVideoEntities;
    }

    /**
     * Creates the adapter and layout manager that loadData and the bus handlers use, so it has to
     * run before any load; lazyLoad calls it first.
     */
    private void initColumnViews() {
        // 配置SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 配置RecyclerView
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new ShortVideoListAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // One index is returned per span, and only the first column is checked: with 20
                // items and positions[0] = 19, an idle scroll starts a load.
                int[] positions = layoutManager.findLastVisibleItemPositions(null);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && positions[0] + 1 == adapter.getItemCount() && !loading) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling (dy > 0) preloads, and never once the last page has been
                // reached.
                if (loading || end || dy <= 0) {
                    return;
                }
                int[] positions = layoutManager.findLastVisibleItemPositions(null);
                // Counts how many items lie past the first column's last visible one: with 30
                // items and positions[0] = 22 this is 8, below PAGE_SIZE, so the next page loads.
                int pastVisiblesItems = adapter.getItemCount() - positions[0];
                if (pastVisiblesItems < PAGE_SIZE) {
                    loadData();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuc clear the adapter before the fresh data
                // arrives.
                resetPaging();
                loadData();
            }
        });
        // 配置StateView
        stateView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(); // 整体重新加载
                stateView.showLoading(false);
            }
        });
        adapter.setFooterListener(new ShortVideoListAdapter.FooterRetryListener() { // 底部失败重试
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    /**
     * 重置分页参数
     */
    private void resetPaging() {
        // loading is left alone, so a reset during a request does not allow a second parallel load
        // from scrolling.
        page = 1;
        end = false;
    }

    @Override
    public void lazyLoad() {
        // For a logged-out follow list only the views are built, and the login tip set in initData
        // stays visible.
        initColumnViews();
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (UserManager.getInstance().isLogin()) {
                loadData();
            }
        } else {
            loadData();
        }
    }

    /**
     * Load from {@link #page}.
     */
    public void loadData() {
        // 0 is sent for the follow list and whenever the cache holds no id yet.
        int newPostId = 0;
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND) {
            newPostId = CacheManager.getInstance().getInt("new_post_id", 0);
        }
        loading = true;
        adapter.setFooterState(1103); // 加载中
        // The page number goes as a string, together with the list type value and the cached post
        // id.
        ApiClient.getInstance().create(SideApi.class).getVideoList(page + "", listType.getValue(), newPostId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                stateView.dismissLoadingView();
                // Clearing before parsing is what lets toShortVideoEntities compare against an
                // empty list on a refresh.
                if (page == 1) {
                    adapter.getData().clear();
                }
                List<ShortVideoEntity> shortVideoEntities = result.getData().getFeed() != null ? toShortVideoEntities(result) : new ArrayList<ShortVideoEntity>();
                //首次加载时发送最新的帖子数量
                if (page == 1 && listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND && result.getData() != null && result.getData().getExt() != null) {
                    MyApplication.getBus().post(new NewPostEvent(tag, result.getData().getExt().getNew_post()));
                }
                // The test is on the raw feed size, so page still advances when every item was
                // filtered out as a duplicate.
                if (result.getData().getFeed() != null && result.getData().getFeed().size() != 0) {
                    if (page == 1) {
                        adapter.setData(shortVideoEntities);
                    } else {
                        adapter.addData(shortVideoEntities);
                    }
                    adapter.setFooterState(1104); // 加载完成
                    page += 1;
                    end = false;
                } else {
                    // An empty first page shows a full-screen empty state, while an empty later
                    // page only changes the footer.
                    if (page == 1) {
                        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND) {
                            stateView.showEmpty(false);
                        } else {
                            stateView.showEmptyWithTip("关注列表为空", "你关注的好友发布作品会出现在这里", false);
                        }
                        // page is still 1 here, so the click reloads the first page.
                        stateView.setOnEmptyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(); // 整体重新加载
                                stateView.showLoading(false);
                            }
                        });
                    } else {
                        adapter.setFooterState(1105); // 没有更多
                    }
                    end = true;
                }
                //关注列表保存最新的帖子id
                if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
                    // The follow list stores the newest post id that the recommend list later
                    // sends with its request; nothing is stored when getExt() is missing.
                    if (result.getData().getExt() != null) {
                        CacheManager.getInstance().putInt("new_post_id", result.getData().getExt().getNew_post_id());
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int code) {
                // page is not advanced, so a retry from the failed view or the footer asks for the
                // same page again.
                if (page == 1) {
                    stateView.showFailed(code);
                } else {
                    adapter.setFooterState(1106); // 加载失败
                }
                end = true;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                // A response with a non-success ret goes here; page is kept so that a retry
                // repeats the same request.
                if (page == 1) {
                    stateView.showRetError(false, result.getRet());
                } else {
                    adapter.setFooterState(1106); // 加载失败
                }
            }

            @Override
            public void onAfter() {
                // Re-enables the scroll-triggered loads that the loading flag blocked.
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        MyApplication.getBus().unregister(this);
    }

    /**
     * adapter is null until lazyLoad has run, so like events that arrive earlier are ignored.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.updateLikeCount(event.getSideId(), event.isLike());
        }
    }

    public void onEventMainThread(PaiRefreshEvent event) {
        // Only the follow list reacts; adapter is null until lazyLoad has run, and then there is
        // no list to reload.
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW && adapter != null) {
            stateView.showLoading(false);
            resetPaging();
            loadData();
        }
    }

    @Override
    public void initData() {
        // Registering here, before lazyLoad creates the adapter, is why every event handler checks
        // adapter for null.
        MyApplication.getBus().register(this);
        if (getArguments() != null) {
            listType = (StaticUtil.ShortVideoListFragment.LIST_TYPE) getArguments().getSerializable("list_type");
            tag = getArguments().getString("tag");
        } else {
            // Without arguments the list acts as the recommend list and tag stays null.
            listType = StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND;
        }
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (UserManager.getInstance().isLogin()) {
                stateView.showLoading(false);
            } else {
                // A logged-out follow list shows a login tip whose click opens login; lazyLoad
                // then does not fetch anything.
                stateView.showImageTip(ConfigHelper.getGoLoginDrawable(context),
                        getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                stateView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openLogin(context);
                    }
                });
            }
        } else {
            stateView.showLoading(false);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // recyclerView is null before view binding, and the call is then a no-op.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            // When a refresh is already running nothing happens. Otherwise the spinner shows at
            // once, and the reset and reload run later on the Handler.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // 延迟1s后刷新
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Removes the deleted post from the adapter by its id; ignored before lazyLoad.
     */
    public void onEvent(PaiDeleteEvent event) {
        if (adapter != null) {
            adapter.removeById(event.getId());
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // Only the follow list switches to the login tip; the adapter's items are not cleared
        // here.
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW && adapter != null) {
            stateView.showImageTip(ConfigHelper.getGoLoginDrawable(context),
                    getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            stateView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openLogin(context);
                }
            });
        }
    }

    /**
     * Gives every item 4dp left and right and 7dp bottom spacing. Positions 0 and 1, which start
     * the two columns, also get 7dp on top so the first row is spaced from the list edge.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 0 || itemPosition == 1) {
                outRect.top = ScreenUtils2.dp2px(context, 7f);
            }
            outRect.left = ScreenUtils2.dp2px(context, 4f);
            outRect.right = ScreenUtils2.dp2px(context, 4f);
            outRect.bottom = ScreenUtils2.dp2px(context, 7f);
        }
    }
}
