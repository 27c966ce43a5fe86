/*
 * The contract an ad network implements for AdManager. Ads are loaded with a context or activity,
 * an app id and a placement id, and report back through the listener types in this package. A
 * reward video is loaded first, and its untyped ad handle is later passed back to showRewardVideo.
 */
package app.ads.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An ad network behind AdManager: splash, banner, interstitial, native video and reward video ads.
 */
public interface AdProvider {

    void preloadAd(Context context, String appId);

    void releaseAd(int mode);

    /**
     * This overload takes a video container and a VideoStateListener. The banner overload below
     * takes a BannerAdListener, and the argument types pick between them.
     */
    void loadAd(Context context, String appId, FrameLayout videoContainer, VideoStateListener listener);

    void showSmartAd(Activity activity, ViewGroup container, View skipContainer, String appId, String posId,
                     SplashAdListener listener, int fetchDelay);

    void loadAd(Context context, String placementId, BannerAdListener listener);

    boolean isAdShowing(ViewGroup adContainer);

    void removeContainer(ViewGroup adContainer);

    void resume();

    /**
     * The returned Object is the network's own ad handle. Callers keep it and hand it unchanged to
     * showRewardVideo.
     */
    Object loadRewardVideo(Context context, Activity activity, String posId, VideoEventListener listener,
                           boolean autoShowAd, boolean soundEnable);

    void showRewardVideo(Object ad, Activity activity);

    void loadGdtSplash(Activity activity, int mode, String appId, String posId, AdEventListener listener);

    void removeView(View adView);

    void release();

    void destroy();

    int getAdType(Object adObj, long currentPosition);

    void loadGdtBanner(Activity activity, ViewGroup container, int type, String appId, String posId, int position,
                       AdEventListener listener);
}
