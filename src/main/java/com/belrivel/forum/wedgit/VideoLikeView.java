/*
 * Image view showing the liked heart, fully transparent from construction. startAnimation restarts
 * from opaque at half size, grows to 1.2 over 200 ms, then from that end action waits 300 ms and
 * fades out while growing to 1.6 over 300 ms.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrivel.forum.R;

/**
 * The heart that pops up where a video is double-tapped: hidden until startAnimation, which
 * grows it, holds it and fades it out again.
 */
public class VideoLikeView extends AppCompatImageView {

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.ic_forum_like_selected);
        setAlpha(0f);
    }

    public void startAnimation() {
        // Cancelling first lets a new double tap restart from half size instead of joining a fade
        // already running.
        animate().cancel();
        setAlpha(1f);
        setScaleX(0.5f);
        setScaleY(0.5f);
        // The start delay stays on the view's animator, so the last end action sets it back to 0;
        // otherwise the next grow would also wait 300 ms.
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(200)
                .withEndAction(() -> animate().alpha(0f).scaleX(1.6f).scaleY(1.6f).setStartDelay(300).setDuration(300)
                        .withEndAction(() -> animate().setStartDelay(0)).start())
                .start();
    }
}
