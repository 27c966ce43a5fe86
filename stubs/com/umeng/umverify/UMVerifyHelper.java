// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt): the helper.
// No carrier gateway is reachable here, so the service is not there: a login token request reports
// that through UMTokenResultListener.onTokenFailed, and a page preload through
// UMPreLoginResultListener.onTokenFailed, on the main thread. The auth page is never shown.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class UMVerifyHelper {

    /** The failure code of this stand-in: the one-click login service is not there. */
    public static final String CODE_UNAVAILABLE = "-1";
    public static final String MSG_UNAVAILABLE = "one-click login service is not available";

    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMActivityResultListener activityResultListener;
    private UMAuthUIConfig uiConfig;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secret) {
    }

    /** The environment check finds no gateway; its answer is the failure of the token request. */
    public void checkEnvAvailable(int type) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void accelerateLoginPage(int timeoutMillis, final UMPreLoginResultListener listener) {
        if (listener != null) {
            main.post(() -> listener.onTokenFailed(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
        }
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setActivityResultListener(UMActivityResultListener listener) {
        activityResultListener = listener;
    }

    /** No SIM card's carrier is known here. */
    public String getCurrentCarrierName() {
        return "";
    }

    public String getVersion() {
        // A fixed text in this stub, where the library gives its own version number.
        return "stand-in";
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        // Every request fails with the same JSON (code -1, the unavailable message), whereas the
        // library would open the auth page and could answer onTokenSuccess, which this stub never
        // calls.
        final String result = failure();
        main.post(() -> {
            UMTokenResultListener listener = tokenListener;
            if (listener != null) {
                listener.onTokenFailed(result);
            }
        });
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private static String failure() {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", MSG_UNAVAILABLE).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
