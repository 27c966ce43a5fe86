/*
 * Radar screen that locates the user and shows nearby people. `init` requires a login, redirecting
 * to the login page and finishing otherwise, and notes whether a VIEW intent opened it as task
 * root. `initView` prepares the dialogs and listeners, then calls `requestLocation`. That method
 * starts the radar animation, checks location permission and gets a fix. `showRadarNotice` then
 * shows a one-time notice before `loadNearbyPeople` fetches a page of people for those
 * coordinates. The loaded `nearbyPeople` list is shared with `onRippleViewClicked`, and the
 * radar's loading callbacks hide and show the bottom bar.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.Pai.PaiNearActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.RadarEntity;
import com.belrivel.forum.radar.RandomLinearlayout;
import com.belrivel.forum.wedgit.RadarView.RadarLoadingView;
import com.belrivel.forum.wedgit.RadarView.RadarView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.dialog.ProgressDialogs;
import app.dialog.TitledDialog;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ResourceUtils;
import app.util2.cache.CacheManager;
import app.api2.ChatApi;
import app.forum.core.event.CloseActivityEvent;
import app.chat.notify.Permissions;
import app.dialog2.SingleButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;

/**
 * @Description 雷达-Activity
 */
public class RadarActivity extends BaseActivity implements RandomLinearlayout.OnRippleViewClickListener, View.OnClickListener, RadarLoadingView.OnLoadingStateChangedListener {
    private static final String TAG = "RadarActivity";
    //重置LocationClient
    public static final int RESET_LOACTIONCLIENT = 1205;
    //页码
    private int pageIndex = 1;
    /**
     * `ButterKnife.bind` in `init` fills these annotated fields, so they can be used only after
     * that call.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.radarView)
    public RadarView radarView;
    @BindView(R.id.tv_view_all)
    public TextView tvViewAll;
    @BindView(R.id.tv_view_next)
    public TextView tvViewNext;
    @BindView(R.id.tv_view_dynamic)
    public TextView tvViewDynamic;
    @BindView(R.id.btn_finish)
    public RelativeLayout btnFinish;

    /**
     * Tapping this row opens the confirmation for clearing the stored location.
     */
    @BindView(R.id.rl_delete_location)
    public RelativeLayout rlDeleteLoacation;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    /**
     * Created in `initView` and shown while the clear-location request runs.
     */
    private ProgressDialog progressDialog;

    /**
     * Shared by `initView` and the clear-location click; it is created lazily, and its button
     * listeners are set again before each use.
     */
    private TitledDialog locationDialog;

    /**
     * The one-time radar notice; it is built on first need and then reused.
     */
    private SingleButtonDialog customDialog;
    private Vector<RadarEntity> radarEntities = new Vector<>();

