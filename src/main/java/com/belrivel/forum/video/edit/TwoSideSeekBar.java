/*
 * initDuration sets the time per grid and clears the marks. ensureMarks places the marks at the
 * end of the first grid and the end of grid GRIDS + 1 once the grid width is known, and every
 * reader calls it first. A touch takes the nearer mark and pauses, a move clamps that mark, and a
 * release reports both marks and restarts the cursor animation. On its natural end the animation
 * calls onReplay and starts again; pauseProgress cancels it, and a cancelled run never replays.
 */
package com.belrivel.forum.video.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The trimming bar over a video's strip of thumbnails. The strip is cut in grids of
 * getSingleWidth; one grid lies before the video's start, then GRIDS grids span the longest
 * clip (the configured duration, or the whole video if it is shorter). Two marks, dragged from
 * either side, choose the clip: its start is under the left mark (getLeftMarkPosition) and it
 * lasts getCropTime. A cursor runs from mark to mark while the clip plays and asks for a replay
 * at the right mark.
 */
public class TwoSideSeekBar extends View {

    public interface OnVideoStateChangeListener {
        /** The cursor came to the right mark: play the clip again from its start. */
        void onReplay();

        /** A mark was let go at a new place: play from the new start. */
        void onMarkMoved(float leftMargin, float rightMargin);

        /** A mark was taken: hold the video. */
        void onPause();
    }

    /**
     * The strip is GRIDS + 2 grids wide: one before the start, GRIDS for the clip, and one after.
     */
    private static final int GRIDS = 10;

    private final Paint maskPaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mConfigDuration;
    private long durationPerGrid;
    /**
     * A mark at -1 is not placed yet; ensureMarks places it from the current grid width.
     */
    private float leftMark = -1;
    private float rightMark = -1;
    /**
     * A cursor at -1 is not drawn by onDraw.
     */
    private float cursor = -1;
    /**
     * -1 means the left mark is being dragged, 1 the right mark, and 0 neither.
     */
    private int draggedMark;
    private ValueAnimator animator;
    private OnVideoStateChangeListener listener;

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        cursorPaint.setColor(Color.parseColor("#FFB300"));
        cursorPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the video's length and the longest clip, both in seconds, and opens the marks over the
     * longest clip.
     */
    public void initDuration(int videoSeconds, int maxSeconds) {
        mConfigDuration = maxSeconds;
        // The marks span the shorter of the video and the limit; a limit of 0 or less means no
        // limit. For example, a 45 s video with a 15 s limit spans 15 s at 1500 ms per grid, and
        // an 8 s video spans 8 s at 800 ms per grid.
        int spanSeconds = maxSeconds > 0 && videoSeconds > maxSeconds ? maxSeconds : videoSeconds;
        durationPerGrid = spanSeconds * 1000L / GRIDS;
        // The marks are cleared so that ensureMarks places them again over the full new span.
        leftMark = -1;
        rightMark = -1;
        invalidate();
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        this.listener = listener;
    }

    public int getmConfigDuration() {
        return mConfigDuration;
    }

    /** The milliseconds of video one grid of the strip stands for. */
    public long getDurationPerGrid() {
        return durationPerGrid;
    }

    public int getSingleWidth() {
        // Before layout the width is 0, so the screen width is used instead. For example, 1080 px
        // gives 1080 / 12 = 90 px per grid.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width / (GRIDS + 2);
    }

    public int getSingleHeight() {
        // Before layout a grid is taken to be square.
        return getHeight() > 0 ? getHeight() : getSingleWidth();
    }

    public float getLeftMarkPosition() {
        ensureMarks();
        return leftMark;
    }

    /** The clip's length in milliseconds, from mark to mark. */
    public long getCropTime() {
        ensureMarks();
        // The pixel gap divided by the grid width is a number of grids, which is then multiplied
        // by the time per grid. For example, marks at 90 and 540 with 90 px grids and 1500 ms per
        // grid give 5 grids, or 7500 ms.
        return (long) ((rightMark - leftMark) / getSingleWidth() * durationPerGrid);
    }

    private void ensureMarks() {
        if (leftMark < 0 || rightMark < 0) {
            leftMark = getSingleWidth();
            // The marks open over the whole span, for example at 90 and 990 for 90 px grids, and
            // these are also the bounds a drag is clamped to.
            rightMark = getSingleWidth() * (GRIDS + 1);
        }
    }

    /** Runs the cursor from the left mark to the right one over the clip's length, and again. */
    public void startProgress() {
        // Any running animator is stopped first, so only one ever drives the cursor.
        pauseProgress();
        ensureMarks();
        animator = ValueAnimator.ofFloat(leftMark, rightMark);
        // The duration is at least 1 ms, because getCropTime is 0 while durationPerGrid is still 0
        // before initDuration.
        animator.setDuration(Math.max(1, getCropTime()));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            cursor = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // Each animator gets its own flag. ValueAnimator calls onAnimationEnd after
            // onAnimationCancel, and the flag keeps that end from replaying.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // With no listener the cursor stops at the right mark instead of looping.
                if (!cancelled && listener != null) {
                    listener.onReplay();
                    // Each loop builds a new animator from the current marks.
                    startProgress();
                }
            }
        });
        animator.start();
    }

    public void pauseProgress() {
        if (animator != null) {
            animator.cancel();
            // The animator is set to null so that a second pause does nothing.
            animator = null;
        }
    }

    public void release() {
        pauseProgress();
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureMarks();
        float x = event.getX();
        // The marks stay at least one grid apart, so a clip is never shorter than durationPerGrid.
        float minGap = getSingleWidth();
        switch (event.getActionMasked()) {
            // When both marks are the same distance away the left one is taken, because the
            // comparison is <=.
            case MotionEvent.ACTION_DOWN:
                // The nearer mark is taken.
                draggedMark = Math.abs(x - leftMark) <= Math.abs(x - rightMark) ? -1 : 1;
                pauseProgress();
                if (listener != null) {
                    listener.onPause();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedMark < 0) {
                    // The left mark stays between the end of the first grid and one grid before
                    // the right mark; for example, with 90 px grids and the right mark at 990 it
                    // stays within 90..900.
                    leftMark = Math.max(getSingleWidth(), Math.min(x, rightMark - minGap));
                } else {
                    // The right mark stays between one grid after the left mark and the end of
                    // grid GRIDS + 1, which is 990 for 90 px grids.
                    rightMark = Math.min(getSingleWidth() * (GRIDS + 1), Math.max(x, leftMark + minGap));
                }
                // The cursor is hidden while a mark is being dragged.
                cursor = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is handled like a release, so an interrupted drag still reports
                // the marks and restarts play.
                draggedMark = 0;
                if (listener != null) {
                    listener.onMarkMoved(leftMark, rightMark);
                }
                startProgress();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ensureMarks();
        int height = getHeight();
        // Everything outside the marks is darkened, including the grids before and after the clip.
        canvas.drawRect(0, 0, leftMark, height, maskPaint);
        canvas.drawRect(rightMark, 0, getWidth(), height, maskPaint);
        canvas.drawLine(leftMark, 0, leftMark, height, markPaint);
        canvas.drawLine(rightMark, 0, rightMark, height, markPaint);
        // The top and bottom lines join the two marks into a frame.
        canvas.drawLine(leftMark, 0, rightMark, 0, markPaint);
        canvas.drawLine(leftMark, height, rightMark, height, markPaint);
        if (cursor >= 0) {
            canvas.drawLine(cursor, 0, cursor, height, cursorPaint);
        }
    }
}
