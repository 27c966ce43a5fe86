/*
 * Only draw is changed, and the width still comes from the drawable's bounds through ImageSpan.
 * Centring ignores the baseline.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An emoji or small image inside text, drawn centred on the line's height.
 */
public class EmojiDrawableSpan extends ImageSpan {

    public EmojiDrawableSpan(Drawable drawable) {
        super(drawable);
    }

    public EmojiDrawableSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // A line from top 0 to bottom 60 with a drawable 40 px high moves it down 10; save and
        // restore keep this shift off later drawing.
        canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
