/*
 * Shows the logged-in user's favourites as an info-flow list with pull-to-refresh,
 * scroll-triggered paging, and deletion by long press or swipe menu. Paging uses two cursors,
 * sideFavId and postFavId. Both start at zero, a refresh resets both to zero, and each successful
 * page replaces them with the last ids the server returns. Both being zero therefore marks a
 * first-page request, which clears the list before adding. loadingMore blocks another load-more
 * request until onAfter clears it, and a successful deletion removes that item's sub-adapter.
 */
package com.belrivel.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.quadalio.module.adapter.noimage.InfoFlowNoImageAdapter;
import com.quadalio.module.adapter.oneimage.InfoFlowOneImageAdapter;
import com.quadalio.module.adapter.threeimage.InfoFlowThreeImageAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import app.net.callback.ApiCallback;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.dialog.ProgressDialogs;
import app.api.ForumApi;
import app.api.SideApi;
import app.api2.CollectionApi;
import app.database.user.UserManager;
import app.network.ApiClient;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import retrofit2.Call;

public class MyCollectionActivity extends BaseActivity {
    /**
     * Log tag used when a deletion fails.
     */
    private static final String TAG = "MyCollectionActivity";
    /**
     * RecyclerView: 收藏列表控件
     */
    @BindView(R.id.listView)
    public SwipeMenuRecyclerView recyclerView;
    /**
     * SwipeRefreshLayout: 收藏列表容器
     */
    @BindView(R.id.coll_swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.coll_title)
    public TextView collTitle;
    //是否正在上拉加载更多
    private boolean loadingMore = false;
    /**
     * Delegate adapter with one sub-adapter per module. It also provides the footer state, the
     * load-more check and removal by index.
     */
    private InfoFlowDelegateAdapter adapter;

    private VirtualLayoutManager layoutManager;

    /**
     * Paging cursors sent with every request. Zero in both means a first-page request (see
     * isFirstPageRequest).
     */
    private int sideFavId = 0;
    private int postFavId = 0;

