/*
 * Loads a paged feed of nearby posts and keeps it in step with like, reply and delete events. The
 * first lazy load builds the list adapter, shows the loading state and starts the same chain that
 * every pull-refresh or load-more runs: check location permission, get a location fix, then
 * request the list's current page for those coordinates. The state layout and the pull-refresh
 * list share the loading, empty and failed display. Event-bus registration happens in init and is
 * undone in onDestroy, and the bus handlers write straight into the adapter.
 */
package com.belrivel.forum.fragment.pai;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.event.pai.PaiDeleteEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.location.map.LocationProvider;
import app.network.ApiClient;
import app.util2.cache.CacheManager;
import app.chat.notify.Permissions;

import retrofit2.Call;

public class PaiNearDynamicFragment extends BaseLazyFragment {
    public static final String SIDE_ID = "side_id";
    public static final String ADDRESS = "address";
    /**
     * Replaced with a fresh provider from LocationManager2 on every requestLocation call.
     */
    public LocationProvider locationHelper;
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    private String keyword;
    private PaiDelegateAdapter adapter;
    /**
     * Read from the cache key "wifi_video" in onLazyLoad, with false when the key is absent.
     */
    private boolean wifiVideo = true;
    public int position;

    public PaiNearDynamicFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_dynamic;
    }


    /**
     * Cancel only dismisses the dialog. Confirm opens the system settings screen and does not
     * dismiss the dialog first.
     */
    private Custom2btnDialog buildSettingsDialog() {
        Custom2btnDialog dialog = new Custom2btnDialog(activity, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * Each call checks permission again before asking for a fix, so a refresh after the user
     * grants permission in settings can succeed. Both failure paths show the failed state and stop
     * without sending a request.
     */
    private void requestLocation() {
        locationHelper = LocationManager2.getLocationProvider();
        Permissions.checkLocationPermission(getActivity(), new Permissions.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationHelper.requestLocation(activity, new LocationListener() {
                    @Override
                    public void locationError(String error) {
                        // The failed state goes up first, so the list area is not left loading
                        // behind the settings dialog.
                        stateLayout.showFailed(false, 6666);
                        Custom2btnDialog dialog = buildSettingsDialog();
                        dialog.showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // The coordinates become strings by concatenation with an empty string.
                        // The side value is fixed at 0, and the page number is read later inside
                        // loadNearby.
                        loadNearby(0,"" + locationResultEntity.getLatitude(), "" + locationResultEntity.getLongitude());
                    }
                });


            }

            @Override
            public void noPermission() {
                stateLayout.showFailed(false, 6666);
                Toast.makeText(activity, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * The adapter shares the list's recycled view pool and layout manager. The divider reads the
     * adapter's sub-adapters to place its lines.
     */
    private void initRecyclerView() {
        adapter = new PaiDelegateAdapter(activity, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getFragmentManager());
        recyclerView.setAdapter(adapter);
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration removes the cross-fade when an item changes in place, such as
            // a like or reply update from the bus.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.getRecycleView().addItemDecoration(new ModuleDivider(activity, adapter.getAdapters()));
        recyclerView.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // The page argument is ignored because loadNearby reads the page from recyclerView
                // when the location arrives.
                requestLocation();
            }
        });
        recyclerView.setLoadingView(stateLayout);
    }


    /**
     * The page is taken from recyclerView at request time, not from the caller. Success always
     * reaches onLoadSuccess, even after the empty view has been shown, so the list can end paging.
     * onOtherRet dismisses the loading state, but onFail does not. Both failure callbacks report
     * the failed page to the list.
     */
    public void loadNearby(int side,String latitude, String longitude) {
        ApiClient.getInstance().createService(SideApi.class)
                .getNearSideList(side,recyclerView.getmPage(), latitude, longitude)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                        stateLayout.dismissLoading();
                        // The empty view is shown only on page 1 with no feed. An empty later page
                        // just ends paging through onLoadSuccess. A missing data body counts as
                        // no feed.
                        if (recyclerView.getmPage() == 1 && (ret.getData() == null || ret.getData().getFeed() == null || ret.getData().getFeed().size() == 0)) {
                            stateLayout.showEmpty();
                        }
                        recyclerView.onLoadSuccess(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable err, int page) {
                        recyclerView.onLoadFail(page);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int page) {
                        stateLayout.dismissLoading();
                        recyclerView.onLoadFail(page);
                    }

                    @Override
                    public void onAfter() {
                        recyclerView.finishLoading();
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Any exception from unregister is printed and does not stop super.onDestroy from running.
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onLazyLoad() {
        wifiVideo = CacheManager.getInstance().getBoolean("wifi_video", false);
        // The list has to be set up before requestLocation, because the request reads the page
        // from recyclerView and delivers results into the adapter.
        initRecyclerView();
        stateLayout.showLoading(false);
        requestLocation();
    }

    public void onEvent(PaiNewLikeEvent event) {
        // Sets the liked state of the post whose side id matches the event.
        adapter.updateLike(event.getSideId(), event.isLike());
    }

    public void onEventMainThread(PaiDeleteEvent event) {
        // Removes the post with the event's id from the adapter.
        adapter.deletePai(event.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void init() {
        // Pairs with the unregister call in onDestroy, so bus events reach the handlers below.
        MyApplication.getBus().register(this);
    }

    public void onEvent(PaiNewReplyEvent event) {
        // Appends the event's reply to the post with the matching side id.
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }
}
