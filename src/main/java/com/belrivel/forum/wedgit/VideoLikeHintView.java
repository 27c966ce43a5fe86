/*
 * Text view with a heart drawable above its text. playAnimation shows it at full opacity and
 * starts a chain of view animations in which each end action starts the next step. Each beat
 * scales to 1.15 and back over 500 ms, so three beats take 1.5 seconds before a 300 ms fade, after
 * which the view is gone.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrivel.forum.R;

/**
 * The hint that a video can be liked with a double tap: a heart over its text that beats a few
 * times when playAnimation is called, then fades out and leaves.
 */
public class VideoLikeHintView extends AppCompatTextView {

    private static final int BEATS = 3;

    public VideoLikeHintView(Context context) {
        this(context, null);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.video_like_hint);
        setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_forum_like_selected, 0, 0);
    }

    public void playAnimation() {
        setVisibility(VISIBLE);
        setAlpha(1f);
        beat(BEATS);
    }

    /**
     * left counts down from BEATS through the end actions; at zero the fade runs instead of
     * another beat.
     */
    private void beat(int left) {
        if (left == 0) {
            animate().alpha(0f).setDuration(300).withEndAction(() -> setVisibility(GONE)).start();
            return;
        }
        animate().scaleX(1.15f).scaleY(1.15f).setDuration(250)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(250)
                        .withEndAction(() -> beat(left - 1)).start())
                .start();
    }
}
