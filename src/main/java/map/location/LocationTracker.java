/*
 * Groups Baidu map helpers. Static methods hide a map view's image and zoom controls and step its
 * zoom by one level; instance methods take a one-shot fix, place markers and smooth a stream of
 * fixes. filterLocation keeps recent fixes in history between calls, and clearHistory empties it
 * so the next fixes start unsmoothed. getInstance hands out one lazily created object, though the
 * public constructor allows others, each with its own history.
 */
package map.location;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.LinkedList;

public class LocationTracker {

    private static LocationTracker instance;
    /**
     * Recent fixes, oldest first; it holds at most six entries, since filterLocation trims the
     * list to five before adding.
     */
    private LinkedList<LocationRecord> history = new LinkedList<LocationRecord>();

    public static LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    public LocationTracker() {

    }

    /**
     * A fix and the wall-clock milliseconds at which filterLocation recorded it.
     */
    public class LocationRecord {
        public BDLocation location;
        public long timestamp;
    }

    /**
     * Checks direct children of the map view only; imageView hides every ImageView child and
     * isSecond hides every ZoomControls child.
     */
    public static void hideMapControls(TextureMapView textureMapView, boolean imageView, boolean isSecond) {
        View child;
        int childCount = textureMapView.getChildCount();
        // 隐藏地图上的图片控件和缩放控件
        for (int i = 0; i < childCount; i++) {
            child = textureMapView.getChildAt(i);
            if (child instanceof ImageView && imageView) {
                child.setVisibility(View.GONE);
            }
            if (child instanceof ZoomControls && isSecond) {
                child.setVisibility(View.GONE);
            }
        }
    }

    public static void zoomTo(float level, BaiduMap baiduMap) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(level));
    }

    /**
     * Reads the current zoom and animates to one level higher, e.g. 15 becomes 16.
     */
    public static void zoomIn(TextureMapView textureMapView) {
        try {
            float currentZoomLevel = textureMapView.getMap().getMapStatus().zoom + 1f;
            LocationTracker.zoomTo(currentZoomLevel, textureMapView.getMap());
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Same as zoomIn but one level lower, e.g. 15 becomes 14.
     */
    public static void zoomOut(TextureMapView textureMapView) {
        try {
            float currentZoomLevel = textureMapView.getMap().getMapStatus().zoom - 1f;
            LocationTracker.zoomTo(currentZoomLevel, textureMapView.getMap());
        } catch (NumberFormatException e) {

        }
    }

    /**
     * The first two fixes are stored unchanged and flagged 0 under EXTRA_ISCALCULATE. Each later
     * fix gets a weighted speed from every stored fix; inside the speed band, target is moved to
     * the midpoint with the newest stored fix and flagged 1. The target, moved or not, is then
     * stored, so it feeds later estimates.
     */
    public Bundle filterLocation(BDLocation target) {
        Bundle bundle = new Bundle();
        if (history.isEmpty() || history.size() < 2) {

            LocationRecord r = new LocationRecord();
            r.location = target;
            r.timestamp = System.currentTimeMillis();

            bundle.putInt(MapConstants.EXTRA_ISCALCULATE, 0);
            history.add(r);
        } else {
            // Dropping the oldest entry when there are more than five leaves at most five for the
            // loop, matching the five WEIGHTS; the later add brings the list back to six.
            if (history.size() > 5) {
                history.removeFirst();
            }
            double speed = 0f;
            for (int i = 0; i < history.size(); i++) {//计算之前的几次的速度和权重
                double distance = DistanceUtil.getDistance(new LatLng(history.get(i).location.getLatitude(), history.get(i).location.getLongitude()), new LatLng(target.getLatitude(), target.getLongitude()));
                // Each term is distance over elapsed milliseconds, divided by 1000 and scaled by
                // the weight at that position, so newer entries count more. Zero elapsed time
                // gives an infinite or NaN term, which fails the band test below.
                speed += distance / (System.currentTimeMillis() - history.get(i).timestamp) / 1000 * MapConstants.WEIGHTS[i];
            }

            // Only a speed strictly between 0.00000999 and 0.00005 triggers smoothing; slower or
            // faster fixes pass through. Example: newest stored longitude 121.40 and target 121.42
            // give 121.41.
            if (speed > 0.00000999D && speed < 0.00005D) {
                target.setLongitude((history.get(history.size() - 1).location.getLongitude() + target.getLongitude()) / 2);
                target.setLatitude((history.get(history.size() - 1).location.getLatitude() + target.getLatitude()) / 2);

                bundle.putInt(MapConstants.EXTRA_ISCALCULATE, 1);
            } else {
                bundle.putInt(MapConstants.EXTRA_ISCALCULATE, 0);
            }

            LocationRecord r = new LocationRecord();
            r.location = target;
            r.timestamp = System.currentTimeMillis();

            history.add(r);
        }
        return bundle;
    }

    public interface LocationCallback {
        void onLocationSuccess(BDLocation location);

        void onLocationError();
    }

    /**
     * Applies a fresh high-accuracy one-shot option to the given client and starts it. The
     * registered listener sends null fixes, criteria exceptions and a longitude of
     * Double.MIN_VALUE to onLocationError, and all other fixes to onLocationSuccess. Each call
     * adds another listener to the client.
     */
    public void startLocation(final LocationClient client,
                              final LocationCallback callback) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true);
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(0);//设置发起定位请求间隔时间
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setIsNeedLocationDescribe(true);// 返回的定位结果包含地址描述
        option.setNeedDeviceDirect(false);// 返回的定位结果不包含手机机头的方向
        option.setLocationNotify(false);//设置是否当GPS有效时输出GPS结果
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);//设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//设置是否需要返回位置的周边poi列表
        option.SetIgnoreCacheException(false);//设置是否忽略缓存异常

        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null
                        || location.getLocType() == BDLocation.TypeCriteriaException
                        || location.getLongitude() == Double.MIN_VALUE
                        || location.getLongitude() == Double.MIN_VALUE) {

                    callback.onLocationError();
                } else {
                    callback.onLocationSuccess(location);
                }
            }
        });
        client.start();
    }

    public void clearHistory() {
        history.clear();
    }

    /**
     * Does nothing and returns null when either coordinate is exactly 0. Otherwise it centres the
     * map on the point and, if showMarker, adds a marker at z-index 20 and returns it.
     */
    public Marker addMarker(double latitude, double longitude, BaiduMap baiduMap,
                            int bitmap, boolean showMarker) {
        Marker mMarker = null;
        if (latitude != 0 && longitude != 0) {
            LatLng point = new LatLng(latitude, longitude);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
            if (showMarker) {
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .icon(null)
                        .zIndex(20);
                //在地图上添加Marker，并显示
                mMarker = baiduMap.addOverlay(option);
            }
        }
        return mMarker;
    }

    /**
     * Same as addMarker but takes the point from a fix and skips only a null fix, so a coordinate
     * of 0 is still used.
     */
    public Marker addLocationMarker(BDLocation location,
                                    BaiduMap baiduMap,
                                    int bitmap,
                                    boolean showMarker) {
        Marker mMarker = null;
        if (location != null) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
            if (showMarker) {
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .icon(null)
                        .zIndex(20);
                //在地图上添加Marker，并显示
                mMarker = baiduMap.addOverlay(option);
            }
        }
        return mMarker;
    }
}
