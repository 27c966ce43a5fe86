// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): a loaded native ad (none is ever loaded here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();
    int getAdPatternType();
    void setVideoMute(boolean mute);
    void setDownloadConfirmListener(DownloadConfirmListener listener);
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                      List<View> clickViews, List<View> customClickViews);
    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);
    void resume();
    void pauseVideo();
    void destroy();
}
