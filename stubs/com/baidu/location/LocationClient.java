// Stand-in for the Baidu Location SDK (not served; a device location service is not rebuilt): the location client.
// It reports the test location of this machine: the system property "forum.test.location",
// "latitude,longitude[,province,city,district,address]" (default: Tiananmen, Beijing). Each start()
// gives every registered listener one fix, on the main thread; a setting that can't be read gives a
// fix of type BDLocation.TypeCriteriaException with no coordinates.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    public static final String TEST_LOCATION_PROPERTY = "forum.test.location";
    static final String DEFAULT_TEST_LOCATION = "39.908700,116.397500,北京市,北京市,东城区,北京市东城区东长安街";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void start() {
        started = true;
        main.post(() -> {
            if (!started) {
                return;
            }
            List<BDAbstractLocationListener> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners);
            }
            for (BDAbstractLocationListener listener : current) {
                listener.onReceiveLocation(testLocation());
            }
        });
    }

    public void stop() {
        started = false;
    }

    /** The test location of this machine, read anew on each call (this stand-in's own). */
    public static BDLocation testLocation() {
        String setting = System.getProperty(TEST_LOCATION_PROPERTY, DEFAULT_TEST_LOCATION);
        String[] parts = setting.split(",", 6);
        BDLocation location = new BDLocation();
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                throw new NumberFormatException(setting);
            }
            // The setting's numbers are used as they stand, whatever coordinate type the option
            // asked for; the SDK gives its fix in that type.
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setLocType(BDLocation.TypeNetWorkLocation);
        } catch (RuntimeException e) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setAddress(part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5));
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : null;
    }
}
