/*
 * Contract for loading and saving a single device-info string through an Android Context.
 */
package app.device;

import android.content.Context;

public interface DeviceInfoProvider {
    String load(Context c);
    void save(Context c, String value);
}
