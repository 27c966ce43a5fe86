/*
 * Two independent checks that keep no state: one reads the build's display string, the other an
 * activity's window flags.
 */
package app.rom;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar facts that depend on the system build: Flyme builds have a large status bar, and a
 * full-screen page shows none.
 */
public class RomUtil {

    public static boolean hasLargeStatusBar() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean shouldHideStatusBar(Context context) {
        // Only a direct Activity is examined; an application context, or a wrapper around an
        // activity, gives false.
        if (!(context instanceof Activity)) {
            return false;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
