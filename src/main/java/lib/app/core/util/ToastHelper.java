/*
 * All three methods show the same plain toast from the application context, so no activity is
 * needed, and success and error toasts look alike. Call them from a Looper thread, normally the
 * main one.
 */
package lib.app.core.util;

import android.widget.Toast;

import app.util2.AppContext;

/**
 * Short messages for the user (the web pages' toasts and the app's own); duration is
 * Toast.LENGTH_SHORT or LENGTH_LONG.
 */
public class ToastHelper {

    public static void showToast(String text, int duration) {
        Toast.makeText(AppContext.getAppContext(), text, duration).show();
    }

    public static void showSuccessToast(String text, int duration) {
        showToast(text, duration);
    }

    public static void showErrorToast(String text, int duration) {
        showToast(text, duration);
    }
}
