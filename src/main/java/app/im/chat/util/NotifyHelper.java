/*
 * Holds two settings switches. Do-not-disturb is saved in the app cache as a boolean, and turning
 * push on or off is passed to PushHelper with the application context.
 */
package app.im.chat.util;

import app.chat.notify.PushHelper;
import app.util2.AppContext;
import app.util2.cache.CacheManager;

/**
 * The notification switches of the settings screen: do-not-disturb is kept in the cache, the push
 * switch turns Umeng delivery on or off.
 */
public class NotifyHelper {

    /**
     * Changing this key would lose every do-not-disturb value already saved.
     */
    private static final String KEY_NO_DISTURB = "no_disturb";

    public static void setNoDisturb(boolean noDisturb) {
        CacheManager.getInstance().putBoolean(KEY_NO_DISTURB, noDisturb);
    }

    public static boolean isNoDisturb() {
        // With nothing saved yet, do-not-disturb is off.
        return CacheManager.getInstance().getBoolean(KEY_NO_DISTURB, false);
    }

    public static void setUmengPush(boolean enabled) {
        PushHelper.refreshPushState(AppContext.getContext(), enabled);
    }
}
