/*
 * Reports through SpaceExtra.getSpaceExtra the extra spacing the text view leaves below the glyphs
 * of its last visible line, so callers can allow for it. The value is recomputed from the current
 * layout on every call.
 */
package com.belrivel.forum.wedgit.lineSpacetextview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.common.widget.linespace.SpaceExtra;

public class LineSpaceExtraTextView extends AppCompatTextView implements SpaceExtra {
    private static final String TAG = LineSpaceExtraTextView.class.getSimpleName();
    private Rect firstLineBounds = new Rect();
    private Rect lastLineBounds = new Rect();

    public LineSpaceExtraTextView(Context context) {
        this(context, null);
    }

    public LineSpaceExtraTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int computeExtraSpace() {
        // Index of the last visible line is the smaller of maxLines and the line count, minus one;
        // getLineCount is 0 when there is no layout, so the guard below also keeps getLayout
        // non-null.
        int last_line = Math.min(getMaxLines(), getLineCount()) - 1;
        int space_extra = 0;

        int line_count = getLineCount() - 1;
        if (last_line >= 0) {
            Layout layout = getLayout();
            // getLineBounds returns the baseline of the last visible line and fills
            // firstLineBounds with that line's bounds, while lastLineBounds receives the final
            // line of the layout.
            int last = getLineBounds(last_line, firstLineBounds);
            getLineBounds(line_count, lastLineBounds);
            // Applies only when the measured height equals the layout height minus the height of
            // the lines beyond the visible ones.
            boolean isMultiLine = (getMeasuredHeight() == getLayout().getHeight() - (lastLineBounds.bottom - firstLineBounds.bottom));
            if (isMultiLine) {
                Paint.FontMetricsInt italicFontMetricsInt = layout.getPaint().getFontMetricsInt();
                int descent = italicFontMetricsInt.descent;
                // The extra space is the line bottom minus the baseline plus descent; for example
                // bottom 120, baseline 100 and descent 8 give 12.
                space_extra = firstLineBounds.bottom - (descent + last);
            }
        }
        String data = "extra space:" + space_extra;
        return space_extra;
    }

    @Override
    public int getSpaceExtra() {
        return computeExtraSpace();
    }
}
