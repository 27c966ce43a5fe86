package com.belrivel.forum;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.belrivel.forum.server.ReplacementBackend;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.database.user.UserManager;

/** Test set-up: the app past the privacy consent, on Wi-Fi, with a seed user signed in. */
public final class TestSession {
    private TestSession() {
    }

    /** Signs in through the state the app reads (the saved user) and the server's session for its token. */
    public static void signIn(int uid, String name) {
        MyApplication app = onDevice();
        app.lateInit();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setUsername(name);
        user.setBearerToken("token-" + uid);
        UserManager.getInstance().setUserData(user);
        ReplacementBackend.state().sessions.put("token-" + uid, uid);
    }

    /** Robolectric's network has no type name and its phone no IMEI, which a device gives and the request headers read. */
    public static MyApplication onDevice() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("860000000000001");
        return app;
    }
}
