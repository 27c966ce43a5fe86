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

/** Test set-up: the device on Wi-Fi and, where a job needs one, a seed user signed in with a bound phone. */
public final class TestDevice {
    private TestDevice() {
    }

    /** Robolectric's network has no type name and its phone no IMEI, which a device gives (the request headers read both). */
    public static void onWifi() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setImei("860000000000001");
    }

    /** Signs in through the state the app reads (the saved user) and the server's session for its token. */
    public static void signIn(int uid) {
        onWifi();
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(uid);
        me.setUsername(ReplacementBackend.state().users.get(uid).getString("username"));
        me.setPhone(ReplacementBackend.state().users.get(uid).getString("phone"));
        me.setBearerToken("session-" + uid);
        ReplacementBackend.state().sessions.put("session-" + uid, uid);
        UserManager.getInstance().setUserData(me);
    }
}
