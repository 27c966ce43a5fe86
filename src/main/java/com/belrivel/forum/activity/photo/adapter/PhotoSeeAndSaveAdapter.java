/*
 * Pager adapter for a full-screen attachment viewer, where each page is either a zoomable photo or
 * a video shown under a cover image. instantiateItem picks the page type by whether the entity has
 * a video URL, and records the view by position so destroyItem can remove it. Playback runs
 * through startVideo, then downloadAndPlay, which downloads remote URLs first, then playVideoPath
 * on the UI thread. VideoStopCallback, CoverRestoreRunnable and CoverClickListener restore the
 * cover and play button when playback stops. Taps on either page type finish the host activity,
 * and long presses offer saving.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.R;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;
import com.belrivel.forum.wedgit.listVideo.widget.CircleProgressView;
import com.belrivel.forum.wedgit.listVideo.widget.TextureVideoView;
import com.qianfanyun.base.entity.AttachesEntity;

import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.uri.UriParser;
import app.dialog2.ImageSaver;
import app.dialog2.VideoSaveDialog;
import lib.app.common.photo.listener.FileReadyListener;
import lib.app.common.photo.listener.OnTapListener;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import app.video.download.DownloadCallback;
import app.video.download.VideoDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public class PhotoSeeAndSaveAdapter extends PagerAdapter {
    private final Activity activity;
    private final Context context;
    private final List<AttachesEntity> items = new ArrayList<>();
    /**
     * Page views keyed by adapter position; instantiateItem puts them in and destroyItem takes
     * them out.
     */
    private final SparseArray<View> views;
    private final Drawable placeholderDrawable;
    private final Drawable blackDrawable;
    private final ImageSaver photoSaver;
    private final VideoSaveDialog actionDialog;
    private final Handler handler;
    /**
     * Video URL to start playing as soon as its page is built. It is cleared after the first
     * match, so if the pager builds that page again it shows a play button instead.
     */
    private String currentVideoUrl;

    public PhotoSeeAndSaveAdapter(Context context, Activity activity, Handler handler, String currentVideoUrl) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
        this.currentVideoUrl = currentVideoUrl;
        views = new SparseArray<>();
        placeholderDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
        photoSaver = new ImageSaver(context);
        actionDialog = new VideoSaveDialog(context);
    }

    /**
     * These static accessors let VideoStopCallback reach the host activity and CoverClickListener
     * reach the private startVideo.
     */
    public static Activity getActivity(PhotoSeeAndSaveAdapter adapter) {
        return adapter.activity;
    }

    public static void playVideo(PhotoSeeAndSaveAdapter adapter, TextureVideoView videoView, CircleProgressView progressView,
            RelativeLayout rootLayout, AttachesEntity entity, ImageView playButton) {
        adapter.startVideo(videoView, progressView, rootLayout, entity, playButton);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is found by position rather than through the object argument; both are the same
        // view, because instantiateItem returns what it stores.
        View view = views.get(position);
        views.remove(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Appends without checking for duplicates, so the same entity added twice gives two pages;
     * notifyDataSetChanged makes the pager read getCount again.
     */
    public void addEntities(List<AttachesEntity> entities) {
        items.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        AttachesEntity entity = items.get(position);
        final String rawUrl = entity.getBig_url();
        // An empty video URL means a photo page built from the big URL. Any other value makes a
        // video page, which also uses the big URL as its cover.
        if (StringUtils2.isEmpty(entity.getVideo_url())) {
            view = createPhotoView(rawUrl);
        } else {
            try {
                view = createVideoView(entity);
            } catch (Exception igone) {
                igone.printStackTrace();
            }
        }
        views.put(position, view);
        // -1 is MATCH_PARENT for both width and height, so every page fills the pager.
        container.addView(view, -1, -1);
        return view;
    }

    private View createPhotoView(String rawUrl) {
        final PhotoImageView photoView = new PhotoImageView(context);
        photoView.loadWithSpinner(rawUrl);
        // A tap on the photo, or outside it, closes the viewer.
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                activity.finish();
            }
        });
        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                activity.finish();
            }
        });

        // The long-press save is set up only once the image file is ready, so a long press before
        // loading completes never reaches photoSaver. savePath is the path this listener reports
        // for the loaded file.
        photoView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, final String savePath) {
                photoView.setOnImageLongClickListener(new PhotoImageView.ImageLongPressListener() {
                    @Override
                    public void onLongPress() {
                        photoSaver.loadImageFile(savePath);
                    }
                });
            }
        });
        return photoView;
    }

    private View createVideoView(AttachesEntity entity) {
        // Inflated with a null parent, so the root gets its size only when instantiateItem adds it
        // to the pager.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_see_save_video, null);
        final TextureVideoView videoView = view.findViewById(R.id.videoview_display);
        final ImageView coverView = view.findViewById(R.id.sdv_cover);
        final CircleProgressView progressView = view.findViewById(R.id.circleProgressView);
        final RelativeLayout rootLayout = view.findViewById(R.id.rl_root);
        final ImageView playButton = view.findViewById(R.id.imv_play);
        // Until playVideoPath replaces it, a tap anywhere on the page closes the viewer.
        rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public boolean onInfo(final MediaPlayer mp, int what, int extra) {
                // When the first video frame renders, the cover fades out over 500 ms and is then
                // hidden. The visibility check stops later rendering-start events from repeating
                // the fade once the cover is gone.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (coverView.getVisibility() == View.VISIBLE) {
                        Logger.info("ready to start");
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                        alphaAnimation.setDuration(500);
                        coverView.startAnimation(alphaAnimation);
                        coverView.setVisibility(View.INVISIBLE);
                    }
                }
                return false;
            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, final int percent) {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                Logger.info("onCompletion");
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Shows a short toast containing the MediaPlayer error code held in what.
                Toast.makeText(context, "播放出错，错误码 " + what, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onPrepared(final MediaPlayer mp) {
                // Below KitKat the same cover fade is also scheduled here, 200 ms after the player
                // is prepared.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Logger.info("ready to start");
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                            alphaAnimation.setDuration(500);
                            coverView.startAnimation(alphaAnimation);
                            coverView.setVisibility(View.INVISIBLE);
                        }
                    }, 200);

                }
            }
        });
        // The cover is sized with the same aspect fit that fitVideoView later applies to the
        // video, so both fill the same box.
        fitPhotoView(entity, coverView);
        String rawPhotoUrl = entity.getBig_url();
        // Without a big URL the cover keeps its layout visibility, and VideoStopCallback later
        // skips restoring it.
        if (!StringUtils2.isEmpty(rawPhotoUrl)) {
            coverView.setImageURI(UriParser.parse(context, rawPhotoUrl));
            coverView.setVisibility(View.VISIBLE);
        }
        // Only the page whose video URL matches currentVideoUrl plays automatically. Clearing the
        // field afterwards limits this to once per adapter, so a rebuilt page waits for a tap.
        if (!StringUtils2.isEmpty(currentVideoUrl) && entity.getVideo_url().equals(currentVideoUrl)) {
            playButton.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            startVideo(videoView, progressView, rootLayout, entity, playButton);
            currentVideoUrl = "";
        } else {
            playButton.setVisibility(View.VISIBLE);
            // The manual path shows the progress ring before startVideo, so download progress is
            // visible from the start.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressView.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    startVideo(videoView, progressView, rootLayout, entity, playButton);
                }
            });
        }
        // The stop callback carries this page's views, so the cover and play button can be rebuilt
        // after playback ends.
        videoView.setVideoPlayStopCallback(new VideoStopCallback(this, entity, coverView, playButton, videoView, progressView, rootLayout));
        videoView.setVideoPlayStartCallback(new TextureVideoView.VideoPlayStartCallback() {
            @Override
            public void onStartCallback() {
                // Posted through runOnUiThread, so the button change happens on the UI thread
                // whichever thread reports the start.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playButton.setVisibility(View.GONE);
                    }
                });
            }
        });
        return view;
    }

    private void startVideo(TextureVideoView videoView, CircleProgressView progressView, RelativeLayout rootLayout, AttachesEntity entity, ImageView playButton) {
        // Sends the caller-supplied handler a message with what set to 1 and the video view as
        // obj, before loading begins.
        Message message = new Message();
        message.what = 1;
        message.obj = videoView;
        handler.sendMessage(message);
        downloadAndPlay(videoView, progressView, rootLayout, entity, playButton);
    }

    private void downloadAndPlay(TextureVideoView videoView, CircleProgressView progressView, RelativeLayout rootLayout, AttachesEntity entity, ImageView playButton) {
        // Any URL starting with "http", https included, is downloaded first and played from the
        // saved file. Every other value goes straight to the video view as a path.
        if (entity.getVideo_url().startsWith("http")) {
            VideoDownloader.getInstance().download(entity.getVideo_url(), new DownloadCallback() {

                @Override
                public void onDownloadSuccess(String savePath) {
                    playDownloadedVideo(savePath, videoView, progressView, rootLayout, entity, playButton);
                }

                @Override
                public void onDownloadProgress(final long rate, final long sizeAll, boolean isComplete) {
                    // Progress is posted to the view so the ring updates on the UI thread. The
                    // fraction is rate over sizeAll: for example, 2,500,000 of 10,000,000 bytes
                    // gives 0.25.
                    progressView.post(new Runnable() {
                        @Override
                        public void run() {
                            progressView.setProgress(rate * 1f / sizeAll);
                            Logger.debug("progress>>>" + rate * 1f / sizeAll);
                        }
                    });
                }

                @Override
                public void onDownloadFailure(String msg) {
                    // A failed download closes the whole viewer, not only this page.
                    activity.finish();
                }

                @Override
                public void onStartDownload(okhttp3.Call call) {

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            playVideoPath(entity.getVideo_url(), videoView, progressView, rootLayout, entity, playButton);
        }

    }

    private void playDownloadedVideo(String savePath, final TextureVideoView videoView, final CircleProgressView progressView, final RelativeLayout rootLayout, final AttachesEntity entity, final ImageView playButton) {
        // A downloaded file is played exactly like a local path.
        playVideoPath(savePath, videoView, progressView, rootLayout, entity, playButton);
    }

    private void playVideoPath(final String savePath, final TextureVideoView videoView, final CircleProgressView progressView, final RelativeLayout rootLayout, final AttachesEntity entity, final ImageView playButton) {
        // Everything below touches views, so it goes through runOnUiThread, which lets download
        // callbacks call this method from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The video box is fitted before the path is set. The progress ring is hidden
                // because loading has finished by this point.
                fitVideoView(entity, videoView);
                progressView.setVisibility(View.GONE);
                videoView.setVideoPath(savePath);
                videoView.play();
                if (playButton != null) {
                    playButton.setVisibility(View.GONE);
                }
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
                // The save dialog is armed only after a playable path exists. A long press shows
                // it, and returning true consumes the long click so the tap does not also fire.
                actionDialog.setVideoPath(savePath);
                rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        actionDialog.show();
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches it.
        return view == object;
    }


    /**
     * Scales the attachment's size to fit the screen while keeping its aspect ratio. When the
     * content is proportionally taller than the screen, height takes the full screen height and
     * width shrinks; otherwise width takes the full screen width. On a 1080x1920 screen, a
     * 1000x500 image becomes 1080x540, and a 500x2000 image becomes 480x1920.
     */
    private void fitPhotoView(AttachesEntity entity, View view) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics, available from API 17, reports the full display including system
        // decorations; getMetrics, used below that, may leave them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        int width = entity.getWidth();
        int height = entity.getHeight();
        // A zero width or height falls back to the screen size, which fits exactly and avoids
        // dividing by zero.
        if (height == 0 || width == 0) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        int fitWidth = dm.widthPixels;
        int fitHeight = dm.heightPixels;
        if (height * 1f / width > dm.heightPixels * 1f / dm.widthPixels) {
            fitWidth = (int) (width * 1f * fitHeight / height);
        } else {
            fitHeight = (int) (height * 1f * fitWidth / width);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = fitWidth;
        layoutParams.height = fitHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same aspect fit as fitPhotoView, including the zero-size fallback to the screen size.
     */
    private void fitVideoView(AttachesEntity entity, TextureVideoView videoview) {
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        int width = entity.getWidth();
        int height = entity.getHeight();
        if (height == 0 || width == 0) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        int fitWidth = dm.widthPixels;
        int fitHeight = dm.heightPixels;
        if (height * 1f / width > dm.heightPixels * 1f / dm.widthPixels) {
            fitWidth = (int) (width * 1f * fitHeight / height);
        } else {
            fitHeight = (int) (height * 1f * fitWidth / width);
        }
        ViewGroup.LayoutParams layoutParams = videoview.getLayoutParams();
        layoutParams.width = fitWidth;
        layoutParams.height = fitHeight;
        // Logs the resource display width beside the fitted size; it can differ from the real
        // metrics used above when system bars take up space.
        Logger.info("screen width:" + context.getResources().getDisplayMetrics().widthPixels);
        Logger.info("video width:" + layoutParams.width);
        Logger.info("video height:" + layoutParams.height);
        videoview.setLayoutParams(layoutParams);
    }
}
