/*
 * Asks the package manager for this app's own launch intent and returns the class name of the
 * component it points at.
 */
package app.chat.notify;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Values for the push extension of a chat message.
 */
public class NotifyUtils {

    /**
     * The class of this app's launcher screen, which a Huawei push puts its badge count on; empty when the
     * app has no launcher screen.
     */
    public static String getBadgeClass(Context context) {
        // getLaunchIntentForPackage returns null when no activity has the launcher category, which
        // is why both steps check for null.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        return component == null ? "" : component.getClassName();
    }
}
