/*
 * Plays a single video full screen with an optional cover image, through the shared PlayerManager
 * bound to an AliyunRenderView. init reads the path and flags from the intent extras, shows the
 * cover, wires the player listeners and starts playback. The start of rendering hides the cover,
 * and completion shows a replay icon. When the player reports an error for a path containing http,
 * the video is downloaded to a local file and played from there, which also enables a long-press
 * save dialog; other errors show a toast. Pause, resume and destroy are forwarded to the player.
 */
package com.belrivel.forum.activity.Pai;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import app.image.ImageLoader;
import app.audio.PlayerManager;
import app.video.download.DownloadCallback;
import app.video.download.VideoDownloader;
import app.util2.DialogUtils;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.dialog2.VideoSaveDialog;
import okhttp3.Call;

public class VideoPlayActivity extends BaseActivity implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    /**
     * When true, a tap on the root closes the screen; it is read from the clickback extra.
     */
    private boolean clickBackEnabled = true;
    private RelativeLayout rootLayout;//外层
    private ImageView coverImage;//封面图片
    private AliyunRenderView videoView;
    private String videoPath; //视频地址
    private String coverUrl; //封面图
    /**
     * Passed straight to PlayerManager.setup; the false initializer is always replaced in init,
     * where a missing extra yields true.
     */
    private boolean noLoop = false; //是否不循环播放视频
    private boolean needMute = false; //是否静音
    private boolean showLongClickDialog = true; //是否显示长按保存到本地dialog
    /**
     * Created only when showLongClickDialog is true, so it stays null otherwise.
     */
    private VideoSaveDialog dialog; //视频保存到本地Dialog
    private CircleProgressView progressView; //下载进度
    private ImageView playImage; //播放图片

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        setSlideBack();

        rootLayout = findViewById(R.id.rl_root);
        coverImage = findViewById(R.id.sdv_cover);
        progressView = findViewById(R.id.circleProgressView);
        playImage = findViewById(R.id.imv_play);
        // getExtras() is dereferenced without a check, so the launching intent must carry extras.
        videoPath = getIntent().getExtras().getString("video_path");
        coverUrl = getIntent().getExtras().getString("cover_url");
        showLongClickDialog = getIntent().getExtras().getBoolean("show_long_click_dialog", true);
        noLoop = getIntent().getExtras().getBoolean("no_loop", true);
        needMute = getIntent().getExtras().getBoolean("need_mute", false);
        clickBackEnabled = getIntent().getExtras().getBoolean("clickback", true);
        videoView = findViewById(R.id.videoview_display);

        // Listeners are attached before play starts so the first prepared, rendering and error
        // events are not missed.
        setupPlayerListeners();

        if (showLongClickDialog) {
            dialog = new VideoSaveDialog(mContext);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        if (!StringUtils2.isEmpty(coverUrl)) {
            coverImage.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrl(coverImage, coverUrl);
        } else {
            coverImage.setVisibility(View.GONE);
        }
        // Playback starts at once from the given path, which may be a remote URL or a local file;
        // if it fails, onError decides whether to download.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoPath);
        PlayerManager.INSTANCE.setup(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, noLoop);
        PlayerManager.INSTANCE.play(urlSource);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickBackEnabled) {
                    finish();
                }
            }
        });
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping play after completion hides the icon, seeks to the start and plays
                // the video again.
                playImage.setVisibility(View.GONE);
                PlayerManager.INSTANCE.seekTo(0);
                UrlSource replaySource = new UrlSource();
                replaySource.setUri(videoPath);
                // The player is set up again before the replay, with the same scale mode and loop
                // flag as the first play.
                PlayerManager.INSTANCE.setup(VideoPlayActivity.this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, noLoop);
                PlayerManager.INSTANCE.play(replaySource);
            }
        });
    }


    private void setupPlayerListeners() {
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The cover is hidden as soon as the first frame is drawn, so it does not cover
                // the playing video.
                coverImage.setVisibility(View.INVISIBLE);
            }
        });
        videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The replay icon appears at completion, and its click handler hides it again.
                playImage.setVisibility(View.VISIBLE);
            }
        });
        // Mute is applied only when requested; nothing here unmutes it later.
        if (needMute) {
            videoView.setMute(true); //静音
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing pauses the shared player, and resume starts it again; it is torn down at destroy.
        PlayerManager.INSTANCE.pause();
    }

    @Override
    public void onResume() {
        DialogUtils.onActivityResume(this);
        super.onResume();
        PlayerManager.INSTANCE.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerManager.INSTANCE.reset();

    }

    /**
     * Fallback used by onError for remote paths. It shows the cover and a progress ring, downloads
     * the whole file through VideoDownloader and then plays the saved copy.
     */
    private void downloadAndPlay() {
        //本地没有视频，下载然后播放
        if (!StringUtils2.isEmpty(coverUrl)) {
            coverImage.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrl(coverImage, coverUrl);
        } else {
            coverImage.setVisibility(View.GONE);
        }
        progressView.setVisibility(View.VISIBLE);
        VideoDownloader.getInstance().download(videoPath, new DownloadCallback() {
            @Override
            public void onStartDownload(Call baseDownloadTask) {

            }

            @Override
            public void onDownloadProgress(long soFarBytes, long totalBytes, boolean progress) {
                // Progress is posted to the view and the ratio is computed in float, e.g. 512 of
                // 2048 bytes gives 0.25.
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setProgress(soFarBytes * 1f / totalBytes);
                    }
                });
            }

            @Override
            public void onDownloadFailure(String errorMsg) {
                // A failed download closes the screen without a message.
                finish();
            }

            @Override
            public void onDownloadSuccess(String savePath) {
                // videoPath now points at the saved file, which the replay button will also use.
                videoPath = savePath;
                //正常播放视频
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(videoPath);
                        PlayerManager.INSTANCE.setup(VideoPlayActivity.this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, noLoop);
                        PlayerManager.INSTANCE.play(urlSource);
                        progressView.setVisibility(View.GONE);
                        // After a download a tap always closes the screen, regardless of the
                        // clickback extra.
                        rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        // This check matches the one that guards the dialog's creation in init, so
                        // dialog is non-null here.
                        if (showLongClickDialog) {
                            dialog.setVideoPath(savePath);
                            rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    dialog.show();
                                    // Returning true consumes the long press, so the tap does not
                                    // also fire and close the screen.
                                    return true;
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Any path containing http, including https, is treated as remote and retried by
        // downloading it; anything else is reported with the player's error code.
        if (videoPath.contains("http")) {
            downloadAndPlay();

        } else {
            Toast.makeText(mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepared() {
        // The delayed cover fade runs only below KitKat; on all versions the rendering-start
        // listener also hides the cover.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Logger.log("ready to start");
            if (coverImage.getVisibility() == View.VISIBLE) {
                // After 200 ms the cover fades from opaque to transparent over 500 ms and is
                // marked invisible.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation animation = new AlphaAnimation(1, 0);
                        animation.setDuration(500);
                        coverImage.startAnimation(animation);
                        coverImage.setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        }
    }
}
