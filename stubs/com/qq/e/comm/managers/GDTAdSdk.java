// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): keeps the app id; no ad service starts.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private static String appId;

    private GDTAdSdk() {
    }

    /**
     * Only stores id; GDT starts its SDK here.
     */
    public static void init(Context context, String id) {
        appId = id;
    }
}
