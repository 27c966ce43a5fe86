/*
 * setTagList replaces all children with one styled TextView per item, filled by the TagBinder. In
 * SINGLE mode, tapping a label moves the selected state to it before the listener is told.
 * onMeasure places shown labels left to right, wrapping before the width would be passed. It
 * stores their positions in childLeft and childTop and marks left-out labels with -1. onLayout
 * only applies those positions, collapsing the marked labels to an empty box. The measured size
 * covers only the rows within maxLines.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Text labels laid out in rows that wrap at the layout's width. Only the first maxCount labels
 * and the first maxLines rows are shown; getLinCount() tells how many rows all shown labels need.
 */
public class FlowTagLayout extends ViewGroup {

    public enum SelectType {
        NONE, SINGLE
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /** Fills the label of one item and returns its text. */
    public abstract static class TagBinder<T> {
        /**
         * Whatever this returns replaces any text set on the view inside bindTag, because
         * setTagList sets the returned text afterwards.
         */
        public abstract CharSequence bindTag(TextView view, int position, T data);
    }

    private final int spacing;
    private Drawable labelBackground;
    private SelectType selectType = SelectType.NONE;
    private int maxLines = Integer.MAX_VALUE;
    private int maxCount = Integer.MAX_VALUE;
    private OnLabelClickListener onLabelClickListener;
    /**
     * The label selected in SINGLE mode. It is cleared whenever the labels are rebuilt.
     */
    private TextView selectedLabel;
    private int lineCount;
    private int[] childLeft = new int[0];
    private int[] childTop = new int[0];

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    /**
     * Read only when setTagList builds the labels, so set it before that call. Each label gets a
     * mutated copy, so its pressed or selected state stays its own.
     */
    public void setLabelBackgroundDrawable(Drawable drawable) {
        labelBackground = drawable;
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        requestLayout();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    public <T> void setTagList(List<T> list, TagBinder<T> binder) {
        removeAllViews();
        selectedLabel = null;
        for (int i = 0; i < list.size(); i++) {
            final T item = list.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#333333"));
            label.setSingleLine(true);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            // A background without a constant state cannot be copied, so the label gets none.
            if (labelBackground != null && labelBackground.getConstantState() != null) {
                label.setBackground(labelBackground.getConstantState().newDrawable().mutate());
            }
            label.setText(binder.bindTag(label, position, item));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectType == SelectType.SINGLE) {
                        if (selectedLabel != null) {
                            selectedLabel.setSelected(false);
                        }
                        label.setSelected(true);
                        selectedLabel = label;
                    }
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, item, position);
                    }
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The number of rows that the shown labels take, maxLines aside. */
    public int getLinCount() {
        return lineCount;
    }

    /** True when the labels need more rows than maxLines. */
    public boolean getOverMaxLine() {
        return lineCount > maxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        childLeft = new int[count];
        childTop = new int[count];
        // An unbounded width keeps every label on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int x = 0;
        int top = getPaddingTop();
        int lineHeight = 0;
        int shownBottom = getPaddingTop();
        int usedWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            childLeft[i] = -1;
            if (i >= maxCount || child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first shown label always opens row one. So a label wider than the whole row
            // still gets a row of its own, with no empty row before it.
            if (lines == 0 || x + spacing + w > maxWidth) {
                if (lines > 0) {
                    // The next row starts below the tallest label of the previous row, plus one
                    // spacing.
                    top += lineHeight + spacing;
                }
                lines++;
                x = 0;
                lineHeight = 0;
            } else {
                x += spacing;
            }
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Labels on rows past maxLines still count towards lines, but keep childLeft at -1. So
            // they are hidden and add nothing to the size.
            if (lines <= maxLines) {
                childLeft[i] = getPaddingLeft() + x;
                childTop[i] = top;
                shownBottom = top + lineHeight;
                // For example, take width 200, spacing 16 px (8 dp at density 2) and labels 80, 80
                // and 60 wide. The second label goes at x 96 and ends at 176. The third would end
                // at 176 + 16 + 60 = 252, so it wraps to row two at x 0.
                usedWidth = Math.max(usedWidth, x + w);
            }
            x += w;
        }
        lineCount = lines;
        // resolveSize lets an exact or at-most width from the parent win over the width the shown
        // rows use.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(shownBottom + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The length check skips children added after the last measure; they get placed at the
        // next pass.
        for (int i = 0; i < getChildCount() && i < childLeft.length; i++) {
            View child = getChildAt(i);
            if (childLeft[i] < 0) {
                child.layout(0, 0, 0, 0);
            } else {
                child.layout(childLeft[i], childTop[i], childLeft[i] + child.getMeasuredWidth(),
                        childTop[i] + child.getMeasuredHeight());
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
