/*
 * Paints a filled, centred circle as large as the shorter side allows, with the character at a
 * text size equal to the radius. setDegree sets only the view's Y rotation, which is applied when
 * the view is composited, so turning it needs no redraw. The constructor makes the view clickable,
 * so it takes touches.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The gold coin "開" on a red packet. setDegree turns it about its upright axis, so an animator
 * of the "Degree" property spins it while the packet opens.
 */
public class GoldRotationView extends View {

    private final Paint coinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GoldRotationView(Context context) {
        this(context, null);
    }

    public GoldRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coinPaint.setColor(Color.parseColor("#EBCD9A"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setDegree(int degree) {
        setRotationY(degree);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, coinPaint);
        textPaint.setTextSize(radius);
        // Subtracting half of descent plus ascent moves the baseline so that the glyph's height is
        // centred on cy, rather than the glyph sitting on it.
        canvas.drawText("開", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
