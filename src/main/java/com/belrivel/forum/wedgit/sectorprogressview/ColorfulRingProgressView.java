/*
 * setPercent clamps and stores the value, then invalidates. onSizeChanged fits the oval inside the
 * padding and builds the gradient for that size. onDraw paints the full pale track and then the
 * arc over it. The shader is tied to the oval's bounds, so it is rebuilt only when the view's size
 * changes, not on every percent update.
 */
package com.belrivel.forum.wedgit.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, drawn from the top clockwise in a two-colour gradient over a pale track,
 * shows a percentage (0 to 100), as the floating view of a post being published shows its upload.
 */
public class ColorfulRingProgressView extends View {

    private static final int START_COLOR = Color.parseColor("#FFB300");
    private static final int END_COLOR = Color.parseColor("#FF5A3C");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        // Out-of-range input is clamped: 130 becomes 100, a full ring, and -5 becomes 0, no arc.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float half = arcPaint.getStrokeWidth() / 2;
        // A half-stroke inset keeps the whole stroke within the padded box.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, w - getPaddingRight() - half, h - getPaddingBottom() - half);
        // The gradient runs diagonally from the start colour at the oval's top-left to the end
        // colour at its bottom-right. CLAMP holds the end colours beyond those corners.
        arcPaint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The sweep is the percent of 360 degrees: 25 gives 90, ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * percent / 100, false, arcPaint);
    }
}
