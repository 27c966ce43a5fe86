// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): a native ad request; a load reports no ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.NoAd;

public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;
    private String vastClassName;
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setVastClassName(String name) { vastClassName = name; }
    public void setMinVideoDuration(int seconds) { minVideoDuration = seconds; }
    public void setMaxVideoDuration(int seconds) { maxVideoDuration = seconds; }

    /**
     * count is ignored; in GDT a load can pass up to count ads to onADLoaded.
     */
    public void loadData(int count) {
        NoAd.post(() -> listener.onNoAD(NoAd.error()));
    }
}
