/*
 * setContent stores whether in-place unfolding is allowed and hands the text to the base class in
 * white. The base class is only allowed to start expanded when in-place unfolding is allowed. Each
 * tap on the toggle arrives in onToggle, where that flag decides between flipping the state and
 * only notifying the listener.
 */
package com.belrivel.forum.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.qianfanyun.base.wedgit.video.CommentExpandTextView;

/**
 * The folded text of a video page, on the dark video in white. A tap on "全文" unfolds the text in
 * place only where setContent allowed it; otherwise it just tells the listener (which opens the
 * full post).
 */
public class ExpandTextView extends CommentExpandTextView {

    private boolean unfoldInPlace;
    private ExpandListener expandListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpandEnabled(true);
    }

    public interface ExpandListener {
        void onExpand(ExpandTextView view);

        void onCollapse(ExpandTextView view);
    }

    public void setExpandListener(ExpandListener listener) {
        expandListener = listener;
    }

    public void setContent(CharSequence text, int width, boolean expanded, boolean unfoldInPlace) {
        this.unfoldInPlace = unfoldInPlace;
        // The expanded flag takes effect only with unfoldInPlace: expanded true with unfoldInPlace
        // false still starts folded.
        setContentText(text, width, unfoldInPlace && expanded, Color.WHITE);
    }

    @Override
    protected void onToggle() {
        if (unfoldInPlace) {
            setExpanded(!isExpanded());
        }
        if (expandListener != null) {
            // Without in-place unfolding, every tap reports onExpand while the text stays folded.
            // With it, the state just toggled picks onExpand or onCollapse.
            if (isExpanded() || !unfoldInPlace) {
                expandListener.onExpand(this);
            } else {
                expandListener.onCollapse(this);
            }
        }
    }
}
