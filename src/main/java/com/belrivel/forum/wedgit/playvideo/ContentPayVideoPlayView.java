/*
 * Plays a paid or free video inside an inflated player layout through the shared PlayerManager,
 * with a trial mode for unpaid content. bindData stores the video info and module id, then
 * updatePayState decides needPay and allowFullPlay, wires the player listeners and source,
 * registers this view as a lifecycle observer and sets up the trial controls. Starting playback
 * always goes through checkMobileDataDialog, which either asks before using mobile data or calls
 * showLoadingState. A purchase runs a login check, order creation and the pay screen, and a
 * successful result reloads the video with loadVideoData, which ends in bindData again. Full
 * screen moves contentView between this view and the activity's content frame, and the lifecycle
 * callbacks release or rebuild the shared player depending on playerState and whether it renders
 * into this videoView.
 */
package com.belrivel.forum.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.entity.infoflowmodule.ContentPayVideoInfo;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowVideoEntity;
import com.belrivel.forum.entity.infoflowmodule.VideoPayRead;
import com.belrivel.forum.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import app.api.VideoApi;
import app.api2.PaymentApi;
import app.audio.PlayerManager;
import app.common.DataCallback;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.callback.ApiCallback;
import app.router.AppNavigator.PayNavigator;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util.NetworkStatusUtil;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.log.LogFileHelper;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import retrofit2.Call;

/**
 * 长视频播放页面
 */
public class ContentPayVideoPlayView extends LinearLayout implements LifecycleObserver {

    public View contentView;
    public RelativeLayout seekLayout, afterTryWatchLayout;
    public LinearLayout tryWatchLayout, tryAgainLayout, topTryWatchLayout;
    public ImageView coverImage, previewCoverImage, landscapeButton;
    public ImageView playButton;
    public AppCompatSeekBar seekBar;
    public AliyunRenderView videoView;
    public ProgressBar progressBar;
    public Context context;

    public TextView watchTimeText, hasBuyText, payText, durationText, buyReadText;
    public Custom2btnDialog dialog;
    public ContentPayVideoInfo videoInfo;
    /**
     * Last state from the player's state listener: 1 shows the progress bar, 3 is treated as
     * playing, and 4 is checked in onResume.
     */
    public int playerState;
    public String moduleId;
    /**
     * Last position from CurrentPosition info events; onResume seeks back to it after rebuilding
     * the player.
     */
    public long currentPosition;

    /**
     * True while contentView is a child of this view, false while it sits in the activity's
     * content frame.
     */
    public boolean isInline = true;  //是否是inline模式
    public boolean needPay = false; //内容没付费
    /**
     * Set only between start and stop of a touch drag on the seek bar; only then do progress
     * changes seek the player.
     */
    public boolean isSeeking = false; //进度条是否拖动
    /**
     * Always the inverse of needPay after updatePayState, and passed to PlayerManager.setup in
     * initPlayer.
     */
    public boolean allowFullPlay = false;//是否可以播放完整视频

    public ContentPayVideoPlayView(Context context) {
        super(context);
        initViews(context);
    }

