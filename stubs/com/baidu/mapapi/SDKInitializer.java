// Stand-in for the Baidu Map SDK (not served; a map renderer is not rebuilt): the SDK's start-up. There is nothing to start; the key is kept.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static String apiKey;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
