/*
 * Reports on every scroll position change, not only on reaching the end. The listener therefore
 * receives false as well as true, and must handle repeats.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener on each scroll whether it has reached the bottom of its
 * content.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean isBottom);
    }

    private OnScrollToBottomListener listener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        if (listener != null && child != null) {
            // Bottom means the scroll offset plus the visible height reaches the first child's
            // height. With a 2000px child and an 800px view, t = 1200 gives true.
            listener.onScrollToBottom(t + getHeight() >= child.getHeight());
        }
    }
}
