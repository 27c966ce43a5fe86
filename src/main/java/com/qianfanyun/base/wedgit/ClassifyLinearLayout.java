/*
 * Measures as a horizontal LinearLayout. With ellipsizeEnd and a bounded width it records the
 * index of the first label that overflows, and onLayout then collapses that label and every later
 * one to an empty box.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of labels. With ellipsizeEnd, labels that no longer fit in the width are left out
 * whole instead of being squeezed.
 */
public class ClassifyLinearLayout extends LinearLayout {

    private boolean ellipsizeEnd;
    private int firstHidden = Integer.MAX_VALUE;

    public ClassifyLinearLayout(Context context) {
        this(context, null);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setEllipsizeEnd(boolean ellipsizeEnd) {
        this.ellipsizeEnd = ellipsizeEnd;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset on every pass, so a layout that has grown wider shows its labels again.
        firstHidden = Integer.MAX_VALUE;
        if (!ellipsizeEnd || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // The first label whose full width doesn't fit, and every one after it, is left out.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Uses the natural, unconstrained width, so a label the layout would squeeze still
            // counts at its full size.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // For example, with 100 px available and labels 40, 40 and 30 px wide with no margins,
            // used runs 40, 80, 110. So the label at index 2 and every later one are left out.
            used += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            if (used > available) {
                firstHidden = i;
                break;
            }
        }
        // Measured again because the probe above replaced the children's measured sizes with their
        // natural ones.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = firstHidden; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }
}
