/*
 * Replaces ProgressBar's own drawing with one round-capped 3 dp arc. The arc reads the bar's
 * progress and max on every frame, so a setProgress call from the host is all that moves it.
 */
package com.belrivel.forum.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The ring round the red packet of a reading task: its arc grows clockwise from the top with the
 * progress (setProgress, out of getMax).
 */
public class PreviewProgress extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PreviewProgress(Context context) {
        this(context, null);
    }

    public PreviewProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF5A3C"));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // The oval sits in the top-left square whose side is min(width, height). It is inset by
        // half the stroke so the stroke stays inside.
        oval.set(half, half, size - half, size - half);
        // The sweep is the progress share of 360 degrees: 30 of 120 gives 90, a quarter ring. A
        // max of 0 or less draws nothing instead of dividing by zero.
        float sweep = getMax() <= 0 ? 0 : 360f * getProgress() / getMax();
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
