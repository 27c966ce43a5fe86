/*
 * Moves a two-part page by scrolling the whole layout: the first child is the header, and the rest
 * fill one screen below it. onMeasure sets maxY, the farthest the layout may scroll, and enlarges
 * the layout so the lower part fills the screen. dispatchTouchEvent watches every gesture without
 * taking it from the children and scrolls the layout alongside them. computeScroll plays flings
 * and passes their rest to the helper, and scrollTo clamps every move to 0..maxY and reports it.
 */
package com.belrivel.forum.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import app.scroll2.ScrollableHelper;

/**
 * A vertical layout whose first child (a header) scrolls away before the current inner list
 * scrolls, and comes back once the inner list is at its top. The header stops toolbarHeight
 * short of fully hidden. The inner list is the helper's current scrollable container; an upward
 * fling at the end of the header is handed on to it.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    /**
     * When false, touches go straight to the children and the layout does no tracking or scrolling
     * of its own.
     */
    private boolean canScroll = true;
    private int toolbarHeight;
    /**
     * Set in onMeasure, so it is 0 until the first measure, which blocks all scrolling until then.
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // Its whole height, with no bound (a list measured UNSPECIFIED lays out none of its rows and is 0 high).
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST), 0);
            // For a 600 px header, a 150 px toolbar and a 1000 px screen, maxY is 450 and the
            // layout is measured 1450 px high, leaving the children below 850 px, the screen less
            // the toolbar.
            maxY = Math.max(0, header.getMeasuredHeight() - toolbarHeight);
        }
        // The children below the header get the full height, so the header can scroll out.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return super.dispatchTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling in progress.
                scroller.abortAnimation();
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up, which scrolls the content up and hides
                // the header.
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                // A drag starts only past the touch slop and when the move is more vertical than
                // horizontal, so sideways swipes never scroll the header.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop && Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                }
                // Hiding needs room left below maxY. Showing again needs the inner list at its
                // top, so a downward drag scrolls the list first and only then brings the header
                // back. scrollBy ends in the scrollTo override, which clamps.
                if (dragging && ((dy > 0 && getScrollY() < maxY) || (dy < 0 && getScrollY() > 0 && helper.isScrolledToTop()))) {
                    scrollBy(0, (int) dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    // Negated so that a finger flung upward gives a positive velocity, in the same
                    // direction as scrollY.
                    int velocityY = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minimumVelocity) {
                        // The bounds are left open; computeScroll decides where the fling stops,
                        // and scrollTo clamps.
                        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        invalidate();
                    }
                }
                // The tracker is recycled after each gesture and obtained again on the next event.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Always passes the event on, so the inner list receives the same moves that scrolled the
        // layout.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // An upward fling that reaches maxY hands the helper its current velocity, the
            // distance left to its end and its remaining time, then stops here with the header
            // pinned at maxY.
            if (scroller.getFinalY() > scroller.getStartY() && y >= maxY) {
                // The header is gone: the rest of the fling goes on in the inner list.
                helper.flingScrollableView((int) scroller.getCurrVelocity(), scroller.getFinalY() - y, scroller.getDuration() - scroller.timePassed());
                scroller.forceFinished(true);
                scrollTo(0, maxY);
            } else if (scroller.getFinalY() < scroller.getStartY() && !helper.isScrolledToTop()) {
                // A downward fling halts as soon as the inner list is not at its top, so the
                // header does not come back over a scrolled list.
                scroller.forceFinished(true);
            } else {
                scrollTo(0, y);
            }
            // Invalidating again keeps computeScroll running each frame until the scroller
            // finishes.
            invalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is always forced to 0; for example, scrollTo(0, 500) with maxY 450 scrolls to 450 and
        // reports (450, 450).
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(0, clamped);
        if (onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }
}
