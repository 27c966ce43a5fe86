/*
 * Lays out a list of tag chips as wrapping rows. setTags turns each TagsData into a LabelTextView
 * that is kept both as a child view and in labels. onMeasure sizes the group for wrapping and
 * records each child's bounds in a ChildBounds tag, then onLayout places the labels row by row
 * against the width that onMeasure saved. A PositionListener given to
 * setOnLabelSelectedStateChangedListener reaches every label, whether it is set before or after
 * setTags, and the spacing and text size come from the LabelLayout styleable attributes read once
 * at construction.
 */
package com.belrivel.forum.wedgit.labelLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.TagsData;

import com.wangjing.utilslibrary.DensityUtils;
import app.listener.PositionListener;

import java.util.ArrayList;
import java.util.List;

public class LabelLayout extends ViewGroup {
    /**
     * Width from the last onMeasure pass, which onLayout wraps rows against; it starts at -1 until
     * the first measure.
     */
    private int layoutWidth;
    private Context context;
    /**
     * Labels in insertion order, kept in step with the children added by setTags; onLayout walks
     * this list rather than the child views.
     */
    private List<LabelTextView> labels;
    /**
     * Text size in pixels, applied to each label with COMPLEX_UNIT_PX so it overrides the 12sp
     * that LabelTextView sets.
     */
    private float textSize;
    private int labelSpacing;
    private int lineSpacing;
    private PositionListener listener;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default gap until loadAttributes runs, which replaces it with the styled value or the
        // same 8dp default.
        labelSpacing = DensityUtils.dp2px(getContext(), 8.0F);
        layoutWidth = -1;
        this.context = context;
        labels = new ArrayList<LabelTextView>();
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LabelLayout);
        // Styleable entries are read by index: 0 is text size, 1 is line spacing (default 10dp)
        // and 2 is label spacing (default 8dp).
        lineSpacing = ta.getDimensionPixelSize(1, DensityUtils.dp2px(getContext(), 10.0F));
        labelSpacing = ta.getDimensionPixelSize(2, DensityUtils.dp2px(getContext(), 8.0F));
        // The text size default is 14 raw pixels, because no dp conversion is applied to it.
        textSize = ta.getDimensionPixelSize(0, 14);
        ta.recycle();
    }

    public void setTags(List<TagsData> tags, boolean isClickable) {
        // Clears both the child views and labels so the two stay in step, which means a second
        // call replaces the tags rather than appending to them.
        this.removeAllViews();
        labels.clear();
        for (int i = 0; i < tags.size(); i++) {
            TagsData bean = tags.get(i);
            String text = bean.getName();
            final LabelTextView textView = new LabelTextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setText(text);
            // Set after construction because LabelTextView registers itself as click listener,
            // which turns clicking on; passing false here turns the tap toggling off again.
            textView.setClickable(isClickable);
            // The tag id becomes the label's position, which LabelTextView reduces modulo 4 to
            // pick a palette entry; for example id 6 selects entry 2, so ids are expected to be
            // non-negative.
            textView.setPosition(bean.getId());
            // A non-zero colour resource marks the label as already selected and shows that
            // colour; markSelected only sets the flag, so the first tap on such a label deselects
            // it.
            if (bean.getTextColor() != 0) {
                textView.markSelected(true);
                textView.setTextColor(getResources().getColor(bean.getTextColor()));
            } else {
                textView.markSelected(false);
            }
            // The background drawable replaces the unselected one only when the resource is
            // non-zero.
            if (bean.getBackground() != 0) {
                textView.setBackgroundResource(bean.getBackground());
            }
            // The listener is attached only if one already exists; a listener set later is pushed
            // to all labels by setOnLabelSelectedStateChangedListener.
            if (listener != null) {
                textView.setOnLabelSelectedStateChangedListener(listener);
            }
            labels.add(textView);
            addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        String layoutWidthInfo = "layoutWidth:" + layoutWidth;
        // Rows start at x 0 and one lineSpacing below the top edge.
        int curLeft = 0, curTop = lineSpacing;
        if (labels != null && labels.size() > 0) {
            for (TextView child : labels) {
                // Wrap when the label would pass layoutWidth. For example, with width 300 and
                // spacing 8, three 100px labels sit at 0 and 108, then the third moves down
                // because 216 + 100 = 316.
                if (child.getMeasuredWidth() + curLeft > layoutWidth) {
                    // 换行
                    curLeft = 0;
                    // The offset to the new row uses the height of the label that wrapped plus
                    // lineSpacing, so rows of equal-height labels are spaced evenly.
                    curTop += child.getMeasuredHeight() + lineSpacing;
                }
                int left = curLeft;
                int top = curTop;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                String layoutInfo = "left:" + left + " top:" + top + " right:" + right + " bottom:" + bottom;

                child.layout(left, top, right, bottom);
                curLeft = right + labelSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // step1: 测量子view，并获得子view的尺寸
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Saved here because onLayout has no access to the measure spec.
        layoutWidth = getMeasuredWidth();
        int maxwidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxheight = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthmode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightmode = View.MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        //wrap_content模式下单行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;

        //wrap_content模式下的最大宽度和之前各行叠加的高度
        int mWidth = 0;
        int mHeight = 0;

        // Walks the children in order, adding up row width and keeping the tallest row height, and
        // wraps when the next child would exceed the spec width minus horizontal padding; each
        // child's width includes a trailing labelSpacing and its height a lineSpacing.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                //测量子view
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                child.getLayoutParams();
                //子view占据的宽度
                int childWidth = child.getMeasuredWidth() + labelSpacing;
                //子view占据的高度
                int childHeight = child.getMeasuredHeight() + lineSpacing;

                //换行
                if (lineWidth + childWidth > maxwidth - getPaddingLeft() - getPaddingRight()) {
                    //对比得到最大的宽度
                    mWidth = Math
                            .max(mWidth, lineWidth);
                    //叠加高度
                    mHeight += lineHeight;

                    // The wrapping child opens the new row at the left padding, and its right edge
                    // leaves out the trailing spacing.
                    child.setTag(new ChildBounds(paddingLeft, paddingTop + mHeight, childWidth + paddingLeft
                            - labelSpacing, mHeight + child.getMeasuredHeight() + paddingTop));// 记录左/上/右/下
                    //重新赋值 新起一行
                    lineHeight = childHeight;
                    lineWidth = childWidth;
                } else {
                    child.setTag(new ChildBounds(lineWidth + paddingLeft, paddingTop + mHeight, lineWidth
                            + childWidth - labelSpacing + paddingLeft, mHeight + child.getMeasuredHeight() + paddingTop));
                    lineHeight = Math.max(lineHeight, childHeight);
                    //叠加宽度
                    lineWidth += childWidth;
                }
            }
        }
        //考虑padding的影响
        mWidth = Math.max(mWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        // With EXACTLY the spec size is kept for width, while height adds the vertical padding to
        // the spec size; both height branches add 14 more pixels.
        int exactHeight = maxheight + (getPaddingTop() + getPaddingBottom());
        mHeight = mHeight + lineHeight + (getPaddingTop() + getPaddingBottom());
        // Example: three 100px children 30px tall, spacing 8 and 10, in a 300px AT_MOST spec give
        // rows 216 and 108 wide, so the width is 216 and the height is 40 + 40 + 14 = 94.
        setMeasuredDimension(widthmode == View.MeasureSpec.EXACTLY ? maxwidth
                : mWidth, heightmode == View.MeasureSpec.EXACTLY ? exactHeight
                + 14 : mHeight + 14);
    }

    /**
     * Position of a child as computed by onMeasure and stored as that child's view tag; left and
     * top include padding.
     */
    public class ChildBounds {
        public int left, top, right, bottom;

        public ChildBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * 标签选择或被取消选择监听接口
     */
    public void setOnLabelSelectedStateChangedListener(PositionListener listener) {
        this.listener = listener;
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                labels.get(i).setOnLabelSelectedStateChangedListener(listener);
            }
        }
    }
}
