/*
 * Adapts the com.qq.e ad SDK to the app's AdProvider interface for six ad kinds: native video,
 * splash, native express banner, reward video, interstitial and unified banner. Each load method
 * builds an SDK ad object with an anonymous listener that forwards SDK callbacks to the caller's
 * listener. Once an ad arrives, that listener also attaches the shared DownloadConfig confirm
 * listener when confirmDownload is set. The most recent banner, interstitial, reward and splash
 * objects live in fields, so a new load replaces the earlier reference. The lifecycle methods
 * resume, release and destroy touch only the native video ad, and only after loadAd has stored it.
 */
package ralnerix.ads.provider;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.ralnerix.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import app.ads.provider.AdEventListener;
import app.ads.provider.AdProvider;
import app.ads.provider.BannerAdListener;
import app.ads.provider.SplashAdListener;
import app.ads.provider.VideoEventListener;
import app.ads.provider.VideoStateListener;
import app.util2.Logger;
import app.util2.StringUtils2;

import app.ads.gdt.download.DownloadConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GdtViewProvider implements AdProvider {

    public static final int ROUTE_TYPE = 1;
    public static final String TAG = "GDTViewProvider";

    /**
     * Created on the first banner loadAd call as full width with automatic height, then reused by
     * every later call.
     */
    private ADSize adSize;
    /**
     * Each of these four fields holds only the latest ad of its kind, and the SDK callbacks read
     * the field when they run rather than a captured reference.
     */
    private UnifiedBannerView bannerView;
    private UnifiedInterstitialAD interstitialAd;
    private RewardVideoAD rewardVideoAd;
    private SplashAD splashAd;

    /**
     * Set only by loadAd's native video path; release, resume and destroy act on it
     * and do nothing while it is null.
     */
    private NativeUnifiedADData nativeAdData = null;
    private int videoState = 0;

    @Override
    public void preloadAd(Context context, String appId) {
        // Initialises the ad SDK with the given app id before any ad is requested.
        GDTAdSdk.init(context, appId);
    }
    

    @Override
    public void releaseAd(int mode) {
        // Passes mode straight to the SDK's global channel setting; no ad object is touched here.
        GlobalSetting.setChannel(mode);
    }


    /**
     * Requests one native unified ad and, on success, inflates its layout into videoContainer;
     * listener.loadFail fires when the SDK reports no ad.
     */
    @Override
    public void loadAd(@org.jetbrains.annotations.NotNull Context context, String appId, FrameLayout videoContainer, final VideoStateListener listener) {
        NativeUnifiedAD adManager = new NativeUnifiedAD(context, appId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list reaches neither listener.onRetry nor listener.loadFail, so
                // the caller hears nothing.
                if (list != null && list.size() > 0) {
                    listener.onRetry();
                    // Stored before the view is built so resume, release and destroy act on this
                    // ad.
                    nativeAdData = list.get(0);
                    if (DownloadConfig.confirmDownload) {
                        nativeAdData.setDownloadConfirmListener(DownloadConfig.downloadConfirmListener);
                    }
                    showNativeVideoAd(context, list.get(0), videoContainer, listener);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.loadFail();
                Logger.e("===", adError.getErrorCode() + "---" + adError.getErrorMsg());
            }
        });
        adManager.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
        adManager.setMinVideoDuration(6);//可播放视频时长的最小值，单位为s
        adManager.setMaxVideoDuration(59);//可播放视频时长的最大值，单位为s
        adManager.loadData(1);//请求广告条数
    }

    /**
     * 填充原生视频广告布局并加入容器
     */
    private void showNativeVideoAd(@org.jetbrains.annotations.NotNull Context context, NativeUnifiedADData adData,
                                   FrameLayout videoContainer, VideoStateListener listener) {
        // Inflated with a null parent, so layout attributes on the inflated root are ignored and
        // addView gives it the FrameLayout's default params instead.
        ViewGroup adLayout = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.native_video_ad_unified, null, false);
        // Each call adds another layout, and any added earlier stays in the container.
        videoContainer.addView(adLayout);
        adData.setVideoMute(false);
        // Binding runs after addView and inflation, so findView sees a layout that already has
        // children.
        bindNativeVideoAd(context, adData, adLayout);
        bindCloseButton(adLayout, listener);
    }

    /**
     * Binds the title and media view only for pattern type 2, which the inline comment marks as
     * video; for any other type the layout stays unbound and no click views are registered.
     */
    private void bindNativeVideoAd(@org.jetbrains.annotations.NotNull Context context, NativeUnifiedADData adData, ViewGroup adLayout) {
        NativeAdContainer container = (NativeAdContainer) findView(R.id.native_ad_container, adLayout);
        MediaView mediaView = (MediaView) findView(R.id.gdt_media_view, adLayout);
        TextView titleView = (TextView) findView(R.id.gdt_title_tv, adLayout);
        int adPatternType = adData.getAdPatternType();
        List<View> clickViews = new ArrayList<>();
        // 视频类型的广告
        if (adPatternType == 2) {
            mediaView.setVisibility(View.VISIBLE);
            // Falls back to an empty string whenever StringUtils2.isEmpty reports the title as
            // empty.
            titleView.setText(StringUtils2.isEmpty(adData.getTitle()) ? "" : adData.getTitle());
            clickViews.add(mediaView);
            // Only mediaView goes into the click list, so taps on the title or elsewhere in the
            // container are not registered through this list.
            adData.bindAdToView(context, container, null, null, clickViews);
            // Every media callback is empty, so playback events never reach the
            // VideoStateListener.
            adData.bindMediaView(mediaView, buildVideoOption(), new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoStop() {

                }
            });
        }
    }

    /**
     * Closing only notifies the listener; this code neither removes the layout from its container
     * nor destroys the ad.
     */
    private void bindCloseButton(ViewGroup adLayout, VideoStateListener listener) {
        findView(R.id.gdt_close_tv, adLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose();
            }
        });
    }

    /**
     * Native video options: autoplay starts muted, the detail page plays with sound, user controls
     * are off, and a cover image and progress bar are requested.
     */
    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);
        return builder.build();
    }

    /**
     * Returns null for id 0, a null parent or a parent with no children; otherwise defers to
     * findViewById, which itself may return null.
     */
    private View findView(int id, ViewGroup parent) {
        if (id != 0 && parent != null && parent.getChildCount() != 0) {
            return parent.findViewById(id);
        }
        return null;
    }


    /**
     * Fetches a splash ad and shows it in container once loaded; fetchDelay goes unchanged to the
     * SplashAD constructor.
     */
    @Override
    public void showSmartAd(Activity activity, ViewGroup container, View skipContainer,
                                String appId, String posId,
                                SplashAdListener listener, int fetchDelay) {
        // The field is assigned before fetchAndShowIn runs, so onADLoaded can reach the ad through
        // splashAd.
        splashAd = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADDismissed() {
                listener.onADDismissed();
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onNoAD();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADPresent() {
                listener.onADPresent();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                listener.onADTick(millisUntilFinished);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // DownloadConfig is read when the callback runs, so a change to confirmDownload
                // after the request starts still applies to this ad.
                if (DownloadConfig.confirmDownload) {
                    splashAd.setDownloadConfirmListener(DownloadConfig.downloadConfirmListener);
                }
            }
        }, fetchDelay);

        splashAd.fetchAndShowIn(container);

    }


    /**
     * Loads one native express ad sized by adSize; onBannerLoaded receives the view right after
     * render is requested, and onBannerShown follows only when rendering succeeds.
     */
    @Override
    public void loadAd(Context context, String placementId, final BannerAdListener listener) {
        if (adSize == null) {
            adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        }

        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adSize,
                placementId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // A null or empty list is not reported as an error, so the banner listener
                        // hears nothing.
                        if (adList != null && adList.size() > 0) {
                            NativeExpressADView nativeAd = adList.get(0);
                            if (DownloadConfig.confirmDownload) {
                                nativeAd.setDownloadConfirmListener(DownloadConfig.downloadConfirmListener);
                            }
                            // The outcome of render arrives later through onRenderSuccess or
                            // onRenderFail below.
                            nativeAd.render();
                            String viewId = "" + nativeAd.getId();
                            listener.onBannerLoaded(nativeAd);
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        // The fixed message RenderFail carries no SDK detail.
                        listener.onBannerError(new Error("RenderFail"));
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        listener.onBannerShown(nativeExpressADView);
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(final NativeExpressADView nativeExpressADView) {
                        listener.onClick();
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        listener.onClose();
                        // Destroyed only after onClose returns, so the listener still sees a live
                        // view.
                        nativeExpressADView.destroy();
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // Only the SDK message is kept; the error code is dropped.
                        listener.onBannerError(new Error(adError.getErrorMsg()));
                    }
                }
        );
        // Express video ads get their own muted-autoplay option here, separate from
        // buildVideoOption used by the native video path.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(option);
        nativeExpressAD.loadAD(1);
    }


    /**
     * True only when the container itself is an express ad view, such as the one onBannerLoaded
     * hands out; a plain container holding one counts as having no ad.
     */
    @Override
    public boolean isAdShowing(ViewGroup adContainer) {
        boolean hasAd = false;
        if (adContainer instanceof NativeExpressADView) hasAd = true;
        return hasAd;
    }

    @Override
    public void removeContainer(ViewGroup adContainer) {
        // Only destroys the view; detaching it from its parent is left to the caller.
        if (adContainer instanceof NativeExpressADView) {
            ((NativeExpressADView) adContainer).destroy();
        }
    }


    @Override
    public void resume() {
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }


    /**
     * Returns the RewardVideoAD at once, before it has loaded, so the caller can pass it to
     * showRewardVideo later.
     */
    @Override
    public Object loadRewardVideo(Context context, Activity activity, String posId,
                                 VideoEventListener listener, boolean autoShowAd, boolean soundEnable) {
        rewardVideoAd = new RewardVideoAD(context, posId,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        if (DownloadConfig.confirmDownload) {
                            rewardVideoAd.setDownloadConfirmListener(DownloadConfig.downloadConfirmListener);
                        }
                        // The confirm listener is attached before the caller learns of the load,
                        // so a caller that shows the ad right away already has it set.
                        listener.onVideoLoaded(rewardVideoAd);
                    }

                    @Override
                    public void onVideoCached() {
                        // Cache completion is reported to the caller as onVideoResume.
                        listener.onVideoResume(rewardVideoAd);
                        // Shown only when autoShowAd is set and the activity is still alive;
                        // otherwise the ad stays loaded for showRewardVideo.
                        if (rewardVideoAd != null && activity != null && !activity.isDestroyed() && autoShowAd) {
                            rewardVideoAd.showAD();
                        } else {
                            Logger.e(getClass().getSimpleName(), "无效广告");
                        }
                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        // The reward callback is forwarded as onVideoPause, and the reward map is
                        // not passed on.
                        listener.onVideoPause();
                    }

                    @Override
                    public void onADClick() {
                        listener.onClick();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onADClose() {
                        listener.onClose();
                    }

                    @Override
                    public void onError(AdError adError) {
                        if (adError != null) {
                            // Code and message are joined with no separator, so code 12 with
                            // message bad becomes 12bad.
                            listener.onVideoError(new Error(adError.getErrorCode() + adError.getErrorMsg()));
                            Logger.e(TAG, adError.getErrorCode() + ":" + adError.getErrorMsg());
                        } else {
                            // A null error still reaches the listener with a generic message.
                            listener.onVideoError(new Error("未知错误"));
                        }
                    }
                }, soundEnable);
        rewardVideoAd.loadAD();
        return rewardVideoAd;
    }


    @Override
    public void showRewardVideo(Object ad, Activity activity) {
        // Does nothing for any other object or for a destroyed activity; activity must be
        // non-null.
        if (ad instanceof RewardVideoAD && !activity.isDestroyed()) {
            ((RewardVideoAD) ad).showAD();
        }
    }


    /**
     * Loads a unified interstitial ad and shows it as soon as the SDK delivers it; only clicks
     * reach the listener.
     */
    @Override
    public void loadGdtSplash(Activity activity, int mode, String appId,
                                      String posId, final AdEventListener listener) {
        // A one-element array records this call's ad so onADClosed can tell it apart from a later
        // ad stored in the shared field.
        final UnifiedInterstitialAD[] thisAd = new UnifiedInterstitialAD[1];
        interstitialAd = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (DownloadConfig.confirmDownload) {
                    interstitialAd.setDownloadConfirmListener(DownloadConfig.downloadConfirmListener);
                }
                // show is called through the field, so it acts on whatever interstitial the field
                // holds at that moment.
                interstitialAd.show();
            }

            @Override
            public void onVideoCached() {

            }

            // Load failures are not reported to the listener.
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // Clearing the field lets the closed ad be collected, unless a newer ad has already
                // replaced it.
                if (interstitialAd == thisAd[0]) {
                    interstitialAd = null;
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // Recorded before loadAD so the close callback always has this call's ad to compare
        // against.
        thisAd[0] = interstitialAd;
        interstitialAd.loadAD();
    }


    @Override
    public void removeView(View adView) {
        // Other view types are left untouched.
        if (adView instanceof UnifiedBannerView) {
            ((UnifiedBannerView) adView).destroy();
        }
    }


    @Override
    public void release() {
        if (nativeAdData != null) {
            // Pauses the native video instead of freeing it; destroy is the call that releases it.
            nativeAdData.pauseVideo();
        }
    }

    @Override
    public void destroy() {
        if (nativeAdData != null) {
            // The field is cleared afterwards, so repeated destroy calls do nothing and resume or
            // release no longer reach the old ad.
            nativeAdData.destroy();
            nativeAdData = null;
        }
    }

    @Override
    public int getAdType(Object adObj, long currentPosition) {
        // Ignores both arguments and returns the stored videoState.
        return videoState;
    }


    /**
     * Replaces the container's contents with a new unified banner and starts loading it; the
     * banner is attached before loadAD so it fills in place.
     */
    @Override
    public void loadGdtBanner(Activity activity, ViewGroup container, int type, String appId,
                                String posId, int position, final AdEventListener listener) {
        bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.debug("AD_DEMO", String.format("Banner onNoAD，eCode = %d, eMsg = %s", +adError.getErrorCode(), adError.getErrorMsg()));
                // On failure the container is emptied, so the empty banner view is removed.
                container.removeAllViews();
            }

            @Override
            public void onADReceive() {
                Logger.debug("AD_DEMO", "ONBannerReceive");
                if (DownloadConfig.confirmDownload) {
                    bannerView.setDownloadConfirmListener(DownloadConfig.downloadConfirmListener);
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // The container is emptied before the listener hears of the close.
                container.removeAllViews();
                listener.onClose();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

        });
        // Any earlier banner is only detached here, not destroyed; removeView is the path that
        // destroys a unified banner.
        container.removeAllViews();
        container.addView(bannerView);
        // 再填充新的广告条
        bannerView.loadAD();
    }

}
