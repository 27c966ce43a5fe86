// Stand-in for the Baidu Map SDK (not served; a map renderer is not rebuilt): the map of a TextureMapView. It keeps the centre, zoom level and markers, and tells
// its listener of each change, start to finish, on the main thread; it draws no map.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private static final float DEFAULT_ZOOM = 12;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextureMapView view;
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status;
    private OnMapStatusChangeListener listener;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    BaiduMap(TextureMapView view) {
        this.view = view;
        // The map opens on this machine's test location.
        BDLocation here = LocationClient.testLocation();
        LatLng centre = here.getLocType() == BDLocation.TypeCriteriaException
                ? new LatLng(0, 0) : new LatLng(here.getLatitude(), here.getLongitude());
        status = new MapStatus(centre, DEFAULT_ZOOM);
        view.showStatus(status);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Moves at once, as setMapStatus does; the SDK's map moves over time and calls
        // onMapStatusChange along the way.
        change(update);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    private void change(MapStatusUpdate update) {
        final MapStatus from = status;
        final MapStatus to = update.applyTo(from);
        status = to;
        view.showStatus(to);
        main.post(() -> {
            OnMapStatusChangeListener l = listener;
            if (l != null) {
                l.onMapStatusChangeStart(from);
                l.onMapStatusChange(to);
                l.onMapStatusChangeFinish(to);
            }
        });
    }
}
