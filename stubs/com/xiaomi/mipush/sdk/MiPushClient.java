// Stand-in for the Xiaomi MiPush SDK (vendor download, not served): no Xiaomi push service here,
// so the app holds no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static String getRegId(Context context) {
        // Always null here; the SDK's getRegId gives the registration id once registration has
        // succeeded.
        return null;
    }
}
