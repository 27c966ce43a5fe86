/*
 * Draws a small stroked ring in the skin's main colour, centred in a view that always measures
 * 11×11 dp regardless of the parent's constraints. The ring has a 4 dp radius and a 3 dp stroke.
 * Because the stroke is centred on the path, it reaches 4 + 1.5 = 5.5 dp from the centre, which is
 * exactly half of 11 dp. The size and stroke fields are public, but onDraw reads only
 * strokeWidthDp and onMeasure reads only widthDp and heightDp, so changing the size requires a new
 * layout pass.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;

import app.util2.ScreenUtils2;

public class TuoYuanView extends View {
    public Context context;
    public Paint paint;
    public int widthDp = 11;
    public int heightDp = 11;
    public int strokeWidthDp = 3;

    public TuoYuanView(Context context) {
        super(context);
        setContext(context);
    }

    public TuoYuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public TuoYuanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint and colour are rebuilt on every draw, so a skin colour change is picked up at
        // the next invalidate.
        paint = new Paint();

        paint.setColor(ContextCompat.getColor(context, R.color.qf_skin_color_main));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils2.dp2px(context, strokeWidthDp));
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, ScreenUtils2.dp2px(context, 4f), paint);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever super measured, so layout_width and layout_height have no effect on
        // the final size.
        setMeasuredDimension(ScreenUtils2.dp2px(context, widthDp),
                ScreenUtils2.dp2px(context, heightDp));
    }
}
