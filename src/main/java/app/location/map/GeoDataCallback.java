/*
 * Receives the map centre's coordinates after the user moves the map.
 */
package app.location.map;

/**
 * Called with the map centre once the user has finished moving the map.
 */
public interface GeoDataCallback {

    void getData(double latitude, double longitude);
}
