// Stand-in for the vivo push SDK (vendor download, not served): this machine is no vivo phone, so
// the push service is not supported.
package com.vivo.push;

import android.content.Context;

public final class PushClient {

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }
}
