/*
 * Lets the ImageView measure first, then keeps the measured width and replaces the height with the
 * width divided by ratio, truncated. For example, ratio 1.5 and width 300 px give a height of 200.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height follows its width by a ratio (width / height); with no ratio it
 * measures as an ImageView does.
 */
public class AspectRatioImageView extends AppCompatImageView {

    private float ratio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setAspectRatio(float ratio) {
        setRatio(ratio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero (the default) or below keeps the ImageView's own size and avoids
        // dividing by zero.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / ratio));
        }
    }
}
