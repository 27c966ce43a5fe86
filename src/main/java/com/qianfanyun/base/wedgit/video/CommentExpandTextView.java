/*
 * Lays the text out with a StaticLayout at a known width to count its lines. When folded, it trims
 * the third line so that "... " and the expand toggle fit. The toggle is a ClickableSpan whose tap
 * calls onToggle, which flips expanded, re-renders and tells the listener. setContentText stores
 * the text, width, state and colour and then renders. setExpandEnabled only takes effect at the
 * next render. A width of 0 or less falls back to the view's width minus padding; that is 0 before
 * layout, and the text is then shown whole.
 */
package com.qianfanyun.base.wedgit.video;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that folds to a few lines. When expanding is enabled and the text is longer, it ends in
 * "... 全文"; a tap on it unfolds the text, which then ends in "收起" to fold it again, and tells
 * the listener.
 */
public class CommentExpandTextView extends AppCompatTextView {

    private static final int MAX_FOLDED_LINES = 3;
    private static final String EXPAND = "全文";
    private static final String SHRINK = "收起";

    /**
     * Never null, because setContentText turns null into an empty string.
     */
    private CharSequence content = "";
    private int contentWidth;
    private boolean expanded;
    private boolean expandEnabled;
    private int toggleColor;
    private OnExpandListener listener;

    public CommentExpandTextView(Context context) {
        this(context, null);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The toggle uses the text colour until setContentText supplies one.
        toggleColor = getCurrentTextColor();
        // LinkMovementMethod is what lets taps on the ClickableSpan reach onToggle.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnExpandListener {
        void onExpand(CommentExpandTextView view);

        void onShrink(CommentExpandTextView view);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public void setExpandEnabled(boolean expandEnabled) {
        this.expandEnabled = expandEnabled;
    }

    /**
     * Shows the text laid out at width pixels, unfolded or folded, with the toggle in color.
     */
    public void setContentText(CharSequence text, int width, boolean expanded, int color) {
        content = text == null ? "" : text;
        contentWidth = width;
        this.expanded = expanded;
        toggleColor = color;
        render();
    }

    protected boolean isExpanded() {
        return expanded;
    }

    protected void setExpanded(boolean expanded) {
        this.expanded = expanded;
        render();
    }

    /**
     * A tap on the toggle: unfolds or folds the text and tells the listener.
     */
    protected void onToggle() {
        // expanded is flipped before the listener runs, so it already holds the new state:
        // unfolding calls onExpand.
        setExpanded(!expanded);
        if (listener != null) {
            if (expanded) {
                listener.onExpand(this);
            } else {
                listener.onShrink(this);
            }
        }
    }

    private void render() {
        int width = contentWidth > 0 ? contentWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        // With expanding off or no usable width, the text is shown whole with no toggle.
        if (!expandEnabled || width <= 0) {
            setText(content);
            return;
        }
        // Uses the view's own paint and line spacing, so the line count matches what the view
        // draws.
        StaticLayout layout = new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= MAX_FOLDED_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            // Unfolded: the whole text, a space, then the fold toggle.
            text.append(content).append(" ");
            appendToggle(text, SHRINK);
        } else {
            String tail = "... " + EXPAND;
            // Character offset where the third line ends.
            int end = layout.getLineEnd(MAX_FOLDED_LINES - 1);
            // Cuts the last shown line until the ellipsis and the toggle fit on it.
            while (end > 0 && layout.getLineLeft(MAX_FOLDED_LINES - 1) + getPaint().measureText(content, layout.getLineStart(MAX_FOLDED_LINES - 1), end)
                    + getPaint().measureText(tail) > width) {
                // Example: width 300, a third line that measures 280 and a tail of 60. Characters
                // come off the end one at a time until the line's left offset plus its width plus
                // the tail is 300 or less.
                end--;
            }
            // A newline left at the cut would push "... 全文" onto a fourth line, so trailing
            // newlines are dropped too.
            while (end > 0 && content.charAt(end - 1) == '\n') {
                end--;
            }
            text.append(content.subSequence(0, end)).append("... ");
            appendToggle(text, EXPAND);
        }
        setText(text);
    }

    private void appendToggle(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text appended later out of the span.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onToggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drawn in the toggle colour without the default link underline.
                ds.setColor(toggleColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
