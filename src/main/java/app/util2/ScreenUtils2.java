/*
 * Every conversion and size reads DisplayMetrics: either the resources' own metrics (the app's
 * area, in the current orientation) or the display's real metrics, which include the system bars.
 * hasNavigationBar compares the two. The many width and height names are aliases of a few readers.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;

/**
 * Sizes from the display's DisplayMetrics: dp/sp/px conversions and the screen's size.
 */
public class ScreenUtils2 {

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the application from AppContext, which needs
        // AppContext.init to have run.
        Context c = context != null ? context : AppContext.getContext();
        return c.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics realMetrics(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics cover the whole display, system bars included.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    /** px in dp for the given density (the density may differ from the display's own). */
    public static int pxToDp(Context context, float px, float density) {
        // A density of 0 or below falls back to the display's own; 300 px at density 3 gives 100
        // dp.
        return (int) (px / (density > 0 ? density : metrics(context).density) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also carries the user's font size setting, so sp sizes grow with it.
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        // Unlike the Context overload, this height is the full display including system bars.
        return realMetrics(windowManager).heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getCurrentWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getCurrentHeight(Context context) {
        return getScreenHeight(context);
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        return new Pair<>(getScreenWidth(context), getScreenHeight(context));
    }

    /** True on screens wider than 0.5 of their height (tablets, folded-out phones). */
    public static boolean needsWidthAdaptation(Context context) {
        // Example: 1080x2400 gives 2160 > 2400, which is false; 1800x2200 gives 3600 > 2200, which
        // is true. A phone in landscape also passes, since the width is read in the current
        // orientation.
        return getCurrentWidth(context) * 2 > getCurrentHeight(context);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The real display is taller than the app's window by a navigation bar. */
    public static boolean hasNavigationBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Example: a real height of 2400 and an app height of 2280 differ by 120, so the result is
        // true. The method counts any positive gap.
        return realMetrics(wm).heightPixels - getScreenHeight(context) > 0;
    }

    public static int getViewScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Index 1 is the top edge in screen coordinates, which include the status bar.
        return location[1];
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The width of the display that a window manager shows on. */
    public static int getScreenWidth(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        // Uses getMetrics, not getRealMetrics, so this width is the app's area.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
