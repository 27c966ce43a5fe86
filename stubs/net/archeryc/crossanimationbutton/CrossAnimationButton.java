// Stand-in for CrossAnimationButton (archeryc, not served): the home screen's round "+" button;
// a click turns the cross 45 degrees (to an "x") and back.
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CrossAnimationButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean open;

    public CrossAnimationButton(Context context) {
        this(context, null);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public boolean performClick() {
        open = !open;
        animate().rotation(open ? 45f : 0f).setDuration(200).start();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setColor(Color.rgb(0x2E, 0x7D, 0xF6));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx - r / 2, cy, cx + r / 2, cy, paint);
        canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, paint);
    }
}
