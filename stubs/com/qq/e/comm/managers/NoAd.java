// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): reports to an ad's listener, on the main thread, that no ad
// is there (there is no ad service here).
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public final class NoAd {

    public static final int NO_AD = 5004;

    private NoAd() {
    }

    public static AdError error() {
        return new AdError(NO_AD, "no ad: the ad service is not available");
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
