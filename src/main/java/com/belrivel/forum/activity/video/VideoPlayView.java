/*
 * A card-style view that shows a cover image over an Aliyun render surface and plays one video URL
 * through the shared PlayerManager. setVideoData stores the URLs and shows or hides the cover.
 * play then builds a UrlSource from videoUrl and attaches the player to this view's render
 * surface, so setVideoData should be called first. The player callbacks registered in initViews
 * hide the cover once the video is prepared or starts rendering, and report errors as a toast.
 */
package com.belrivel.forum.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import app.audio.PlayerManager;
import app.image.ImageLoader;
import app.util2.StringUtils2;

public class VideoPlayView extends RelativeLayout  implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {

    private ImageView placeholderView;
    public String videoUrl;
    public String coverUrl;
    public  Context context;
    private RelativeLayout containerLayout;
    private RelativeLayout rootLayout;
    private ImageView coverView;
    private CircleProgressView progressView;
    private AliyunRenderView renderView;
    private Button actionButton;

    public VideoPlayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Static accessor that the anonymous listeners below use to reach this instance's cover view.
     */
    public static ImageView getCoverView(VideoPlayView videoPlayView) {
        return videoPlayView.coverView;
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout directly to it, so the ids
        // below are looked up inside this view.
        View view = View.inflate(context, R.layout.publish_view_video_item, this);
        rootLayout = view.findViewById(R.id.rl_root);
        coverView = view.findViewById(R.id.sdv_cover);
        progressView = view.findViewById(R.id.circleProgressView);
        renderView = view.findViewById(R.id.videoview_display);
        renderView.setOnPreparedListener(this);
        renderView.setOnErrorListener(this);
        // Hides the cover as soon as frames appear; INVISIBLE keeps the cover's space in the
        // layout.
        renderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                getCoverView(VideoPlayView.this).setVisibility(INVISIBLE);
            }
        });

    }

    private void releasePlayer() {
        PlayerManager.INSTANCE.release();

    }

    private void resetPlayer() {
       PlayerManager.INSTANCE.release();
    }

    public void play() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);

        // On every call, the single PlayerManager instance is set up with this view's render
        // surface and aspect-fit scaling, using the application context rather than the view's own
        // context.
        PlayerManager.INSTANCE.setup(MyApplication.mContext, renderView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        PlayerManager.INSTANCE.play(urlSource);
    }
    public void setVideoData(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        if(!StringUtils2.isEmpty(coverUrl)){
            coverView.setVisibility(VISIBLE);
            ImageLoader.INSTANCE.loadUrl(coverView,coverUrl);
        }else {
            coverView.setVisibility(GONE);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        Toast.makeText(MyApplication.mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepared() {
        // The fade runs only while the cover is still VISIBLE, so a GONE cover (no cover URL) or
        // one already hidden by the rendering-start listener is left alone. The fade starts 200 ms
        // after preparation and lasts 500 ms. Visibility is set to INVISIBLE at once, so the cover
        // stays hidden after the animation ends.
        if (coverView.getVisibility() == VISIBLE) {
            renderView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(500);
                    getCoverView(VideoPlayView.this).startAnimation(alphaAnimation);
                    getCoverView(VideoPlayView.this).setVisibility(INVISIBLE);
                }
            }, 200);
        }

    }
}
