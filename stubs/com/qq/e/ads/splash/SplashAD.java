// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): a splash ad; fetching reports no ad and shows nothing.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.NoAd;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /**
     * The container never gets a view; GDT shows the splash ad in it.
     */
    public void fetchAndShowIn(ViewGroup container) {
        NoAd.post(() -> listener.onNoAD(NoAd.error()));
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }
}