    /**
     * Stores the server's last ids so the next getData continues after them. A response without
     * ext or last_id throws here, and onSuc's catch swallows the exception.
     */
    private void updateLastIds(ModuleDataEntity.DataEntity dataEntity) {
        postFavId = dataEntity.getExt().getLast_id().getPost_favid();
        sideFavId = dataEntity.getExt().getLast_id().getSide_favid();
    }

    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        adapter = new InfoFlowDelegateAdapter(mContext, recycledViewPool, layoutManager);
        // The divider reads the adapter's sub-adapter list, so it has to be created after the
        // adapter.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both listener fields are set by field initializers when the activity is constructed, so
        // they are non-null here.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 当屏幕停止滚动，加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more needs all four conditions: the last item is visible, the adapter
                    // can load more, the refresh layout's last child has its top at or above zero,
                    // and no request is pending. For example, with 20 items and last visible
                    // position 19, 19 + 1 == 20 passes the first check.
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = adapter.getItemCount();
                    if (lastItemPosition + 1 == itemCount) {
                        if (adapter.canLoadMore()) {
                            final int childCount = swipeRefreshLayout.getChildCount();
                            final View childAt = swipeRefreshLayout.getChildAt(childCount - 1);
                            int bottom = childAt.getTop();
                            if (bottom <= 0 && !loadingMore) {
                                // Set before the request, so further idle events do nothing until
                                // onAfter clears it.
                                loadingMore = true;
                                adapter.setFooterState(1103);
                                getData();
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

        adapter.setOnItemLongClickListener(new BaseQfDelegateAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(QfModuleAdapter adapter, final int position) {
                // Only these three adapters are cast to InfoFlowListEntity here. A long press on
                // any other module opens no dialog.
                if (adapter instanceof InfoFlowNoImageAdapter || adapter instanceof InfoFlowOneImageAdapter || adapter instanceof InfoFlowThreeImageAdapter) {
                    final InfoFlowListEntity entity = (InfoFlowListEntity) adapter.getEntity();
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.setMessage("确定删除此收藏？", "确定", "取消");
                    dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int type = 0;
                            // A direct link containing "side" is deleted as a side favourite (type
                            // 1). Any other link is deleted as a thread (type 0).
                            if (entity.getDirect().contains("side")) {
                                type = 1;
                            } else {
                                type = 0;
                            }
                            // The position the long-click listener reported is passed on unchanged
                            // to removeQfAdapter after a successful delete.
                            deleteCollection(entity.getId(), type, position);
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

            }
        });
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 70 dp is converted to pixels for the screen density. The height of -1 below makes
            // the item as tall as the row.
            int width = ScreenUtils2.dp2px(mContext, 70);
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(new ColorDrawable(Color.rgb(249, 63, 37)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(-1);
                rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        }
    };

    /**
     * RecyclerView item click
     */
    private SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // adapterPosition locates the swiped row. position is the index of the tapped menu
            // item.
            int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();
            menuBridge.closeMenu();
            // Index 0 is the only menu item, the delete button added in swipeMenuCreator. It
            // deletes the favourite of the swiped row as the long press does; the footer has none.
            if (position == 0) {
                QfModuleAdapter swiped = (QfModuleAdapter) adapter.findAdapterByPosition(adapterPosition).second;
                if (swiped.getEntity() instanceof InfoFlowListEntity) {
                    InfoFlowListEntity entity = (InfoFlowListEntity) swiped.getEntity();
                    // removeQfAdapter receives the index of the row's sub-adapter in the adapter
                    // list, not the row position.
                    deleteCollection(entity.getId(), entity.getDirect().contains("side") ? 1 : 0, adapter.getAdapters().indexOf(swiped));
                }
            }
        }
    };

    private void initViews() {
        // The content view has to be set before ButterKnife.bind, which finds the bound views in
        // it. Each binding is required, so a missing id makes binding fail.
        setContentView(R.layout.activity_personal_collection);
        setSlideBack();
        ButterKnife.bind(this);
        collTitle.setText("我的收藏");
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both cursors makes the next response a first page, so the list is
                // cleared before the new data is added.
                sideFavId = 0;
                postFavId = 0;
                getData();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
        setUniversalTitle(collTitle);
    }

    /**
     * True only while no page has succeeded since start or the last refresh.
     */
    private boolean isFirstPageRequest() {
        return (postFavId == 0 && sideFavId == 0);
    }

    private void getData() {
        // The callbacks call isFirstPageRequest before updateLastIds changes the cursors, and that
        // order decides between replacing and appending.
        ApiClient.getInstance().create(CollectionApi.class).getMyCollections(sideFavId, postFavId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable ex, int code) {
                try {
                    // On a first page the loading view also shows the error for the code. On later
                    // pages only the footer changes.
                    adapter.setFooterState(1106);
                    if (isFirstPageRequest()) {
                        mLoadingView.showError(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    // Clearing loadingMore here reopens the scroll trigger for the next page.
                    loadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                // A non-zero ret on a first page shows the failed view with that ret. On later
                // pages the footer ends at 1106.
                adapter.setFooterState(3);
                if (isFirstPageRequest()) {
                    mLoadingView.showFailed(false, result.getRet());
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    mLoadingView.dismissLoadingView();
                    // A non-zero ret reaching onSuc is handled like onOtherRet.
                    if (result.getRet() == 0) {
                        if (mLoadingView.isShowing()) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Footer 1104 when any of top, head or feed holds items, 1105 when all are
                        // null or empty. For example, an empty top, a null head and 3 feed items
                        // give 1104.
                        if ((result.getData().getTop() != null && result.getData().getTop().size() > 0) || (result.getData().getHead() != null && result.getData().getHead().size() > 0) || (result.getData().getFeed() != null && result.getData().getFeed().size() > 0)) {
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                        }
                        // On a refresh both ids are still zero here, so the old list is cleared.
                        // Once updateLastIds runs, later pages append instead.
                        if (isFirstPageRequest()) {
                            adapter.cleanDataWithNotify();
                            adapter.addData(result.getData());
                        } else {
                            adapter.addData(result.getData());
                        }
                        updateLastIds(result.getData());
                    } else {
                        adapter.setFooterState(3);
                        if (isFirstPageRequest()) {
                            mLoadingView.showFailed(false, result.getRet());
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
     * Created on the first deletion and reused for later ones.
     */
    private ProgressDialog progressDialog;

    /**
     * deleteCollection:删除collection
     *
     * @param id       :帖子or 圈子id
     * @param type     :0 帖子，1 子版
     * @param position :列表中的位置
     */
    public void deleteCollection(int id, int type, final int position) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在删除");
        progressDialog.show();

        //0:Threads;1:子版
        Call<BaseEntity<Void>> call;
        // Threads are deleted through collectThread with a second argument of 0. Side favourites
        // go through collectSide with the id turned into a string.
        if (type == 0) {
            call = ApiClient.getInstance().create(ForumApi.class).collectThread(id, 0);
        } else {
            call = ApiClient.getInstance().create(SideApi.class).collectSide(id + "");
        }
        call.enqueue(new ApiCallback<BaseEntity<Void>>() {

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                // On a network failure the dialog is dismissed and the row stays.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int ret) {
                Logger.e(TAG, "删除失败");
            }

            @Override
            public void onSuc(BaseEntity<Void> result) {
                // Only ret 0 removes the sub-adapter at position. Any other value keeps the row
                // and only logs.
                if (result.getRet() == 0) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    adapter.removeQfAdapter(position);
                } else {
                    Logger.e(TAG, "删除失败");
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //没有登录就跳转到登录页面
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            // Returning here keeps initViews and getData from running on an activity that is
            // finishing.
            return;
        }
        initViews();
        // Both retries call getData with the cursors as they stand, so the request repeats the
        // page that failed.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                getData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                getData();
            }
        });
        // First load. Both cursors are zero, so its result fills an empty list.
        mLoadingView.showLoading(true);
        getData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
