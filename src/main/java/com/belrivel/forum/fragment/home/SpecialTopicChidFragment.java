/*
 * Shows one paged feed of modules inside a nested RecyclerView, either for a special topic (when
 * sid is positive) or for a home tab. init reads the arguments, builds the VirtualLayoutManager
 * and delegate adapter, and loads page 1 at once. Scrolling to the last item while idle loads the
 * next page. Paging state lives in pageNum and cursors: reload resets both, the scroll listener
 * advances the page, and each successful response advances the cursor, while loading blocks
 * overlapping page requests. A ChannelPlaceholder event from the application bus scrolls back to
 * the top and reloads, so the fragment registers on the bus in init and unregisters in onDestroy.
 */
package com.belrivel.forum.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.floatrecyclerview.ChildRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import app.api.HomeApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.cache.CacheManager;
import app.channel.tag.ChannelPlaceholder;

import retrofit2.Call;

public class SpecialTopicChidFragment extends BaseLazyFragment {
    private ChildRecyclerView childRecyclerView;
    private VirtualLayoutManager layoutManager;
    private ForumPlateHeadDelegateAdapter forumPlateHeadAdapter;

    /**
     * Page to request next. Page 1 replaces the adapter data, and any later page appends to it.
     */
    private int pageNum = 1;
    /**
     * Paging cursor sent with each request. It starts at "0" and is replaced by the cursors value
     * of every successful response, so page 2 sends the cursor returned with page 1.
     */
    private String cursors = "0";
    /**
     * Read from the "sid" argument. A value above zero selects the special-topic endpoint in
     * loadData; otherwise the tab endpoint is used.
     */
    private int specialTopicId;
    private int tabId;
    private int topicId;

