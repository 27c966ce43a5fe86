package com.belrivel.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Gives Robolectric's device what a phone gives the headers QfInterceptor puts on each request: a network
 * with a type name (NetworkStatusUtil) and an IMEI answer ("" where a phone refuses it; DeviceInfo).
 */
public final class TestDevice {
    private TestDevice() {
    }

    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setField(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo(), "mTypeName", "WIFI");
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("");
    }
}
