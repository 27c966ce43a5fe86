/*
 * Reads the app's own package info with no flags; versionName is null when the manifest sets none,
 * and that case, like a missing package, gives "".
 */
package lib.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /** The app's version name, "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
