/*
 * Measures as a GridView given an AT_MOST height of Integer.MAX_VALUE >> 2, the largest size that
 * fits a measure spec's size bits. GridView then sums the heights of all its rows instead of
 * clipping them to a viewport.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that doesn't scroll: it is as tall as all its rows, for use inside a scrolling
 * parent.
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
