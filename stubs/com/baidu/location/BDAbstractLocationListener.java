// Stand-in for the Baidu Location SDK (not served; a device location service is not rebuilt): receives the fixes of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