    private boolean needGetFirstData = false;
    /**
     * True while a request is in flight. The scroll listener checks it so that reaching the end
     * twice does not send two requests, and onAfter clears it.
     */
    private boolean loading = false;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_channel_column_topic_child;
    }

    @Override
    public void init() {
        // Guards against registering twice if init runs again on the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            specialTopicId = getArguments().getInt("sid");
            tabId = getArguments().getInt("tab_id");
            topicId = getArguments().getInt("tid");
            needGetFirstData = getArguments().getBoolean("needGetFirstData");
        }
        // initColumnViews calls reload, which issues the first request, so views must exist before
        // setListeners wires the retry handlers.
        initColumnViews();
        setListeners();
        Logger.e("HomeSpecialTopicChildFragment", "init" + topicId);


    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Builds the request for the current pageNum and cursors, then applies the response to the
     * adapter and loading view. Callers set pageNum and cursors first, as reload and the scroll
     * listener do.
     */
    private void loadData() {
        loading = true;
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
        // Only the tab endpoint uses this cached value, which defaults to an empty string when
        // nothing is stored.
        String eventMsg = CacheManager.getInstance().getString("select_name", "");
        if (specialTopicId > 0) {
            call = ApiClient.getInstance().create(HomeApi.class).getSubjectIndex(specialTopicId, topicId, pageNum, cursors);
        } else {
            call = ApiClient.getInstance().create(HomeApi.class).getHomeTabDataWithTag(tabId, topicId, 0, pageNum, cursors, eventMsg, ValueUtils.INSTANCE.getSelectCityAdcode());
        }
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                if (entity.getRet() == 0 && entity.getData() != null) {
                    // Stored before anything else, so the next page continues from this response
                    // even if the feed turns out empty.
                    cursors = entity.getData().getCursors();
                    if (loadingView.isShowing()) {
                        loadingView.dismissLoadingView();
                    }

                    // The footer state depends on whether any of top, head or feed has items: 1104
                    // when at least one does, 1105 when all are null or empty.
                    if ((entity.getData().getTop() != null && entity.getData().getTop().size() > 0)
                            || (entity.getData().getHead() != null && entity.getData().getHead().size() > 0)
                            || (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0)) {
                        forumPlateHeadAdapter.setFooterState(1104);
                    } else {
                        forumPlateHeadAdapter.setFooterState(1105);
                    }

                    // The first page replaces the adapter content with the feed list alone, while
                    // later pages pass the whole data entity to addData. On page 1 an empty feed
                    // shows the empty view even when top or head has items.
                    if (pageNum == 1) {
                        if (entity.getData().getFeed() == null || entity.getData().getFeed().size() == 0) {
                            loadingView.showEmpty(false);
                        } else {
                            forumPlateHeadAdapter.setData(entity.getData().getFeed());
                        }
                    } else {
                        forumPlateHeadAdapter.addData(entity.getData());
                    }

                } else {
                    // A response whose ret is not 0 shows the failed view with that code.
                    loadingView.showFailed(false, entity.getRet());
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                // The catch stops an exception while updating the loading view from leaving the
                // callback.
                try {
                    loadingView.showFailed(false, errorCode);
                    // Replaces the failed-click handler with one that shows loading and retries.
                    // pageNum and cursors are not reset, so a failed page 2 retries page 2.
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            loadData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                loadingView.showFailed(false, ret);
            }

            @Override
            public void onAfter() {
                try {
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setListeners() {
        //滑动底部加载
        childRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loading starts only once scrolling has stopped and the last visible position
                    // is the adapter's final item, for example lastPosition 19 with 20 items.
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastPosition + 1 == forumPlateHeadAdapter.getItemCount()) {
                        if (forumPlateHeadAdapter.canLoadMore()) {
                            if (!loading) {
                                // Marks loading and advances pageNum before the request, so the
                                // request asks for the next page with the cursor saved from the
                                // previous response. The footer shows state 1103 meanwhile.
                                loading = true;
                                pageNum++;
                                forumPlateHeadAdapter.setFooterState(1103);
                                loadData();
                            }
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both the failed and the empty views show loading, then retry with the current pageNum
        // and cursors.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
    }

    /**
     * Connects the RecyclerView to the VirtualLayoutManager and to a delegate adapter that shares
     * the view's recycled pool, then starts the first load.
     */
    private void initColumnViews() {
        childRecyclerView = getContentView().findViewById(R.id.recyclerView);
        layoutManager = new VirtualLayoutManager(context);
        childRecyclerView.setLayoutManager(layoutManager);
        forumPlateHeadAdapter = new ForumPlateHeadDelegateAdapter(context, childRecyclerView.getRecycledViewPool(), layoutManager);
        // A zero change duration makes item-change animations finish immediately when the adapter
        // updates items.
        if (childRecyclerView.getItemAnimator() != null) {
            childRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        childRecyclerView.setAdapter(forumPlateHeadAdapter);

        //添加分割线
        childRecyclerView.addItemDecoration(new ModuleDivider(context, forumPlateHeadAdapter.getAdapters()));
        reload();
    }

    /**
     * Packs the ids and the flag into arguments under the keys init reads, so the values survive
     * recreation of the fragment.
     */
    public static SpecialTopicChidFragment newInstance(int specialTopicId, int tabId, int topicId, boolean needGetFirstData) {

        Bundle args = new Bundle();
        args.putInt("sid", specialTopicId);
        args.putInt("tab_id", tabId);
        args.putInt("tid", topicId);
        args.putBoolean("needGetFirstData", needGetFirstData);
        SpecialTopicChidFragment fragment = new SpecialTopicChidFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Restarts paging at page 1 with cursor "0" and requests it; the response replaces the adapter
     * data.
     */
    private void reload() {
        pageNum = 1;
        cursors = "0";
        loadData();
    }

    /**
     * Exposes the inner list to callers outside the fragment. It is null until init has run.
     */
    public ChildRecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Bus handler that returns the list to the top and reloads from page 1.
     */
    public void onEvent(ChannelPlaceholder placeholder) {
        childRecyclerView.scrollToPosition(0);
        reload();
    }

}
