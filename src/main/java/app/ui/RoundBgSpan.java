/*
 * Replaces its range of the text with the span's own string. getSize reserves the string's width
 * plus padding on both sides and the margin. draw paints a rounded rectangle from ascent to
 * descent around the baseline, then the string inside it, leaving the margin empty. The characters
 * the span covers are never drawn.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in its own colour on a rounded background: radius and horizontal padding in px,
 * an optional gap after the background and optional bold text.
 */
public class RoundBgSpan extends ReplacementSpan {

    private final int bgColor;
    private final int radius;
    private final int padding;
    private final String text;
    private final int textColor;
    private final float marginRight;
    private final boolean bold;

    public RoundBgSpan(Context context, int bgColor, int radius, int padding, String text, int textColor) {
        this(context, bgColor, radius, padding, text, textColor, 0f, false);
    }

    public RoundBgSpan(Context context, int bgColor, int radius, int padding, String text, int textColor, float marginRight) {
        this(context, bgColor, radius, padding, text, textColor, marginRight, false);
    }

    public RoundBgSpan(Context context, int bgColor, int radius, int padding, String text, int textColor, float marginRight, boolean bold) {
        this.bgColor = bgColor;
        this.radius = radius;
        this.padding = padding;
        this.text = text;
        this.textColor = textColor;
        this.marginRight = marginRight;
        this.bold = bold;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Rounded to whole px: a text 40.4 wide with padding 6 and margin 4 gives 56.4, so 56. fm
        // is left alone, so the line height is unchanged.
        return Math.round(measure(paint) + 2 * padding + marginRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour and fake bold are saved
        // here and put back at the end.
        int color = paint.getColor();
        boolean fake = paint.isFakeBoldText();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, y + metrics.ascent, x + measure(paint) + 2 * padding, y + metrics.descent), radius, radius, paint);
        paint.setColor(textColor);
        paint.setFakeBoldText(bold);
        canvas.drawText(this.text, x + padding, y, paint);
        paint.setColor(color);
        paint.setFakeBoldText(fake);
    }

    private float measure(Paint paint) {
        // Measured with the span's bold setting, and then the paint's own setting is restored, so
        // getSize and draw use the same width.
        boolean fake = paint.isFakeBoldText();
        paint.setFakeBoldText(bold);
        float width = paint.measureText(text);
        paint.setFakeBoldText(fake);
        return width;
    }
}
