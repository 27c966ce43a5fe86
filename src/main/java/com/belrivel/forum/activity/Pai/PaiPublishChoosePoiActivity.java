/*
 * Lets the user pick a place for a post: it shows a map and a list of nearby places, and hands an
 * address from the search screen back to whoever opened it. An opener calls startWithCallBack,
 * which puts the coordinates into the intent and stores the callback in a static field. init reads
 * those coordinates, builds the list, then sets up the map and asks for location permission.
 * Granted permission starts locating: locationSuccess centres the map and fills the list through
 * searchPois, while locationError picks one of two dialogs. Tapping the search bar opens the
 * address search, and its result goes to the stored callback before the screen closes.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.MapAddrSearchActivity;
import com.belrivel.forum.activity.Pai.adapter.PaiPublishChoosePoiAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.chat.notify.Permissions;
import app.common.DataCallback;
import app.location.map.GeoDataCallback;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.location.map.LocationProvider;
import app.location.map.PoiSearchListener;
import app.util.LogFileManager;
import app.util2.CoordinateUtils;
import app.util2.Logger;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class PaiPublishChoosePoiActivity extends BaseActivity implements GeoDataCallback, LocationListener {
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    /**
     * Held so the anonymous listeners below can pass the activity as a Context or listener without
     * writing the qualified this.
     */
    private PaiPublishChoosePoiActivity selfActivity = this;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.choosepoi_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.choosepoi_title)
    public TextView choose_title;
    @BindView(R.id.framelayout)
    public FrameLayout framelayout;
    /**
     * Backing list given to the adapter in initViews; the adapter's clear and addData calls decide
     * what the list shows.
     */
    private List<PoisEntity> poiList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private PaiPublishChoosePoiAdapter poiAdapter;
    private int pageNumber = 1;
    @BindView(R.id.btn_zoom_in)
    public ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    public ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    public ImageButton btn_reset_location;
    /**
     * Static so startWithCallBack can set it before the activity exists; only one callback is
     * held, so a second startWithCallBack replaces the first.
     */
    public static DataCallback<MapAddressResultData> dataListener;
    /**
     * Last fix from locationSuccess; while it is null, the search bar only shows a toast and
     * getData starts no search.
     */
    public LocationResultEntity location;
    /**
     * Coordinates from the opener; both equal to 0 means none were given, and the device fix is
     * used instead.
     */
    private double longitude;
    private double latitude;
    public static final int PaiPublishChoosePoiActivity_REQUESTCODE = 621;
    /**
     * Extra keys shared by startWithCallBack and init, which read and write the same literals, so
     * changing one side alone breaks the hand-off.
     */
    private static final String longitudeKey = "lontitude";
    private static final String latitudeKey = "latitude";
    /**
     * Map and location backend from LocationManager2; it draws the map, locates the device,
     * searches nearby places and gets this activity's resume and pause calls.
     */
    public LocationProvider mapManager;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order matters: mapManager must be set before initMap, and initViews creates
        // poiAdapter, which searchPois uses once location callbacks arrive, so it runs before
        // initMap, which may start locating right away.
        setContentView(R.layout.activity_paipublish_choosepoi);
        ButterKnife.bind(this);
        mapManager = LocationManager2.getLocationProvider();
        // The place the opener gives (startWithCallBack; 0 when it gives none).
        latitude = getIntent().getDoubleExtra(latitudeKey, 0d);
        longitude = getIntent().getDoubleExtra(longitudeKey, 0d);
        initViews();
        initListeners();
        // The loading view stays up until places arrive or locating fails, and switches to failed
        // if permission is refused.
        mLoadingView.showLoading(false);
        initMap(savedInstanceState);
    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void startLocating() {
        // Results come back through locationSuccess or locationError, because this activity is
        // passed as the LocationListener.
        mapManager.requestLocation(selfActivity, this);
    }

    private void initMap(Bundle bundle) {
        // The map is drawn into framelayout with this activity as its GeoDataCallback, so getData
        // below receives coordinates from the map.
        mapManager.initMap(bundle, selfActivity, framelayout, this);
        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapManager.stopLocation();
            }
        });
        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapManager.startLocation();
            }
        });
        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapManager.requestLocation(selfActivity, PaiPublishChoosePoiActivity.this);
            }
        });
        // Without permission the loading view shows its failed state, and the dialog that follows
        // can only close the screen.
        Permissions.checkLocationPermission(this, new Permissions.PermissionCallback() {
            @Override
            public void hasPermission() {
                startLocating();
            }

            @Override
            public void noPermission() {
                mLoadingView.showFailed(false, 6666);
                showLocationFailedDialog();
            }
        });
    }

    private void initViews() {
        choose_title.setText("所在位置");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter works on poiList itself, so its clear and addData calls change the list this
        // activity holds.
        poiAdapter = new PaiPublishChoosePoiAdapter(poiList, selfActivity, this);
        recyclerView.setAdapter(poiAdapter);
        tvText.setText("搜索地址");
        // The search bar needs a fix first. With no fix it shows one toast, and with an empty city
        // name it shows another. Otherwise the address search opens for the current city's name.
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location != null) {
                    LogFileManager.getInstance().writeLog("CURRENT_CITY+\n" + location.getCity() + "CURRENT_CITY——code+\n" + location.getCityCode() + "\nmyLocation tostring\n" + location.toString());
                    String mCurrentCity = location.getCity();
                    String currentCityCode = location.getCityCode();
                    //城市编码为1713时使用仙桃市
                    if ("1713".equals(currentCityCode)) {
                        mCurrentCity = "仙桃市";
                    }
                    if (!StringUtils2.isEmpty(mCurrentCity)) {
                        LogFileManager.getInstance().writeLog("CURRENT_CITY+\n" + location.getCity() + "\nmyLocation tostring\n" + location.toString());
                        MapAddrSearchActivity.startWithCallBack(selfActivity, mCurrentCity, new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                Logger.debug(" 之前的 data.latitude" + data.latitude);
                                Logger.debug(" 之前的 data.lontitude" + data.lontitude);
                                // Only when the lbs_type string resource is "gaode" do the
                                // coordinates go through CoordinateUtils.transform, whose array
                                // has latitude at index 0 and longitude at index 1. Data is passed
                                // on unchanged for any other backend, or when either value is
                                // empty. Double.valueOf throws on text that is not a number.
                                if ("gaode".equals(selfActivity.getString(R.string.lbs_type))) {//高德时转换坐标
                                    if (!StringUtils2.isEmpty(data.latitude) && !StringUtils2.isEmpty(data.lontitude)) {
                                        double[] latlng = CoordinateUtils.transform(Double.valueOf(data.latitude), Double.valueOf(data.lontitude));
                                        data.latitude = latlng[0] + "";
                                        data.lontitude = latlng[1] + "";
                                        Logger.debug(" 之后的 data.latitude" + data.latitude);
                                        Logger.debug(" 之后的 data.lontitude" + data.lontitude);
                                    }
                                }

                                // The callback is called once, then cleared, and the screen
                                // closes. If it was never set, the screen just closes.
                                if (dataListener != null) {
                                    dataListener.getData(data);
                                }
                                dataListener = null;
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(selfActivity, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(selfActivity, "正在获取定位信息", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void searchPois(double latitude, double longitude) {
        // The key is blank for the gaode backend and the location_baidu_appkey resource for any
        // other.
        String key = "gaode".equals(selfActivity.getString(R.string.lbs_type)) ? "" : getResources().getString(R.string.location_baidu_appkey);
        mapManager.searchPoiNearby(selfActivity, key, latitude, longitude, new PoiSearchListener() {
            @Override
            public void getPoiDataSuccess(List<PoisEntity> list) {
                // Each result replaces the last one: the adapter is cleared, then the new places
                // are added at the adapter's current count. An empty result leaves the list empty
                // and shows a toast, and an exception switches the loading view to failed. The
                // loading view is dismissed in every case.
                poiAdapter.clear();
                try {
                    int size = list.size();
                    if (size == 0) {
                        showToast("什么都没发现");
                    }
                    if (size > 0) {
                        poiAdapter.addData(list, poiAdapter.getItemCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.showFailed(false, 888);
                }
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void getPoiDateError(String error) {
                Toast.makeText(selfActivity, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void getData(double latitude, double longitude) {
        if (location != null) {
            searchPois(latitude, longitude);
        }
    }

    @Override
    public void locationSuccess(LocationResultEntity location) {
        this.location = location;
        // The map and its places centre on the given place, else on the device's fix, which is marked either way.
        boolean given = latitude != 0 || longitude != 0;
        mapManager.moveToLocation(given ? latitude : location.getLatitude(), given ? longitude : location.getLongitude());
        mapManager.searchNearby(location.getLatitude(), location.getLongitude(), R.mipmap.icon_mylocation);
        // Example: the opener gave 30.5 and 0, so given is true and the map and list use (30.5, 0)
        // while the marker stays on the device fix. A given place of exactly (0, 0) counts as
        // none.
        searchPois(given ? latitude : location.getLatitude(), given ? longitude : location.getLongitude());
    }

    @Override
    public void locationError(String errorMsg2) {
        mLoadingView.dismissLoadingView();
        showToast(errorMsg2);
        if (!isGpsEnabled() && !isWifiConnected()) {
            Logger.info("showPriorityDialog,else");
            showGpsDialog();
        } else {
            Logger.info("showPriorityDialog,getLocType");
            showLocationFailedDialog();
        }
    }

    private boolean isGpsEnabled() {
        // Checks only the GPS provider, so network location alone still counts as off.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when there is an active network and it is Wi-Fi; mobile data counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    private Custom2btnDialog createGpsSettingsDialog() {

        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The positive button opens the general system settings screen, not a location page, after
        // dismissing the dialog.
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        // The map backend receives resume and pause before the superclass calls run.
        mapManager.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapManager.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Example: ("31.23", "") stores 31.23 and 0.0, so init treats a place as given. Text that is
     * not a number makes Double.valueOf throw before anything starts. The callback is stored
     * before startActivity, so it is in place when a result comes back.
     */
    public static void startWithCallBack(Context context, String latitude, String longtitude, DataCallback<MapAddressResultData> dataCallback) {
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);
        if (StringUtils2.isEmpty(latitude)) {
            intent.putExtra(latitudeKey, Double.valueOf(0d));
        } else {
            intent.putExtra(latitudeKey, Double.valueOf(latitude));
        }
        if (StringUtils2.isEmpty(longtitude)) {
            intent.putExtra(longitudeKey, Double.valueOf(0d));
        } else {
            intent.putExtra(longitudeKey, Double.valueOf(longtitude));
        }
        dataListener = dataCallback;
        context.startActivity(intent);
    }

    private void showGpsDialog() {
        Custom2btnDialog dialog = createGpsSettingsDialog();
        dialog.showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private void showLocationFailedDialog() {
        // Both buttons dismiss and finish, so this dialog always ends the screen.
        final Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
    }
}
