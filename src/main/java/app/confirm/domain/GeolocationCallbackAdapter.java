/*
 * Passes a geolocation decision on to the platform WebView's GeolocationPermissions callback, and
 * does nothing when that callback is null.
 */
package app.confirm.domain;

import android.webkit.GeolocationPermissions;

public class GeolocationCallbackAdapter implements GeolocationCallback {
    public GeolocationPermissions.Callback callback;
    public GeolocationCallbackAdapter(GeolocationPermissions.Callback callback){
        this.callback=callback;
    }
    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        if (callback!=null){
            callback.invoke(origin,allow,retain);
        }
    }
}
