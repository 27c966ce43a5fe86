// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): a rewarded video ad; a load reports an error (no ad).
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.NoAd;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    /**
     * posId and volumeOn are ignored; GDT uses volumeOn to choose whether the video plays with
     * sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.post(() -> listener.onError(NoAd.error()));
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAD() {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }
}
