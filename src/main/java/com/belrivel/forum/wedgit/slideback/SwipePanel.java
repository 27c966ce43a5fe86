/*
 * Tracks touches only while a listener is set, back is enabled, and the panel is neither locked
 * nor finishing. A down within 24 dp of the left edge records downX. A move further right than the
 * touch slop makes the panel intercept the gesture from its children. On the up, the listener
 * hears back only if the finger travelled more than a third of the width. downX is the whole
 * gesture state, and close() puts it back to "not tracking".
 */
package com.belrivel.forum.wedgit.slideback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content and reports a swipe from the left edge to the right as "back"
 * (BaseActivity.setSlideBack).
 */
public class SwipePanel extends FrameLayout {

    public static final int LEFT = 0;

    public interface OnSwipeBackListener {
        void onSwipeBack(SwipePanel view, int direction);
    }

    private OnSwipeBackListener listener;
    private boolean locked;
    private boolean backEnabled = true;
    private boolean closeAnimated;
    private boolean finishing;
    /**
     * -1 means no swipe is being tracked. Any value of 0 or more is the x of a down inside the
     * edge strip.
     */
    private float downX = -1;
    private final int edge;
    private final int touchSlop;

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The edge strip is 24 dp wide: 72 px at density 3.
        edge = (int) (24 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    public void setCloseAnimated(boolean closeAnimated) {
        this.closeAnimated = closeAnimated;
    }

    public void setFinishing(boolean finishing) {
        this.finishing = finishing;
    }

    /** Ends a swipe in progress. */
    public void close() {
        downX = -1;
    }

    private boolean active() {
        return listener != null && backEnabled && !locked && !finishing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!active()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down outside the strip clears downX, so a gesture that starts mid-screen never
            // counts as back.
            downX = ev.getX() <= edge ? ev.getX() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX >= 0) {
            // Only rightward motion past the slop counts. Returning true takes the rest of the
            // gesture from the children, so the up arrives in onTouchEvent.
            return ev.getX() - downX > touchSlop;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (active() && downX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The finger must travel more than a third of the width. On a 1080 px panel, a down at
            // 10 px must lift beyond 370 px.
            boolean far = ev.getX() - downX > getWidth() / 3f;
            downX = -1;
            if (far) {
                listener.onSwipeBack(this, LEFT);
            }
            // An up that is not far enough is still consumed and ends tracking without a callback.
            return true;
        }
        // While a swipe is tracked, every event is consumed so that the up reaches this view.
        return downX >= 0 || super.onTouchEvent(ev);
    }

    /** Ends a swipe in progress; the panel draws no slide, so there is nothing to animate. */
    public void close(boolean animate) {
        close();
    }
}
