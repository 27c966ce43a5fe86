/*
 * onInterceptTouchEvent and onTouchEvent both feed handleTouch, so the drag is tracked whether the
 * finger lands on a child or on this view. On down, it records the finger's raw position and the
 * view's position. Once the finger moves beyond the touch slop, the view follows it and intercept
 * returns true, so children stop receiving the gesture. On up or cancel after a drag, moveToEdge
 * animates the horizontal translation.
 */
package com.belrivel.forum.wedgit.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view that floats over a screen: it can be dragged anywhere within its parent, and when let
 * go it slides to the nearer side edge, as if drawn by a magnet. A tap without a drag is a click.
 */
public class FloatingMagnetView extends FrameLayout {

    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * The distance in pixels a finger may move before a touch counts as a drag.
     */
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        // performClick runs only here, so a tap on a child that takes its own touches does not
        // also click this view.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging) {
            performClick();
        }
        return true;
    }

    private void handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running edge animation, so the view is grabbed where it
                // currently is.
                animate().cancel();
                // Raw screen coordinates are used because the view moves under the finger, which
                // would throw off its local coordinates.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                // hypot gives the straight-line distance. With a slop of 24px, a move of 15 right
                // and 20 down is 25px and starts a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // The view's top is kept between 0 and the parent's height less its own. With
                    // no parent there is no lower limit.
                    float maxY = parent == null ? Float.MAX_VALUE : parent.getHeight() - getHeight();
                    // x is not clamped while dragging; moveToEdge brings it back inside on
                    // release.
                    setX(downX + dx);
                    setY(Math.max(0, Math.min(maxY, downY + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Slides the view to the left or the right edge of its parent, whichever its centre is nearer.
     */
    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Compares centres. A 100px-wide view at x 250 in a 600px parent has its centre at 300,
        // which is not less than 300, so it goes right to x 500.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        // The view sits at its layout position plus a translation; the edge is reached by the
        // translation that puts x at 0 or at the parent's width less the view's.
        float targetX = left ? 0 : parent.getWidth() - getWidth();
        // The slide takes 200 ms and leaves the vertical position where it was dropped.
        animate().translationX(targetX - getLeft()).setDuration(200).start();
    }
}
