/*
 * init must run before any helper that needs the context; it keeps the application context, not
 * the caller's.
 */
package app.chat.message2;

import android.content.Context;

/**
 * Set-up of the Easemob chat helpers: keeps the application context they run on.
 */
public class EaseAppUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
