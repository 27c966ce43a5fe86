/*
 * One instance holds the application context, so it keeps no activity alive, and it reads the
 * display metrics on each call rather than caching them.
 */
package lib.forum.core.screen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion for windows placed on the screen (the floating windows).
 */
public class PopupScreenHelper {

    private static PopupScreenHelper instance;

    private final Context context;

    private PopupScreenHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PopupScreenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PopupScreenHelper(context);
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int dp(float dp) {
        // Adds 0.5 before truncating, to round: 10 dp at density 2.75 is 27.5, which gives 28;
        // negative values truncate toward zero.
        return (int) (dp * metrics().density + 0.5f);
    }
}
