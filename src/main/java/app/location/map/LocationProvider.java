/*
 * The contract for the map and location service used by the app. The lifecycle calls follow the
 * screen, initMap attaches a map into a FrameLayout and reports centre moves, and the other
 * methods locate the device, search places or start navigation. startLocation(Context,
 * LocationListener) and locate both forward to requestLocation, so an implementation only has to
 * write that one.
 */
package app.location.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * A map and location service: locating the device, showing a map, and searching places.
 */
public interface LocationProvider {

    /**
     * The screen calls onResume, onPause and onDestroy from its own matching lifecycle methods.
     */
    void onResume();

    void onPause();

    void onDestroy();

    void initMap(Bundle savedInstanceState, Context context, FrameLayout frameLayout, GeoDataCallback callback);

    void requestLocation(Context context, LocationListener listener);

    /** Locates the device once; the same request as {@link #requestLocation}. */
    default void startLocation(Context context, LocationListener listener) {
        requestLocation(context, listener);
    }

    /** Locates the device once; the same request as {@link #requestLocation}. */
    default void locate(Context context, LocationListener listener) {
        requestLocation(context, listener);
    }

    /**
     * The no-argument startLocation and stopLocation take no listener. They are separate from the
     * one-shot requests with a listener above.
     */
    void startLocation();

    void stopLocation();

    void searchNearby(double latitude, double longitude, int drawable);

    void openNavigation(Context context, String api);

    /**
     * Results arrive through listener, either as a list of places or as an error message.
     */
    void searchPoi(Context context, String keyword, String city, PoiSearchListener listener);

    void searchPoiNearby(Context context, String api, double latitude, double longitude, PoiSearchListener listener);

    void moveToLocation(double latitude, double longitude);
}
