/*
 * Shows the discover page: a RecyclerView of info-flow modules filled by a site-discover request,
 * wrapped in a swipe-to-refresh layout, above a main tab bar. initData registers on the
 * application event bus, shows the loading view, wires the list, refresh listener and retry clicks
 * in initRecyclerView, then fires the first request. Pull to refresh, retry from the failed or
 * empty state, a double click on the centre tab and the refresh and logout bus events all end in
 * requestData. On success, requestData replaces the adapter's content with the new module data;
 * otherwise it shows the failed state. The bus registration made in initData is undone in
 * onDestroy.
 */
package com.belrivel.forum.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.activity.photo.CaptureActivity;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.api2.DiscoverApi;
import app.event.PaiRefreshEvent;
import app.callback3.Callback;

import retrofit2.Call;

public class DiscoveryFragment  extends BaseHomeFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    /**
     * Created in initRecyclerView; scroll callbacks read it through getLayoutManager.
     */
    private VirtualLayoutManager layoutManager;
    /**
     * Null until initRecyclerView runs, so requestData's success path depends on initData having
     * wired the list first.
     */
    private InfoFlowDelegateAdapter infoFlowAdapter;
    /**
     * Null before initRecyclerView, which is why the bus event handlers check it before triggering
     * a refresh.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Static forwarders to the instance; every refresh trigger in this class goes through
     * refreshStatic.
     */
    public static void refreshStatic(DiscoveryFragment fragment) {
        fragment.requestData();
    }

    public static VirtualLayoutManager getLayoutManager(DiscoveryFragment fragment) {
        return fragment.layoutManager;
    }

    public static InfoFlowDelegateAdapter getInfoFlowAdapter(DiscoveryFragment fragment) {
        return fragment.infoFlowAdapter;
    }

    /**
     * Fetches the discover modules asynchronously; the callbacks update the loading view, the
     * adapter and the refresh spinner on completion.
     */
    private void requestData() {
        ApiClient.getInstance().create(DiscoverApi.class).getSiteDiscover().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // A ret of 0 means success; any other ret shows the failed state carrying that
                    // code.
                    if (data.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        // Clearing before adding makes each refresh replace the list instead of
                        // appending a second copy of the modules.
                        getInfoFlowAdapter(DiscoveryFragment.this).cleanDataWithNotify();
                        getInfoFlowAdapter(DiscoveryFragment.this).addData(data.getData());
                    } else {
                        loadingView.showFailed(true, data.getRet());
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int failCode) {
                // Shows the entity's own ret code rather than failCode.
                loadingView.showFailed(true, data.getRet());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int statusCode) {
                // Network or HTTP failure; the status code is passed to the failed view.
                loadingView.showFailed(true, statusCode);

            }
        });
    }

    /**
     * Builds the list: the adapter shares the RecyclerView's recycled view pool and the same
     * layout manager, and the divider is given the adapter's sub-adapters.
     */
    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(context);
        // Children are recycled into the pool when the RecyclerView detaches from the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshStatic(DiscoveryFragment.this);
            }
        };
        infoFlowAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(infoFlowAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, infoFlowAdapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator()
                    .setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off for the list.
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = getLayoutManager(DiscoveryFragment.this).findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // Double-clicking the centre tab runs scrollToTop, which also reloads the data.
        mainTabBar.setOnCenterDoubleClickListener(new Callback() {
            @Override
            public void invoke() {
                scrollToTop();
            }
        });
        // Retry from the failed state: show the loading view again, then re-request.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                refreshStatic(DiscoveryFragment.this);
            }
        });
        // Retry from the empty state works the same way as from the failed state.
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                refreshStatic(DiscoveryFragment.this);
            }
        });
    }

    /**
     * The given bundle is attached as the fragment's arguments unchanged.
     */
    public static DiscoveryFragment newInstance(Bundle args) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null-guarded because it runs from onResume and bus events, which may arrive when mainTabBar
     * is not bound.
     */
    private void refreshTabBar() {
        if (null != mainTabBar) {
            mainTabBar.refreshState();
        }
    }

    @Override
    public void applySkin(Module module) {
        if (mainTabBar != null) {
            mainTabBar.setModule(module);
        }
    }

    /**
     * Jumps to position 0 at once; if no refresh is running, it shows the spinner and requests
     * data after a 1000 ms delay, so a refresh already in progress is not doubled.
     */
    @Override
    public void scrollToTop() {
        if (null != recyclerView) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshStatic(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A user-info update only redraws the tab bar state.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * Reloads with the loading view shown; it is ignored until initRecyclerView has created
     * refreshListener.
     */
    public void onEventMainThread(PaiRefreshEvent event) {
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 125) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    @Override
    public void initData() {
        ButterKnife.bind(getActivity());
        MyApplication.getBus().register(this);
        try {
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity());
            }
            loadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecyclerView();
        refreshTabBar();
        requestData();
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView == null || swipeRefreshLayout == null) {
            return;
        }
        recyclerView.smoothScrollToPosition(0);
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshStatic(DiscoveryFragment.this);
                }
            }, 1000);
        }
    }

    /**
     * On logout, the tab bar is redrawn and the discover data is reloaded with the loading view
     * shown.
     */
    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }
}
