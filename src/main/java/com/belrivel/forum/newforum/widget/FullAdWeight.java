/*
 * Shows a launch-screen ad and hands control back through CallBack when the ad flow ends. showAd
 * parses the ModuleItemEntity by type, then showRandomAd chooses an own ad, a cloud ad or a GDT
 * splash. setQfAd sets the tag, button text and skip button, starts a video or a Glide image load,
 * then startTimer begins the display countdown. Two countdowns share state: MyCountDownTimer ends
 * the ad after show_time ms, and TimeSkipCountDownTimer ends it after time_skip ms unless the
 * video prepares or the image loads or fails first. The view observes the current activity's
 * lifecycle from construction until jumpMainTab removes it.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.LightningConstraintLayout;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.runtime.AppConfig;
import app.ads.provider.SplashAdListener;
import app.util.UmengEventTracker;
import app.util.CloudAdUtils;
import app.util.AdLoader;
import app.json.JsonUtils;
import app.audio.PlayerManager;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.util2.log.LogFileHelper;
import app.util2.ClickFilter;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.chat.notify.UrlRouter;
import android.os.CountDownTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Longest button tip kept as is; a 15-character tip becomes its first 12 characters followed
     * by "...".
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;
    public Context mContext;
    private FrameLayout fl_layout;
    private ImageView img_start;
    private CheckBox cb_voice;
    /**
     * Display time in milliseconds for MyCountDownTimer, replaced in setQfAd by the ad's time or
     * 3000 when that is 0.
     */
    private int show_time = 1000;
    private MyCountDownTimer myCountDownTimer;
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    /**
     * Own ad chosen by showRandomAd; when set, the click handler uses it in preference to
     * cloudAdEntity.
     */
    private QfAdEntity qfAdEntity;
    private Button btn_pass;
    /**
     * Set only from the cloud load callback in showAd, and marked with content type 1 so setQfAd
     * treats it as a cloud ad.
     */
    private QfAdEntity cloudAdEntity;
    /**
     * Parsed for item type 501; the cloud loadEmpty callback clears it again.
     */
    private GdtAdEntity gtdAdEntity;
    public CallBack callBack;
    public boolean canJump = false;
    private AliyunRenderView videoView;
    // -2: the player has not reported any state yet
    private int mPlayerState = -2;
    private RelativeLayout rlLogo;
    private TextView tvWatchAd;
    private TextView tvAdTag;
    private ImageView sdvCloudAd;
    private ImageView img_logo;
    private LightningConstraintLayout lightningConstraintLayout;

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Keeps the image's aspect ratio across the display width: width -1 matches the parent, and a
     * 500x1000 image on a 1080-wide display gets height 1000/500*1080 = 2160.
     */
    private void adjustSdv(ImageView sdv, Drawable image) {
        if (image != null) {
            android.view.ViewGroup.LayoutParams lp = sdv.getLayoutParams();
            lp.width = -1;
            lp.height = (int) (((float) image.getIntrinsicHeight() / image.getIntrinsicWidth()) * AppConfig.displayWidth);
            sdv.setLayoutParams(lp);
        }
    }

    /**
     * The click bar is visible only when the click area is 1. Full screen hides the logo and pins
     * the bar 150dp above the bottom; otherwise the logo shows when the bottom-logo setting is
     * non-empty, and the bar sits 55dp above it.
     */
    private void displayBottomLogo(boolean isFullScreen, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null) {
            if (qfAdEntity.getStart_ad_click_area() == 1) {
                lightningConstraintLayout.setVisibility(VISIBLE);
            } else {
                lightningConstraintLayout.setVisibility(GONE);
            }
        } else {
            lightningConstraintLayout.setVisibility(GONE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (isFullScreen) {
            rlLogo.setVisibility(View.GONE);
            layoutParams.bottomMargin = ScreenUtils2.dp2px(mContext, 150.0F);

            // The same LayoutParams object is reused across calls, so the rule from the other
            // branch is removed to keep it from staying in force.
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (!StringUtils2.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }

            layoutParams.bottomMargin = ScreenUtils2.dp2px(mContext, 55.0F);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        lightningConstraintLayout.setLayoutParams(layoutParams);
    }

    private void initView(Context context) {
        ((AppCompatActivity) AppContext.getCurrentActivity()).getLifecycle().addObserver(this);
        mContext = context;
        // Passing this as the root attaches the layout's children to this view, so every lookup
        // below finds them through it.
        View view = View.inflate(context, R.layout.layout_full_ad, FullAdWeight.this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);

    }

    /**
     * Common exit for skip, timer expiry and ad clicks: notifies the callback if one is set, then
     * unregisters from the activity lifecycle.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        ((AppCompatActivity) AppContext.getCurrentActivity()).getLifecycle().removeObserver(this);
    }

    private void next() {
        jumpMainTab();
    }

    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so a double tap does not open the target twice.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // The own ad wins; a click is reported to the cloud service only when the cloud ad
                // is the one being shown.
                QfAdEntity qfAdEntity = FullAdWeight.this.qfAdEntity != null ? FullAdWeight.this.qfAdEntity : cloudAdEntity;
                if (cloudAdEntity != null && qfAdEntity == cloudAdEntity) {
                    CloudAdUtils.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
                // With no target the tap does nothing more, and the timers keep running.
                if (StringUtils2.isEmpty(qfAdEntity.getDirect() + "")) {
                    return;
                }
                // Both timers are stopped before leaving, so neither can finish later and call
                // jumpMainTab a second time.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                UmengEventTracker.trackAdClickWithSource(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                UmengEventTracker.trackAdClick(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                UrlRouter.openUrlNoExtras(mContext, qfAdEntity.getDirect(), false);
                // gotoWebView is called before jumpMainTab, so the callback hears about the
                // navigation before its next().
                callBack.gotoWebView();
                jumpMainTab();
            }
        });
    }

    private void setQfAd(QfAdEntity qfAdEntity) {
        boolean isFullScreen = qfAdEntity.getFull_screen() == 1;
        displayBottomLogo(isFullScreen, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }

        // Content type 1 marks a cloud ad, which supplies its own tag text; other ads get a fixed
        // label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // Milliseconds: time 0 gives 3000, time 5000 stays 5000.
        show_time = (qfAdEntity.getTime() != 0) ? qfAdEntity.getTime() : 3000;
        String watchAdBtnText = qfAdEntity.getButton_tip();
        if (StringUtils2.isEmpty(watchAdBtnText)) {
            watchAdBtnText = "点击立刻观看";
        }
        if (watchAdBtnText.length() > MAX_WATCH_AD_LENGTH) {
            watchAdBtnText = watchAdBtnText.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(watchAdBtnText);
        lightningConstraintLayout.startLightning();
        // Length in milliseconds of the load-timeout timer; 0 or less starts no timer.
        final int time_skip = qfAdEntity.getTime_skip();
        // Pass type 0 shows the skip button; any other value hides it.
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(VISIBLE);
        } else {
            btn_pass.setVisibility(GONE);
        }
        //视频加载
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            // Attachment type 2 plays the first attachment as video, so the image is hidden and
            // the mute toggle shown.
            img_start.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(VISIBLE);
            // The player is set up only while it is not already started, so a repeated call does
            // not restart playback.
            if (null != videoView && mPlayerState != IPlayer.started) {

                UrlSource urlSource = new UrlSource();
                urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());
                PlayerManager playerManager = PlayerManager.INSTANCE;
                playerManager.setup(AppContext.getCurrentActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int newState) {
                        // Once the video is prepared the load timeout is cancelled, leaving
                        // MyCountDownTimer to end the ad.
                        if (newState == IPlayer.prepared) {
                            if (timeSkipCountDownTimer != null) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                        }
                        mPlayerState = newState;
                    }
                });
                playerManager.play(urlSource);
                // is_mute 1 mutes the player, while a checked box means sound on, so the box is
                // set to the inverse.
                videoView.setMute(qfAdEntity.getIs_mute() == 1 ? true : false);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0 ? true : false);
                // Started after play(): if the video does not reach prepared within time_skip ms,
                // the timer's onFinish ends the ad.
                if (time_skip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else if (qfAdEntity.getAdContentType() == 0) { //其余状况皆为图片
            img_start.setVisibility(VISIBLE);
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(GONE);
            //图片加载
            setSdvAttribute(qfAdEntity, img_start, false, time_skip);
        } else {
            img_start.setVisibility(GONE);
            fl_layout.setVisibility(GONE);
            sdvCloudAd.setVisibility(VISIBLE);
            // Click area 1 sends the cloud click report from the bar; otherwise the image itself
            // reports the click.
            if (qfAdEntity.getStart_ad_click_area() == 1) {
                lightningConstraintLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdUtils.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
            } else {
                sdvCloudAd.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdUtils.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
            }
            setSdvAttribute(qfAdEntity, sdvCloudAd, true, time_skip);
        }

        // Click area 1 makes the bar the tap target for opening the ad; otherwise the whole frame
        // is.
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            //设置监听
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }
        // The display countdown starts now, without waiting for the media to load.
        startTimer();
    }

    /**
     * Hides the video controls, starts the load timeout, and loads the first attachment with a 300
     * ms crossfade, transparent placeholder and error, and center crop; the listener stops the
     * timeout when the load ends.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int time_skip) {
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (time_skip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
            timeSkipCountDownTimer.start();
        }

        Glide.with(sdv).load(Uri.parse(qfAdEntity.getAttach().get(0).getUrl() + ""))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .centerCrop()
                .listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust))
                .into(sdv);
    }

    /**
     * Picks one own ad at random. Otherwise it falls back to the cloud ad if it has a non-zero id,
     * then to GDT if enabled. If none applies, nothing is shown and next() is called.
     */
    private void showRandomAd(List<QfAdEntity> ads) {
        Random random = new Random();
        // showAd passes at most one entry, so the random pick returns that entry when the list is
        // non-empty.
        if (ads.size() > 0) {
            //其中拿到的一个
            qfAdEntity = ads.get(random.nextInt(ads.size()));
        }
        if (qfAdEntity != null) {
            // Own ads draw in fl_layout and cloud ads in sdvCloudAd, so each branch shows its own
            // container and hides the other.
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            fl_layout.setVisibility(View.INVISIBLE);
            sdvCloudAd.setVisibility(View.VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            boolean isFullscreen = gtdAdEntity.getFull_screen() == 1;
            displayBottomLogo(isFullscreen, null);
            // The timeout is in seconds and converted to ms: 5 gives 5000, and 0 falls back to
            // 3000.
            int fetchDelay = (gtdAdEntity.getTimeout() != 0) ? gtdAdEntity.getTimeout() * 1000 : 3000;
            tvAdTag.setVisibility(View.GONE);
            // The frame is cleared for the SDK to draw its splash into, and the skip button stays
            // hidden until the SDK handles it.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(View.INVISIBLE);
            AdLoader.showSmartAd(AppContext.getCurrentActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new SplashAdListener() {
                @Override
                public void onADDismissed() {
                    next();
                }

                @Override
                public void onADTick(long l) {
                    // Rounds to whole seconds with a floor of 1: 2400 ms shows 2s, and 300 ms
                    // rounds to 0 but shows 1s.
                    int second = Math.max(1, Math.round(l / 1000f));
                    btn_pass.setText(String.format("跳过 %ds", second));
                }

                @Override
                public void onNoAD() {
                    next();
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onClick() {
                    UmengEventTracker.trackAdClickWithSource(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                    UmengEventTracker.trackAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onClose() {
                }
            }, fetchDelay);
        } else {
            // Posted, since showAd's caller sets the callback after showAd returns.
            post(new Runnable() {
                @Override
                public void run() {
                    next();
                }
            });
        }
    }

    /**
     * Wires the skip button to stop both timers and continue, then restarts the display countdown;
     * show_time 3000 ticks once a second and shows 3s, 2s, 1s before finishing.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                next();
            }
        });
        // Cancels any earlier countdown so two cannot run and both call jumpMainTab.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();

    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * next() ends the ad flow; gotoWebView() follows a click that opened the ad's target and comes
     * just before next().
     */
    public interface CallBack {
        void next();

        void gotoWebView();
    }

    /**
     * Type 500 is an own ad kept only if it is within its time window and has a first attachment
     * with a URL; 501 stores GDT settings; 510 with a position loads a cloud ad asynchronously.
     * Every other path calls showRandomAd at once.
     */
    public void showAd(ModuleItemEntity adItem) {
        boolean hasQfAd = false;
        List<QfAdEntity> qfAds = new ArrayList<>();
        switch (adItem.getType()) {
            case 500:
                hasQfAd = false;
                QfAdEntity qfAdEntity = JsonUtils.toObject(adItem.getData(), QfAdEntity.class);
                if (qfAdEntity != null && LogFileHelper.isInTimeRange(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())
                        && null != qfAdEntity.getAttach()
                        && qfAdEntity.getAttach().size() > 0
                        && qfAdEntity.getAttach().get(0) != null
                        && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                    qfAds.add(qfAdEntity);
                }
                break;
            case 501:
                hasQfAd = false;
                gtdAdEntity = JsonUtils.toObject(adItem.getData(), GdtAdEntity.class);
                break;
            case 510:
                SmartCloudAdEntity smartCloudAdEntity = JsonUtils.toObject(adItem.getData(), SmartCloudAdEntity.class);
                // the ad is shown from the load callbacks, not right away
                hasQfAd = smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0;
                //判断是否配置了位置，无位置id直接随机展示自己或者广点通
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    // Each listener outcome ends in showRandomAd; qfAds is empty in this branch.
                    CloudAdUtils.INSTANCE.loadAdContent(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.AdLoadListener() {

                        @Override
                        public void update(@Nullable AdContentEntity item) {
                            // Items with image show type 0 are ignored and leave cloudAdEntity
                            // unset.
                            if (item != null && item.getImg_show_type() != 0) {
                                cloudAdEntity = CloudAdUtils.INSTANCE.convertToQfAd(smartCloudAdEntity, item);
                                if (cloudAdEntity != null) {
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(qfAds);
                        }

                        @Override
                        public void loadFail() {
                            showRandomAd(qfAds);
                        }

                        @Override
                        public void loadEmpty() {
                            // With nothing to show from the cloud, GDT is also ruled out for this
                            // pick.
                            gtdAdEntity = null;
                            showRandomAd(qfAds);
                        }
                    });
                }
                break;
            default:
                hasQfAd = false;
                break;
        }

        // Skipped for a positioned cloud ad, since the load callbacks call showRandomAd
        // themselves.
        if (!hasQfAd) {
            showRandomAd(qfAds);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pauses only a visible video that is playing.
        if (videoView.getVisibility() == VISIBLE && mPlayerState == IPlayer.started) {
            videoView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Stops the display countdown and the bar animation when the activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Resets the shared player only if this view's player has reported a state.
        if (videoView.getVisibility() == VISIBLE && mPlayerState != -2) {
            PlayerManager.INSTANCE.reset();
        }

        // Stops the display countdown so it cannot call jumpMainTab while the activity is stopped.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

    }

    /**
     * Display countdown: each tick updates the skip label with the seconds left, and finishing
     * ends the ad.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 定时完成
         */
        @Override
        public void onFinish() {
            btn_pass.setText("跳过");
            // Clears the field so later cancel checks see no timer.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();

        }

        /**
         * 定时过程
         *
         * @param millisUntilFinished 剩余的毫秒数
         */
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds up: 2500 ms left gives ceil(2.5) = 3, shown as 3s.
                int second = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                btn_pass.setText("跳过 " + second + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Load timeout: if not cancelled by a video prepare or image load, finishing stops the display
     * countdown and ends the ad early; ticks do nothing.
     */
    public class TimeSkipCountDownTimer extends CountDownTimer {
        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 定时完成
         */
        @Override
        public void onFinish() {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        /**
         * 定时过程
         *
         * @param millisUntilFinished 剩余的毫秒数
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }

    }

    /**
     * Glide listener that stops the load timeout when the image loads or fails; on success it sets
     * skip-button visibility and adjusts the height for cloud images.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {

        private QfAdEntity qfAdEntity;
        private ImageView sdv;
        private boolean isNeedAdjust;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Returning false lets Glide put the error drawable into the view as usual.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(VISIBLE);
            } else {
                btn_pass.setVisibility(GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            // Returning false lets Glide set the loaded drawable into the view itself.
            return false;
        }
    }
}
