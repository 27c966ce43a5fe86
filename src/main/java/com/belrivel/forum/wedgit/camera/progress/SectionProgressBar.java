/*
 * Draws a fill whose width is progress, from 0 to 1, times the view width. A thin white mark sits
 * at each stored section end. Only the running ValueAnimator and deleteLastSection change
 * progress, and onDraw reads it. Every public call first cancels any running animation, so a
 * start, stop or delete always acts on a still bar.
 */
package com.belrivel.forum.wedgit.camera.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar over the camera that fills as a video is recorded in sections. startSection(ms) fills
 * it from where it stands to the end over the recording time left; stopSection holds it there and
 * marks the section's end; deleteLastSection takes the last section off. getProgress is the
 * filled part, 0 to 1.
 */
public class SectionProgressBar extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the fractions of the width where sections ended. The values are strictly increasing,
     * because stopSection only appends a value larger than the last one.
     */
    private final List<Float> sectionEnds = new ArrayList<>();
    private ValueAnimator animator;
    private float progress;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FF5A3C"));
        markPaint.setColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#33000000"));
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Fills the bar from its progress to the end over remainingMillis.
     */
    public void startSection(int remainingMillis) {
        stopAnimator();
        // Animates from the current fill, not from 0, so a new section carries on where the last
        // one stopped. With progress 0.4 and 6000 ms left, the fill grows by about 0.1 per second
        // and reaches 1 at 6000 ms.
        animator = ValueAnimator.ofFloat(progress, 1f);
        // Negative times are clamped to 0, which makes the animation jump straight to 1.
        animator.setDuration(Math.max(0, remainingMillis));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopSection() {
        stopAnimator();
        // An end is recorded only if something is filled and the fill has moved past the previous
        // end. Stopping twice, or stopping with nothing filled, adds no duplicate mark.
        if (progress > 0 && (sectionEnds.isEmpty() || sectionEnds.get(sectionEnds.size() - 1) < progress)) {
            sectionEnds.add(progress);
        }
        invalidate();
    }

    public void deleteLastSection() {
        stopAnimator();
        if (!sectionEnds.isEmpty()) {
            sectionEnds.remove(sectionEnds.size() - 1);
        }
        // The fill falls back to the new last end, or to 0 when none remain. For example, ends
        // [0.3, 0.55] with fill 0.55 become [0.3] with fill 0.3.
        progress = sectionEnds.isEmpty() ? 0 : sectionEnds.get(sectionEnds.size() - 1);
        invalidate();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        canvas.drawRect(0, 0, width * progress, getHeight(), fillPaint);
        // One density unit is 1dp. Each mark is drawn just left of its end, so a mark at 1 stays
        // inside the view.
        float markWidth = getResources().getDisplayMetrics().density;
        for (float end : sectionEnds) {
            canvas.drawRect(width * end - markWidth, 0, width * end, getHeight(), markPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the update listener from invalidating a view that is no
        // longer shown.
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
