/*
 * Supplies the pages of a ViewPager that previews a list of attachments, showing each image in a
 * zoomable photo view and each video as a cover picture with a play button. Tapping play either
 * downloads the origin url through VideoDownloader and plays the local file, or hands the url
 * straight to the TextureVideoView. Both paths size the player to the screen the same way the
 * cover is sized. The field currentPlatView is the shared record of which video page last asked to
 * play, so a download that finishes after the user moved on is not played. stopPlayView lets the
 * host halt that video.
 */
package com.belrivel.forum.newforum.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.activity.ImagePreviewAndPingTuActivity;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;
import com.belrivel.forum.wedgit.listVideo.widget.CircleProgressView;
import com.belrivel.forum.wedgit.listVideo.widget.TextureVideoView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import app.util.AvatarImageLoader;
import app.video.download.DownloadCallback;
import app.video.download.VideoDownloader;
import app.util2.Logger;
import app.util2.StringUtils2;
import lib.app.common.photo.listener.FileReadyListener;
import lib.app.common.photo.listener.OnTapListener;
import okhttp3.Call;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {
    /**
     * The video view whose play was last requested; loadVideoPlay writes it, stopPlayView clears
     * it, and the download callback compares against it to decide whether a finished file may
     * still start playing.
     */
    public TextureVideoView currentPlatView;
    public ImagePreviewAndPingTuActivity activity;
    private final Context mContext;
    private final List<CommonAttachEntity> infos;
    /**
     * Page views keyed by pager position, added in instantiateItem and dropped in destroyItem, so
     * it holds only the pages the pager currently keeps alive.
     */
    private final SparseArray<View> mViewsArray;

    public PhotoPreviewAdapter(Context context, List<CommonAttachEntity> infos, ImagePreviewAndPingTuActivity activity) {
        mContext = context;
        this.infos = infos;
        this.activity = activity;
        this.mViewsArray = new SparseArray();
    }

    /**
     * Because no page ever reports a stable position, each notifyDataSetChanged makes the pager
     * destroy and rebuild every page through instantiateItem.
     */
    @Override
    public int getItemPosition(Object object) {
        // 返回-2，刷新viewpager
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    /**
     * The object passed in is the page view itself, as returned by instantiateItem, so it can be
     * removed from the container directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mViewsArray.remove(position);
        container.removeView((View) object);
    }

    /**
     * Builds an image page; the tap listener does nothing and the file-ready listener only logs,
     * so tapping an image has no effect here.
     */
    @NonNull
    private View getImageView(int i) {
        PhotoImageView view = new PhotoImageView(mContext);
        view.loadWithSpinner(infos.get(i).getUrl());
        view.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
            }
        });
        view.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, String s) {
                Logger.logInfo("onFileReady");
            }
        });
        return view;
    }

    /**
     * Picks the video or image layout by entry type, attaches the page at full container size and
     * returns the view itself as the page key, which is what isViewFromObject compares against.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View mView;
        if (infos.get(position).getType() == 2) {//视频
            mView = getVideoView(infos.get(position));
        } else {
            mView = getImageView(position);
        }

        mViewsArray.put(position, mView);
        container.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mViewsArray.get(position);
    }

    /**
     * Inflates the video page and wires its controls: the cover is sized and loaded from the
     * attachment's url, the play button starts loadVideoPlay, and the player callbacks fade out
     * the cover once frames render and bring back the cover and play button when playback stops.
     */
    private View getVideoView(final CommonAttachEntity attachesEntity) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_see_save_video, null);
        final TextureVideoView videoView = view.findViewById(R.id.videoview_display);
        final ImageView sdvCover = view.findViewById(R.id.sdv_cover);
        final CircleProgressView circleProgressView = view.findViewById(R.id.circleProgressView);
        final RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        final ImageView imv_play = view.findViewById(R.id.imv_play);
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

            }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Logger.logInfo("onCompletion");
            }

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Toast.makeText(mContext, "播放出错，错误码 " + what, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // When the first video frame renders, the cover fades over 500 ms and is set
                // invisible; the visibility check keeps the fade from running again on later
                // rendering-start events.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (sdvCover.getVisibility() == View.VISIBLE) {
                        Logger.logInfo("ready to start");
                        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                        animation.setDuration(500);
                        sdvCover.startAnimation(animation);
                        sdvCover.setVisibility(View.INVISIBLE);
                    }
                }
                return false;
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // On SDK levels below KitKat the cover is instead faded 200 ms after preparation,
                // using the same 500 ms animation.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Logger.logInfo("ready to start");
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                            animation.setDuration(500);
                            sdvCover.startAnimation(animation);
                            sdvCover.setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }
        });
        // The cover is laid out at the aspect-fitted size before its image loads, so the picture
        // appears at the size the video will later take.
        setCoverSize(attachesEntity, sdvCover);
        AvatarImageLoader.instance.loadUrl(sdvCover, attachesEntity.getUrl());
        imv_play.setVisibility(View.VISIBLE);
        imv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress ring is shown and the play button hidden before loadVideoPlay
                // begins, since a download can take a while before any frame appears.
                circleProgressView.setVisibility(View.VISIBLE);
                imv_play.setVisibility(View.GONE);
                loadVideoPlay(videoView, circleProgressView, rlRoot, attachesEntity, imv_play);
            }
        });
        videoView.setVideoPlayStopCallback(new TextureVideoView.VideoPlayStopCallback() {
            @Override
            public void onStopCallback() {
                // Cover and play button come back only when the attachment has an origin url; the
                // replacement click listener restarts playback without showing the progress ring
                // again.
                if (!StringUtils2.isEmpty(attachesEntity.getOrigin_url())) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sdvCover.setVisibility(View.VISIBLE);
                                setCoverSize(attachesEntity, sdvCover);
                                imv_play.setVisibility(View.VISIBLE);
                                imv_play.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        imv_play.setVisibility(View.GONE);
                                        loadVideoPlay(videoView, circleProgressView, rlRoot, attachesEntity, imv_play);
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }
                    });
                }

            }
        });
        // Hiding the play button is posted to the UI thread through the activity, which lets this
        // callback run from any thread.
        videoView.setVideoPlayStartCallback(new TextureVideoView.VideoPlayStartCallback() {
            @Override
            public void onStartCallback() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imv_play.setVisibility(View.GONE);
                    }
                });

            }
        });
        return view;
    }

    /**
     * Records videoView as the current player, then plays the attachment's origin url: an address
     * starting with http is first downloaded by VideoDownloader and played from the local path it
     * returns, while any other value goes to the player unchanged.
     */
    final void loadVideoPlay(final TextureVideoView videoView, final CircleProgressView circleProgressView, RelativeLayout rlRoot, final CommonAttachEntity attachesEntity, final ImageView imv_play) {
        currentPlatView = videoView;
        // startsWith("http") matches both http and https; an empty origin url falls to the else
        // branch.
        if (!StringUtils2.isEmpty(attachesEntity.getOrigin_url()) && attachesEntity.getOrigin_url().startsWith("http")) {
            VideoDownloader.getInstance().download(attachesEntity.getOrigin_url(), new DownloadCallback() {
                @Override
                public void onStartDownload(Call call) {

                }

                @Override
                public void onDownloadSuccess(String path) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If another video has since called loadVideoPlay, or stopPlayView
                            // cleared the field, the downloaded file is not played; the ring is
                            // hidden and the play button shown again so the user can retry.
                            if (currentPlatView != videoView) {
                                circleProgressView.setVisibility(View.GONE);
                                if (imv_play != null) {
                                    imv_play.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            setVideoViewSize(attachesEntity, videoView);
                            circleProgressView.setVisibility(View.GONE);
                            videoView.setVideoPath(path);
                            videoView.startPlay();
                            currentPlatView = videoView;
                            if (imv_play != null) {
                                imv_play.setVisibility(View.GONE);
                            }
                        }
                    });

                }

                @Override
                public void onDownloadFailure(String message) {
                    // A failed download closes the whole preview activity rather than showing an
                    // error on the page.
                    activity.finish();
                }

                @Override
                public void onDownloadProgress(final long currentLength, final long contentLength, boolean done) {
                    circleProgressView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Progress is the fraction downloaded as a float, for example
                            // 2,500,000 of 10,000,000 bytes gives 0.25; it is posted through the
                            // view so the ring updates on the UI thread.
                            circleProgressView.setProgress(currentLength * 1.0f / contentLength);
                            Logger.logDebug("progress>>>" + currentLength * 1.0f / contentLength);
                        }
                    });

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // A non-http origin url is treated as a path the player can open directly, so sizing
            // and playback start at once without the progress ring.
            setVideoViewSize(attachesEntity, videoView);
            circleProgressView.setVisibility(View.GONE);
            videoView.setVideoPath(attachesEntity.getOrigin_url());
            videoView.startPlay();
            if (imv_play != null) {
                imv_play.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Scales the attachment's width and height to fit the screen's pixel size while keeping the
     * aspect ratio, then writes the result into the view's layout params. On a 1080 by 2340
     * screen, a 1920 by 1080 video is wider than the screen ratio and gets 1080 by 607. A 720 by
     * 2880 video is taller (ratio 4 against about 2.17) and gets 585 by 2340.
     */
    final void setCoverSize(CommonAttachEntity attachesEntity, View sdvCover) {
        int width;
        int height;
        int newWidth;
        int newHeight;
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        width = attachesEntity.getWidth();
        height = attachesEntity.getHeight();
        // A zero width or height falls back to the screen size, which avoids dividing by zero
        // below and makes the view fill the screen exactly.
        if (height == 0 || width == 0) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        int maxWidth = dm.widthPixels;
        int maxHeight = dm.heightPixels;
        // Height over width is compared with the screen's ratio: a relatively taller source is
        // pinned to full height, otherwise to full width, with the other side truncated to an int.
        if (height * 1f / width > maxHeight * 1f / maxWidth) {
            newWidth = (int) (maxHeight * 1f * width / height);
            newHeight = maxHeight;
        } else {
            newWidth = maxWidth;
            newHeight = (int) (maxWidth * 1f * height / width);
        }
        ViewGroup.LayoutParams layoutParams = sdvCover.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        sdvCover.setLayoutParams(layoutParams);

    }

    /**
     * Applies the same fit-to-screen arithmetic as setCoverSize to the player, so video and cover
     * occupy the same rectangle, and logs the screen width and the result size.
     */
    private void setVideoViewSize(CommonAttachEntity attachesEntity, TextureVideoView videoView) {
        int width;
        int height;
        int newWidth;
        int newHeight;
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        width = attachesEntity.getWidth();
        height = attachesEntity.getHeight();
        if (height == 0 || width == 0) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        int maxWidth = dm.widthPixels;
        int maxHeight = dm.heightPixels;
        if (height * 1f / width > maxHeight * 1f / maxWidth) {
            newWidth = (int) (maxHeight * 1f * width / height);
            newHeight = maxHeight;
        } else {
            newWidth = maxWidth;
            newHeight = (int) (maxWidth * 1f * height / width);
        }
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        Logger.logInfo("screen width:" + mContext.getResources().getDisplayMetrics().widthPixels);
        Logger.logInfo("video width:" + layoutParams.width);
        Logger.logInfo("video height:" + layoutParams.height);
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * Stops the current player, clears its path and drops the reference; with the field null, a
     * download still in flight shows its play button instead of starting playback.
     */
    public void stopPlayView() {
        if (currentPlatView != null) {
            currentPlatView.stopPlay();
            currentPlatView.setVideoPath(null);
            currentPlatView = null;
        }
    }
}