    /**
     * True only when a VIEW intent started this activity as the root of its task; back navigation
     * then returns to the main page instead of just finishing.
     */
    private boolean isTaskRootLaunch = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must exist before ButterKnife binds the annotated views.
        setContentView(R.layout.activity_radar);
        //ButterKnife绑定注解匹配
        ButterKnife.bind(this);
        //注册事件
        MyApplication.getBus().register(this);
        //设置全局滑动返回
        setSlideBack();
        //如果没登录，没登录就跳转到登录
        if (mLoadingView != null && (!UserManager.getInstance().isLogin())) {
            // This redirect happens only when `mLoadingView` is non-null and the user is not
            // logged in; `initView` is then skipped and this screen finishes.
            Intent login = new Intent(mContext, LoginActivity.class);
            startActivity(login);
            finish();
        } else {
            // Launches that are not VIEW intents leave `isTaskRootLaunch` false.
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()) {
                    //作为任务栈根页面打开时，返回需回到主页
                    isTaskRootLaunch = true;
                } else {
                    isTaskRootLaunch = false;
                }
            }
            initView();
        }
    }

    private void initView() {
        // Starts empty and is replaced by each non-empty page from `loadNearbyPeople`.
        nearbyPeople = new ArrayList<InfoFlowNearByPeople>();
        progressDialog = ProgressDialogs.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载中...");
        // `initView` can run again from `onResume`, so the dialog is created only once while its
        // cancel listener is set each time.
        if (null == locationDialog) {
            locationDialog = new TitledDialog(mContext);
        }
        locationDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationDialog.dismiss();
            }
        });
        setUniversalTitle(tvTitle);
        initListener();
        // Begins the first cycle of locating, then showing the notice, then loading nearby people.
        requestLocation();
    }

    private void initListener() {
        rlDeleteLoacation.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);
        tvViewNext.setOnClickListener(this);
        tvViewDynamic.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        // The radar's start and stop callbacks hide and show the bottom bar.
        radarView.setOnLoadingStateChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        if (isTaskRootLaunch) {
            finishAndGoToMain();//结束此Activity后，跳转到主页面
        } else {
            finish();
        }
    }

    @Override
    public void onLoadingStart() {
        if (rlBottom != null) {
            // The bottom bar is hidden while the radar is scanning and shown again in
            // `onLoadingStop`.
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingStop() {
        showBottomBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                // The finish button shares the back logic, so a task-root launch also returns to
                // the main page.
                onBackPressed();
                break;
            case R.id.rl_delete_location:
                if (null == locationDialog) {
                    locationDialog = new TitledDialog(mContext);
                }
                // On OK, the dialog is dismissed and `clearLocation` runs; cancel only dismisses
                // it.
                locationDialog.showAll("清除位置信息并退出", "清除位置信息后，别人将不能查看到你", "确定", "取消");
                locationDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationDialog.dismiss();
                        clearLocation();
                    }
                });
                locationDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_view_all:
                // "View all" opens the nearby page without extras; the dynamic button opens the
                // same page with `show_dynamic` set to true.
                Intent intent = new Intent(RadarActivity.this, PaiNearActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_view_dynamic:
                Intent dynamicIntent = new Intent(this, PaiNearActivity.class);
                dynamicIntent.putExtra("show_dynamic", true);
                startActivity(dynamicIntent);
                break;
            case R.id.tv_view_next:
                // A new location request is made; `pageIndex` was already advanced by the last
                // successful load, so the next page is requested.
                requestLocation();
                break;
            default:
                break;
        }
    }

    private void clearLocation() {
        // The progress dialog is shown before the request, and only the `onSuc` path dismisses it.
        progressDialog.show();
        ApiClient.getInstance().create(ChatApi.class).delLbsInfo().enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    Toast.makeText(mContext, "已清除地理位置", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    // After the location is cleared, the back logic closes this screen, or goes to
                    // the main page on a task-root launch.
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void showBottomBar() {
        // The delete-location row is made visible together with the bottom bar.
        if (rlBottom != null) {
            rlBottom.setVisibility(View.VISIBLE);
            rlDeleteLoacation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the `register` in `init`, so the bus stops delivering events to this activity
        // once it is destroyed.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the loading view is still showing and the user is now logged in, the setup in
        // `initView` runs again.
        if (mLoadingView != null && mLoadingView.isShowing()) {
            if (UserManager.getInstance().isLogin()) {
                mLoadingView.dismissLoadingView();
                initView();
            }
        }
    }

    /**
     * Receives a `CloseActivityEvent` through the bus registered in `init` and finishes this
     * screen.
     */
    public void onEventMainThread(CloseActivityEvent event) {
        finish();
    }

    @Override
    public void onRippleViewClicked(View view, int position) {
        // The person's user id is passed as a string under the key `uid`.
        Intent personcenter = new Intent(this, PersonHomeActivity.class);
        // The position indexes nearbyPeople, the people the radar shows, in the order shown.
        personcenter.putExtra("uid", nearbyPeople.get(position).getUser_id() + "");
        startActivity(personcenter);

    }

    //获取当前GPS状态是否打开
    private boolean isGpsEnabled() {
        LocationManager locationManager
                = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE));
        // Reports only whether the GPS provider is enabled, not whether a fix is available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network this is null, and the method returns false.
        NetworkInfo ni = manager.getActiveNetworkInfo();
        return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void requestLocation() {
        // The animation starts before the permission check. The success path stops it in
        // `loadNearbyPeople`, and both GPS dialog buttons also stop it.
        radarView.startLoading();
        Permissions.checkLocationPermission(RadarActivity.this, new Permissions.PermissionCallback() {
            @Override
            public void hasPermission() {
                LocationListener mLocaitonListener = new LocationListener() {

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // The coordinates are turned into strings and passed unchanged through the
                        // notice to the nearby-people request.
                        showRadarNotice(String.valueOf(locationResultEntity.getLongitude()), String.valueOf(locationResultEntity.getLatitude()));
                    }

                    @Override
                    public void locationError(String s) {
                        // When GPS is off and Wi-Fi is not connected, the user is sent to the
                        // settings prompt; any other location error is treated as a permission
                        // problem.
                        if (!RadarActivity.this.isGpsEnabled() && !isWifiConnected(RadarActivity.this)) {
                            showGpsSettings();
                        } else {
                            showPermissionDialog();
                        }
                    }
                };

                LocationManager2.getLocationProvider().startLocation(mContext
                        , mLocaitonListener);
            }

            @Override
            public void noPermission() {
                showPermissionDialog();
            }
        });
    }

    private void showPermissionDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        // The dialog cannot be cancelled, so the user must pick a button, and both buttons finish
        // the activity.
        dialog.setCancelable(false);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The `package:` URI built from the `package_name` string resource opens that
                // app's details page in system settings.
                intent.setData(Uri.parse("package:" + ResourceUtils.getString(R.string.package_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    private void showGpsSettings() {
        // Unlike the permission dialog, this one keeps the activity open; both its buttons only
        // dismiss it and stop the radar.
        final Custom2btnDialog dialog = createGpsSettingsDialog();
        dialog.showInfo("请检查是否开启GPS或Wifi",
                "去设置", "取消");
    }

    /**
     * Indexed by ripple position in `onRippleViewClicked`; it holds only the most recently loaded
     * page.
     */
    private List<InfoFlowNearByPeople> nearbyPeople;

    /**
     * 获取附近的人
     */
    private void loadNearbyPeople(String longitude, String latitude) {

        // Requests page `pageIndex` for the given longitude and latitude.
        ApiClient.getInstance().create(ChatApi.class).getNearList(longitude, latitude, 0, 0, 0, pageIndex).enqueue(new ApiCallback<BaseEntity<List<InfoFlowNearByPeople>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<InfoFlowNearByPeople>>> call, Throwable t, int errorType) {
                try {
                    radarView.stopLoading();
                    Toast.makeText(RadarActivity.this, "网络开小差了……", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<List<InfoFlowNearByPeople>> result) {
                try {
                    // For example, page 1 returns 10 people, so `pageIndex` becomes 2 and they are
                    // shown. A later "next" tap asks for page 2; if that is empty, `pageIndex`
                    // resets to 1 and a new location request loads page 1 again. If page 1 itself
                    // is empty, loading stops and the bottom bar is shown, which ends the retry
                    // loop.
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        pageIndex++;
                        nearbyPeople = result.getData();
                        radarView.setUserData(nearbyPeople);
                        radarView.stopLoading();
                    } else {
                        //为空则重新调接口！
                        if (pageIndex != 1) {
                            pageIndex = 1;
                            requestLocation();
                        } else {
                            radarView.stopLoading();
                            showBottomBar();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<InfoFlowNearByPeople>> entity, int ret) {
                try {
                    // Shows the bottom bar on the UI thread; the radar's loading state is left
                    // unchanged here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rlBottom != null) {
                                rlBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {

            }
        });
    }

    //雷达的提示框
    private void showRadarNotice(final String longitude, final String latitude) {
        // The `showRadarNotity` cache flag defaults to true and is set to false before the notice
        // is shown. The notice therefore appears only while the flag is still true, and later
        // fixes go straight to `loadNearbyPeople`.
        boolean showRadarNotice = CacheManager.getInstance().getBoolean("showRadarNotity", true);
        if (showRadarNotice) {
            CacheManager.getInstance().putBoolean("showRadarNotity", false);
            if (customDialog == null) {

                // The OK listener keeps the coordinates from the call that first builds the
                // dialog, and loading starts only when OK is tapped.
                customDialog =
                        SingleButtonDialog.create(mContext).setTitleText("请注意").setContentText("你可以看到你附近使用此功能的人和TA的动态，同样你也会被他们看到。\n\n你的地理位置信息会被自动保存一定时间，你也可以手动清除位置信息。\n\n不要轻信附近的陌生人，加为好友时要谨慎核实对方身份。如果对方发布的信息对你造成了骚扰，可向我们举报。").setOkText("知道了")
                                .setOkClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        customDialog.dismiss();
                                        loadNearbyPeople(longitude, latitude);
                                    }
                                });
                // The notice cannot be dismissed without OK, so the first load always runs through
                // the OK button.
                customDialog.setCancelable(false);

                customDialog.show();

            } else {
                customDialog.show();
            }
        } else {
            loadNearbyPeople(longitude, latitude);
        }
    }

    private Custom2btnDialog createGpsSettingsDialog() {
        // The cancel button dismisses the dialog and stops the radar. The OK button also opens the
        // general system settings screen.
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                radarView.stopLoading();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
                radarView.stopLoading();
            }
        });
        return dialog;
    }

}
