/*
 * Builds the string on each call from the fixed "Android " prefix and Build.VERSION.RELEASE.
 */
package lib.base.core.util;

import android.os.Build;

/** The Android version the device runs, as the web pages are told it ("Android 14"). */
public class OsVersionUtil {

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
