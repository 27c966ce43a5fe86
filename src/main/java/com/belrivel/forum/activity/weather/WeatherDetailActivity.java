/*
 * Shows a weather detail page for one city. The city name comes from the launching intent's data
 * URI or extra, then from the cached "select_name" value, and otherwise from a device location fix
 * once location permission is granted. loadWeatherData then fetches the detail and fills the
 * header, the three-day forecast, the 24-hour chart, the four advice rows and an ad banner.
 * cityName, the ads list, currentPage and changeCity are shared between callbacks. Leaving through
 * finishPage can notify the app bus so that other screens refresh.
 */
package com.belrivel.forum.activity.weather;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.adapter.WeatherAdPagerAdapter;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.weather.WeatherAdviseEntity;
import com.qianfanyun.base.entity.weather.WeatherDetailDataEntity;
import com.qianfanyun.base.entity.weather.WeatherHourEntity;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.LocationPermissionDialog;

import app.runtime.AppConfig;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.util2.cache.CacheManager;
import app.util2.StringUtils2;
import app.permission.PermissionRequest2;
import app.api2.MiscApi;
import app.network.ApiClient;
import app.weather.WeatherHelper;
import app.util.NetworkStatusUtil;
import app.net.callback.ApiCallback;
import lib.forum.app.event.ActionEvent;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the back arrow, the add-city icon and the 15-day link, all
 * routed through onClick by view id.
 */
