/*
 * Watches each gesture for a mainly downward drag, and once one starts, moves and scales the whole
 * layout through its own translation and scale properties. The start point and the dragging flag
 * are shared by two methods. onInterceptTouchEvent decides when a drag begins. onTouchEvent
 * follows it and, on release, either animates back or calls moveToTarget. The target fields are
 * read only at that last step, and only after applyTargetBounds has turned them on.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A page that can be dragged down to leave it. While dragged it follows the finger and shrinks;
 * let go past a quarter of its height it shrinks into its target bounds (the spot it was opened
 * from, set by setTarget* and applyTargetBounds) and tells the listener it arrived; let go
 * sooner it springs back. The listener hears onLeave when a drag takes it from its place.
 */
public class DragOutLayout extends FrameLayout {

    public interface OnArriveTargetListener {
        void onArrive();

        void onLeave();
    }

    private int targetX;
    private int targetY;
    private int targetWidth;
    private int targetHeight;
    /**
     * Set only by applyTargetBounds, so setTarget* calls take effect after it runs.
     */
    private boolean hasTarget;
    private OnArriveTargetListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragOutLayout(Context context) {
        this(context, null);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTargetX(int targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(int targetY) {
        this.targetY = targetY;
    }

    public void setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    /**
     * Takes the target set so far as the bounds a drag out ends in; without a size the page
     * shrinks to nothing at its centre.
     */
    public void applyTargetBounds() {
        hasTarget = targetWidth > 0 && targetHeight > 0;
    }

    public void setOnArriveTargetListener(OnArriveTargetListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a touch slop of 16px, a move of dx = 10, dy = 30 starts a drag, since 30 >
                // 16 and 30 > 20. A move of dx = 20, dy = 30 doesn't.
                float dy = ev.getRawY() - downY;
                // Only a mainly downward move starts a drag; the rest is the content's.
                if (dy > touchSlop && dy > Math.abs(ev.getRawX() - downX) * 2) {
                    dragging = true;
                    if (listener != null) {
                        // Fires once per drag. After this the framework routes the gesture to
                        // onTouchEvent, which calls back in here only while dragging is false.
                        listener.onLeave();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch that no child took comes straight here, so it is run through the intercept logic
        // too; this lets a drag start over empty space.
        if (!dragging && !onInterceptTouchEvent(ev)) {
            // Returning true for DOWN keeps the rest of the gesture coming to this view.
            return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        float dx = ev.getRawX() - downX;
        // Upward movement is clamped to 0, so the page never rises above its place.
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Shrinks with the downward distance, down to half size. On a 2000px tall page, dy
                // = 500 gives 0.75, and any dy from 1000 on gives 0.5. The Math.max(1, …) keeps a
                // page not yet laid out from dividing by zero.
                float scale = 1 - Math.min(0.5f, dy / Math.max(1, getHeight()));
                setTranslationX(dx);
                setTranslationY(dy);
                setScaleX(scale);
                setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A release past a quarter of the height leaves: on a 2000px page, dy = 600
                // exceeds 500.
                if (dy > getHeight() / 4f) {
                    moveToTarget();
                } else {
                    animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveToTarget() {
        // Scales to the target's size relative to the page's own: a 1080x1920 page and a 270x480
        // target both give 0.25. The arithmetic treats targetX and targetY as being in the same
        // frame as getLeft and getTop.
        float scaleX = hasTarget ? targetWidth / (float) getWidth() : 0;
        float scaleY = hasTarget ? targetHeight / (float) getHeight() : 0;
        // Scaling is about the centre, so the centre is moved onto the target's centre.
        float centerX = hasTarget ? targetX + targetWidth / 2f : getLeft() + getWidth() / 2f;
        float centerY = hasTarget ? targetY + targetHeight / 2f : getTop() + getHeight() / 2f;
        // Take that page at 0,0 and a target at 100,200: the centres are 540,960 and 235,440, so
        // the page moves by -305,-520. Without a target, the translation returns to 0 while the
        // scale falls to 0.
        animate().scaleX(scaleX).scaleY(scaleY)
                .translationX(centerX - (getLeft() + getWidth() / 2f))
                .translationY(centerY - (getTop() + getHeight() / 2f))
                .setDuration(250)
                .withEndAction(() -> {
                    if (listener != null) {
                        // Called when the 250ms animation ends, not when it starts.
                        listener.onArrive();
                    }
                }).start();
    }
}
