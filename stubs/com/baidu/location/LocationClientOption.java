// Stand-in for the Baidu Location SDK (not served; a device location service is not rebuilt):
// the options of a location request, kept as named settings. The stand-in's fix comes from the
// location setting whatever they say.
package com.baidu.location;

import android.os.Bundle;

public final class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private final Bundle settings = new Bundle();
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        settings.putString("coorType", coorType);
    }

    /**
     * A span of 1000 ms or more makes the SDK repeat its fix at that pace; here it is only stored,
     * and each LocationClient.start() gives one fix.
     */
    public void setScanSpan(int millis) {
        settings.putInt("scanSpan", millis);
    }

    public void SetIgnoreCacheException(boolean ignore) {
        settings.putBoolean("ignoreCacheException", ignore);
    }

    public void setOpenGps(boolean value) {
        settings.putBoolean("openGps", value);
    }

    public void setIsNeedAddress(boolean value) {
        settings.putBoolean("isNeedAddress", value);
    }

    public void setIsNeedLocationDescribe(boolean value) {
        settings.putBoolean("isNeedLocationDescribe", value);
    }

    public void setNeedDeviceDirect(boolean value) {
        settings.putBoolean("needDeviceDirect", value);
    }

    public void setLocationNotify(boolean value) {
        settings.putBoolean("locationNotify", value);
    }

    public void setIgnoreKillProcess(boolean value) {
        settings.putBoolean("ignoreKillProcess", value);
    }

    public void setIsNeedLocationPoiList(boolean value) {
        settings.putBoolean("isNeedLocationPoiList", value);
    }

    public void setEnableSimulateGps(boolean value) {
        settings.putBoolean("enableSimulateGps", value);
    }

    public void setNeedNewVersionRgc(boolean value) {
        settings.putBoolean("needNewVersionRgc", value);
    }

    public void setIsNeedAltitude(boolean value) {
        settings.putBoolean("isNeedAltitude", value);
    }
}