public class WeatherDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_toolbar)
    public RelativeLayout rl_toolbar;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_lunar)
    public TextView tv_lunar;
    @BindView(R.id.iv_add_city)
    public ImageView iv_add_city;

    @BindView(R.id.tv_header_city)
    public TextView tvHeaderCity;
    @BindView(R.id.weather24HourView)
    public Weather24HourView weather24HourView;
    @BindView(R.id.sdv_weather_head)
    public ImageView sdvHead;
    @BindView(R.id.tv_header_weather)
    public TextView tvHeaderWeather;
    @BindView(R.id.tv_header_temperature)
    public TextView tvHeaderTemperature;
    @BindView(R.id.tv_wind)
    public TextView tvWind;
    @BindView(R.id.tv_wind_value)
    public TextView tvWindValue;
    @BindView(R.id.view_header_line)
    public View viewHeaderLine;
    @BindView(R.id.tv_ray)
    public TextView tvRay;
    @BindView(R.id.tv_ray_value)
    public TextView tvRayValue;
    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_index_value)
    public TextView tvIndexValue;
    @BindView(R.id.imv_weather_term)
    public ImageView imvWeatherTerm;

    @BindView(R.id.tv_first_day)
    public TextView tvFirstDay;
    @BindView(R.id.tv_first_day_weather)
    public TextView tvFirstDayWeather;
    @BindView(R.id.tv_first_day_temperature)
    public TextView tvFirstDayTemperature;
    @BindView(R.id.tv_first_day_index)
    public TextView tvFirstDayIndex;
    @BindView(R.id.imv_weather_first)
    public ImageView imvWeatherFirst;
    @BindView(R.id.view_first_day_line)
    public View viewFirstDayLine;
    @BindView(R.id.tv_second_day)
    public TextView tvSecondDay;
    @BindView(R.id.tv_second_day_weather)
    public TextView tvSecondDayWeather;
    @BindView(R.id.tv_second_day_temperature)
    public TextView tvSecondDayTemperature;
    @BindView(R.id.tv_second_day_index)
    public TextView tvSecondDayIndex;
    @BindView(R.id.imv_weather_second)
    public ImageView imvWeatherSecond;
    @BindView(R.id.view_second_day_line)
    public View viewSecondDayLine;
    @BindView(R.id.tv_third_day)
    public TextView tvThirdDay;
    @BindView(R.id.tv_third_day_weather)
    public TextView tvThirdDayWeather;
    @BindView(R.id.tv_third_day_temperature)
    public TextView tvThirdDayTemperature;
    @BindView(R.id.tv_third_day_index)
    public TextView tvThirdDayIndex;
    @BindView(R.id.imv_weather_third)
    public ImageView imvWeatherThird;
    @BindView(R.id.view_third_day_line)
    public View viewThirdDayLine;
    @BindView(R.id.tv_see_15_day)
    public TextView tvSee15Day;

    @BindView(R.id.imv_advise_temperature)
    public ImageView imvAdviseTemperature;
    @BindView(R.id.tv_advise_temperature)
    public TextView tvAdviseTemperature;
    @BindView(R.id.tv_advise_temperature_detail)
    public TextView tvAdviseTemperatureDetail;
    @BindView(R.id.imv_advise_ray)
    public ImageView imvAdviseRay;
    @BindView(R.id.tv_advise_ray)
    public TextView tvAdviseRay;
    @BindView(R.id.tv_advise_ray_detail)
    public TextView tvAdviseRayDetail;
    @BindView(R.id.imv_advise_pm)
    public ImageView imvAdvisePm;
    @BindView(R.id.tv_advise_pm)
    public TextView tvAdvisePm;
    @BindView(R.id.tv_advise_pm_detail)
    public TextView tvAdvisePmDetail;
    @BindView(R.id.imv_advise_clothes)
    public ImageView imvAdviseClothes;
    @BindView(R.id.tv_advise_clothes)
    public TextView tvAdviseClothes;
    @BindView(R.id.tv_advise_clothes_detail)
    public TextView tvAdviseClothesDetail;
    @BindView(R.id.rl_ad)
    public RelativeLayout rl_ad;
    @BindView(R.id.cycleViewpager)
    public CyclePaiViewPager cycleViewpager;
    @BindView(R.id.indicator_default)
    public CircleIndicator indicator_default;
    @BindView(R.id.tv_ad_divide)
    public View tv_ad_divide; //广告顶部横线

    @BindView(R.id.activity_weather_detail)
    public FrameLayout activityWeatherDetail;

    /**
     * Replaced with a new adapter on every showAds call that has at least one ad.
     */
    public WeatherAdPagerAdapter adPagerAdapter = null;

    /**
     * Created in setupAdBanner, which init runs before getData, so showAds always finds a list it
     * can clear and refill in place.
     */
    private List<WeatherDetailDataEntity.WeatherAdEntity> ads; //顶部banner广告
    private String cityName;
    /**
     * Index of the banner page last selected, written by the pager listener and read by the ad
     * click handler to pick which ad to drop.
     */
    private int currentPage;
    /**
     * Read from the "change_city" extra in init and onNewIntent. When true, finishPage posts a
     * refresh event before closing.
     */
    private boolean changeCity;

    /**
     * Scratch list reused by the ad click handler. showAds copies its contents into ads with
     * addAll, so the two lists stay separate objects.
     */
    private List<WeatherDetailDataEntity.WeatherAdEntity> adsCopy = new ArrayList<>();

    /**
     * Gives the banner container and the pager the same height, the display width divided by
     * 3.3023. For example, a width of 1080 gives (int) 327.04 = 327 pixels.
     */
    private void setupAdBanner() {
        ads = new ArrayList<>();
        ViewGroup.LayoutParams layoutParams = rl_ad.getLayoutParams();
        layoutParams.height = (int) (AppConfig.displayWidth / 3.3023);
        ViewGroup.LayoutParams vpLayoutParams = cycleViewpager.getLayoutParams();
        vpLayoutParams.height = (int) (AppConfig.displayWidth / 3.3023);
        // Only onPageSelected does work here: it tracks the visible page for the ad click handler.
        cycleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * On success the city is stored both in the field and in the cache under "select_name", so a
     * later getData finds the cached name without locating again. On error the page closes through
     * finishPage, which still posts the refresh event when changeCity is set.
     */
    private void requestLocation() {
        LocationManager2.getLocationProvider().startLocation(WeatherDetailActivity.this, new LocationListener() {
            @Override
            public void locationSuccess(LocationResultEntity locationResultEntity) {
                cityName = locationResultEntity.getCity();
                CacheManager.getInstance().putString("select_name", locationResultEntity.getCity());
                loadWeatherData();
            }

            @Override
            public void locationError(String errorStr) {
                Toast.makeText(WeatherDetailActivity.this, "获取城市失败，请稍后再试~", Toast.LENGTH_SHORT).show();
                finishPage();
            }
        });
    }

    /**
     * Sends cityName together with the adcode from ValueUtils. Both failure paths show the failed
     * view, and tapping it calls getData rather than this method, so a retry goes through city
     * resolution again. By then cityName is normally set, so the retry goes straight back here.
     */
    private void loadWeatherData() {
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(MiscApi.class).getWeatherDetail(cityName, ValueUtils.INSTANCE.getSelectCityAdcode())
                .enqueue(new ApiCallback<BaseEntity<WeatherDetailDataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<WeatherDetailDataEntity>> call, Throwable cause, int code) {
                        mLoadingView.showFailed(false, code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<WeatherDetailDataEntity> ret) {
                        mLoadingView.dismissLoadingView();
                        showAds(ret.getData());
                        showCurrentWeather(ret.getData());
                        showForecast(ret.getData());
                        showHourData(ret.getData().getHourData());
                        showAdvises(ret.getData().getAdvices());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<WeatherDetailDataEntity> ret, int httpCode) {
                        mLoadingView.showFailed(false, ret.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                });
    }

    private void showHourData(List<WeatherHourEntity> hourDatas) {
        weather24HourView.setData(hourDatas);
    }

    /**
     * Reads indexes 0 to 3 in a fixed order: temperature, ray, PM and clothes. The list must hold
     * at least four entries, and entry order decides which row shows which advice.
     */
    private void showAdvises(List<WeatherAdviseEntity> advices) {
        tvAdviseTemperature.setText(advices.get(0).getTitle());
        tvAdviseTemperatureDetail.setText(advices.get(0).getDetail());
        tvAdviseRay.setText(advices.get(1).getTitle());
        tvAdviseRayDetail.setText(advices.get(1).getDetail());
        tvAdvisePm.setText(advices.get(2).getTitle());
        tvAdvisePmDetail.setText(advices.get(2).getDetail());
        tvAdviseClothes.setText(advices.get(3).getTitle());
        tvAdviseClothesDetail.setText(advices.get(3).getDetail());

    }

    /**
     * Fills three rows from t1, t2 and t3, mapping each weather code to an icon through
     * WeatherHelper. The 15-day link gets its listener here, so it only responds after a
     * successful load.
     */
    private void showForecast(WeatherDetailDataEntity data) {
        tvFirstDay.setText(data.getT1().getDate());
        tvFirstDayWeather.setText(data.getT1().getWeather());
        tvFirstDayTemperature.setText(data.getT1().getTemperature());
        tvFirstDayIndex.setText(data.getT1().getAir_quality());
        imvWeatherFirst.setImageResource(WeatherHelper.getWeatherIconRes(data.getT1().getWeather_code()));
        tvSecondDay.setText(data.getT2().getDate());
        tvSecondDayWeather.setText(data.getT2().getWeather());
        tvSecondDayTemperature.setText(data.getT2().getTemperature());
        tvSecondDayIndex.setText(data.getT2().getAir_quality());
        imvWeatherSecond.setImageResource(WeatherHelper.getWeatherIconRes(data.getT2().getWeather_code()));
        tvThirdDay.setText(data.getT3().getDate());
        tvThirdDayWeather.setText(data.getT3().getWeather());
        tvThirdDayTemperature.setText(data.getT3().getTemperature());
        tvThirdDayIndex.setText(data.getT3().getAir_quality());
        imvWeatherThird.setImageResource(WeatherHelper.getWeatherIconRes(data.getT3().getWeather_code()));
        tvSee15Day.setOnClickListener(this);
    }

    /**
     * The parameter is the whole detail entity, while this.ads is the field list. A null entity, a
     * null ad list or an empty ad list each hide both the banner and its divider line.
     */
    private void showAds(WeatherDetailDataEntity ads) {
        try {
            if (ads != null && ads.getAd() != null) {
                this.ads.clear();
                this.ads.addAll(ads.getAd());
                if (this.ads.size() == 0) {
                    rl_ad.setVisibility(View.GONE);
                    tv_ad_divide.setVisibility(View.GONE);
                    return;
                }
                rl_ad.setVisibility(View.VISIBLE);
                tv_ad_divide.setVisibility(View.VISIBLE);
                // Clicking an ad removes the ad on the current page and re-renders by calling
                // showAds again with a new entity holding the rest. For example, with three ads
                // and currentPage 1, ads 0 and 2 remain. Removing the last ad leaves an empty
                // list, which hides the banner.
                adPagerAdapter = new WeatherAdPagerAdapter(mContext, new BaseView.OnAdClickListener() {
                    @Override
                    public void onAdClick(View view) {
                        adsCopy.clear();
                        adsCopy.addAll(WeatherDetailActivity.this.ads);

                        // currentPage is the index reported by the last onPageSelected; the pager
                        // has a page for each ad, so the ad removed is the shown one at currentPage.
                        adsCopy.remove(currentPage);
                        WeatherDetailDataEntity copyAds = new WeatherDetailDataEntity();
                        copyAds.setAd(adsCopy);
                        showAds(copyAds);
                    }
                });
                adPagerAdapter.setData(this.ads);
                cycleViewpager.setAdapter(adPagerAdapter);
                // The item count is set from the same list handed to the adapter, so the page
                // count and the ad count match.
                cycleViewpager.setItemCount(this.ads.size());

                indicator_default.setViewPager(cycleViewpager);
                // With more than one ad, pager type 1 is used and the indicator is shown and
                // linked. With a single ad, type 0 is used and the indicator is hidden.
                // Auto-scroll is started in both cases.
                if (this.ads.size() > 1) {
                    cycleViewpager.setPagerType(1);
                    indicator_default.setVisibility(View.VISIBLE);
                    indicator_default.setViewPager1(cycleViewpager);
                } else {
                    cycleViewpager.setPagerType(0);
                    indicator_default.setVisibility(View.GONE);
                }
                cycleViewpager.startAutoScroll();
            } else {
                rl_ad.setVisibility(View.GONE);
                tv_ad_divide.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The term image is chosen from the season and the header background from the weather code,
     * both through methods on the entity itself.
     */
    private void showCurrentWeather(WeatherDetailDataEntity data) {
        tvHeaderTemperature.setText(data.getTemperature());
        tvHeaderCity.setText(data.getArea());
        tv_lunar.setText(data.getLunar());
        tvHeaderWeather.setText(data.getWeather());
        tvWind.setText(data.getWind_direction());
        tvWindValue.setText(data.getWind_power());
        tvRay.setText(data.getUv());
        tvRayValue.setText(data.getUv_power());
        tvIndex.setText(data.getAir());
        tvIndexValue.setText(data.getAir_quality());
        imvWeatherTerm.setImageResource(data.getWeatherTermImg(data.getSeason()));
        sdvHead.setImageResource(data.getWeatherHeadBgImg(data.getWeather_code()));
    }

    /**
     * Set in init before getData runs, and requested when the user confirms the permission dialog.
     */
    private String[] locationPermissions;
    /**
     * Matched in onRequestPermissionsResult to recognise the result of the dialog's request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Resolution order: a non-empty cityName, then the cached "select_name", then a location fix
     * if both fine and coarse permission are granted, and otherwise the permission dialog. A
     * cached name is copied into cityName, so later retries skip the cache lookup.
     */
    private void getData() {
        if (!StringUtils2.isEmpty(cityName)) {
            loadWeatherData();
        } else {
            String cacheCityName = CacheManager.getInstance().getString("select_name", "");
            if (!StringUtils2.isEmpty(cacheCityName)) {
                cityName = cacheCityName;
                loadWeatherData();
            } else {

                if (ContextCompat.checkSelfPermission(WeatherDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WeatherDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                } else {
                    // The loading view is shown behind the dialog. Cancel only dismisses the
                    // dialog, and no request is made.
                    mLoadingView.showLoading(false);
                    final LocationPermissionDialog permissionDialog = new LocationPermissionDialog(mContext);
                    permissionDialog.setOnButtonClickListener(new Custom2btnDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            // The user's choice arrives in onRequestPermissionsResult, which
                            // either locates or shows the settings hint.
                            ActivityCompat.requestPermissions(WeatherDetailActivity.this, locationPermissions, PERMISSION_REQUEST_CODE);
                        }

                        @Override
                        public void onCancel() {
                            permissionDialog.dismiss();
                        }
                    });

                    permissionDialog.show();

                }

            }
        }
    }

    /**
     * Goes through onBackPressed and so through finishPage, which keeps the changeCity refresh
     * event on this exit path as well.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    /**
     * Every exit through this method posts "refresh_action" first when changeCity is true, then
     * finishes.
     */
    private void finishPage() {
        if (changeCity)
            MyApplication.getBus().post(new ActionEvent("refresh_action", null));
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters here. The layout is set before ButterKnife binds the views, binding happens
     * before rl_toolbar is read, and setupAdBanner and locationPermissions are prepared before
     * getData can use them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        setStatusBarIconDark(false);
        ButterKnife.bind(this);
        setSlideBack();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_toolbar.getLayoutParams();

        // At API 18 and below the toolbar keeps a zero top margin. Above that, the margin equals
        // the status bar height so the toolbar sits below the status bar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = NetworkStatusUtil.getStatusBarHeight(this);
        }

        // A city_name query parameter on the data URI wins over the extra. When a URI is present,
        // the extra is not read at all.
        Uri data = getIntent().getData();
        if (data != null) {
            cityName = data.getQueryParameter("city_name");
        } else {
            cityName = getIntent().getStringExtra("city_name");
        }

        // A null name is turned into an empty string. getData treats it as unset and falls back to
        // the cache or to location.
        if(StringUtils2.isEmpty(cityName)){
            cityName = "";
        }

        changeCity = getIntent().getBooleanExtra("change_city",false);

        setupAdBanner();

        iv_add_city.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        locationPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        getData();
    }

    /**
     * The add-city icon opens SearchCityActivity with "is_asked_location" set to true. The 15-day
     * link opens Weather15DayActivity for the current cityName.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finishPage();
                break;
            case R.id.iv_add_city:
                intent = new Intent(this, SearchCityActivity.class);
                intent.putExtra("is_asked_location", true);
                startActivity(intent);
                break;
            case R.id.tv_see_15_day:
                intent = new Intent(this, Weather15DayActivity.class);
                intent.putExtra("city_name",cityName);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * setIntent makes later getIntent calls return the new intent. Unlike init, only the extra is
     * read here, not a data URI. The page then reloads through getData, so an empty name falls
     * back to the cache.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        cityName = intent.getStringExtra("city_name");
        changeCity = getIntent().getBooleanExtra("change_city",false);
        if(StringUtils2.isEmpty(cityName)){
            cityName = "";
        }
        getData();
    }

    /**
     * Confirming opens the permission settings for both location permissions and then calls finish
     * directly, skipping finishPage, so no refresh event is posted.
     */
    private void showPermissionHintDialog() {
        new AlertDialog.Builder(this)
                .setTitle("注意！")
                .setMessage("请前往设置->应用->权限中打开定位权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionRequest2.gotoPermissionSettings(mContext, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        WeatherDetailActivity.this.finish();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 判断是否给了权限
                    requestLocation();
                } else {
                    showPermissionHintDialog();
                }
                break;
        }
    }

}
