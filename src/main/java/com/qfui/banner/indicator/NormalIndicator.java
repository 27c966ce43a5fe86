/*
 * Draws a page indicator as a horizontal row of equal circles, spaced evenly about the view's
 * centre on its vertical midline. setCount and setCurrent store the state and invalidate. onDraw
 * reads both on every frame, so nothing else needs to be kept in sync.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view; the current page's dot is white, the others
 * translucent.
 */
public class NormalIndicator extends View {
    /**
     * One Paint is reused for every dot, with only its colour changed per dot.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public NormalIndicator(Context context) {
        super(context);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested height is 12dp, and resolveSize still honours an exact or tighter spec
        // from the parent.
        int height = (int) (getResources().getDisplayMetrics().density * 12);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getResources().getDisplayMetrics().density * 3;
        float gap = radius * 4;
        // This centres the row. At density 2 with width 300 and count 3: radius 6, gap 24, startX
        // 150 − 24 = 126, dots at 126, 150 and 174. With count 0 the loop draws nothing.
        float startX = getWidth() / 2f - gap * (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            // Only index current is white. A current outside 0..count−1 leaves every dot
            // translucent.
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(startX + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
