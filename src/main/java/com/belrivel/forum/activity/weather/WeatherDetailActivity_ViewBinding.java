/*
 * Connects the weather page's layout to the view fields of WeatherDetailActivity, and later cuts
 * those links. The constructor looks up each id in the given root view and stores the typed result
 * straight into the activity's field, so the activity can read these fields only after binding.
 * unbind() nulls the same fields and forgets the activity, and a second unbind() throws. Every
 * view is required, so a layout missing any of these ids fails the whole binding at construction
 * time.
 */
package com.belrivel.forum.activity.weather;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;

import butterknife.internal.Utils;

/**
 * Binds the views of the weather page to the activity's fields and clears them on unbind.
 */
public class WeatherDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding filled; it becomes null once unbind() has run, which
     * is how a repeated unbind is detected.
     */
    private WeatherDetailActivity activity;

    /**
     * Binds against the window's decor view, so the lookups search the whole window; call it after
     * the activity's content view has been set, or the required lookups find nothing and throw.
     */
    @UiThread
    public WeatherDetailActivity_ViewBinding(WeatherDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id, so it can be any view that holds the weather
     * layout. Each findRequiredViewAsType throws an IllegalStateException naming the quoted field
     * when the id is missing or the view has another class. A layout change that renames or
     * retypes one of these views therefore surfaces here, not later as a null or a
     * ClassCastException.
     */
    @UiThread
    public WeatherDetailActivity_ViewBinding(WeatherDetailActivity activity, View source) {
        this.activity = activity;
        // The toolbar row comes first: the back and add-city icons and the lunar label. The
        // binding assigns these fields from outside the activity, so they cannot be private.
        activity.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
        activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.tv_lunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
        activity.iv_add_city = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'iv_add_city'", ImageView.class);
        activity.tvHeaderCity = Utils.findRequiredViewAsType(source, R.id.tv_header_city, "field 'tvHeaderCity'", TextView.class);
        // The hourly chart and the header block: city, current weather, temperature, and the wind,
        // ray and index label/value pairs.
        activity.weather24HourView = Utils.findRequiredViewAsType(source, R.id.weather24HourView, "field 'weather24HourView'", Weather24HourView.class);
        activity.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_weather_head, "field 'sdvHead'", ImageView.class);
        activity.tvHeaderWeather = Utils.findRequiredViewAsType(source, R.id.tv_header_weather, "field 'tvHeaderWeather'", TextView.class);
        activity.tvHeaderTemperature = Utils.findRequiredViewAsType(source, R.id.tv_header_temperature, "field 'tvHeaderTemperature'", TextView.class);
        activity.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
        activity.tvWindValue = Utils.findRequiredViewAsType(source, R.id.tv_wind_value, "field 'tvWindValue'", TextView.class);
        // findRequiredView takes no type, so the divider lines are kept as plain View and any view
        // class may sit at these ids.
        activity.viewHeaderLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'viewHeaderLine'");
        activity.tvRay = Utils.findRequiredViewAsType(source, R.id.tv_ray, "field 'tvRay'", TextView.class);
        activity.tvRayValue = Utils.findRequiredViewAsType(source, R.id.tv_ray_value, "field 'tvRayValue'", TextView.class);
        activity.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        activity.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tvIndexValue'", TextView.class);
        activity.imvWeatherTerm = Utils.findRequiredViewAsType(source, R.id.imv_weather_term, "field 'imvWeatherTerm'", ImageView.class);
        // Three forecast rows, each with the same five views (day, weather, temperature, index,
        // icon) and a divider; a fourth row would need its own fields here and matching nulls in
        // unbind().
        activity.tvFirstDay = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'tvFirstDay'", TextView.class);
        activity.tvFirstDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_first_day_weather, "field 'tvFirstDayWeather'", TextView.class);
        activity.tvFirstDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_first_day_temperature, "field 'tvFirstDayTemperature'", TextView.class);
        activity.tvFirstDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_first_day_index, "field 'tvFirstDayIndex'", TextView.class);
        activity.imvWeatherFirst = Utils.findRequiredViewAsType(source, R.id.imv_weather_first, "field 'imvWeatherFirst'", ImageView.class);
        activity.viewFirstDayLine = Utils.findRequiredView(source, R.id.view_first_day_line, "field 'viewFirstDayLine'");
        activity.tvSecondDay = Utils.findRequiredViewAsType(source, R.id.tv_second_day, "field 'tvSecondDay'", TextView.class);
        activity.tvSecondDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_second_day_weather, "field 'tvSecondDayWeather'", TextView.class);
        activity.tvSecondDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_second_day_temperature, "field 'tvSecondDayTemperature'", TextView.class);
        activity.tvSecondDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_second_day_index, "field 'tvSecondDayIndex'", TextView.class);
        activity.imvWeatherSecond = Utils.findRequiredViewAsType(source, R.id.imv_weather_second, "field 'imvWeatherSecond'", ImageView.class);
        activity.viewSecondDayLine = Utils.findRequiredView(source, R.id.view_second_day_line, "field 'viewSecondDayLine'");
        activity.tvThirdDay = Utils.findRequiredViewAsType(source, R.id.tv_third_day, "field 'tvThirdDay'", TextView.class);
        activity.tvThirdDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_third_day_weather, "field 'tvThirdDayWeather'", TextView.class);
        activity.tvThirdDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_third_day_temperature, "field 'tvThirdDayTemperature'", TextView.class);
        activity.tvThirdDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_third_day_index, "field 'tvThirdDayIndex'", TextView.class);
        activity.imvWeatherThird = Utils.findRequiredViewAsType(source, R.id.imv_weather_third, "field 'imvWeatherThird'", ImageView.class);
        activity.viewThirdDayLine = Utils.findRequiredView(source, R.id.view_third_day_line, "field 'viewThirdDayLine'");
        // The link to the 15-day view, then four advice rows, each with an icon, a heading and a
        // detail text.
        activity.tvSee15Day = Utils.findRequiredViewAsType(source, R.id.tv_see_15_day, "field 'tvSee15Day'", TextView.class);
        activity.imvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.imv_advise_temperature, "field 'imvAdviseTemperature'", ImageView.class);
        activity.tvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature, "field 'tvAdviseTemperature'", TextView.class);
        activity.tvAdviseTemperatureDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature_detail, "field 'tvAdviseTemperatureDetail'", TextView.class);
        activity.imvAdviseRay = Utils.findRequiredViewAsType(source, R.id.imv_advise_ray, "field 'imvAdviseRay'", ImageView.class);
        activity.tvAdviseRay = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray, "field 'tvAdviseRay'", TextView.class);
        activity.tvAdviseRayDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray_detail, "field 'tvAdviseRayDetail'", TextView.class);
        activity.imvAdvisePm = Utils.findRequiredViewAsType(source, R.id.imv_advise_pm, "field 'imvAdvisePm'", ImageView.class);
        activity.tvAdvisePm = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm, "field 'tvAdvisePm'", TextView.class);
        activity.tvAdvisePmDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm_detail, "field 'tvAdvisePmDetail'", TextView.class);
        activity.imvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.imv_advise_clothes, "field 'imvAdviseClothes'", ImageView.class);
        activity.tvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes, "field 'tvAdviseClothes'", TextView.class);
        activity.tvAdviseClothesDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes_detail, "field 'tvAdviseClothesDetail'", TextView.class);
        // The ad area: the container, the cycling pager, its indicator and the divider after it.
        // All are required, so the layout must contain them whether or not an ad is shown.
        activity.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
        activity.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", CyclePaiViewPager.class);
        activity.indicator_default = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator_default'", CircleIndicator.class);
        activity.tv_ad_divide = Utils.findRequiredView(source, R.id.tv_ad_divide, "field 'tv_ad_divide'");
        activity.activityWeatherDetail = Utils.findRequiredViewAsType(source, R.id.activity_weather_detail, "field 'activityWeatherDetail'", FrameLayout.class);
    }

    /**
     * Reads the activity into a local, checks it and clears this.activity before touching the
     * fields, so a second call finds null and throws rather than nulling again. The views stay in
     * the hierarchy; only the activity's references to them are dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        WeatherDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Every field assigned in the constructor is nulled here in the same order, and each read
        // after this gives null. A field added to the constructor needs a matching line here, or
        // its view stays referenced after unbinding.
        activity.rl_toolbar = null;
        activity.iv_back = null;
        activity.tv_lunar = null;
        activity.iv_add_city = null;
        activity.tvHeaderCity = null;
        activity.weather24HourView = null;
        activity.sdvHead = null;
        activity.tvHeaderWeather = null;
        activity.tvHeaderTemperature = null;
        activity.tvWind = null;
        activity.tvWindValue = null;
        activity.viewHeaderLine = null;
        activity.tvRay = null;
        activity.tvRayValue = null;
        activity.tvIndex = null;
        activity.tvIndexValue = null;
        activity.imvWeatherTerm = null;
        activity.tvFirstDay = null;
        activity.tvFirstDayWeather = null;
        activity.tvFirstDayTemperature = null;
        activity.tvFirstDayIndex = null;
        activity.imvWeatherFirst = null;
        activity.viewFirstDayLine = null;
        activity.tvSecondDay = null;
        activity.tvSecondDayWeather = null;
        activity.tvSecondDayTemperature = null;
        activity.tvSecondDayIndex = null;
        activity.imvWeatherSecond = null;
        activity.viewSecondDayLine = null;
        activity.tvThirdDay = null;
        activity.tvThirdDayWeather = null;
        activity.tvThirdDayTemperature = null;
        activity.tvThirdDayIndex = null;
        activity.imvWeatherThird = null;
        activity.viewThirdDayLine = null;
        activity.tvSee15Day = null;
        activity.imvAdviseTemperature = null;
        activity.tvAdviseTemperature = null;
        activity.tvAdviseTemperatureDetail = null;
        activity.imvAdviseRay = null;
        activity.tvAdviseRay = null;
        activity.tvAdviseRayDetail = null;
        activity.imvAdvisePm = null;
        activity.tvAdvisePm = null;
        activity.tvAdvisePmDetail = null;
        activity.imvAdviseClothes = null;
        activity.tvAdviseClothes = null;
        activity.tvAdviseClothesDetail = null;
        activity.rl_ad = null;
        activity.cycleViewpager = null;
        activity.indicator_default = null;
        activity.tv_ad_divide = null;
        activity.activityWeatherDetail = null;
    }
}
