/*
 * Uses a ViewDragHelper to move one chosen child inside the frame. Touch interception and handling
 * go to the helper only while canDrag is set and a drag view exists. A down event that misses the
 * drag view is refused, so other children get it. On release, the callback picks the nearer side,
 * records the target as the dragged position and lets computeScroll animate there. onLayout then
 * reapplies that position, so later layouts do not move the button back.
 */
package com.belrivel.forum.wedgit.viewdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A frame over a page that lets one of its children (the drag view, a floating button) be dragged
 * about when dragging is on. Let go, the button slides to the nearer side edge, finalOffsets away
 * from it. The drag stays within the frame less its drag padding; with overflow on, half the
 * button may go past that. Touches elsewhere pass through to the page.
 */
public class FloatDragLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private View dragView;
    private boolean canDrag;
    private boolean overflowEnabled;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int finalOffsets;
    private String position = "";
    /**
     * -1 means the button has not been dragged yet. Until a release sets both values, onLayout
     * keeps FrameLayout's placement, apart from the left-side nudge.
     */
    private int draggedLeft = -1;
    private int draggedTop = -1;

    public FloatDragLayout(@NonNull Context context) {
        this(context, null);
    }

    public FloatDragLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the drag view can be captured, and only while dragging is on.
                return canDrag && child == dragView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Example: a 100 px wide button in a 1080 px frame, with 20 px side padding and
                // overflow on, may have its left edge anywhere from 20-50 = -30 to 1080-20-100+50
                // = 1010.
                int slack = overflowEnabled ? child.getWidth() / 2 : 0;
                return Math.max(paddingLeft - slack, Math.min(left, getWidth() - paddingRight - child.getWidth() + slack));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                int slack = overflowEnabled ? child.getHeight() / 2 : 0;
                return Math.max(paddingTop - slack, Math.min(top, getHeight() - paddingBottom - child.getHeight() + slack));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A nonzero range on both axes lets the helper start a drag in either direction
                // once the touch passes the slop.
                return getWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // The side is chosen by comparing the button's centre with the frame's centre. For
                // example, a 100 px button at left 480 in a 1080 px frame has its centre at 530,
                // which is below 540, so it goes left.
                boolean left = child.getLeft() + child.getWidth() / 2 < getWidth() / 2;
                int finalLeft = left ? paddingLeft + finalOffsets : getWidth() - paddingRight - child.getWidth() - finalOffsets;
                // The release target ignores overflow: the top is clamped back inside the padding
                // even if the drag took half the button outside.
                int finalTop = Math.max(paddingTop, Math.min(child.getTop(), getHeight() - paddingBottom - child.getHeight()));
                // Stored before settling, so a layout during the animation already uses the final
                // place.
                draggedLeft = finalLeft;
                draggedTop = finalTop;
                // settleCapturedViewAt starts the animation, and invalidate leads to
                // computeScroll, which drives it.
                dragHelper.settleCapturedViewAt(finalLeft, finalTop);
                invalidate();
            }
        });
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setOverflowEnabled(boolean overflowEnabled) {
        this.overflowEnabled = overflowEnabled;
    }

    public void setDragPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setFinalOffsets(int finalOffsets) {
        this.finalOffsets = finalOffsets;
    }

    /**
     * The corner the button starts in ("left-top", "right-bottom", ...); a button on the left
     * keeps to the left edge until it is dragged.
     */
    public void setPostion(String position) {
        // null becomes an empty string, so startsWith in onLayout never sees null.
        this.position = position == null ? "" : position;
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canDrag && dragView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag || dragView == null) {
            return false;
        }
        // A down event over any other child, or over no child, returns false so the touch goes on
        // to the views underneath.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && dragHelper.findTopChildUnder((int) event.getX(), (int) event.getY()) != dragView) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle animation and asks for another frame until the animation
        // finishes.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places the children first; the offsets below then move the drag view from
        // that spot.
        super.onLayout(changed, left, top, right, bottom);
        if (dragView == null) {
            return;
        }
        if (draggedLeft >= 0) {
            // A dragged button keeps its place when the page lays out again.
            dragView.offsetLeftAndRight(draggedLeft - dragView.getLeft());
            dragView.offsetTopAndBottom(draggedTop - dragView.getTop());
        } else if (position.startsWith("left") && dragView.getLeft() < paddingLeft + finalOffsets) {
            dragView.offsetLeftAndRight(paddingLeft + finalOffsets - dragView.getLeft());
        }
    }
}
