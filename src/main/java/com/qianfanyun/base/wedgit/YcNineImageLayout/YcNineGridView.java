/*
 * Lays out a post's images itself. setImages creates one YcImageview per image, up to nine, loads
 * each through ImageLoader and wires its tap to the listener. onMeasure then sizes every cell as
 * the same square, and onLayout places them row by row, with columns() choosing 1, 2 or 3 columns
 * from the child count.
 */
package com.qianfanyun.base.wedgit.YcNineImageLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.qianfanyun.base.entity.AttachesEntity;

import java.util.List;

import app.image.ImageLoader;

/**
 * Up to nine images of a post in a grid: one image alone at two thirds of the width, four in two
 * rows of two, the others in rows of three square cells. A tap on an image tells the listener its
 * index.
 */
public class YcNineGridView extends ViewGroup {

    private static final int MAX = 9;

    /**
     * A 3dp gap in px, used between cells both across and down.
     */
    private int gap;

    public YcNineGridView(Context context) {
        this(context, null);
    }

    public YcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the images of the post with this id.
     */
    public void setImages(int id, List<AttachesEntity> images, YcImageview.OnImageClickListener listener) {
        // Views from the last call are always removed first, so a null list leaves the grid empty.
        removeAllViews();
        if (images == null) {
            return;
        }
        for (int i = 0; i < Math.min(MAX, images.size()); i++) {
            AttachesEntity image = images.get(i);
            YcImageview view = new YcImageview(getContext());
            // The full URL is preferred; the thumbnail is used only when the URL is empty.
            String url = TextUtils.isEmpty(image.getUrl()) ? image.getThumb_url() : image.getUrl();
            ImageLoader.INSTANCE.loadUrl(view, "" + url);
            final int index = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(index);
                }
            });
            addView(view);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // With width 300px and a 9px gap, one image is a 200px square and any other count gets
        // (300-18)/3 = 94px cells. Four images in two columns therefore take only the left two
        // thirds.
        int cell = count == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
        // Ceiling division: 5 images in 3 columns give (5+2)/3 = 2 rows, and 0 images give 0 rows
        // and a height of 0.
        int rows = (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Positions come from each child's measured size, so they follow whatever cell size
            // onMeasure chose.
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + gap);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
