/*
 * Delays a long-press haptic on an activity's window by the given number of milliseconds.
 */
package app.lib.utils;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Delayed feedback on a screen: postDelayed gives the long-press haptic on the activity's window
 * after the given milliseconds (the drag of a photo starts with it).
 */
public final class ViewDelayUtils {

    private ViewDelayUtils() {
    }

    public static void postDelayed(Activity activity, long delayMillis) {
        final View decor = activity.getWindow().getDecorView();
        // The runnable is queued on the decor view and runs on the UI thread. The device can still
        // skip the buzz if haptics are off in its settings.
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }, delayMillis);
    }
}
