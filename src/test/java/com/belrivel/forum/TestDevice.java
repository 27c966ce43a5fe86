/*
 * Prepares Robolectric's device and the app's long-lived singletons for a test talking to the
 * replacement backend. setUp sets the device facts that request headers need, and clears the
 * signed-in user, a stuck settings load and the remembered tap times. signIn calls setUp, runs the
 * app's late start, and then builds the saved user from the backend's seeded user record. It
 * registers that user's bearer token as a backend session so requests made with it resolve to the
 * same uid.
 */
package com.belrivel.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.belrivel.forum.server.ReplacementBackend;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.database.user.UserManager;
import app.setting.base.AppSettings;

/**
 * Gives Robolectric's device what a phone gives the headers QfInterceptor puts on each request: a network
 * with a type name (NetworkStatusUtil) and an IMEI answer ("" where a phone refuses it; DeviceInfo), and the
 * Android ID every device has (DeviceInfo's device id from API 29).
 */
public final class TestDevice {
    private TestDevice() {
    }

    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The network type name is written straight into the active NetworkInfo's field.
        ReflectionHelpers.setField(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo(), "mTypeName", "WIFI");
        // An empty IMEI is set.
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("");
        // A fixed Android ID is stored in the secure settings for the device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // A fresh device has nobody signed in; the app's UserManager outlives one test in the same JVM.
        UserManager.getInstance().clear();
        // The previous test's settings request, cut off with its looper, never answers: the shared settings loader
        // would wait for it forever.
        ReflectionHelpers.setField(AppSettings.getInstance(), "loading", false);
        // Each test's clock starts anew: a tap kept by ClickFilter from an earlier test would make this test's first taps "fast".
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(app.util2.ClickFilter.class, "lastClicks")).clear();
    }

    /** Signs in through the state the app reads (the saved user) and the server's session for its token, after the start a consented app makes (lateInit). */
    public static void signIn(int uid) {
        // Runs setUp first, so signing in also clears the previous user and the stuck loading
        // state.
        setUp();
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(uid);
        // The username, phone and avatar come from the backend's user record; the uid must be
        // seeded there, or the lookup finds nothing.
        me.setUsername(ReplacementBackend.state().users.get(uid).getString("username"));
        me.setPhone(ReplacementBackend.state().users.get(uid).getString("phone"));
        me.setAvatar(ReplacementBackend.state().users.get(uid).getString("avatar"));
        // The token is "session-" plus the uid, e.g. "session-2" for uid 2, and the next line maps
        // exactly that token to the uid on the server.
        me.setBearerToken("session-" + uid);
        ReplacementBackend.state().sessions.put("session-" + uid, uid);
        // The user is saved last, after the server already knows its session.
        UserManager.getInstance().setUserData(me);
    }
}
