/*
 * Keeps a shared weather entity in a lazily built singleton and offers static helpers. getInstance
 * creates the instance under a class lock after a second null check, so racing first calls build
 * only one. getWeatherEntity replaces a null entity with a fresh empty one before returning it, so
 * setWeatherEntity(null) yields an empty entity next time. The static methods map weather code
 * strings to icon drawables and scale values by display density with half-up rounding; they do not
 * touch the singleton's state.
 */
package app.weather;

import android.content.Context;

import com.qianfanyun.base.entity.weather.HomeWeatherEntity;
import com.wangjing.base.R;

import app.util2.StringUtils2;

public class WeatherHelper {

    public static WeatherHelper instance;
    public boolean refreshed = false;
    private HomeWeatherEntity weatherEntity;

    public static WeatherHelper getInstance() {
        if (instance == null) {
            synchronized (WeatherHelper.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second instance.
                if (instance == null) {
                    instance = new WeatherHelper();
                }
            }
        }
        return instance;
    }

    public HomeWeatherEntity getWeatherEntity() {
        // Creation is deferred until first read, and a null set later is replaced the same way.
        if (weatherEntity == null) {
            weatherEntity = new HomeWeatherEntity();
        }
        return weatherEntity;
    }

    public void setWeatherEntity(HomeWeatherEntity weatherEntity) {
        this.weatherEntity = weatherEntity;
    }

    public static int getWeatherIconRes(String weatherIcon) {
        // Empty input returns 0 before the switch is reached.
        if (StringUtils2.isEmpty(weatherIcon)) {
            return 0;
        }
        int iconDate;
        // Codes match as exact strings, so "7" or " 07" fall through to 0 while "07" matches.
        switch (weatherIcon) {
            case "00":
                iconDate = R.mipmap.ic_weather_00;
                break;
            case "01":
                iconDate = R.mipmap.ic_weather_01;
                break;
            case "02":
                iconDate = R.mipmap.ic_weather_02;
                break;
            case "03":
                iconDate = R.mipmap.ic_weather_03;
                break;
            case "04":
                iconDate = R.mipmap.ic_weather_04;
                break;
            case "05":
                iconDate = R.mipmap.ic_weather_05;
                break;
            case "06":
                iconDate = R.mipmap.ic_weather_06;
                break;
            case "07":
                iconDate = R.mipmap.ic_weather_07;
                break;
            case "08":
                iconDate = R.mipmap.ic_weather_08;
                break;
            case "09":
                iconDate = R.mipmap.ic_weather_09;
                break;
            case "10":
                iconDate = R.mipmap.ic_weather_10;
                break;
            case "11":
                iconDate = R.mipmap.ic_weather_11;
                break;
            case "12":
                iconDate = R.mipmap.ic_weather_12;
                break;
            case "13":
                iconDate = R.mipmap.ic_weather_13;
                break;
            case "14":
                iconDate = R.mipmap.ic_weather_14;
                break;
            case "15":
                iconDate = R.mipmap.ic_weather_15;
                break;
            case "16":
                iconDate = R.mipmap.ic_weather_16;
                break;
            case "17":
                iconDate = R.mipmap.ic_weather_17;
                break;
            case "18":
                iconDate = R.mipmap.ic_weather_18;
                break;
            case "19":
                iconDate = R.mipmap.ic_weather_19;
                break;
            case "20":
                iconDate = R.mipmap.ic_weather_20;
                break;
            case "21":
                iconDate = R.mipmap.ic_weather_21;
                break;
            case "22":
                iconDate = R.mipmap.ic_weather_22;
                break;
            case "23":
                iconDate = R.mipmap.ic_weather_23;
                break;
            case "24":
                iconDate = R.mipmap.ic_weather_24;
                break;
            case "25":
                iconDate = R.mipmap.ic_weather_25;
                break;
            case "26":
                iconDate = R.mipmap.ic_weather_26;
                break;
            case "27":
                iconDate = R.mipmap.ic_weather_27;
                break;
            case "28":
                iconDate = R.mipmap.ic_weather_28;
                break;
            case "29":
                iconDate = R.mipmap.ic_weather_29;
                break;
            case "30":
                iconDate = R.mipmap.ic_weather_30;
                break;
            case "31":
                iconDate = R.mipmap.ic_weather_31;
                break;
            // Besides "00" to "31", only "53", "301" and "302" have icons.
            case "53":
                iconDate = R.mipmap.ic_weather_53;
                break;
            case "301":
                iconDate = R.mipmap.ic_weather_301;
                break;
            case "302":
                iconDate = R.mipmap.ic_weather_302;
                break;
            default:
                // 0 is never a valid resource id, so callers can test for it to detect an unknown
                // code.
                iconDate = 0;
                break;
        }

        return iconDate;
    }

    /**
     * 根据手机的分辨率从 dp的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to nearest: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 100 px at density 3 is 33.33, plus 0.5 truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将数值乘以字体缩放密度(scaledDensity)
     */
    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The input is multiplied, so it is read as sp and the result is pixels: 14 at
        // scaledDensity 3.3 is 46.2, plus 0.5 gives 46.
        return (int) (pxValue * fontScale + 0.5f);
    }

}
