/*
 * Builds a horizontal-style ProgressBar whose maximum is 100, from either constructor. The current
 * value is set with ProgressBar's own setProgress.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The upload progress bar (0 to 100) of a reply's attachment.
 */
public class JsReplyProgressBar extends ProgressBar {

    public JsReplyProgressBar(Context context) {
        this(context, null);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /**
     * Sets the largest progress value.
     */
    public void setMProgress(int max) {
        setMax(max);
    }
}
