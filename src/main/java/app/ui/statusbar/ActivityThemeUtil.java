/*
 * Sets an activity's status bar look through its window and decor view flags. setTranslucentStatus
 * lets the page extend under a transparent bar, and setDarkIcons changes only the light-status-bar
 * bit; the named dark/light, icons and mode pairs all wrap setDarkIcons. The video and image
 * themes call setTranslucentStatus and then setDarkIcons. Because setDarkIcons reads the current
 * flags first, the layout flags set in the first step are kept.
 */
package app.ui.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar looks of a screen. "Dark" means dark status bar icons (for a light page top),
 * "light" means light icons (for a dark or picture top). The video theme draws the page under a
 * transparent bar with light icons; the image theme keeps dark icons.
 */
public class ActivityThemeUtil {

    /**
     * Looks up the framework's status_bar_height dimension by name. getIdentifier gives 0 when
     * there is none, and the height is then 0 pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets the page draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        // Expects a non-null activity, since no null check runs here.
        Window window = activity.getWindow();
        // The translucent flag would make the system draw its own tint. The system-bar-backgrounds
        // flag is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORs into the existing flags, so an icon colour set earlier is kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarDark(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setStatusBarLight(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void setStatusBarDarkIcons(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setStatusBarLightIcons(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void applyDarkMode(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void applyLightMode(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void applyVideoTheme(Activity activity) {
        setTranslucentStatus(activity);
        setDarkIcons(activity, false);
    }

    public static void applyImageTheme(Activity activity) {
        setTranslucentStatus(activity);
        setDarkIcons(activity, true);
    }

    public static void applyTheme(Activity activity) {
        applyVideoTheme(activity);
    }

    private static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Example: flags 0x500 (layout stable and layout fullscreen) become 0x2500 when dark is
        // true. When it is false, the 0x2000 bit is cleared and 0x500 stays.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
