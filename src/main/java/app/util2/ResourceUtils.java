/*
 * Resolves resources through AppContext.getContext(), so AppContext.init must have run first.
 */
package app.util2;

/**
 * Reads the app's resources through the application context.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return AppContext.getContext().getResources().getString(resId);
    }

    /** A flag kept as a string resource ("true"/"false"). */
    public static boolean getBoolean(int resId) {
        // Trimmed, then parsed case-insensitively: " TRUE " gives true, while "yes" or "1" gives
        // false.
        return Boolean.parseBoolean(getString(resId).trim());
    }

    public static boolean getBooleanResource(int resId) {
        return getBoolean(resId);
    }

    public static float getDimension(int resId) {
        return AppContext.getContext().getResources().getDimension(resId);
    }
}
