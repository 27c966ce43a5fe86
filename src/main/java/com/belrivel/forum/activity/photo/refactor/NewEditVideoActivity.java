/*
 * Lets the user pick a segment of a local video, preview it, and trim it for upload. init reads
 * the FileEntity passed as the "video" extra. prepareVideo then measures the frame size on the
 * thread pool and, back on the UI thread, builds the player, the TwoSideSeekBar and a horizontal
 * strip of thumbnails whose frames are extracted into a cache directory as items are bound. The
 * seek bar's left mark is turned into a start time through the thumbnail item beneath it, and that
 * time drives both preview seeking and the trim. crop trims the chosen window, enforces the upload
 * size limit and passes the result to MediaUploader, while onDestroy tears down the player, the
 * cache and the pool.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.video.VideoImageEntity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.wangjing.utilslibrary.video.VideoUtils;

import app.photo.picker.MediaUploader;
import app.setting.base.AppSettings;
import app.runtime.AppConfig;
import app.util.NetworkStatusUtil;
import app.audio.PlayerManager;
import app.dialog.SingleButtonDialog;
import app.debug.DebugFunction;
import app.tools.core.file.DirUtils;
import app.util2.io.StreamUtil;
import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.util2.TaskExecutor;
import app.util2.Logger;
import app.net.url.media.BitmapSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as click listener for the commit and close buttons, which are wired only once preparation
 * has finished.
 */
