package com.belrivel.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.belrivel.forum.R;

/**
 * The round spinner shown over a video while it loads.
 */
public class CircleProgressView extends ProgressBar {

    public CircleProgressView(Context context) {
        super(context, null, 0, R.style.CircleProgress);
        setIndeterminate(true);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.CircleProgress);
        setIndeterminate(true);
    }

    /** Shows a download's progress as a fraction from 0 to 1. */
    public void setProgress(float fraction) {
        setIndeterminate(false);
        setProgress((int) (fraction * getMax()));
    }
}
