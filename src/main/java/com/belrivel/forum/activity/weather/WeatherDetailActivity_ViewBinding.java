package com.belrivel.forum.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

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
 * Binds the views of WeatherDetailActivity (ButterKnife's generated form; the first commit lacks it).
 */
public class WeatherDetailActivity_ViewBinding implements Unbinder {
    private WeatherDetailActivity target;

    @UiThread
    public WeatherDetailActivity_ViewBinding(final WeatherDetailActivity target, View source) {
        this.target = target;
        target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_lunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
        target.iv_add_city = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'iv_add_city'", ImageView.class);
        target.tvHeaderCity = Utils.findRequiredViewAsType(source, R.id.tv_header_city, "field 'tvHeaderCity'", TextView.class);
        target.weather24HourView = Utils.findRequiredViewAsType(source, R.id.weather24HourView, "field 'weather24HourView'", Weather24HourView.class);
        target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_weather_head, "field 'sdvHead'", ImageView.class);
        target.tvHeaderWeather = Utils.findRequiredViewAsType(source, R.id.tv_header_weather, "field 'tvHeaderWeather'", TextView.class);
        target.tvHeaderTemperature = Utils.findRequiredViewAsType(source, R.id.tv_header_temperature, "field 'tvHeaderTemperature'", TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
        target.tvWindValue = Utils.findRequiredViewAsType(source, R.id.tv_wind_value, "field 'tvWindValue'", TextView.class);
        target.viewHeaderLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'viewHeaderLine'");
        target.tvRay = Utils.findRequiredViewAsType(source, R.id.tv_ray, "field 'tvRay'", TextView.class);
        target.tvRayValue = Utils.findRequiredViewAsType(source, R.id.tv_ray_value, "field 'tvRayValue'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tvIndexValue'", TextView.class);
        target.imvWeatherTerm = Utils.findRequiredViewAsType(source, R.id.imv_weather_term, "field 'imvWeatherTerm'", ImageView.class);
        target.tvFirstDay = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'tvFirstDay'", TextView.class);
        target.tvFirstDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_first_day_weather, "field 'tvFirstDayWeather'", TextView.class);
        target.tvFirstDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_first_day_temperature, "field 'tvFirstDayTemperature'", TextView.class);
        target.tvFirstDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_first_day_index, "field 'tvFirstDayIndex'", TextView.class);
        target.imvWeatherFirst = Utils.findRequiredViewAsType(source, R.id.imv_weather_first, "field 'imvWeatherFirst'", ImageView.class);
        target.viewFirstDayLine = Utils.findRequiredView(source, R.id.view_first_day_line, "field 'viewFirstDayLine'");
        target.tvSecondDay = Utils.findRequiredViewAsType(source, R.id.tv_second_day, "field 'tvSecondDay'", TextView.class);
        target.tvSecondDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_second_day_weather, "field 'tvSecondDayWeather'", TextView.class);
        target.tvSecondDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_second_day_temperature, "field 'tvSecondDayTemperature'", TextView.class);
        target.tvSecondDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_second_day_index, "field 'tvSecondDayIndex'", TextView.class);
        target.imvWeatherSecond = Utils.findRequiredViewAsType(source, R.id.imv_weather_second, "field 'imvWeatherSecond'", ImageView.class);
        target.viewSecondDayLine = Utils.findRequiredView(source, R.id.view_second_day_line, "field 'viewSecondDayLine'");
        target.tvThirdDay = Utils.findRequiredViewAsType(source, R.id.tv_third_day, "field 'tvThirdDay'", TextView.class);
        target.tvThirdDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_third_day_weather, "field 'tvThirdDayWeather'", TextView.class);
        target.tvThirdDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_third_day_temperature, "field 'tvThirdDayTemperature'", TextView.class);
        target.tvThirdDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_third_day_index, "field 'tvThirdDayIndex'", TextView.class);
        target.imvWeatherThird = Utils.findRequiredViewAsType(source, R.id.imv_weather_third, "field 'imvWeatherThird'", ImageView.class);
        target.viewThirdDayLine = Utils.findRequiredView(source, R.id.view_third_day_line, "field 'viewThirdDayLine'");
        target.tvSee15Day = Utils.findRequiredViewAsType(source, R.id.tv_see_15_day, "field 'tvSee15Day'", TextView.class);
        target.imvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.imv_advise_temperature, "field 'imvAdviseTemperature'", ImageView.class);
        target.tvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature, "field 'tvAdviseTemperature'", TextView.class);
        target.tvAdviseTemperatureDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature_detail, "field 'tvAdviseTemperatureDetail'", TextView.class);
        target.imvAdviseRay = Utils.findRequiredViewAsType(source, R.id.imv_advise_ray, "field 'imvAdviseRay'", ImageView.class);
        target.tvAdviseRay = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray, "field 'tvAdviseRay'", TextView.class);
        target.tvAdviseRayDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray_detail, "field 'tvAdviseRayDetail'", TextView.class);
        target.imvAdvisePm = Utils.findRequiredViewAsType(source, R.id.imv_advise_pm, "field 'imvAdvisePm'", ImageView.class);
        target.tvAdvisePm = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm, "field 'tvAdvisePm'", TextView.class);
        target.tvAdvisePmDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm_detail, "field 'tvAdvisePmDetail'", TextView.class);
        target.imvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.imv_advise_clothes, "field 'imvAdviseClothes'", ImageView.class);
        target.tvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes, "field 'tvAdviseClothes'", TextView.class);
        target.tvAdviseClothesDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes_detail, "field 'tvAdviseClothesDetail'", TextView.class);
        target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
        target.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", CyclePaiViewPager.class);
        target.indicator_default = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator_default'", CircleIndicator.class);
        target.tv_ad_divide = Utils.findRequiredView(source, R.id.tv_ad_divide, "field 'tv_ad_divide'");
        target.activityWeatherDetail = Utils.findRequiredViewAsType(source, R.id.activity_weather_detail, "field 'activityWeatherDetail'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_toolbar = null;
        target.iv_back = null;
        target.tv_lunar = null;
        target.iv_add_city = null;
        target.tvHeaderCity = null;
        target.weather24HourView = null;
        target.sdvHead = null;
        target.tvHeaderWeather = null;
        target.tvHeaderTemperature = null;
        target.tvWind = null;
        target.tvWindValue = null;
        target.viewHeaderLine = null;
        target.tvRay = null;
        target.tvRayValue = null;
        target.tvIndex = null;
        target.tvIndexValue = null;
        target.imvWeatherTerm = null;
        target.tvFirstDay = null;
        target.tvFirstDayWeather = null;
        target.tvFirstDayTemperature = null;
        target.tvFirstDayIndex = null;
        target.imvWeatherFirst = null;
        target.viewFirstDayLine = null;
        target.tvSecondDay = null;
        target.tvSecondDayWeather = null;
        target.tvSecondDayTemperature = null;
        target.tvSecondDayIndex = null;
        target.imvWeatherSecond = null;
        target.viewSecondDayLine = null;
        target.tvThirdDay = null;
        target.tvThirdDayWeather = null;
        target.tvThirdDayTemperature = null;
        target.tvThirdDayIndex = null;
        target.imvWeatherThird = null;
        target.viewThirdDayLine = null;
        target.tvSee15Day = null;
        target.imvAdviseTemperature = null;
        target.tvAdviseTemperature = null;
        target.tvAdviseTemperatureDetail = null;
        target.imvAdviseRay = null;
        target.tvAdviseRay = null;
        target.tvAdviseRayDetail = null;
        target.imvAdvisePm = null;
        target.tvAdvisePm = null;
        target.tvAdvisePmDetail = null;
        target.imvAdviseClothes = null;
        target.tvAdviseClothes = null;
        target.tvAdviseClothesDetail = null;
        target.rl_ad = null;
        target.cycleViewpager = null;
        target.indicator_default = null;
        target.tv_ad_divide = null;
        target.activityWeatherDetail = null;
    }
}
