/*
 * Implements the app's location provider on the Baidu map and location SDKs. It embeds a map view
 * and reports the map centre after each pan, takes a one-shot device fix, searches places by
 * keyword in a city, and lists places near a coordinate through a reverse-geocoding web request.
 * searchNearby needs initMap to have run first, and startLocation, stopLocation and moveToLocation
 * do nothing until it has, since they work on mapView or baiduMap. The nearby search shares one
 * piece of state, lastAddress: the first endpoint that answers with status 0 is remembered, and
 * later nearby searches go to it alone.
 */
package map.location;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import app.common.util.AppInfo;
import app.location.map.GeoDataCallback;
import app.location.map.LocationListener;
import app.location.map.LocationProvider;
import app.location.map.PoiSearchListener;
import app.network.ApiClient;
import app.util.DeviceInfo;
import app.util2.Logger;
import app.util2.device.DeviceUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.PaiLocationPoiEntity;
import com.qianfanyun.base.entity.PoisEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapProvider implements LocationProvider {
    /**
     * Created by initMap and added to the caller's frame; null until then, which startLocation,
     * stopLocation and onDestroy check.
     */
    public TextureMapView mapView;
    /**
     * Controller of mapView; searchNearby uses it without a null check, so it needs initMap first.
     */
    public BaiduMap baiduMap;
    /**
     * Query prefix of the reverse-geocoding endpoint that last returned status 0; null until then.
     * Once set, searchPoiNearby uses it instead of the prefixes it builds, so key and package
     * values from later calls are not applied.
     */
    public String lastAddress;

    /**
     * Sends one request by appending "latitude,longitude" to url, e.g. 31.2 and 121.5 give url +
     * "31.2,121.5". On status 0 it stores url in lastAddress and passes the result's places to the
     * listener. On another status with a non-empty urlFallback it tries that endpoint once,
     * passing an empty fallback so the chain stops after two requests. A non-200 code, a null
     * body, or a failed status with no fallback ends in getPoiDateError.
     */
    private void requestReverseGeocode(final String url, final String urlFallback, final double latitude, final double longitude, final PoiSearchListener listener) {
        Call<PaiLocationPoiEntity> call = ApiClient.getInstance().createService(GeocodeApi.class).reverseGeocode(url + latitude + "," + longitude);
        call.enqueue(new Callback<PaiLocationPoiEntity>() {
            @Override
            public void onResponse(@org.jetbrains.annotations.NotNull Call<PaiLocationPoiEntity> call, @org.jetbrains.annotations.NotNull Response<PaiLocationPoiEntity> response) {
                boolean success = false;
                if (response.code() == 200 && response.body() != null) {
                    PaiLocationPoiEntity locationPoiEntity = response.body();
                    if (locationPoiEntity.getStatus() == 0) {
                        // Stored before the listener is called, so a nearby search started from
                        // the listener already goes straight to this endpoint.
                        lastAddress = url;
                        success = true;

                        List<PoisEntity> poisEntity = locationPoiEntity.getResult().getPois();
                        listener.getPoiDataSuccess(poisEntity);
                    } else if (!TextUtils.isEmpty(urlFallback)){
                        // The retry reports its own success or error; success is set here only so
                        // that this response does not also report an error.
                        retryReverseGeocode(BaiduMapProvider.this, urlFallback, "", latitude, longitude, listener);
                        success = true;
                    }
                }
                if (!success) {
                    listener.getPoiDateError("两个逆向地址都失败");
                }
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull Call<PaiLocationPoiEntity> call, @org.jetbrains.annotations.NotNull Throwable t) {
                // Transport failures end the chain at once; the fallback endpoint is tried only
                // after a response whose status is not 0.
                listener.getPoiDateError("两个逆向地址都失败");
            }
        });
    }

    /**
     * The map view is not forwarded resume or pause here; only onDestroy reaches it.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Adds a new map view that fills the frame (-1 is MATCH_PARENT for width and height). It
     * starts the view at zoom 15 with the normal map type, hides the view's image and zoom
     * controls, and turns off the SDK's own location layer.
     */
    @Override
    public void initMap(Bundle savedInstanceState,
                        Context context, FrameLayout frameLayout, final GeoDataCallback callback) {
        mapView = new TextureMapView(context);
        frameLayout.addView(mapView, -1, -1);

        baiduMap = mapView.getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(false);
        LocationTracker.hideMapControls(mapView, true, true);

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {}

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {}

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // do nothing
            }

            // Fires once a pan or zoom settles, so each drag reports the coordinate now under the
            // centre of the view.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                callback.getData(mapStatus.target.latitude, mapStatus.target.longitude);
            }
        });
    }

    /**
     * Only the map view is released here.
     */
    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void requestLocation(Context context, final LocationListener listener) {
        LocationHelper helper = new LocationHelper(context);
        final LocationHelper finalHelper = helper;
        helper.addListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                boolean noLocation = false;
                // A null fix or a server error returns before stop() is called.
                if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                    listener.locationError("权限问题");
                    return;
                }
                // Stopped once a fix gets past the check above, so each call yields one result.
                if (finalHelper != null) {
                    finalHelper.stop();
                }
                Logger.debug("baidu test baidu AddrStr:" + location.getAddrStr() + "\tLatitude:" + location.getLatitude() + "\tLongitude:" + location.getLongitude()
                        + "\tLocType:" + location.getLocType());
                // A criteria exception or a longitude of Double.MIN_VALUE marks an unusable fix.
                // If Wi-Fi or GPS is on, the same message as the null case is sent. If both are
                // off, noLocation leads to a separate message below.
                if (location.getLocType() == BDLocation.TypeCriteriaException
                        || location.getLongitude() == Double.MIN_VALUE
                        || location.getLongitude() == Double.MIN_VALUE) {
                    if (DeviceUtil.isWifiEnabled(context) || DeviceUtil.isGpsEnabled(context)) {
                        Logger.debug("showPriorityDialog,getLocType");
                        listener.locationError("权限问题");
                    } else {
                        noLocation = true;
                    }
                } else {
                    // Copies coordinates and address parts from the fix; coordinates are in the
                    // bd09ll system set by LocationHelper's default option.
                    LocationResultEntity en = new LocationResultEntity();
                    en.setLatitude(location.getLatitude());
                    en.setLongitude(location.getLongitude());
                    en.setCity(location.getCity());
                    en.setCityCode(location.getCityCode());
                    en.setAddress(location.getAddrStr());
                    en.setProvince(location.getProvince());
                    en.setDistrict(location.getDistrict());
                    en.setAdCode(location.getAdCode());
                    listener.locationSuccess(en);
                }
                if (noLocation) {
                    Logger.debug("showPriorityDialog,else");
                    listener.locationError("wifi打开异常");
                }
            }
        });
        helper.start();
    }


    @Override
    public void startLocation() {
        // Zooms the map out one level (current zoom minus 1); the local copy keeps the null check
        // and the call on the same view.
        TextureMapView mapView = this.mapView;
        if (mapView != null) {
            LocationTracker.zoomOut(mapView);
        }
    }

    /**
     * Zooms the map in one level (current zoom plus 1); does nothing before initMap.
     */
    @Override
    public void stopLocation() {
        TextureMapView mapView = this.mapView;
        if (mapView != null) {
            LocationTracker.zoomIn(mapView);
        }
    }

    @Override
    public void searchNearby(double latitude, double longitude, int drawable) {
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmapB = BitmapDescriptorFactory.fromResource(drawable);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmapB)
                .zIndex(20);
        Marker mMarker = baiduMap.addOverlay(option);
    }

    @Override
    public void openNavigation(Context context, String api) {
        SDKInitializer.initialize(context);
        SDKInitializer.setApiKey(api);
    }

    @Override
    public void searchPoi(Context context, String keyword, String city, final PoiSearchListener listener) {
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Null, not-found, any other error code and an empty list all give the same
                // not-found message.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    listener.getPoiDateError("未找到结果");
                    return;
                }
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiInfos = poiResult.getAllPoi();
                    if (poiInfos != null && poiInfos.size() > 0) {
                        List<PoisEntity> listPosis = new ArrayList<>();
                        for (PoiInfo poiInfo : poiInfos) {
                            // Places without coordinates are skipped; if all are skipped, success
                            // is still reported with an empty list.
                            if (poiInfo.getLocation() == null) continue;
                            PoisEntity entity = new PoisEntity();
                            entity.setName(poiInfo.getName());
                            entity.setAddr(poiInfo.getAddress());
                            PoisEntity.PointEntity point = new PoisEntity.PointEntity();
                            point.setX(poiInfo.getLocation().longitude);
                            point.setY(poiInfo.getLocation().latitude);
                            entity.setPoint(point);
                            listPosis.add(entity);
                        }
                        listener.getPoiDataSuccess(listPosis);
                    } else {
                        listener.getPoiDateError("未找到结果");
                    }
                } else {
                    listener.getPoiDateError("未找到结果");
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption().city(city).keyword(keyword).scope(2).pageCapacity(20).cityLimit(false).pageNum(0);
        mPoiSearch.searchInCity(poiCitySearchOption);
    }

    @Override
    public void searchPoiNearby(final Context context, final String api, final double latitude, final double longitude, final PoiSearchListener listener) {
        String signatureSha1 = DeviceInfo.getSignatureSha1(context);
        String packageName = AppInfo.getPackageName(context);
        String mapHost = context.getString(com.belrivel.forum.R.string.map_api_host);
        String url = mapHost + "reverse_geocoding/v3/?";
        final String address_orc = url + "ak=" + api + "&mcode=" + signatureSha1 + ";"
                + packageName + "&" + "output=json&extensions_poi=1&location=";
        final String address_orm = mapHost + "geocoder/v2/?" +
                "ak=" + api + "&mcode=" + signatureSha1 + ";" + packageName + "&" +
                "output=json&pois=1&location=";

        if (TextUtils.isEmpty(lastAddress)) {
            requestReverseGeocode(address_orm, address_orc, latitude, longitude, listener);
        } else {
            requestReverseGeocode(lastAddress, "", latitude, longitude, listener);
        }
    }

    @Override
    public void moveToLocation(double latitude, double longitude) {
        if (baiduMap != null) {
            LatLng point = new LatLng(latitude, longitude);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }
    }

    /**
     * Forwards to the provider's private request method; the response callback uses it to start
     * the fallback request.
     */
    public static void retryReverseGeocode(final BaiduMapProvider provider,
                                           String url,
                                           String urlFallback,
                                           double latitude,
                                           double longitude,
                                           PoiSearchListener listener) {
        provider.requestReverseGeocode(url, urlFallback, latitude, longitude, listener);
    }
}
