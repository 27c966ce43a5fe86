/*
 * Draws three filled circles whose radius grows from the centre to the edge over 1.5 seconds while
 * their alpha falls from 120 to zero. Each ring is a third of the period behind the one before it.
 * The view redraws on every frame for as long as it is drawn, with time counted from construction.
 */
package com.belrivel.forum.wedgit.RadarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Rings spreading out from the centre and fading, round a user found by the radar. */
public class RippleView extends View {
    private static final int RINGS = 3;
    private static final long SPREAD_MILLIS = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final long startTime = System.currentTimeMillis();

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33AAFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        long now = System.currentTimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // Each ring is offset by a third of the period: at 1000 ms the fractions are
            // 1000/1500, 0 and 500/1500.
            float fraction = ((now + i * SPREAD_MILLIS / RINGS) % SPREAD_MILLIS) / (float) SPREAD_MILLIS;
            // Alpha falls as the ring grows: fraction 0.5 gives 60.
            paint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(cx, cy, radius * fraction, paint);
        }
        // Always asks for another frame, so the ripple never stops while the view is drawn.
        postInvalidateOnAnimation();
    }
}
