/*
 * Runs the launch screen: after privacy consent it requests the splash ad list and the start
 * configuration in parallel, then may download a newer skin package, show a one-time guide, and
 * finally show one splash ad before opening the main tab or the incoming deep link. Control passes
 * from init through initAfterPrivacyAll, loadStartData, handleGuideAndAds and processAds, then
 * into showRandomAd and showQfAd, and ends in setupSkipButton's countdown. The fields skipTimer,
 * timeoutTimer, canJump, videoState and the chosen ad entities are shared by the callbacks, timers
 * and lifecycle methods. Every path out of the screen goes through openNextScreen, finish, or the
 * guide screen.
 */
package com.belrivel.forum.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.StartMultiEntity;
import com.belrivel.forum.wedgit.LightningConstraintLayout;
import com.qianfanyun.base.business.powerfulsearch.PowerfulSearchUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.Dispatch;
import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;
import com.umeng.analytics.MobclickAgent;

import app.runtime.AppConfig;
import app.util.DeviceInfo;
import app.api.HomeApi;
import app.ads.provider.SplashAdListener;
import app.net.callback.ApiCallback;
import app.net.callback.ResultCallback;
import app.rx.BaseObserver;
import app.rx.ResultTransformers;
import app.rx.SchedulerTransformers;
import app.util.AdLoader;
import app.util.CloudAdUtils;
import app.util.DownloadHelper;
import app.util.FontScaleHelper;
import app.util.UmengEventTracker;
import app.json.JsonUtils;
import app.audio.PlayerManager;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.util2.log.LogFileHelper;
import app.feature.common.helper.LoadingHelper;
import app.chat.notify.Navigator;
import app.chat.notify.PushHelper;
import app.chat.notify.UrlRouter;
import app.offline.OfflineH5Manager;
import app.offline.OfflinePackCache;
import app.feature.common.push.notify.NotificationIdStore;
import app.feature.common.widget.SafeCountDownTimer;
import app.dialog2.PrivacyPolicyDialog;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import okhttp3.Request;

import retrofit2.Call;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt from the AutoSize library excludes this activity from its screen adaptation, which
 * setAppTheme also switches off through setUseAutoSize(false).
 */
public class StartActivity extends BaseActivity implements CancelAdapt {

    private static final String TAG = "StartActivity";
    /**
     * Drives the skip button's visible countdown of adDuration milliseconds; it is replaced, not
     * reused, each time it is restarted, and is cancelled on skip, ad click, stop and destroy.
     */
    private SkipCountDownTimer skipTimer;
    /**
     * Deadline for loading the ad media: if it runs out before the image loads or the video
     * reports state 2, it calls openNextScreen. It is cancelled on image success or failure and at
     * the start of openNextScreen.
     */
    private AdTimeoutTimer timeoutTimer;
    /**
     * Length of the skip countdown in milliseconds: 1000 with no ad, otherwise the ad's time value
     * or 3000 when that is zero.
     */
    private int adDuration = 1000;
    /**
     * Own ad picked at random in showRandomAd; the click handler prefers it over cloudAd.
     */
    private QfAdEntity currentAd;
    private GdtAdEntity gdtAd;
    /**
     * Set asynchronously from a cloud ad response in processAds, and marked with content type 1 so
     * showQfAd treats it as a cloud ad.
     */
    private QfAdEntity cloudAd;
    /**
     * Read from the intent; when true, notifications are not cleared and openNextScreen starts the
     * main tab only if it is not already in the stack.
     */
    private boolean againOpenAd = false;
    private boolean accountRemoved;
    public static final String UPDATE_CONFIG = "update_config";
    /**
     * When true the ads are skipped and the main tab is restarted with CLEAR_TOP and a restart
     * extra.
     */
    private boolean isUpdateConfig = false;
    private Button skipButton;
    private ImageView startImage;
    private ImageView logoImage;
    private TextView adTagText;
    private FrameLayout adContainer;
    private AliyunRenderView videoView;
    private CheckBox voiceCheckBox;
    private Intent launchIntent;
    /**
     * Last state reported by the video player; -2 means it has not reported any. The lifecycle
     * methods compare it to decide whether to pause, release or reset the player.
     */
    private int videoState = -2;
    private RelativeLayout logoLayout;
    private PrivacyPolicyDialog privacyDialog;
    /**
     * True while the privacy dialog is pending; it keeps onResume from starting the data load
     * before consent.
     */
    private boolean privacyShown = false;
    /**
     * Set in onStop so that onResume, after the screen comes back, reruns initAfterPrivacyAll.
     */
    private boolean hasStopped = false;
    private TextView watchAdText;
    private LightningConstraintLayout watchAdLayout;
    private ImageView cloudAdImage;
    /**
     * Example: a 15-character tip is cut to its first 12 characters followed by "...".
     */
    private static final int BUTTON_TEXT_MAX_LENGTH = 12;

    @SuppressLint("HandlerLeak")
    private WeakActivityHandler handler = new StartMessageHandler(this, StartActivity.this);

    /**
     * Two-call gate used by jumpWhenReady: the first call only arms it, and a call while it is
     * true opens the next screen. onPause clears it and onResume sets it.
     */
    public boolean canJump = false;

