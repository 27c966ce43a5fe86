/*
 * Reports the device as rooted when the build tags contain "test-keys" or when a file exists at
 * any path in a fixed list of su locations. The checks run in order and the first hit returns
 * true; only when all fail is the result false.
 */
package app.core.util;

import android.os.Build;

import java.io.File;

/**
 * Whether the device looks rooted: a test-keys build or an su binary in one of the usual places.
 */
public class RootChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su"};

    public static boolean isRooted() {
        // The null check keeps contains from throwing when Build.TAGS is unset.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // exists is a plain file-system lookup, so a path the app may not read counts as
            // absent.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
