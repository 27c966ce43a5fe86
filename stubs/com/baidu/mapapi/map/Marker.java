// Stand-in for the Baidu Map SDK (not served; a map renderer is not rebuilt): a marker added to a map (the placeholder map draws none).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int zIndex;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
    }
}
