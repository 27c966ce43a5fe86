/*
 * Puts ads into Android view containers and reports clicks on them. Most methods pass straight
 * through to the provider returned by AdManager.getAdProvider(). showModuleAd scans module items
 * and picks one route: a smart cloud ad loaded asynchronously through CloudAdUtils, a self-served
 * ad drawn by bindQfAd, or a GDT banner through loadGdtBanner. bindQfAd builds its view with
 * buildBannerView and later finds the banner image again through a fixed view tag, while the
 * container's own tag marks that it already holds a banner. The static bannerVisible flag is
 * shared state that closing any banner sets to false.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.SmartAdTag;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.base.R;

import org.jetbrains.annotations.Nullable;

import app.ads.provider.AdEventListener;
import app.ads.provider.AdManager;
import app.ads.provider.BannerAdListener;
import app.ads.provider.SplashAdListener;
import app.util2.ScreenUtils2;
import app.draft.DraftDao;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.json.JsonUtils;
import app.router.Router;

import java.util.List;

public class AdLoader {
    private static final String sourceKey = "s";
    public static final String appId = "YOUR_APP_ID";
    /**
     * Shared across all banners: the GDT close callback and both close controls built by
     * buildBannerView set it to false, and nothing in this class sets it back to true.
     */
    public static boolean bannerVisible = true;


    /**
     * 展示智能广告
     */
    public static void showSmartAd(Activity activity, final ViewGroup container, View bottom, String smartAdPosId, String ad_code, SplashAdListener splashAdListener, int skipThreshold) {
        // Each wrapper here fetches the provider from AdManager at call time and adds no checks of
        // its own, so its behaviour is whatever the current provider does.
        AdManager.getAdProvider().showSmartAd(activity, container, bottom, smartAdPosId, ad_code, splashAdListener, skipThreshold);
    }

    /**
     * 移除广告视图
     */
    public static void removeView(View view) {
        AdManager.getAdProvider().removeView(view);
    }

    /**
     * 移除广告所在的容器
     */
    public static void removeContainer(ViewGroup container) {
        AdManager.getAdProvider().removeContainer(container);
    }

    /**
     * 加载广告并设置回调
     */
    public static void loadAd(Context context, String ad_code, BannerAdListener bannerAdListener) {
        AdManager.getAdProvider().loadAd(context, ad_code, bannerAdListener);
    }

    // 预加载广告
    public static void preloadAd(Context context, String ad_code) {
        AdManager.getAdProvider().preloadAd(context, ad_code);
    }

    /**
     * 检查广告是否被加载并展示
     */
    public static boolean isAdShowing(ViewGroup container) {
        return AdManager.getAdProvider().isAdShowing(container);
    }

    // 释放广告资源
    public static void releaseAd(int adType) {
        AdManager.getAdProvider().releaseAd(adType);
    }

    // 加载GdtBanner
    public static void loadGdtBanner(Activity activity, GdtAdEntity adEntity, ViewGroup container, String source) {
        // Returns silently and leaves the container untouched when there is no activity or entity
        // or when either Android id is empty, so the provider is only called with both ids
        // present.
        if (activity == null || adEntity == null || TextUtils.isEmpty(adEntity.getAndroid_media_id()) || TextUtils.isEmpty(adEntity.getAndroid_ad_id())) {
            return;
        }
        // A click is reported twice, once to the event tracker and once to the click report, both
        // keyed by the Android ad id and the caller's source; closing only clears bannerVisible
        // and removes no view here.
        AdManager.getAdProvider().loadGdtBanner(activity, container, adEntity.getPlacement_type_ver(), adEntity.getAndroid_media_id(), adEntity.getAndroid_ad_id(), adEntity.getRefresh_interval(), new AdEventListener() {
            @Override
            public void onClick() {
                UmengEventTracker.trackAdClick(activity, adEntity.getAd_type(), source, String.valueOf(adEntity.getAndroid_ad_id()));
                UmengEventTracker.reportAdClick(adEntity.getAndroid_ad_id(), source, "");
            }

            @Override
            public void onClose() {
                bannerVisible = false;
            }
        });
    }


    // 加载模块下的广告
    public static void showModuleAd(Activity activity, List<ModuleItemEntity> items, ViewGroup container, String source) {
        if (activity == null) {
            return;
        }
        QfAdEntity adEntity = null;  // 查找module里的广告
        GdtAdEntity gdtAdEntity = null;
        // Set by any type-510 item. Once it is true the fallback after the loop is skipped, even
        // if that item's data fails to parse or has position type 0, and the container is then
        // left as it was.
        boolean hasAd = false;
        if (items != null && items.size() > 0) {
            for (ModuleItemEntity item : items) {
                // Types 500 and 501 only record the parsed entity, so when several items of one
                // type appear the last one wins; other types are ignored.
                switch (item.getType()) {
                    case 500:
                        adEntity = JsonUtils.toObject(item.getData(), QfAdEntity.class);
                        break;
                    case 501:
                        gdtAdEntity = JsonUtils.toObject(item.getData(), GdtAdEntity.class);
                        break;
                    case 510:
                        hasAd = true;
                        final SmartCloudAdEntity smartAd = JsonUtils.toObject(item.getData(), SmartCloudAdEntity.class);
                        if (smartAd != null) {
                            if (smartAd.getPosition_type() != 0) { //申请 1个广告数据
                                // The request is asynchronous, so the callbacks below may draw
                                // into the container after this method has returned.
                                CloudAdUtils.INSTANCE.loadAdContent(smartAd.getPosition_type(), 1, new CloudAdUtils.AdLoadListener() {
                                    @Override
                                    public void update(@Nullable AdContentEntity adContentEntity) {
                                        // A null result or an image show type of 0 does nothing,
                                        // so the container keeps what it holds. Otherwise the
                                        // converted ad is marked as content type 1, which makes
                                        // bindQfAd and buildBannerView use the cloud click path
                                        // and the smart tag.
                                        if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                            QfAdEntity adEntity = CloudAdUtils.INSTANCE.convertToQfAd(smartAd, adContentEntity);
                                            if (adEntity != null) {
                                                adEntity.setAdContentType(1);
                                                bindQfAd(activity, container, source, adEntity, true, 0.0f);
                                            } else {
                                                // Conversion failed, so the container is cleared
                                                // rather than left showing an older banner.
                                                container.removeAllViews();
                                            }
                                        }
                                    }

                                    @Override
                                    public void loadEmpty() {
                                        // With no cloud content, the same module item is parsed
                                        // again as a GDT ad and shown as a banner; a null parse
                                        // leaves the container unchanged.
                                        GdtAdEntity gdtAdEntity = (GdtAdEntity) CloudAdUtils.INSTANCE.parseModuleAd(smartAd);
                                        if (gdtAdEntity != null) {
                                            loadGdtBanner(activity, gdtAdEntity, container, source);
                                        }
                                    }

                                    @Override
                                    public void loadFail() {

                                    }
                                });

                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The fallback order is self-served ad, then GDT banner, then clearing the container. For
        // example, items of types 501 and 500 bind the 500 ad and ignore the GDT one, a list with
        // only a 501 item loads the GDT banner, and an empty or null list clears the container.
        if (!hasAd) {
            if (adEntity != null) {
                bindQfAd(activity, container, source, adEntity, true, 0.0f);
            } else if (gdtAdEntity != null) {
                loadGdtBanner(activity, gdtAdEntity, container, source);
            } else {
                container.removeAllViews();
            }
        }
    }


    // 加载GdtSplash
    public static void loadGdtSplash(Activity activity, GdtAdEntity adEntity) {
        // Unlike loadGdtBanner, this method checks nothing first, so adEntity must be non-null.
        // Clicks are tracked with the fixed source "2", and closing does nothing.
        AdManager.getAdProvider().loadGdtSplash(activity, adEntity.getPlacement_type_ver(), adEntity.getAndroid_media_id(), adEntity.getAndroid_ad_id(), new AdEventListener() {
            @Override
            public void onClick() {
                UmengEventTracker.trackAdClick(activity, adEntity.getAd_type(), "2", String.valueOf(adEntity.getAndroid_ad_id()));
                UmengEventTracker.reportAdClick(adEntity.getAndroid_ad_id(), "2", "");
            }

            @Override
            public void onClose() {
            }
        });
    }

    // bindQfAd 在容器里加载一个QfAd
    public static void bindQfAd(Context context, ViewGroup container, String source, QfAdEntity adEntity, boolean showAdTip, float ratio) {

        // 广告图宽高比固定为6.25f
        if (adEntity == null || adEntity.getAttach() == null || adEntity.getAttach().size() <= 0 || adEntity.getAttach().get(0) == null || TextUtils.isEmpty(adEntity.getAttach().get(0).getUrl())) {
            container.removeAllViews();
            return;
        }

        // 创建广告视图
        RImageView ivBanner = null;
        boolean createImageView;
        // 容器已有标记时复用原有图片视图，否则清空容器并重新标记
        if (container.getTag() != null && !TextUtils.isEmpty((String) container.getTag())) {
            createImageView = true;
            // The stored tag is not compared with the new ad id, so a later bind of a different ad
            // reuses the same image view and only swaps the picture and the click handler.
            ivBanner = container.findViewWithTag(bannerImageTag);
        } else {
            createImageView = false;
            container.removeAllViews();
            // Tagging the container with the ad id is what sends the next bind down the reuse
            // branch instead of clearing and rebuilding.
            container.setTag(String.valueOf(adEntity.getAd_id()));
        }
        // 没有就刷新
        if (!createImageView || ivBanner == null) {
            // Reached on a first bind, or when the tag survives but the image view is gone, as
            // after a close control has run removeAllViews; the new view is then added without
            // clearing the container first.
            ViewGroup adView = buildBannerView(context, showAdTip, adEntity, container, ratio);
            container.addView(adView);
            ivBanner = adView.findViewWithTag(bannerImageTag);
        }
        if (ivBanner != null) {
            // The same color resource id serves as both the placeholder and the error image; the
            // URL is the one validated above.
            int placeholderColor = R.color.color_c3c3c3;
            ImageLoader.instance.loadUrlWithOptions(ivBanner, "" + adEntity.getAttach().get(0).getUrl(), ImageOptions.Companion.placeholder(placeholderColor).error(placeholderColor).centerCropOption().build());
            // setOnClickListener replaces any earlier listener, so a reused view reacts only to
            // the latest ad. Content type 0 opens the link and sends tracker and click reports
            // keyed by ad id and source. Any other type, such as the 1 that showModuleAd sets for
            // cloud ads, opens the link for a result with request code 0, saves the ad id through
            // DraftDao and reports the click to CloudAdUtils.
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adEntity.getAdContentType() == 0) {
                        Router.openUrl(context, adEntity.getDirect(), false);
                        UmengEventTracker.trackAdClick(context, adEntity.getAd_type(), source, String.valueOf(adEntity.getAd_id()));
                        UmengEventTracker.reportAdClick(adEntity.getAd_id(), source, adEntity.getName());
                    }
                    else {
                        Router.openUrlForResult(context, adEntity.getDirect(), 0);
                        DraftDao.saveClickedAd(String.valueOf(adEntity.getAd_id()));
                        CloudAdUtils.INSTANCE.reportClick(adEntity.getAd_id(), adEntity.getAd_type(), 1);
                    }
                }
            });
        }
    }

    /**
     * bindQfAd and buildBannerView both use this tag to find the banner image inside a container;
     * changing it in only one of them would make every bind build a new view.
     */
    private static final String bannerImageTag = "banner_content_image";

    @NonNull
    private static ViewGroup buildBannerView(Context context, boolean showAdTip, QfAdEntity adEntity, ViewGroup container, float ratio) {
        RelativeLayout adView = new RelativeLayout(context);
        RImageView ivBanner = new RImageView(context);
        TextView tvTipMessage = new TextView(context);
        ImageView ivClose = null;
        // The close icon exists only when showAdTip is true; both calls in showModuleAd pass true.
        if (showAdTip) {
            ivClose = new ImageView(context);
        }
        ivBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams bannerLp = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        // The height is the display width divided by 6.25 and truncated: a 1080 px wide display
        // gives 1080 / 6.25 = 172.8, so 172 px.
        bannerLp.height = (int) (ScreenUtils2.getDisplayWidth(context) / 6.25f);
        ivBanner.setLayoutParams(bannerLp);
        ivBanner.getHelper().setCornerRadius(ScreenUtils2.dpToPx(context, 2));
        ivBanner.setTag(bannerImageTag);

        // 设置设置左上角的广告提示
        tvTipMessage.setTextColor(context.getResources().getColor(R.color.white));
        tvTipMessage.setBackgroundResource(R.drawable.corner_qfad_bg);
        tvTipMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_10));
        tvTipMessage.setPadding(ScreenUtils2.dpToPx(context, 4f), ScreenUtils2.dpToPx(context, 1f), ScreenUtils2.dpToPx(context, 4f), ScreenUtils2.dpToPx(context, 1f));
        RelativeLayout.LayoutParams tipLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipLp.leftMargin = ScreenUtils2.dpToPx(context, 13f);
        tipLp.topMargin = ScreenUtils2.dpToPx(context, 6f);
        tvTipMessage.setLayoutParams(tipLp);
        tvTipMessage.setTag("textView");
        //// 设置设置智能广告标签
        SmartAdTag smartAdTag = new SmartAdTag(context, null, 0);
        RelativeLayout.LayoutParams tagLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tagLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        tagLp.rightMargin = ScreenUtils2.dpToPx(context, 3f);
        tagLp.bottomMargin = ScreenUtils2.dpToPx(context, 5f);
        smartAdTag.setLayoutParams(tagLp);


        if (ivClose != null) {
            ivClose.setImageResource(R.mipmap.icon_close_red_packet);
            RelativeLayout.LayoutParams setLp = new RelativeLayout.LayoutParams(
                    ScreenUtils2.dpToPx(context, 18f), ScreenUtils2.dpToPx(context, 18f));
            setLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            setLp.rightMargin = ScreenUtils2.dpToPx(context, 13f);
            setLp.topMargin = ScreenUtils2.dpToPx(context, 7f);
            ivClose.setLayoutParams(setLp);
            // Closing clears the shared flag and empties the whole container, but the container
            // keeps its tag. A later bindQfAd therefore takes the reuse branch, finds no image and
            // builds a new view.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerVisible = false;
                    container.removeAllViews();
                }
            });
            ivClose.setTag("ivClose");
        }

        // Content type 1 shows only the smart tag, and only when show_ad is 1; clicking that tag
        // closes the banner the same way the close icon does. Any other type hides the smart tag,
        // shows or hides the fixed label according to show_ad, and shows the close icon when it
        // exists.
        if (adEntity.getAdContentType() == 1) {
            tvTipMessage.setVisibility(View.GONE);
            if (ivClose != null) {
                ivClose.setVisibility(View.GONE);
            }
            if (adEntity.getShow_ad() == 1) {
                smartAdTag.setVisibility(View.VISIBLE);
                smartAdTag.setTagText(adEntity.getTag_text(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerVisible = false;
                        container.removeAllViews();
                    }
                });
            } else {
                smartAdTag.setVisibility(View.GONE);
            }
        } else {
            smartAdTag.setVisibility(View.GONE);
            if (adEntity.getShow_ad() == 1) {  // 1展示广告语 0-不展示
                tvTipMessage.setVisibility(View.VISIBLE);
            } else {
                tvTipMessage.setVisibility(View.GONE);
            }
            tvTipMessage.setText("广告");
            if (ivClose != null) {
                ivClose.setVisibility(View.VISIBLE);
            }
        }

        adView.addView(ivBanner);
        adView.addView(tvTipMessage);
        if (ivClose != null) {
            adView.addView(ivClose);
        }
        adView.addView(smartAdTag);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return adView;
    }


    public interface Callback {
        void onComplete();
    }

    /** Set once the main screen has started (MainTabActivity). */
    public static boolean mainPageStarted;
}