public class NewEditVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;//显示缩略图的列表
    @BindView(R.id.seekBar)
    public TwoSideSeekBar seekBar;
    @BindView(R.id.videoView)
    public AliyunRenderView videoView;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    private ThumbAdapter thumbAdapter;
    private LinearLayoutManager layoutManager;//用于缩略图列表的管理
    private FileEntity videoEntity;
    /**
     * Set by onScrolled and cleared when scrolling goes idle; while true, onBindViewHolder queues
     * no frame extraction and queued tasks return early. onDestroy also sets it so pending tasks
     * bail out.
     */
    private boolean scrolling = false;//标记缩略图列表是否正在滑动
    private List<VideoImageEntity> thumbImages;//插入到recyclerView的数据
    private ProgressDialog progressDialog;
    /**
     * Shared by the one-off size probe in prepareVideo and every thumbnail extraction task; shut
     * down in onDestroy, after which onBindViewHolder stops submitting work.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(12);//开启线程池加载视频缩略图

    /**
     * Fallback size, overwritten by prepareVideo before initVideoPlayer reads these to size the
     * player view.
     */
    private int videoWidth = 300;//默认的视频尺寸为300*500
    private int videoHeight = 500;
    private int thumbWidth;
    private int thumbHeight;
    private String videoName;
    private String outputPath;
    /**
     * Holds the last state reported by the player's state listener; the seek bar's onPause
     * callback pauses playback only when this equals IPlayer.started.
     */
    private int playerState = -2;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Without a "video" extra the screen closes at once and prepareVideo never runs, so
        // videoEntity is non-null everywhere else.
        videoEntity = (FileEntity) getIntent().getSerializableExtra("video");
        if (videoEntity == null) {
            finish();
            return;
        }
        Logger.debug("file path====>" + videoEntity.getPath());
        // Created once here and reused by crop for its own progress display.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        prepareVideo();
        // Debug entry that reports the start time derived from the left mark and the seek bar's
        // crop time.
        addDebugFunction(new DebugFunction("获取裁剪时间") {
            @Override
            public String call() throws Exception {
                return "startTime-->" + getTimeAtX(seekBar.getLeftMarkPosition()) + "  cropTime-->" + (seekBar.getCropTime());
            }
        });
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);// 设置成亮色状态栏icon
    }

    /**
     * Shows a non-cancelable dialog until the video size is known, because the player layout
     * depends on it.
     */
    private void prepareVideo() {
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = VideoUtils.getVideoThumbnail(getContentResolver(), videoEntity.getVideoId());
                // 没有缩略图时按0处理，走下面的兜底逻辑
                videoWidth = bitmap != null ? bitmap.getWidth() : 0;
                videoHeight = bitmap != null ? bitmap.getHeight() : 0;

                // Size lookup falls through three steps: the media store thumbnail by video id,
                // then the first decoded frame, then the 300x500 default if either dimension is
                // still zero.
                if (videoWidth == 0 || videoHeight == 0) {
                    try {
                        Bitmap firstFrame = VideoUtils.getFirstFrame(videoEntity.getPath());
                        if (firstFrame != null) {
                            videoWidth = firstFrame.getWidth();
                            videoHeight = firstFrame.getHeight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        videoWidth = 300;
                        videoHeight = 500;
                    }
                }

                if (videoWidth == 0 || videoHeight == 0) {
                    videoWidth = 300;
                    videoHeight = 500;
                }
                // The order matters: initVideoPlayer sets videoName, which initThumbnails uses in
                // cache file names, and initSeekBar must run before initThumbnails because the
                // thumbnail count and frame times read the seek bar's durations. The click
                // listeners are attached only now, so crop cannot run before these exist.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initVideoPlayer();
                        initSeekBar();
                        initThumbnails();
                        btnCommit.setOnClickListener(NewEditVideoActivity.this);
                        rlFinish.setOnClickListener(NewEditVideoActivity.this);
                        progressDialog.dismiss();
                    }
                });
            }
        });

    }


    /**
     * Wires the trim bar. Its three callbacks restart the preview from the left mark, seek to a
     * dragged mark, or pause playback.
     */
    private void initSeekBar() {
        int max;
        // A positive maximum duration from the uploader's JS options wins; otherwise the app
        // setting applies.
        if (MediaUploader.getInstance().hasJsOptions && MediaUploader.getInstance().jsOptions.getVideoMaxDuration() > 0) {
            max = MediaUploader.getInstance().jsOptions.getVideoMaxDuration();
        } else {
            max = AppSettings.getInstance().getVideoTimeMax();
        }
        // The duration is divided by 1000 with integer truncation, so 15500 becomes 15.
        seekBar.initDuration((int) (videoEntity.getDuration() / 1000), max);
        seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.OnVideoStateChangeListener() {
            @Override
            public void onReplay() {
                videoView.seekTo(getTimeAtX(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                videoView.start();
            }

            @Override
            public void onMarkMoved(float leftMargin, float rightMargin) {
                videoView.seekTo(getTimeAtX(leftMargin), IPlayer.SeekMode.Accurate);
                videoView.start();
            }

            @Override
            public void onPause() {
                if (playerState == IPlayer.started) {
                    videoView.pause();
                }
            }
        });
    }


    /**
     * Builds one cache-path entry per strip item and attaches the adapter and scroll listener.
     * Images are not created here; onBindViewHolder extracts them on demand.
     */
    private void initThumbnails() {
        thumbImages = new ArrayList<>();
        File file = new File(AppConfig.videoImageCacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        DirUtils.prepareDir(AppConfig.videoImageCacheDir);
        // Must give the same count as getItemCount, because onBindViewHolder indexes thumbImages
        // by adapter position. For example, a duration of 60000 with a per-grid value of 2000
        // gives 60000 / 2000 + 2 = 32 entries, while a video no longer than the configured
        // duration always gets 12.
        if (videoEntity.getDuration() > seekBar.getmConfigDuration() * 1000) {
            for (int i = 0; i < (int) (videoEntity.getDuration() / seekBar.getDurationPerGrid() + 2); i++) {
                // The path videoName_i.jpeg is the exact name the extraction task saves under, so
                // the existence check in onBindViewHolder finds it once written.
                thumbImages.add(new VideoImageEntity(AppConfig.videoImageCacheDir + videoName + "_" + i + ".jpeg"));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                thumbImages.add(new VideoImageEntity(AppConfig.videoImageCacheDir + videoName + "_" + i + ".jpeg"));
            }
        }
        thumbAdapter = new ThumbAdapter();
        recyclerView.setAdapter(thumbAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When the strip stops, playback restarts from the time now under the left
                    // mark. Rebinding every item lets extraction start for thumbnails that were
                    // skipped while scrolling was true.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrolling = false;
                        videoView.seekTo(getTimeAtX(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                        videoView.start();
                        seekBar.startProgress();
                        thumbAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolling = true;
            }
        });
        thumbAdapter.notifyDataSetChanged();
    }


    public class ThumbAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThumbViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_video, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final ThumbViewHolder viewHolder = (ThumbViewHolder) holder;
            viewHolder.thumbImage.setLayoutParams(new LinearLayout.LayoutParams(seekBar.getSingleWidth(), seekBar.getSingleHeight()));
            final VideoImageEntity imageEntity = thumbImages.get(position);
            ImageLoader.INSTANCE.loadUrlWithOptions(viewHolder.thumbImage, imageEntity.getImagePath(), ImageOptions.Companion.placeholder(R.color.black).error(R.color.black).centerCropOption().build());
            if (TextUtils.isEmpty(imageEntity.getImagePath()) || !new File(imageEntity.getImagePath()).exists()) {
                String message = "position=>" + position + "图片不存在";
                // isAsync acts as a "queued or done" flag. It is set before extraction starts, so
                // later binds of the same position never queue a duplicate, even when extraction
                // produces no image.
                if (!imageEntity.isAsync() && !executor.isShutdown() && !scrolling) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Re-checked on the pool thread because scrolling may have started
                            // between queuing and running.
                            if (scrolling)
                                return;
                            imageEntity.setAsync(true);
                            MediaMetadataRetriever mediaMetadataRetriever = null;
                            try {
                                String startInfo = position + "--start==>" + System.currentTimeMillis();
                                mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(videoEntity.getPath());

                                Bitmap frameAtTime;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    // The frame time is position times the per-grid duration,
                                    // multiplied by 1000 because MediaMetadataRetriever takes
                                    // microseconds. From API 27 the frame is decoded already
                                    // scaled to fit 100x100.
                                    frameAtTime = mediaMetadataRetriever.getScaledFrameAtTime(position * seekBar.getDurationPerGrid() * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 100, 100);
                                } else {
                                    frameAtTime = mediaMetadataRetriever.getFrameAtTime(position * seekBar.getDurationPerGrid() * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                }
                                if (frameAtTime != null) {
                                    // The scale factor targets twice the cell width. For example,
                                    // a cell 60 px wide and a frame 1080 px wide give 120 / 1080,
                                    // about 0.111, so the saved image is about 120 px wide.
                                    Bitmap binaryBitmap = BitmapSaver.scale(frameAtTime, seekBar.getSingleWidth() * 2.0f / (float) frameAtTime.getWidth());
                                    boolean save = BitmapSaver.saveToFile(binaryBitmap, AppConfig.videoImageCacheDir, videoName + "_" + position + ".jpeg");
                                    if (binaryBitmap != null && !binaryBitmap.isRecycled()) {
                                        binaryBitmap.recycle();
                                    }
                                    if (save) {
                                        // The adapter must be notified on the main thread;
                                        // rebinding the position now finds the saved file and
                                        // marks the entry async.
                                        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                thumbAdapter.notifyItemChanged(position);
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Released in finally so each task frees its retriever whether
                                // extraction succeeded or threw; errors on release are swallowed.
                                if (mediaMetadataRetriever != null) {
                                    try {
                                        mediaMetadataRetriever.release();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    });
                }
            } else {
                // The image is already cached, so the entry is marked to keep any extraction from
                // being queued for it.
                imageEntity.setAsync(true);
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public int getItemCount() {
            // Same count rule as initThumbnails uses when filling thumbImages; the two must agree.
            if (videoEntity.getDuration() > seekBar.getmConfigDuration() * 1000) {
                return (int) (videoEntity.getDuration() / seekBar.getDurationPerGrid() + 2);
            } else {
                return 12;
            }
        }

        public class ThumbViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbImage;

            public ThumbViewHolder(View itemView) {
                super(itemView);
                thumbImage = (ImageView) itemView.findViewById(R.id.sdv_crop);
            }
        }
    }


    /**
     * Takes the thumbnail item under horizontal position x at the top of the strip and adds the
     * fraction of that item covered by x. For example, x that is 40% into the item at adapter
     * position 3 gives (3 - 1 + 0.4) times the per-grid duration. Subtracting one makes the start
     * of item 1 time zero, so a mark over item 0 yields a negative value, which crop clamps.
     */
    private int getTimeAtX(float x) {// 通过起始位置动态计算截取的起始时间
        View itemView = recyclerView.findChildViewUnder(x, 0);//通过findChildViewUnder精准定位到所在item上
        int childAdapterPosition = recyclerView.getChildAdapterPosition(itemView);
        return (int) ((childAdapterPosition - 1 + (x - itemView.getX()) / (itemView.getWidth())) * seekBar.getDurationPerGrid());
    }


    private void initVideoPlayer() {
        // String.replace removes every ".mp4" in the file name, not only a trailing extension.
        videoName = new File(videoEntity.getPath()).getName().replace(".mp4", "");
        Logger.debug("initVideoSize", "video_name==>" + videoName);
        Logger.debug("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());
        // The available height is the screen height minus the status bar and 50 dp and 95 dp of
        // fixed chrome.
        int maxHeight = ScreenUtils2.getScreenHeight(this) - NetworkStatusUtil.getStatusBarHeight(this) - ScreenUtils2.dp2px(mContext, 50) - ScreenUtils2.dp2px(mContext, 95);
        Logger.debug("maxHeight=====>" + maxHeight);
        thumbWidth = ScreenUtils2.dp2px(this, 100);
        // Height follows the video's aspect ratio at 100 dp width; the swap keeps the larger side
        // as width. For example, with 100 dp = 300 px and a 1080x1920 video, the height is 533, so
        // the values become 533 by 300.
        thumbHeight = (int) (thumbWidth * (((float) videoHeight) / videoWidth));
        if (thumbHeight > thumbWidth) {
            int temp = thumbWidth;
            thumbWidth = thumbHeight;
            thumbHeight = temp;
        }
        Logger.debug("thumbWidth===>" + thumbWidth + "thumbHeight===>" + thumbHeight);
        int maxWidth = ScreenUtils2.getScreenWidth(this);
        String currentSize = "width====>" + videoWidth + "height======>" + videoHeight;
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // Fits the player inside maxWidth by maxHeight while keeping the aspect ratio. For
        // example, with a 1080 px screen width, maxHeight 1600 and a 1080x1920 video, 1.78 > 1.48,
        // so the height is set to 1600 and the width to 900.
        if (((float) videoHeight) / videoWidth > ((float) maxHeight) / maxWidth) {//height较大
            layout.height = maxHeight;
            layout.width = (int) (maxHeight * ((float) videoWidth / videoHeight));
        } else {
            layout.width = maxWidth;
            layout.height = (int) (maxWidth * ((float) videoHeight / videoWidth));
        }
        String targetSize = "targetWidth=====>" + layout.width + "targetHeight======>" + layout.height;
        videoView.setLayoutParams(layout);


        UrlSource source = new UrlSource();
        source.setUri(videoEntity.getPath());


        PlayerManager manager = PlayerManager.INSTANCE;
        // Hands the render view to the shared PlayerManager singleton with aspect-fit scaling and
        // starts playing the local file; onDestroy resets the same singleton.
        manager.setup(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT,
                true);
        manager.resumeRendering(true);
        manager.play(source);
        videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
            }
        });
    }

    /**
     * Pauses the preview, then trims on a new thread from the left-mark time for the seek bar's
     * crop length into a timestamped temp file under the local video directory. Every failure path
     * dismisses the dialog and shows a toast.
     */
    public void crop() {
        seekBar.pauseProgress();
        videoView.pause();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getTimeAtX reads recycler view children, so this runs while the activity is
                    // still laid out; the result is clamped because a mark over the first item
                    // gives a negative time.
                    long startTime = getTimeAtX(seekBar.getLeftMarkPosition());
                    if (startTime < 0) startTime = 0;
                    long cropTime = seekBar.getCropTime();
                    String timeInfo = "startTime======>" + startTime + "cropTime=====>" + cropTime;
                    //裁剪文件保存到本地
                    File videoDirFile = new File(AppConfig.localVideoDir);
                    if (!videoDirFile.exists()) {
                        videoDirFile.mkdirs();
                    }
                    final String tempPath = AppConfig.localVideoDir + "temp_" + System.currentTimeMillis() + "comp.mp4";
                    final String outputPath = AppConfig.localVideoDir + "crop_" + System.currentTimeMillis() + "comp.mp4";
                    PLShortVideoTrimmer trimmer = new PLShortVideoTrimmer(mContext, videoEntity.getPath(), tempPath);
                    Logger.info("startTime" + startTime);
                    Logger.info("endTime" + startTime + cropTime);
                    trimmer.trim(startTime, startTime + cropTime, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(String s) {
                            // A success callback alone is not trusted; the temp file must exist.
                            if (new File(tempPath).exists()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();

                                        // The setting is in megabytes and is converted to bytes,
                                        // so 20 becomes 20 * 1024 * 1024 = 20971520.
                                        if (new File(tempPath).length() > AppSettings.getInstance().getVideoUploadMaxFilesize() * 1024 * 1024) {
                                            SingleButtonDialog dialog = new SingleButtonDialog(AppContext.getTopActivity());
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.showTitledMessage("", AppSettings.getInstance().getVideoTooLargeMessage(), "我知道了");
                                            // Dismissing the too-large notice resumes the preview
                                            // from the left mark, exactly as a scroll stopping
                                            // does, so the user can pick a shorter segment.
                                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    videoView.seekTo(getTimeAtX(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                                                    videoView.start();
                                                    seekBar.startProgress();
                                                    thumbAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        } else {
                                            FileEntity fileEntity = new FileEntity();
                                            fileEntity.setPath(tempPath);
                                            fileEntity.setType(2);
                                            Logger.info("压缩后时长" + VideoUtils.getDuration(tempPath));

                                            // The trimmed temp file is queued on the shared
                                            // uploader, and the upload starts immediately.
                                            MediaUploader.getInstance().selectedFiles.add(fileEntity);
                                            MediaUploader.getInstance().startUpload();
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        Toast.makeText(mContext, "裁剪视频失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onSaveVideoFailed(int i) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(mContext, "裁剪视频失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onSaveVideoCanceled() {

                        }

                        @Override
                        public void onProgressUpdate(float v) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "裁剪视频失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                crop();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        videoView.pause();


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Destroys the shared PlayerManager on resume only until this screen has set up its own player.
        if (thumbAdapter == null) {
            PlayerManager.INSTANCE.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag makes extraction tasks still queued return at their first check instead
        // of decoding frames for a closing screen.
        scrolling = true;

        if (videoView != null) {
            videoView.release();
            PlayerManager.INSTANCE.reset();
        }
        // Removes the whole thumbnail cache directory, so the next visit extracts frames again.
        StreamUtil.deleteFile(new File(AppConfig.videoImageCacheDir));
        if (seekBar != null) {
            seekBar.release();
        }
        if (executor != null) {
            // shutdownNow drops queued tasks and interrupts running ones; from then on
            // onBindViewHolder sees isShutdown and queues nothing.
            executor.shutdownNow();
        }

    }
}
