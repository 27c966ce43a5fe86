/*
 * Click handler that CoverRestoreRunnable puts on the play button; a tap hides the button and
 * restarts the same video through the adapter, using the views held by the stop callback.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.view.View;

public class CoverClickListener implements View.OnClickListener {
    public final CoverRestoreRunnable runnable;

    public CoverClickListener(CoverRestoreRunnable runnable) {

        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        runnable.callback.playButton.setVisibility(View.GONE);
        VideoStopCallback callback = runnable.callback;
        PhotoSeeAndSaveAdapter.playVideo(callback.adapter, callback.videoView, callback.progressView, callback.rootLayout, callback.entity, callback.playButton);
    }
}
