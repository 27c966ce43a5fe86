/*
 * Static lookups through the given context. The name is the application label resolved by the
 * package manager, which falls back to the package name when no label is set.
 */
package app.common.util;

import android.content.Context;

import java.io.Serializable;

/** The app's name and package as the system knows them (CrashHandler reports them with a crash log). */
public class AppInfo implements Serializable {

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
