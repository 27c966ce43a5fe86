/*
 * Applies one fixed set of full-screen flags to a window. The activity and dialog entry points
 * only fetch the window and pass it on, and the resume method reapplies the flags.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the full-screen camera and video screens immersive: the status and navigation bars stay
 * hidden (they come back briefly on a swipe), for the activity's window and for the dialogs shown
 * over it, which would otherwise bring the bars back.
 */
public final class DialogUtils {
    /**
     * The layout flags lay content out as if the bars were hidden, so it doesn't shift when they
     * reappear; the hide flags do the actual hiding.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private DialogUtils() {
    }

    /** Hides the bars of this window. */
    public static void applyWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Replaces all system UI flags rather than adding to them, so flags set earlier, such as
        // light status bar icons, are dropped.
        window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    public static void configureWindow(Window window) {
        applyWindowStyle(window);
    }

    public static void applyActivityStyle(Activity activity) {
        if (activity != null) {
            applyWindowStyle(activity.getWindow());
        }
    }

    public static void register(Activity activity) {
        applyActivityStyle(activity);
    }

    public static void onActivityResume(Activity activity) {
        applyActivityStyle(activity);
    }

    /** Hides the bars of a dialog's window too, so that showing it keeps the screen immersive. */
    public static void applyDialogStyle(Dialog dialog) {
        if (dialog != null) {
            applyWindowStyle(dialog.getWindow());
        }
    }
}
