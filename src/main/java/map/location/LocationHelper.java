/*
 * Wraps one Baidu LocationClient per instance. The constructor applies a default high-accuracy
 * option, callers register listeners, then start() and stop() control requests. A scan span of 0
 * asks for a single fix per start, in bd09ll coordinates with address and nearby-place data. It
 * also holds a last fix set by callers and a 30-second recency gate.
 */
package map.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位帮助类
 */

public class LocationHelper {
    /**
     * Window for isRecentlyLocated, in milliseconds: 30 × 1000 = 30000.
     */
    private static final long LOCATION_CACHE_MS = 30 * 1000;
    private BDLocation lastLocation = null;
    private Long lastLocationTime = 0L;

    private LocationClient locationClient;
    private LocationClientOption locationOption;

    public LocationHelper(Context context) {
        locationClient = new LocationClient(context);
        locationClient.setLocOption(getDefaultOption());
    }

    /**
     * Built once and cached in locationOption, so later calls return the same object and any
     * change to it is shared.
     */
    public LocationClientOption getDefaultOption() {
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            locationOption.setOpenGps(true);
            locationOption.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
            locationOption.setScanSpan(0);//设置发起定位请求间隔时间
            locationOption.setIsNeedAddress(true);// 返回的定位结果包含地址信息
            locationOption.setIsNeedLocationDescribe(true);// 返回的定位结果包含地址描述
            locationOption.setNeedDeviceDirect(false);// 返回的定位结果不包含手机机头的方向
            locationOption.setLocationNotify(false);//设置是否当GPS有效时输出GPS结果
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
            locationOption.setIsNeedLocationPoiList(true);//设置是否需要返回位置的周边poi列表
            locationOption.SetIgnoreCacheException(false);//设置是否忽略缓存异常
            locationOption.setEnableSimulateGps(true);//设置是否允许模拟GPS
            locationOption.setNeedNewVersionRgc(true);//获取最新版rgc信息
            locationOption.setIsNeedAltitude(false);//设置是否需要海拔数据
        }
        return locationOption;
    }

    public BDLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * True only if between 0 and 30000 ms, both bounds excluded, have passed since the last stamp.
     * Otherwise it stamps the current time and returns false, and the first call sees a stamp of 0
     * and returns false. Example: false at t=0 s, true at t=10 s, false at t=35 s with a new
     * stamp.
     */
    public boolean isRecentlyLocated() {
        Long now = System.currentTimeMillis();
        Long millis = now - lastLocationTime;
        if (0 < millis && millis < LOCATION_CACHE_MS) return true;
        lastLocationTime = now;
        return false;
    }


    /**
     * A null listener is ignored and reported as false.
     */
    public boolean addListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            return true;
        }
        return false;
    }

    public void setLastLocation(BDLocation lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void start() {
        locationClient.start();
    }

    public void stop() {
        locationClient.stop();
    }

    public void removeListener(BDAbstractLocationListener listener) {
        if (listener != null) locationClient.unRegisterLocationListener(listener);
    }
}