    /**
     * 调整图片大小
     */
    private void resizeImage(ImageView iv, Drawable image) {
        // A null drawable leaves the layout untouched. Otherwise the view spans the full width and
        // keeps the image's aspect ratio, e.g. displayWidth 1080 with a 750x1334 image gives 1080
        // * 1.7787 = 1920 px high after the int cast.
        if (null != image) {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) (AppConfig.displayWidth
                    * ((float) image.getIntrinsicHeight() / (float) image.getIntrinsicWidth()));
            iv.setLayoutParams(lp);
        }
    }

    /**
     * Caches the ad list under "start_ad" only if it holds a usable entry: a type-500 ad in its
     * valid period whose first attachment has a URL, or a type-501 entry with both Android ids.
     * Otherwise, and for a null or empty list, an empty string is stored, so entries of other
     * types alone never get cached.
     */
    private void saveStartAds(@org.jetbrains.annotations.Nullable List<ModuleItemEntity> list) {
        if (null != list && list.size() > 0) {
            boolean isQf = false;
            boolean isGdt = false;
            for (ModuleItemEntity moduleItemEntity : list) {
                switch (moduleItemEntity.getType()) {
                    case 500:
                        QfAdEntity entity = JsonUtils.toObject(moduleItemEntity.getData(), QfAdEntity.class);
                        // Same validity test as in processAds; the two must stay in step or the
                        // cache and the shown ads will disagree.
                        if (null != entity && LogFileHelper.isInPeriod(entity.getStart_at(), entity.getExpire_at()) && null != entity.getAttach() && entity.getAttach().size() > 0 && null != entity.getAttach().get(0) && !TextUtils.isEmpty(entity.getAttach().get(0).getUrl())) {
                            isQf = true;
                        }
                        break;
                    case 501:
                        GdtAdEntity gdtAdEntity = JsonUtils.toObject(moduleItemEntity.getData(), GdtAdEntity.class);
                        if (null != gdtAdEntity && !TextUtils.isEmpty(gdtAdEntity.getAndroid_ad_id()) && !TextUtils.isEmpty(gdtAdEntity.getAndroid_media_id())) {
                            isGdt = true;
                        }
                }

            }
            // 有可用广告时缓存列表到start_ad，否则清空
            if (!isQf && !isGdt) {
                CacheManager.getInstance().putString("start_ad", "");
            } else {
                String s = JSON.toJSONString(list);
                CacheManager.getInstance().putString("start_ad", s);
            }
        } else {
            CacheManager.getInstance().putString("start_ad", "");
        }
    }

    /**
     * 动态清理视频缓存
     *
     * @param clearDays 清理几天以外的视频
     */
    private void cleanOldVideos(final float clearDays) {
        // Deletes cached videos on a background thread so the file scan does not block the launch
        // screen.
        new Thread(new Runnable() {
            public void run() {
                File file = new File(AppConfig.videoCacheDir);
                if (file.exists()) {
                    long curtime = System.currentTimeMillis();
                    for (File f : file.listFiles()) {
                        if (f.getName().contains(".mp4")) {
                            // Age in days from the last modification, e.g. a file written 50 hours
                            // ago gives 50 / 24 = 2.08 days, which passes a limit of 2.
                            float days = (curtime - f.lastModified()) * 1.0f / (1000 * 60 * 60 * 24);
                            if (days > clearDays) {
                                f.delete();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 动态调整广告布局
     */
    private void adjustAdLayout(boolean isFullScreen, QfAdEntity adEntity) {
        // Click area 1 means the "watch" button is the click target, so it is shown only in that
        // case; a null entity (the third-party ad path) hides it.
        if (null != adEntity && adEntity.getStart_ad_click_area() == 1) {
            watchAdLayout.setVisibility(View.VISIBLE);
        } else {
            watchAdLayout.setVisibility(View.GONE);
        }
        // The same layout params object is reused across calls, so each branch removes the rule
        // the other branch added before adding its own.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) watchAdLayout.getLayoutParams();
        if (isFullScreen) {
            logoLayout.setVisibility(View.GONE);
            lp.bottomMargin = ScreenUtils2.dpToPx(mContext, 150);
            lp.removeRule(RelativeLayout.ABOVE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // In the non-full-screen layout the bottom logo appears only when the config provides
            // a bottom logo value, and the button sits 55dp above it.
            if (!StringUtils2.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                logoLayout.setVisibility(View.VISIBLE);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
            lp.bottomMargin = ScreenUtils2.dpToPx(mContext, 55);
            lp.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        watchAdLayout.setLayoutParams(lp);
    }


    private void finishActivity() {
        finish();
    }


    private void jumpToMain() {
        openNextScreen();
    }

    /**
     * 下载皮肤
     */
    private void downloadSkin(final Dispatch dispatch, final String adData) {
        // Either callback ends in handleGuideAndAds with the same ad data, so a skin download can
        // never stop the launch.
        String apkUrl = dispatch.getUrl();
        LoadingHelper.show(6);
        DownloadHelper.downloadWithPermission(mContext, false, apkUrl, 0, SkinApkManager.getApkPath(mContext), new ResultCallback<String>() {
            @Override
            public void onFailure(Request call, Exception e, int errCode) {
                LoadingHelper.dismiss();
                // Removes whatever was written to the skin path so a partial file is not loaded
                // later.
                SkinApkManager.deleteApk(mContext);
                handleGuideAndAds(adData);
            }

            @Override
            public void onSuccess(String data) {
                LoadingHelper.dismiss();
                try {
                    // The dispatch time is stored as skin_time so hasNewerSkin later treats this
                    // package as current; if parsing or loading throws, the time is not recorded
                    // and the launch still continues.
                    int time = Integer.parseInt(dispatch.getTime());
                    // 记录皮肤时间
                    CacheManager.getInstance().putLong("skin_time", time);
                    ResourcesHelper.loadResource(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handleGuideAndAds(adData);
            }
        });
    }

    private void initPowerfulSearch() {
        // The listener may fire with cached or network settings; either way the current search
        // mode is pushed to the search helper.
        AppSettings.getInstance().requestSettings(new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean fromNetwork) {
                int searchMode = AppSettings.getInstance().getSearchMode();
                PowerfulSearchUtils.INSTANCE.setSearchMode(searchMode);
            }
        });
    }

    /**
     * Runs everything that needs consent: push and analytics setup first, then the start data
     * load. onResume calls it again after the screen was stopped.
     */
    private void initAfterPrivacyAll() {
        initUmengNotificaiton();
        loadStartData();
    }

    /**
     * 拉取分享话术配置
     */
    private void fetchShareWords() {
        // Only a non-empty list replaces the stored share words, so failures and empty replies
        // keep the previous ones.
        ApiClient.getInstance().createService(HomeApi.class)
                .getShareWords()
                .enqueue(new ApiCallback<BaseEntity<List<String>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<String>> entity) {
                        if (entity != null
                                && entity.getData() != null
                                && entity.getData().size() > 0) {
                            MyApplication.setShareWords(entity.getData());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<String>>> call,
                                       Throwable error, int errCode) {
                        // 失败忽略
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<String>> entity, int code) {
                    }
                });
    }

    private void loadStartData() {
        // Each side request starts before the main pair of requests and does not wait for or
        // affect them.
        CloudAdUtils.INSTANCE.scheduleRetry();
        // 拉取分享话术配置
        fetchShareWords();
        // 初始化H5离线包管理器
        OfflineH5Manager.INSTANCE.init(mContext);
        // 拉取离线包列表
        OfflinePackCache.INSTANCE.fetchPackList(mContext);

        // Errors become an empty list, so a failed ad request still lets the zip below emit and
        // the screen continues without ads.
        Flowable<List<ModuleItemEntity>> adFlowable = ApiClient.getInstance().createLazyService(HomeApi.class).getStartAds()
                .compose(ResultTransformers.transformResult())
                .compose(SchedulerTransformers.applySchedulers())
                //当前界面不展示错误
                .onErrorReturn(new Function<Throwable, List<ModuleItemEntity>>() {
                    @Override
                    public List<ModuleItemEntity> apply(Throwable throwable) throws Exception {
                        return new ArrayList<ModuleItemEntity>();
                    }
                });
        // Errors become a placeholder entity for the same reason, so the zip does not fail because
        // of this request.
        Flowable<InitStartEntity> startFlowable = ApiClient.getInstance().createLazyService(HomeApi.class).getInitStart()
                .compose(ResultTransformers.transformResult())
                .compose(SchedulerTransformers.applySchedulers())
                //当前界面不展示错误
                .onErrorReturn(new Function<Throwable, InitStartEntity>() {
                    @Override
                    public InitStartEntity apply(Throwable throwable) throws Exception {
                        return new InitStartEntity.NullInitStartEntity();
                    }
                });


        // The zip emits once, after both requests have produced a value, pairing the ad list with
        // the start configuration.
        Flowable<StartMultiEntity> startMultiEntityFlowable = Flowable.zip(adFlowable, startFlowable, new BiFunction<List<ModuleItemEntity>, InitStartEntity, StartMultiEntity>() {
            @Override
            public StartMultiEntity apply(List<ModuleItemEntity> moduleItemEntities, InitStartEntity initStartEntity) throws Exception {
                return new StartMultiEntity(moduleItemEntities, initStartEntity);
            }
        });

        // The config is marked as fetched at the moment of the request, before any response
        // arrives.
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        // The 3-second timeout sits after the per-request fallbacks, so a slow response is not
        // replaced by empty values; it ends the chain with an error and goes straight to the next
        // screen.
        startMultiEntityFlowable
                .timeout(3L, TimeUnit.SECONDS)
                .subscribe(new BaseObserver<StartMultiEntity>() {
                    @Override
                    public void onSuccess(StartMultiEntity dataEntity) {
                        Logger.debug("multiFlowable-->onSuccess");
                        saveStartAds(dataEntity.getAdListEntity());
                        // The ad list is serialized so it can be passed through the skin download
                        // and parsed again in processAds.
                        String adData = JSON.toJSONString(dataEntity.getAdListEntity());
                        Dispatch dispatch = dataEntity.getInitStartEntity().getDispatch();
                        if (null != dispatch) {
                            // A time of "0" removes any skin and reloads the default resources;
                            // any other time is compared with the stored skin time.
                            if (!"0".equals(dispatch.getTime())) {
                                if (hasNewerSkin(dispatch)) {
                                    downloadSkin(dispatch, adData);
                                    // Returns because downloadSkin continues the launch itself
                                    // from its callbacks.
                                    return;
                                }
                            } else {
                                SkinApkManager.deleteApk(mContext);
                                ResourcesHelper.loadResource(mContext);
                            }
                        }
                        handleGuideAndAds(adData);
                    }

                    @Override
                    public void onFail(Throwable errMsg, int errCode) {
                        Logger.debug("multiFlowable-->onFail:" + errMsg.getCause());
                        jumpToMain();
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity o, int code) {
                        jumpToMain();
                    }
                });
        // Runs right after subscribing, without waiting for the responses.
        cleanOldVideos(2f);
        initPowerfulSearch();
    }

    /**
     * 用户未手动设置字体时，按配置设置字体缩放
     */
    private void applyFontSize() {
        // A user-chosen font size always wins; only when none was chosen is the configured flag
        // applied.
        boolean isEdit = CacheManager.getInstance().getBoolean("isUserEditFont", false);
        if (!isEdit) {
            int flag = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag();
            // Flags 0 to 3 step the scale by 0.08 from 1.0 to 1.24; any other value falls back to
            // 1.0.
            switch (flag) {
                case 0: // 标准
                    FontScaleHelper.setFontScale(1.0f);
                    break;
                case 1:// 大
                    FontScaleHelper.setFontScale(1.08f);
                    break;
                case 2: // 较大
                    FontScaleHelper.setFontScale(1.16f);
                    break;
                case 3: // 超大
                    FontScaleHelper.setFontScale(1.24f);
                    break;
                default:
                    FontScaleHelper.setFontScale(1.0f);
            }
        }
    }

    /**
     * Picks the candidate ads from the serialized list and hands them to showRandomAd, either at
     * once or from the cloud ad callback.
     */
    private void processAds(String adData) {
        List<ModuleItemEntity> moduleItemEntities = null;
        // An empty string leaves the list null, which takes the no-ad branch below.
        if (!TextUtils.isEmpty(adData)) {
            moduleItemEntities = JSON.parseArray(adData, ModuleItemEntity.class);
        }
        final List<QfAdEntity> qfAds = new ArrayList<>();
        boolean hasAdApiRequest = false;

        if (null != moduleItemEntities && !moduleItemEntities.isEmpty()) {
            for (ModuleItemEntity moduleItemEntity : moduleItemEntities) {
                switch (moduleItemEntity.getType()) {
                    case 500:
                        QfAdEntity entity = JsonUtils.toObject(moduleItemEntity.getData(), QfAdEntity.class);
                        if (null != entity && LogFileHelper.isInPeriod(entity.getStart_at(), entity.getExpire_at()) && null != entity.getAttach() && entity.getAttach().size() > 0 && null != entity.getAttach().get(0) && !TextUtils.isEmpty(entity.getAttach().get(0).getUrl())) {
                            qfAds.add(entity);
                        }
                        break;
                    case 501:
                        // Each type-501 entry overwrites gdtAd, so the last one in the list is
                        // used.
                        gdtAd = JsonUtils.toObject(moduleItemEntity.getData(), GdtAdEntity.class);
                        break;
                    case 510:
                        // Marks that showRandomAd will be called from the cloud ad callbacks
                        // instead of at the end of this method.
                        hasAdApiRequest = true;
                        final SmartCloudAdEntity cloudEntity = JsonUtils.toObject(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                        if (cloudEntity != null && cloudEntity.getPosition_type() != 0) {
                            CloudAdUtils.INSTANCE.loadAdContent(cloudEntity.getPosition_type(), 1, new CloudAdUtils.AdLoadListener() {
                                @Override
                                public void update(@org.jetbrains.annotations.Nullable AdContentEntity entity) {
                                    // Only a response with a non-zero image show type is turned
                                    // into cloudAd; showRandomAd runs either way and falls back to
                                    // the other ad sources.
                                    if (entity != null && entity.getImg_show_type() != 0) {
                                        cloudAd = CloudAdUtils.INSTANCE.convertToQfAd(cloudEntity, entity);
                                        if (cloudAd != null) {
                                            cloudAd.setAdContentType(1);
                                        }
                                    }
                                    showRandomAd(qfAds);
                                }

                                @Override
                                public void loadEmpty() {
                                    // An empty cloud response also drops the third-party ad, so
                                    // showRandomAd can only show an own ad or nothing.
                                    gdtAd = null;
                                    showRandomAd(qfAds);
                                }

                                @Override
                                public void loadFail() {
                                    showRandomAd(qfAds);
                                }
                            });

                        }
                        break;
                }
            }
        } else {
            // No ads at all: the bottom logo is shown, and showRandomAd below then takes its no-ad
            // branch unless an ad was set earlier.
            logoLayout.setVisibility(View.VISIBLE);
        }
        if (!hasAdApiRequest) {
            showRandomAd(qfAds);
        }
    }


    /**
     * 跳转到指定界面，并结束当前界面
     */
    private void openNextScreen() {
        // The timeout is cancelled first so it cannot call this method a second time.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // 判断是唤醒打开应用还是点击图标打开
        if (null != getIntent() && null != getIntent().getData() && null != getIntent().getData().getHost() && !"startapp".equals(getIntent().getData().getHost())) {
            UrlRouter.openUrlWithOptions(mContext,
                    getIntent().getData().toString(),
                    false,
                    null,
                    true);
        } else {
            Intent intent = new Intent(this, MainTabActivity.class);
            // A push message waiting in the cache is passed to the main tab and cleared, so it is
            // delivered only once.
            String msgPush = CacheManager.getInstance().getString("pushMsg", null);
            if (!TextUtils.isEmpty(msgPush)) {
                intent.putExtra("pushMsg", msgPush);
                CacheManager.getInstance().putString("pushMsg", null);
            }

            if (isUpdateConfig) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            } else {
                // This branch starts the main tab only when again_open_ad is set and the main tab
                // is not already in the stack; if it is in the stack, finishing this screen
                // returns to it.
                if ((againOpenAd || AppContext.isActivityInStack(MainTabActivity.class))) {
                    // 主页不在栈中时才启动
                    if (!AppContext.isActivityInStack(MainTabActivity.class)) {
                        startActivity(intent);
                    }
                } else {
                    // A fresh start opens the main tab in a new task and tells it whether the
                    // account was removed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("account_removed", accountRemoved);
                    startActivity(intent);
                }
            }
        }

        // Every path ends here, so the launch screen never stays behind the screen it opened.
        finishActivity();
    }

    /**
     * 是否有更新的皮肤包供选择
     */
    private boolean hasNewerSkin(Dispatch dispatch) {
        // True only when the remote time is non-empty, greater than the stored skin_time (0 if
        // none), and a URL exists, e.g. remote 200 against local 150 with a URL gives true, while
        // remote 150 against local 150 gives false.
        String timeStr = dispatch.getTime();
        if (TextUtils.isEmpty(timeStr)) {
            return false;
        }

        long remoteTime = Long.parseLong(timeStr);
        long localTime = CacheManager.getInstance().getLong("skin_time", 0L);
        Logger.debug("remoteSkinTime--->" + remoteTime + "  localSkinTime--->" + localTime);
        if (remoteTime <= localTime) {
            return false;
        }

        String apkUrl = dispatch.getUrl();
        Logger.debug("apkUrl--->" + apkUrl);
        if (TextUtils.isEmpty(apkUrl)) {
            return false;
        }
        return true;
    }


    /**
     * Counts down the skip button and, when it finishes, resets the text and posts message 1 to
     * the handler.
     */
    public class SkipCountDownTimer extends SafeCountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            skipButton.setText("跳过");
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds up so the label never shows 0 while time remains, e.g. 2400 ms left gives
                // ceil(2.4) = 3, shown as "跳过 3s".
                int second = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                skipButton.setText("跳过 " + second + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the third-party ad's callbacks and onResume. If an ad ends while the screen is
     * paused, the first call only arms canJump, and the next onResume opens the next screen.
     */
    private void jumpWhenReady() {
        if (canJump) {
            openNextScreen();
        } else {
            canJump = true;
        }
    }

    private boolean shouldShowGuide() {
        // With no guide images configured the guide is never shown, whatever the saved flag says.
        if (ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal().length == 0) {
            return false;
        }
        //引导图只显示一次
        return !CacheManager.getInstance().getBoolean("has_show_guide", false);
    }

    private void initViews() {
        // When the stored value is not positive it is replaced with the screen width from the
        // window manager.
        if (DeviceInfo.getNetworkType() <= 0) {
            int maxWidth = ScreenUtils2.getScreenWidth(getWindowManager());
            DeviceInfo.setNetworkType(maxWidth);
        }
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_start);
        skipButton = (Button) findViewById(R.id.btn_pass);
        voiceCheckBox = (CheckBox) findViewById(R.id.cb_voice);
        logoImage = (ImageView) findViewById(R.id.img_logo);
        startImage = (ImageView) findViewById(R.id.img_start);
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
        videoView = (AliyunRenderView) findViewById(R.id.videoView);
        adContainer = (FrameLayout) findViewById(R.id.fl_layout);
        cloudAdImage = (ImageView) findViewById(R.id.sdv_cloud_ad);
        watchAdText = (TextView) findViewById(R.id.tv_watch_ad);
        watchAdLayout = (LightningConstraintLayout) findViewById(R.id.rl_watch_ad);
        watchAdLayout.setAutoRun(true);
        logoLayout = (RelativeLayout) findViewById(R.id.rl_logo);

        // 设置字体大小
        applyFontSize();
    }

    /**
     * Installs the click handler that opens the ad's target; it replaces any listener already on
     * the view.
     */
    private void setAdClickListener(View root) {
        root.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // currentAd is preferred; cloudAd is used only when no own ad was picked.
                QfAdEntity ad = currentAd != null ? currentAd : cloudAd;
                // Only cloud ads (content type not 0) whose click area is the button report the
                // click here.
                if (ad.getAdContentType() != 0 && ad.getStart_ad_click_area() == 1) {
                    CloudAdUtils.INSTANCE.reportClick(ad.getAd_id(), ad.getAd_type(), 1);
                }
                if (StringUtils2.isEmpty(ad.getDirect() + "")) {
                    return;
                }
                // Both timers are stopped so neither can open the main tab while the ad target is
                // opening.
                if (null != skipTimer) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
                UmengEventTracker.trackAdClickWithSource(mContext, ad.getAd_type(), "1", String.valueOf(ad.getAd_id()));
                UmengEventTracker.trackAdClick(ad.getAd_id(), "1", ad.getName());

                // 被踢下线的用户点广告返回主页
                if (!accountRemoved) {
                    Navigator.openDeepLink(StartActivity.this, ad.getDirect(), null);
                    finish();
                } else {
                    openNextScreen();
                }
            }
        });
    }

    /**
     * Glide callback for ad images: once the image loads or fails, the timeout is no longer
     * needed, and on success the skip button and optional resizing are applied.
     */
    public class AdImageLoadListener implements RequestListener<Drawable> {

        private ImageView target;
        private boolean resizeOnReady;
        private QfAdEntity entity;

        public AdImageLoadListener(QfAdEntity entity, ImageView target, boolean resizeOnReady) {
            this.entity = entity;
            this.resizeOnReady = resizeOnReady;
            this.target = target;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            // Returning false lets Glide go on with its normal handling, here showing the
            // transparent error drawable.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            // show_pass_type 0 means the ad can be skipped, so the button is shown only then.
            if (entity.getShow_pass_type() == 0) {
                skipButton.setVisibility(View.VISIBLE);
            } else {
                skipButton.setVisibility(View.GONE);
            }
            // Resizing is only requested for the cloud ad image, so it keeps the image's aspect
            // ratio across the full width.
            if (resizeOnReady) {
                resizeImage(this.target, resource);
            }
            return false;
        }
    }

    /**
     * Shows an image ad: the video controls are hidden, and a positive timeSkip starts a fresh
     * timeout that opens the next screen if the image is slow to load.
     */
    private void loadAdImage(QfAdEntity entity, ImageView target, boolean resizeOnReady, int timeSkip) {
        voiceCheckBox.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (timeSkip > 0) {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            timeoutTimer = new AdTimeoutTimer(timeSkip, 1000);
            timeoutTimer.start();
        }

        // Glide rejects loads for a destroyed activity, so no load is started once the screen is
        // finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(target)
                    .load(Uri.parse(entity.getAttach().get(0).getUrl() + ""))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .error(R.color.transparent)
                    .placeholder(R.color.transparent)
                    .centerCrop()
                    .listener(new AdImageLoadListener(entity, target, resizeOnReady))
                    .into(target);
        }
    }

    /**
     * Lays out and starts one own or cloud ad: tag, button text, countdown length, then either
     * video or image, then the click target and the skip countdown.
     */
    private void showQfAd(QfAdEntity entity) {
        // 是否是全屏广告
        boolean isFullScreen = 1 == entity.getFull_screen();
        adjustAdLayout(isFullScreen, entity);
        if (entity.getShow_ad() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        // Cloud ads (content type 1) show their own tag text; all others use the default label.
        if (entity.getAdContentType() == 1) {
            adTagText.setText(entity.getTag_text());
        } else {
            adTagText.setText("广告");
        }
        // e.g. time 5000 gives a 5-second countdown; 0 falls back to 3000.
        adDuration = entity.getTime() != 0 ? entity.getTime() : 3000;
        String buttonTip = !StringUtils2.isEmpty(entity.getButton_tip()) ? entity.getButton_tip() : "点击立刻观看";
        if (buttonTip.length() > BUTTON_TEXT_MAX_LENGTH) {
            buttonTip = buttonTip.substring(0, BUTTON_TEXT_MAX_LENGTH) + "...";
        }
        watchAdText.setText(buttonTip);
        watchAdLayout.startLightning();

        // time_skip is used as the media-load timeout in milliseconds; 0 disables it.
        final int timeout = entity != null ? entity.getTime_skip() : 0;
        String timeSkipInfo = "qfAdEntity: getTime_skip" + entity.getTime_skip();
        String passTypeInfo = "qfAdEntity:getShow_pass_type " + entity.getShow_pass_type();
        String timeInfo = "qfAdEntity:getTime " + entity.getTime();
        //判断当前开屏页是否可跳过，Show_pass_type === 0 可跳过 1 不可跳过
        if (entity.getShow_pass_type() == 0) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
        // Attachment type 2 is played as a video; any other type is loaded as an image.
        if (entity.getAttach().get(0).getType() == 2) {
            startImage.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            voiceCheckBox.setVisibility(View.VISIBLE);
            // The player is set up only when it has not already reported state 3.
            if (videoView != null && videoState != 3) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(entity.getAttach().get(0).getUrl());

                PlayerManager.INSTANCE.setup(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int i) {
                        // Player state 2 cancels the load timeout, so the ad then runs to the end
                        // of its countdown.
                        if (2 == i) {
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer = null;
                            }
                        }
                        videoState = i;
                    }
                });
                PlayerManager.INSTANCE.play(urlSource);
                // is_mute 1 starts the video muted with the box unchecked; a checked box means
                // sound on.
                videoView.setMute(entity.getIs_mute() == 1);
                voiceCheckBox.setChecked(entity.getIs_mute() == 0);
                if (timeout > 0) {
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                        timeoutTimer = null;
                    }
                    timeoutTimer = new AdTimeoutTimer(timeout, 1000);
                    timeoutTimer.start();
                }
                voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        //视频静音开启
                        if (b) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }

        } else {
            if (entity.getAdContentType() != 0) {
                startImage.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                cloudAdImage.setVisibility(View.VISIBLE);

                // A view keeps only one click listener, so when the click area is 1 this listener
                // on the button is replaced below by setAdClickListener, which reports the click
                // itself.
                View clickView = entity.getStart_ad_click_area() == 1 ? watchAdLayout : cloudAdImage;
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdUtils.INSTANCE.reportClick(entity.getAd_id(), entity.getAd_type(), 1);
                    }
                });
                // Cloud ads use their own image view and are resized to keep their aspect ratio.
                loadAdImage(entity, cloudAdImage, true, timeout);

            } else {
                startImage.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                cloudAdImage.setVisibility(View.GONE);
                loadAdImage(entity, startImage, false, timeout);
            }

        }

        if (entity.getStart_ad_click_area() == 1) {
            setAdClickListener(watchAdLayout);
        } else {
            setAdClickListener(adContainer);
        }
        // Starts the skip countdown with the adDuration set above.
        setupSkipButton();
    }

    /**
     * Chooses which ad to show, in order: a random own ad, then a cloud ad with a non-zero id,
     * then the third-party ad if the open_gdt resource allows it, else no ad.
     */
    private void showRandomAd(List<QfAdEntity> qfAds) {
        Random random = new Random();
        // With an empty list currentAd keeps its earlier value, which is null on first use. For 3
        // ads, nextInt(3) picks index 0, 1 or 2 with equal odds.
        if (qfAds.size() > 0) {
            // 随机展示一个广告
            currentAd = qfAds.get(random.nextInt(qfAds.size()));
        }
        if (currentAd != null) {
            adContainer.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.INVISIBLE);
            showQfAd(currentAd);
        } else if (null != cloudAd && cloudAd.getAd_id() != 0) {
            adContainer.setVisibility(View.INVISIBLE);
            cloudAdImage.setVisibility(View.VISIBLE);
            showQfAd(cloudAd);
        } else if (gdtAd != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
            adContainer.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.INVISIBLE);
            boolean isFullScreen = 1 == gdtAd.getFull_screen();
            adjustAdLayout(isFullScreen, null);
            // The timeout is in seconds, e.g. 5 gives 5000 ms; 0 falls back to 3000.
            int gdtAdTimeout = gdtAd.getTimeout() != 0 ? gdtAd.getTimeout() * 1000 : 3000;
            adTagText.setVisibility(View.GONE);
            adContainer.removeAllViews();
            // The skip button is handed to the ad loader below and stays invisible until then.
            skipButton.setVisibility(View.INVISIBLE);
            AdLoader.showSmartAd(this, adContainer, skipButton, gdtAd.getAndroid_media_id(), gdtAd.getAndroid_ad_id(), new SplashAdListener() {
                @Override
                public void onADDismissed() {
                    // Both endings go through jumpWhenReady so a dismissal while paused waits for
                    // onResume.
                    jumpWhenReady();
                }

                @Override
                public void onNoAD() {
                    jumpWhenReady();
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onClick() {
                    UmengEventTracker.trackAdClickWithSource(mContext, gdtAd.getAd_type(), "1", gdtAd.getAndroid_ad_id());
                    UmengEventTracker.trackAdClick(gdtAd.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    // Rounds to the nearest second but never below 1, e.g. 2600 ms gives 3, while
                    // 1400 ms and 600 ms both give 1.
                    int target = Math.max(1, Math.round((millisUntilFinished) / 1000f));
                    skipButton.setText(String.format("跳过 %ds", target));
                }

                @Override
                public void onClose() {
                }
            }, gdtAdTimeout);
        } else {
            // 没有广告
            logoLayout.setVisibility(View.VISIBLE);
            // No ad: the logo shows for a 1-second countdown before the next screen.
            adTagText.setVisibility(View.GONE);
            adDuration = 1000;
            startImage.setVisibility(View.INVISIBLE);
            skipButton.setVisibility(View.GONE);
            setupSkipButton();
        }
    }

    /**
     * Decides where the launch goes once the data (and any skin) is ready: the one-time guide, a
     * config restart, or the ads.
     */
    private void handleGuideAndAds(String adData) {
    	//先显示引导图
        if (shouldShowGuide()) {
            // The flag is saved before the guide opens, so it is shown at most once even if the
            // guide screen is left early.
            CacheManager.getInstance().putBoolean("has_show_guide", true);
            startActivity(new Intent(StartActivity.this, GuideActivity.class));
            finish();
            return;
        }

        if (isUpdateConfig) {
            openNextScreen();
            return;
        }

        // 然后在展示广告
        processAds(adData);
    }

    /**
     * Wires the skip button and starts a new countdown of adDuration milliseconds; any running
     * countdown is cancelled first so two timers never run at once.
     */
    private void setupSkipButton() {
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // The countdown is stopped before leaving so its finish cannot post its message
                // after the user skipped.
                if (null != skipTimer) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                // 跳转到指定界面，并结束当前界面
                openNextScreen();
            }
        });
        if (null != skipTimer) {
            skipTimer.cancel();
            skipTimer = null;
        }
        skipTimer = new SkipCountDownTimer(adDuration, 1000);
        skipTimer.start();
    }

    /**
     * Enables encrypted analytics and crash capture, enables push unless the user turned it off
     * (default on), and initializes the push helper with the package name resource.
     */
    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        // 设置错误收集
        MobclickAgent.setCatchUncaughtExceptions(true);

        boolean isOpenUmengPush = CacheManager.getInstance().getBoolean("open_umeng_push", true);
        if (isOpenUmengPush) {
            PushHelper.setPushEnabled(true);
        }
        String packageName = ResourceUtils.getString(R.string.package_name);
        PushHelper.init(AppContext.getContext()).setResourcePackageName(packageName);
    }

    /**
     * Deadline used while ad media loads: when it runs out it calls openNextScreen; its ticks are
     * ignored.
     */
    public class AdTimeoutTimer extends SafeCountDownTimer {

        public AdTimeoutTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            openNextScreen();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * 调整应用程序当前主题
     */
    @Override
    public void setAppTheme() {
        // The launch screen draws without the transparent bar, AutoSize scaling or the base
        // class's loading view.
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);
    }

    /**
     * Holds the activity only through a weak reference, so a queued message does not keep a closed
     * screen in memory; here it only passes messages to the base Handler.
     */
    public class WeakActivityHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public WeakActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * 按系统版本设置系统栏可见性
     */
    public void hideSystemBars() {
        // Picks a system UI flag value by API level: one value for 12 to 18, another for 19 and
        // up, and nothing for 11 and below.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 11 && sdkInt < 19) {
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (sdkInt >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(4102);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //防止热启
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        //初始化页面
        initViews();
        if (getIntent() != null) {
            againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            accountRemoved = getIntent().getBooleanExtra("account_removed", false);
            isUpdateConfig = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
        }
        // Notifications are cleared only on a normal launch, not when the ad is opened again.
        if (!againOpenAd) {
            // 清除所有通知
            try {
                NotificationManager notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != notifyMgr) {
                    List<Integer> idlist = new ArrayList<Integer>();
                    synchronized (this) {
                        // The ids are copied in reverse into a local list under a lock, then
                        // cancelled one by one, and the shared store is cleared afterwards.
                        for (int i = NotificationIdStore.getIds().size() - 1; i >= 0; i--) {
                            idlist.add(NotificationIdStore.getIds().get(i));
                        }
                    }
                    int id;
                    for (Integer integer : idlist) {
                        id = integer;
                        String str = "id=" + id;
                        notifyMgr.cancel(id);
                    }
                    NotificationIdStore.getIds().clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // 隐私政策
        if (!AppSettings.x5Available) {
            privacyDialog = new PrivacyPolicyDialog(mContext);
            privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Dismissal continues the launch only if consent was recorded by then;
                    // otherwise the screen stays as it is.
                    if (AppSettings.x5Available) {
                        MyApplication myApplication = (MyApplication) getApplication();
                        myApplication.lateInit();
                        privacyShown = false;
                        initAfterPrivacyAll();
                    }
                }
            });
            privacyDialog.setupTitleAndButtons();
            privacyShown = true;

        } else {
            // Consent already given: it is recorded again and the launch continues at once.
            CacheManager.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            AppSettings.x5Available = true;
            initAfterPrivacyAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (privacyDialog != null) {
            // The listener is removed before dismissing so the dismissal does not start the data
            // load on a destroyed screen.
            privacyDialog.setOnDismissListener(null);
            privacyDialog.dismiss();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (watchAdLayout != null) {
            watchAdLayout.stopLightning();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // The new intent replaces the old one so openNextScreen reads its data and extras.
            setIntent(intent);
            if (intent != null) {
                accountRemoved = intent.getBooleanExtra("account_removed", false);
            } else {
                // A null intent restarts the skip countdown with the current adDuration.
                if (null != skipTimer) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                skipTimer = new SkipCountDownTimer(adDuration, 1000);
                skipTimer.start();
            }
        } catch (Exception e) {
            // Any failure here closes the launch screen.
            finishActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("onPause", "removeQfAdapterWithDivider runnable");
        // Cleared so a third-party ad ending while paused only arms the jump instead of leaving
        // the screen in the background.
        canJump = false;
        // Only a visible video in state 3 is paused.
        if (videoView.getVisibility() == View.VISIBLE && videoState == 3) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after a stop reruns the launch sequence, unless the privacy dialog is still
        // pending.
        if (hasStopped && !privacyShown) {
            initAfterPrivacyAll();
        }
        Logger.debug("lastActivityName-->" + AppContext.getLastActivityName());
        // A jump armed while paused happens now that the screen is visible again.
        if (canJump) {
            jumpWhenReady();
        }
        canJump = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A visible video that has not reached state 3 releases its player when the screen starts.
        if (videoView.getVisibility() == View.VISIBLE && videoState != 3) {
            PlayerManager.INSTANCE.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hasStopped = true;
        // A visible video that has reported any state is reset so it does not keep playing while
        // hidden.
        if (videoView.getVisibility() == View.VISIBLE && videoState != -2) {
            PlayerManager.INSTANCE.reset();
        }
        // Stopped so the countdown cannot finish while the screen is hidden; onResume then reruns
        // the launch sequence.
        if (null != skipTimer) {
            skipTimer.cancel();
            skipTimer = null;
        }

        // Drops any pending push message, so openNextScreen will not pass it on after a stop.
        CacheManager.getInstance().putString("pushMsg", null);
    }

    @Override
    public void onBackPressed() {
        // 启动页面需要屏蔽返回键
    }

    // For StartMessageHandler, which is not nested in this class.
    static SkipCountDownTimer getSkipTimer(StartActivity activity) {
        // Static accessors let the message handler, defined outside this class, read or replace
        // skipTimer.
        return activity.skipTimer;
    }

    static void setSkipTimer(StartActivity activity, SkipCountDownTimer timer) {
        activity.skipTimer = timer;
    }

    /**
     * Lets the handler call the private openNextScreen for a given activity.
     */
    static void openNextScreenStatic(StartActivity activity) {
        activity.openNextScreen();
    }
}
