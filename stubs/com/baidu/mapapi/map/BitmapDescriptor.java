// Stand-in for the Baidu Map SDK (not served; a map renderer is not rebuilt): a marker's image, by drawable resource.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
