/*
 * Keeps one SpannableStringBuilder and the start of the latest piece. append moves that start to
 * the old end before adding text, and every style method funnels into span, which covers only the
 * latest piece. Several style calls after one append stack on the same piece. A builder made with
 * a null TextView still works: create then just returns the text.
 */
package com.wangjing.utilslibrary;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util2.AppContext;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended just before it;
 * create() returns the text (and shows it in the TextView given to with()).
 */
public class SpanUtils {
    /**
     * Alignment codes read by AlignImageSpan.draw; any value other than 1, 2 or 3 is drawn
     * bottom-aligned, like ALIGN_BOTTOM.
     */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private TextView textView;
    /**
     * Offset where the most recent piece begins; every style span runs from here to the builder's
     * current end.
     */
    private int pieceStart;

    public static SpanUtils with(TextView textView) {
        SpanUtils utils = new SpanUtils();
        utils.textView = textView;
        return utils;
    }

    public SpanUtils append(CharSequence text) {
        // The old end is recorded before appending, so the style calls that follow cover exactly
        // this piece; a null text is appended as nothing.
        pieceStart = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Appends the image as a "<img>" placeholder drawn with the given alignment. */
    public SpanUtils appendImage(int resourceId, int align) {
        // The five placeholder characters stay in the text, so the string returned by create()
        // contains "<img>" under the image span.
        append("<img>");
        return span(new AlignImageSpan(resourceId, align));
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * With isDp true the size is read as dp, with false as pixels.
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setStrikethrough() {
        return span(new StrikethroughSpan());
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; when
        // with() got no TextView, the caller has to set it.
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return span(clickSpan);
    }

    public SpannableStringBuilder create() {
        // Returns the same builder on every call; the TextView is updated only when one was given
        // to with().
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }

    private SpanUtils span(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from widening this span, which is why each
        // style stays on its own piece.
        builder.setSpan(span, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Draws a drawable resource in place of its text, aligned to the line (ALIGN_*). */
    public static class AlignImageSpan extends ReplacementSpan {
        private final int resourceId;
        private final int align;
        /**
         * Loaded on first use and cached, so getSize and draw share one drawable with the same
         * bounds.
         */
        private Drawable drawable;

        public AlignImageSpan(int resourceId, int align) {
            this.resourceId = resourceId;
            this.align = align;
        }

        private Drawable getDrawable() {
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(AppContext.getAppContext(), resourceId);
                // Bounds are fixed at the intrinsic size, so the image is never scaled to fit the
                // line.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Rect bounds = getDrawable().getBounds();
            if (fm != null) {
                Paint.FontMetricsInt font = paint.getFontMetricsInt();
                int lineHeight = font.descent - font.ascent;
                // When the image is taller than the font's ascent-to-descent height, the line
                // grows by the difference, split around the text: a 40 px line (ascent -30,
                // descent 10) and a 50 px image give extra 10, so ascent -35 and descent 15; an
                // odd extra puts the spare pixel below.
                if (bounds.height() > lineHeight) {
                    int extra = bounds.height() - lineHeight;
                    fm.ascent = fm.top = font.ascent - extra / 2;
                    fm.descent = fm.bottom = font.descent + extra - extra / 2;
                }
            }
            // The width reserved on the line is the right edge of the bounds, which start at 0, so
            // it equals the intrinsic width.
            return bounds.right;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable d = getDrawable();
            int height = d.getBounds().height();
            float transY;
            // top and bottom span the whole line and y is its baseline: with top 0, bottom 60 and
            // a 40 px image, TOP draws at 0, CENTER at 10, BOTTOM at 20, and BASELINE puts the
            // image's bottom on y.
            if (align == ALIGN_TOP) {
                transY = top;
            } else if (align == ALIGN_CENTER) {
                transY = top + (bottom - top - height) / 2f;
            } else if (align == ALIGN_BASELINE) {
                transY = y - height;
            } else {
                transY = bottom - height;
            }
            // save and restore undo the translation, so the rest of the line draws at its own
            // position.
            canvas.save();
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
