/*
 * Creates the app's location provider lazily and then always returns the same BaiduMapProvider.
 */
package app.location.map;

import map.location.BaiduMapProvider;

/**
 * Hands out the app's one location provider.
 */
public class LocationManager2 {

    private static LocationProvider locationProvider;

    public static synchronized LocationProvider getLocationProvider() {
        // Synchronized so that two threads calling at the same time cannot create two providers.
        if (locationProvider == null) {
            locationProvider = new BaiduMapProvider();
        }
        return locationProvider;
    }
}
