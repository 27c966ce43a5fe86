// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): an interstitial ad; a load reports no ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.NoAd;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.post(() -> listener.onNoAD(NoAd.error()));
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }

    /**
     * Dropped, so onDownloadConfirm is never called; GDT calls it before an ad starts a download.
     */
    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }
}
