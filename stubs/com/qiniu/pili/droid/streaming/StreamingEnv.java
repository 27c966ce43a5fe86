// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): the SDK's start-up and licence check. No licence service is reachable here, so the check
// answers NOT_AUTHORIZED, on the main thread.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class StreamingEnv {

    public static final int NOT_AUTHORIZED = -1;

    private static boolean qosEnabled = true;

    private StreamingEnv() {
    }

    /**
     * Does nothing here; the SDK sets itself up in init.
     */
    public static void init(Context context, String userId) {
    }

    public static void setQoSEnabled(boolean enabled) {
        qosEnabled = enabled;
    }

    public static void checkAuthentication(PLAuthenticationResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAuthorizationResult(NOT_AUTHORIZED));
    }
}
