/*
 * Lists nearby users, filtered by sex, time and age targets. On lazy load and on every refresh or
 * load-more it checks location permission, gets a fix and requests the current page with the
 * filters. A filter event from the bus replaces the three targets, resets paging, clears the
 * adapter and reloads. A failed fix leads to one of two dialogs: a settings dialog when neither
 * GPS nor Wi-Fi is on, or an app-permission dialog whose two buttons both finish the host
 * activity. An empty first page shows an empty view that retries when tapped.
 */
package com.belrivel.forum.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatNearByDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.entity.pai.PaiNearbyDiaogEntity;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.location.map.LocationProvider;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.chat.notify.Permissions;

import retrofit2.Call;

public class PaiNearPersonFragment extends BaseLazyFragment {
    private static final String TAG = PaiNearPersonFragment.class.getSimpleName();
    @BindView(R.id.nearby_recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    private ChatNearByDelegateAdapter adapter;
    public static final int REQUEST_CODE = 1204;
    public LocationProvider locationHelper;
    private boolean firstLoad = true;
    //性别
    private int sexTarget = 0;
    // 时间
    private int timeTarget = 0;
    // 年龄
    private int ageTarget = 0;

    public PaiNearPersonFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_person;
    }

    /**
     * side/near-user-list takes longitude first.
     */
    private void loadPersons(String latitude, String longitude, int page) {
        // The page comes from the caller, which reads it from recyclerView when the fix arrives.
        // The filter targets are the current fields, so a filter event changes every later
        // request.
        Logger.log(TAG, latitude + "," + longitude + "," + sexTarget + "," + timeTarget + "," + ageTarget + "," + page);
        ApiClient.getInstance().createService(SideApi.class)
                .getNearUserList(longitude, latitude, sexTarget, timeTarget, ageTarget, page)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                        stateLayout.dismissLoading();
                        // A null data body, a null feed and an empty feed all count as empty. Only
                        // page 1 shows the empty view; for example, an empty page 3 shows nothing
                        // extra. Either way onLoadSuccess still receives the result.
                        if (ret.getData() == null || ret.getData().getFeed() == null || ret.getData().getFeed().size() == 0) {
                            if (recyclerView.getmPage() == 1) {
                                stateLayout.showEmptyWithIcon(R.mipmap.icon_empty, "附近咋一个人都没有呢");
                                // Tapping the empty view restarts the whole permission, location
                                // and request chain.
                                stateLayout.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        stateLayout.showLoading(true);  // 界面显示加载
                                        requestLocation();
                                    }
                                });
                            }
                        }
                        recyclerView.onLoadSuccess(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable err, int page) {
                        // Neither failure path dismisses the state layout. Each only reports the
                        // failed page to the list.
                        recyclerView.onLoadFail(page);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int page) {
                        recyclerView.onLoadFail(page);
                    }

                    @Override
                    public void onAfter() {
                        recyclerView.finishLoading();
                    }
                });

    }

    /**
     * Confirm dismisses the dialog before it opens the system settings screen. Cancel only
     * dismisses.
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
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * A new provider is fetched on every call. Both failure branches show the failed state before
     * any dialog appears.
     */
    private void requestLocation() {
        locationHelper = LocationManager2.getLocationProvider();
        Permissions.checkLocationPermission(getActivity(), new Permissions.PermissionCallback() {
            @Override
            public void hasPermission() {
                    locationHelper.requestLocation(activity, new LocationListener() {
                        @Override
                        public void locationError(String error) {
                            // The dialog is chosen from the device state. With GPS off and no
                            // Wi-Fi, the GPS dialog appears. With GPS on, or with Wi-Fi connected,
                            // the failure is treated as a permission problem.
                            stateLayout.showFailed(false, 6666);
                            // 如果GPS和wifi信号都没正确获取
                            if (!isGpsEnabled() && !isWifiConnected(activity)) {
                                // 显示对话框
                                showGpsDialog();
                            } else {
                                // 定位权限
                                showPermissionDialog();
                            }
                        }

                        @Override
                        public void locationSuccess(LocationResultEntity locationResultEntity) {
                            // The page is read from recyclerView when the fix arrives, so a reset
                            // made by a filter event is reflected.
                            loadPersons("" + locationResultEntity.getLatitude(), "" + locationResultEntity.getLongitude(), recyclerView.getmPage());
                        }
                    });

            }

            @Override
            public void noPermission() {
                stateLayout.showFailed(false, 6666);
                // A missing permission uses the same dialog as a failed fix, which ends by
                // finishing the host activity.
                showPermissionDialog();
            }
        });



    }

    private void initRecyclerView() {
        // The adapter shares the list's recycled view pool and layout manager. Unlike the dynamic
        // feed, no divider is added here.
        adapter = new ChatNearByDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(adapter);
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration stops the cross-fade when an item is updated in place.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // The page argument is not used because the page is read from recyclerView once a
                // fix arrives.
                requestLocation();
            }
        });
        recyclerView.setLoadingView(stateLayout);
    }

    @Override
    public void onLazyLoad() {
        // The list must exist before requestLocation, because the callbacks read its page and fill
        // its adapter.
        initRecyclerView();
        stateLayout.showLoading(false);  // 界面显示加载
        requestLocation();
    }

    /**
     * GPS信号是否正常开启
     */
    private boolean isGpsEnabled() {
        // Only the GPS provider is checked. Network-based location does not count here.
        LocationManager locationManager = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returns true only when there is an active network and its type is Wi-Fi. Mobile data or no
     * network gives false.
     */
    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built from buildSettingsDialog, so confirm dismisses the dialog and opens the system
     * settings screen.
     */
    private void showGpsDialog() {
        Custom2btnDialog dialog = buildSettingsDialog();
        dialog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    /**
     * Confirm opens this app's details screen in system settings, using the package name from
     * resources in a new task, and finishes the host activity. Cancel also finishes it, so neither
     * choice returns to this list.
     */
    private void showPermissionDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + ResourceUtils.getString(R.string.package_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before unregister here. Any exception from unregister is printed
        // and swallowed.
        super.onDestroy();
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(PaiNearbyDiaogEntity entity) {
        this.sexTarget = entity.getSex_target();
        this.timeTarget = entity.getTime_target();
        this.ageTarget = entity.getAge_target();
        // The page is reset so the next request asks for the first page. The adapter is cleared so
        // results from the old filters are not mixed with the new ones.
        recyclerView.resetPage();
        adapter.clear();
        requestLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void init() {
        // Registration is needed for the filter event handler above, and is undone in onDestroy.
        MyApplication.getBus().register(this);
    }
}