    public ContentPayVideoPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContentPayVideoPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflated without attaching so the same contentView can be added here and later moved
        // into the activity content frame for full screen.
        contentView = LayoutInflater.from(context).inflate(R.layout.wedgit_video_play, this, false);
        videoView = contentView.findViewById(R.id.videoView);
        playButton = contentView.findViewById(R.id.iv_play);
        topTryWatchLayout = contentView.findViewById(R.id.ll_top_try_watch);
        progressBar = contentView.findViewById(R.id.progress_view);
        tryWatchLayout = contentView.findViewById(R.id.ll_wait_try_watch);
        tryAgainLayout = contentView.findViewById(R.id.ll_try_watch_again);
        afterTryWatchLayout = contentView.findViewById(R.id.rl_after_try_watch);
        watchTimeText = contentView.findViewById(R.id.tv_watch_time);
        hasBuyText = contentView.findViewById(R.id.tv_has_buy);
        payText = contentView.findViewById(R.id.tv_pay);
        durationText = contentView.findViewById(R.id.durationTv_video_fullscreen);
        buyReadText = contentView.findViewById(R.id.tv_buy_read);
        seekLayout = contentView.findViewById(R.id.rl_seek_video_fullscreen);
        landscapeButton = contentView.findViewById(R.id.land_video_fullscreen);
        coverImage = contentView.findViewById(R.id.video_cover);
        previewCoverImage = contentView.findViewById(R.id.video_cover_gaoshi);
        seekBar = contentView.findViewById(R.id.seek_video_fullscreen);
        // Rotates the current activity, not this view's context, and toggles full screen according
        // to isInline.
        landscapeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (isInline) {
                    AppContext.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    enterFullScreen();
                } else {
                    AppContext.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                }
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentView, layoutParams);

    }

    //加载pay提示text
    private void updatePayState() {
        // needPay is true only when pay reading is enabled (1) and can_read is not 1. For example,
        // enable 1 and can_read 0 gives needPay true and allowFullPlay false, while enable 0 gives
        // needPay false whatever can_read is.
        VideoPayRead pay_read = videoInfo.getPay_read();
        if (pay_read.getPay_read_enable() == 1) {
            if (pay_read.getCan_read() == 1) {
                //已经付费？
                needPay = false;
            } else {
                needPay = true;
            }
        } else {
            needPay = false;
        }
        if (needPay) {
            allowFullPlay = false;
        } else {
            allowFullPlay = true;
        }
        // Must run after allowFullPlay is set, because initPlayer hands it to PlayerManager.setup.
        // The cast requires the current activity to be an AppCompatActivity.
        initPlayer();
        ((AppCompatActivity) AppContext.getCurrentActivity())
                .getLifecycle()
                .addObserver(this);
        ImageLoader.INSTANCE.loadUrlWithOptions(coverImage, videoInfo.getAttach().getOrigin_url(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        // Either starts playback or shows the mobile data prompt first.
        checkMobileDataDialog();
        if (needPay) {
            hasBuyText.setText(pay_read.getBuy_num() + "人已购买");
            payText.setText(pay_read.getPay_read_fee() + "元解锁内容");
            payText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    buyContent();
                }
            });
            tryWatchLayout.setVisibility(View.VISIBLE);
            watchTimeText.setText("可试看" + pay_read.getFree_time_friendly() + "，");
            // The shared player is released and the play button shown before the purchase flow
            // starts, so the trial stops when the user chooses to buy.
            buyReadText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PlayerManager.INSTANCE.release();
                    playButton.setVisibility(View.VISIBLE);
                    buyContent();
                }
            });

        } else {
            tryWatchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A user who is not logged in is sent to LoginActivity and nothing else happens. Otherwise an
     * order is created for this video with type 8, and its order id opens the pay screen. Only
     * result code 9000 is acted on: can_read is set locally, the trial views are hidden, a visible
     * trial-end overlay is swapped for the seek bar, and the video is fetched again. Failures and
     * other return codes do nothing.
     */
    private void buyContent() {
        if (!UserManager.getInstance().isLogin()) {
            Intent otherIntent = new Intent(context, LoginActivity.class);
            context.startActivity(otherIntent);
            return;
        }
        ApiClient.getInstance().createApi(PaymentApi.class).readOrder(videoInfo.getId(), 8).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                int orderId = data.getData().getOrder_id();
                PayNavigator.openPay(context, orderId, new DataCallback<PayResultEvent>() {
                    @Override
                    public void getData(PayResultEvent backData) {
                        int resultCode = backData.getResultCode();
                        if (resultCode == 9000) {
                            Logger.print("支付成功更新页面");
                            videoInfo.getPay_read().setCan_read(1);
                            needPay = false;
                            tryWatchLayout.setVisibility(GONE);
                            if (afterTryWatchLayout.getVisibility() == View.VISIBLE) {
                                afterTryWatchLayout.setVisibility(View.GONE);
                                seekLayout.setVisibility(View.VISIBLE);
                            }
                            loadVideoData();
                        }
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> data, int code) {
            }

            @Override
            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable throwable, int flag) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * @param json   需要转换的json字符串JSONObject
     * @param tClass 指定转换的类
     * @param <T>    转换成为对象model所在的类
     * @return 返回转换后的Model
     */
    public static <T> T convertJson(Object json, Class tClass) {
        // The input must be a JSONObject. It is serialized and parsed again into tClass, and any
        // other type makes the cast fail and returns null.
        T model;
        try {
            model = (T) JSON.parseObject(((JSONObject) json).toJSONString(), tClass);
        } catch (ClassCastException e) {
            model = null;
        }
        return model;
    }

    private void initPlayer() {
        videoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        videoView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Logger.print("onError================= width" + errorInfo.toString());
                //播放器错误事件发生时，会回调这个方法
            }
        });
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        // When the video ends on paid content that has free seconds and is still unpaid, the end
        // is treated as the end of the trial: the player is released, a blurred cover and the
        // after-trial overlay are shown, and the seek bar is hidden.
        videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                //播放完成时会回调这个方法
                if (videoInfo.getPay_read() != null && videoInfo.getPay_read().getFree_seconds() > 0 && needPay) {
                    //是付费内容，播放试看结束
                    PlayerManager.INSTANCE.release();
                    Glide.with(context)
                            .load(videoInfo.getAttach().getOrigin_url())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 8)))
                            .into(previewCoverImage);//设置高斯模糊
                    topTryWatchLayout.setVisibility(GONE);
                    afterTryWatchLayout.setVisibility(VISIBLE);
                    seekLayout.setVisibility(View.GONE);
                    afterTryWatchLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //拦截点击事件
                        }
                    });
                    // Try again restores the trial layout and seek bar, goes through the mobile
                    // data check to start playing, and rewinds both the player and the seek bar to
                    // 0.
                    tryAgainLayout.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            afterTryWatchLayout.setVisibility(GONE);
                            topTryWatchLayout.setVisibility(View.VISIBLE);
                            seekLayout.setVisibility(View.VISIBLE);
                            playButton.setVisibility(View.GONE);
                            checkMobileDataDialog();
                            PlayerManager.INSTANCE.seekTo(0);
                            seekBar.setProgress(0);
                        }
                    });
                }

            }
        });

        //进度条改变监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The label always shows the formatted position and duration, but only a user drag
            // while isSeeking is set moves the player.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String position = LogFileHelper.formatTime(progress, "mm:ss");
                String duration = LogFileHelper.formatTime(videoView.getDuration(), "mm:ss");

                durationText.setText(position + "/" + duration);
                if (isSeeking && fromUser) {
                    videoView.seekTo(progress, IPlayer.SeekMode.Inaccurate);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
            }
        });

        // Setup runs before the source is set and receives allowFullPlay, so trial limits are
        // known before playback.
        PlayerManager.INSTANCE.setup(context, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, allowFullPlay);
        videoView.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                //获取视频宽度
                Logger.print("onVideoSizeChanged width" + width);
                Logger.print("onVideoSizeChanged hegith" + height);
            }
        });

        videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int playerState) {
                //播放器状态改变回调
                ContentPayVideoPlayView.this.playerState = playerState;
                // The progress bar shown on state 1 is hidden again at state 3, when the seek bar
                // is also revealed.
                if (playerState == 1) {//准备播放
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (ContentPayVideoPlayView.this.playerState == 3) {//播放中
                    progressBar.setVisibility(View.GONE);
                    seekLayout.setVisibility(View.VISIBLE);
                }
                Logger.print(videoInfo.getTitle() + "mPlayerState=============" + ContentPayVideoPlayView.this.playerState);
            }
        });

        videoView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                //播放信息回调
                InfoCode code = infoBean.getCode();
                InfoCode start = InfoCode.AutoPlayStart;
                // The seek bar only moves forward on position events. With progress at 5000 an
                // event of 4000 leaves it at 5000, and only LoopingStart resets it to 0.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    currentPosition = infoBean.getExtraValue();
                    if (currentPosition > seekBar.getProgress()) {
                        seekBar.setProgress((int) currentPosition);
                    }

                }
                if (infoBean.getCode() == InfoCode.LoopingStart) {
                    seekBar.setProgress(0);
                }
            }
        });
        // The seek bar's max is taken from the player's duration once the first frame renders, so
        // progress uses the same units as the position events and seekTo.
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                //显示帧开始渲染
                seekLayout.setVisibility(View.VISIBLE);
                seekBar.setMax((int) videoView.getDuration());
                Logger.print("videoView.getDuration()" + videoView.getDuration());
            }
        });
        PlayerManager.INSTANCE.resumeRendering(true);
        UrlSource urlSource = new UrlSource();
        Logger.print("data.getAttach().getPlay_url()" + videoInfo.getAttach().getPlay_url());
        urlSource.setUri(videoInfo.getAttach().getPlay_url());

        // The autoplay flag is false here. showLoadingState sets the same source with true.
        PlayerManager.INSTANCE.playWithAutoPlay(urlSource, false);
        // Tapping the video while in state 3 releases the player and shows the play button. In any
        // other state the tap goes through the mobile data check to start playing.
        videoView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (playerState == 3) {
                    PlayerManager.INSTANCE.release();
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    checkMobileDataDialog();
                }

            }
        });


    }

    /**
     * Hides the cover and play button and shows the progress bar until the state listener sees
     * state 3.
     */
    private void showLoadingState() {
        coverImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        // Starts the shared player on this video's source.
        PlayerManager.INSTANCE.resumeRendering(true);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoInfo.getAttach().getPlay_url());
        PlayerManager.INSTANCE.playWithAutoPlay(urlSource, true);
    }

    /**
     * Unwraps ContextWrapper base contexts recursively until an Activity is found, and returns
     * null for a null context or one that is neither kind.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * The prompt appears only on a mobile network when the app-wide play-anyway flag is off, with
     * the cover and play button shown meanwhile. The dialog is built once through showInfo, and
     * later calls reuse it, showing it only when it is hidden. Confirm sets the flag so later
     * checks play directly, while cancel clears it.
     */
    private void checkMobileDataDialog() {
        //非wifi环境
        if (NetworkStatusUtil.isMobileNetwork() && !MyApplication.getPlayVideoAnyway()) {
            coverImage.setVisibility(VISIBLE);
            progressBar.setVisibility(View.GONE);
            playButton.setVisibility(VISIBLE);
            if (dialog == null) {
                dialog = new Custom2btnDialog(context);
                dialog.showInfo("当前为非wifi环境，是否使用流量继续观看视频", "继续播放", "暂停播放");

                dialog.getCancelView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.setPlayVideoAnyway(false);
                        dialog.dismiss();
                    }
                });
                dialog.getConfirmView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.setPlayVideoAnyway(true);
                        showLoadingState();
                        dialog.dismiss();

                    }
                });
            } else {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            showLoadingState();
        }
    }

    /**
     * contentView is removed from its current parent before adding it to the content frame,
     * because a view that already has a parent cannot be added again. The parent is this view when
     * inline and the content frame otherwise.
     */
    public void enterFullScreen() {

        ViewGroup parentViewGroup = AppContext.getCurrentActivity().findViewById(android.R.id.content);
        if (isInline) {
            removeView(contentView);
        } else {
            parentViewGroup.removeView(contentView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentViewGroup.addView(contentView, params);
        isInline = false;
    }

    /**
     * Reverses enterFullScreen by moving contentView from the activity content frame back into
     * this view with match-parent size.
     */
    public void exitFullScreen() {

        ViewGroup contentViewGroup = AppContext.getCurrentActivity().findViewById(android.R.id.content);
        contentViewGroup.removeView(contentView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentView, params);
        isInline = true;
    }

    /**
     * Entry point for new data. Calling it again, as loadVideoData does after payment, reruns the
     * whole setup in updatePayState.
     */
    public void bindData(ContentPayVideoInfo videoInfo, String moduleId) {
        this.videoInfo = videoInfo;
        this.moduleId = moduleId;
        updatePayState();
    }

    /**
     * Fetches the module with page argument "0" and rebinds the first item of the first head
     * entry. An empty head or item list leaves the view unchanged, and failures are ignored.
     */
    public void loadVideoData() {
        ApiClient.getInstance().createApi(VideoApi.class).getVideoView(moduleId, "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                List<ModuleItemEntity> head = data.getData().getHead();
                if (head.size() > 0) {
                    InfoFlowVideoEntity videoEntity = convertJson(head.get(0).getData(), InfoFlowVideoEntity.class);
                    if (videoEntity.getItems().size() > 0) {
                        ContentPayVideoInfo videoInfo = videoEntity.getItems().get(0);
                        bindData(videoInfo, moduleId);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int flag) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * The shared player is reset on destroy unless the current activity is
     * PayContentVideoDetailActivity, so playback there is kept.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!(AppContext.getCurrentActivity() instanceof PayContentVideoDetailActivity)) {
            PlayerManager.INSTANCE.reset();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Releases only when playing and when the shared player still renders into this view, so
        // playback that another view owns is left alone.
        if (playerState == 3 && PlayerManager.INSTANCE.getRenderView() == videoView) {
            PlayerManager.INSTANCE.release();
            playButton.setVisibility(VISIBLE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Same check as onPause: release only when playing and when the shared player renders into
        // this view.
        if (playerState == 3 && PlayerManager.INSTANCE.getRenderView() == videoView) {
            PlayerManager.INSTANCE.release();
            playButton.setVisibility(VISIBLE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // On state 4 with no trial-end overlay showing: if another view took the shared player, it
        // is rebuilt here and seeks to the saved currentPosition. Otherwise only the mobile data
        // check runs before playback resumes.
        if (playerState == 4 && afterTryWatchLayout.getVisibility() == GONE) {
            if (PlayerManager.INSTANCE.getRenderView() != videoView) {
                initPlayer();
                checkMobileDataDialog();
                PlayerManager.INSTANCE.seekTo(currentPosition);
            } else {
                checkMobileDataDialog();
            }

        }
    }
}
