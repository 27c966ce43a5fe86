/*
 * Fallback DeviceInfoProvider: load always returns an empty string, and save discards the value it
 * is given.
 */
package app.device;

import android.content.Context;

public class DefaultDeviceInfoProvider implements DeviceInfoProvider {
    @Override
    public String load(Context context) {
        return "";
    }

    @Override
    public void save(Context context, String deviceInfo) {

    }
}
