/*
 * Reads two booleans from private preferences into an immutable snapshot. getConfig, getDefault
 * and defaultConfig all build the same snapshot from the application context. The static setters
 * each write one key. A snapshot never follows later writes, so callers fetch a new one to see a
 * change.
 */
package app.chat.notify;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrivel.forum.MyApplication;

/**
 * The settings web pages are built with (WebViewBuilder.setConfig): whether pages may show
 * notifications and whether the sign-in state has been handed to the pages since it last changed.
 * Both are kept in the "web_config" preferences.
 */
public class WebConfig {

    private static final String PREFS = "web_config";
    private static final String KEY_NOTIFY = "notify_enabled";
    private static final String KEY_LOGIN_SYNCED = "login_synced";

    private final boolean notifyEnabled;
    private final boolean loginSynced;

    private WebConfig(boolean notifyEnabled, boolean loginSynced) {
        this.notifyEnabled = notifyEnabled;
        this.loginSynced = loginSynced;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public boolean isLoginSynced() {
        return loginSynced;
    }

    /** The current settings. */
    public static WebConfig getConfig() {
        // This needs MyApplication.mContext to be set already; the setters take a context instead.
        SharedPreferences prefs = prefs(MyApplication.mContext);
        // Keys that have never been written default to notifications on and sign-in not synced.
        return new WebConfig(prefs.getBoolean(KEY_NOTIFY, true), prefs.getBoolean(KEY_LOGIN_SYNCED, false));
    }

    public static WebConfig getDefault() {
        return getConfig();
    }

    public static WebConfig defaultConfig() {
        return getConfig();
    }

    public static void setNotifyEnabled(Context context, boolean enabled) {
        // apply writes to disk later but updates the in-memory preferences at once, so a getConfig
        // right after sees the new value.
        prefs(context).edit().putBoolean(KEY_NOTIFY, enabled).apply();
    }

    /** Records whether the pages have the current sign-in state (false after a sign-in or sign-out). */
    public static void syncLoginState(Context context, boolean synced) {
        prefs(context).edit().putBoolean(KEY_LOGIN_SYNCED, synced).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
