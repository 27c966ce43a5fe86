/*
 * Consumes every touch it receives, and calls the dismiss listener once per gesture, when the
 * finger lifts.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The "swipe up for the next video" hint laid over a video: any touch on it dismisses it and
 * tells the listener.
 */
public class HintGestureDetectLayout extends FrameLayout {

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener onDismissListener;

    public HintGestureDetectLayout(Context context) {
        super(context);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        // Returning true for every event, DOWN included, keeps the gesture here, so nothing
        // beneath the overlay gets it. Without a listener, taps are simply swallowed.
        return true;
    }
}
