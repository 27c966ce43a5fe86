/*
 * Stop listener attached to each video page. It keeps the adapter, the page's entity and every
 * view of that page, so that when playback stops a CoverRestoreRunnable can rebuild the cover and
 * play button on the UI thread. A later tap can then restart the same video through the adapter.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrivel.forum.wedgit.listVideo.widget.CircleProgressView;
import com.belrivel.forum.wedgit.listVideo.widget.TextureVideoView;
import com.qianfanyun.base.entity.AttachesEntity;

import app.util2.StringUtils2;

public class VideoStopCallback implements TextureVideoView.VideoPlayStopCallback {
    public final PhotoSeeAndSaveAdapter adapter;
    public final AttachesEntity entity;
    public final ImageView coverView;
    public final ImageView playButton;
    public final TextureVideoView videoView;
    public final CircleProgressView progressView;
    public final RelativeLayout rootLayout;

    public VideoStopCallback(PhotoSeeAndSaveAdapter photoSeeAndSaveAdapter, AttachesEntity entity, ImageView coverView, ImageView playButton, TextureVideoView videoView, CircleProgressView progressView, RelativeLayout rootLayout) {
        this.adapter = photoSeeAndSaveAdapter;
        this.entity = entity;
        this.coverView = coverView;
        this.playButton = playButton;
        this.videoView = videoView;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onStopCallback() {
        // With no big URL there is no cover to reload, so the page is left in whatever state
        // playback ended in.
        if (StringUtils2.isEmpty(entity.getBig_url())) {
            return;
        }
        PhotoSeeAndSaveAdapter.getActivity(adapter).runOnUiThread(new CoverRestoreRunnable(this));
    }

}
