/*
 * Passes a geolocation decision on to the X5 engine's GeolocationPermissionsCallback, and does
 * nothing when that callback is null.
 */
package app.confirm.domain;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class GeolocationCallbackX5Adapter implements GeolocationCallback {

    public GeolocationPermissionsCallback callback;

    public GeolocationCallbackX5Adapter(GeolocationPermissionsCallback callback){
        this.callback=callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        if (callback!=null)callback.invoke(origin,allow,retain);
    }
}
