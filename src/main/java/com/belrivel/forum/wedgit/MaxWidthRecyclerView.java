/*
 * A RecyclerView whose width is capped at maxWidth. The cap is read in the three-argument
 * constructor from the first MaxWidthRecyclerView styleable dimension, defaults to 0, and can be
 * changed with setMaxWidth. A value of 0 measures normally. Any other value clamps the incoming
 * width size before the normal measure.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;

public class MaxWidthRecyclerView extends RecyclerView {
    private int maxWidth = 0;

    public MaxWidthRecyclerView(Context context) {
        super(context);
        init();
    }

    public MaxWidthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthRecyclerView);
        maxWidth = (int) a.getDimension(0, 0);
        a.recycle();
        init();
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (this.maxWidth == 0) {
            super.onMeasure(widthSpec, heightSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthSpec);
            int widthSize = MeasureSpec.getSize(widthSpec);
            // Every mode is clamped the same way and the mode itself is kept. For example, EXACTLY
            // 1080 with maxWidth 600 becomes EXACTLY 600, and AT_MOST 400 stays AT_MOST 400.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthSize = widthSize > maxWidth ? maxWidth : widthSize;
            }
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                widthSize = widthSize > maxWidth ? maxWidth : widthSize;
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = widthSize > maxWidth ? maxWidth : widthSize;
            }
            widthSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
            super.onMeasure(widthSpec, heightSpec);
        }
    }


    private void init() {
    }

    public void setMaxWidth(int width) {
        this.maxWidth = width;
    }
}
