/*
 * Rebuilds a video page after playback stops: the cover is shown again and reloaded from the
 * entity's big URL with a grey placeholder and error colour, and the play button reappears with a
 * CoverClickListener that restarts playback.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.view.View;

import com.belrivel.forum.R;

import app.image.ImageLoader;
import app.image.ImageOptions;

public class CoverRestoreRunnable implements Runnable {
    public final VideoStopCallback callback;

    public CoverRestoreRunnable(final VideoStopCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.coverView.setVisibility(View.VISIBLE);
            ImageLoader.instance.loadUrlWithOptions(callback.coverView, callback.entity.getBig_url(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            callback.playButton.setVisibility(View.VISIBLE);
            callback.playButton.setOnClickListener(new CoverClickListener(this));
        } catch (Exception ignore) {
        }
    }


}
