/*
 * setAttaches replaces all children with up to four image views. Each view loads its photo's url,
 * or its thumbnail when the url is empty, and reports its index when tapped. onMeasure makes the
 * view as tall as it is wide, within the parent's height limits. onLayout places the children by
 * their count with a 2 dp gap and measures each one exactly at its cell's size.
 */
package com.belrivel.forum.wedgit.AlbumLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qianfanyun.base.entity.AttachesEntity;

import java.util.List;

import app.callback4.OffsetListener;
import app.image.ImageLoader;

/**
 * The cover of one day of a user's album: a square of up to four of its photos (one fills it, two
 * side by side, three as one large on the left and two on the right, four in two rows). A tap on
 * a photo gives the listener its index in the album.
 */
public class AlbumLayout extends ViewGroup {

    private static final int MAX = 4;

    private final int gap;
    private OffsetListener listener;

    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp in pixels; for example, a density of 3 gives 6 px.
        gap = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setOnAlbumClickListener(OffsetListener listener) {
        this.listener = listener;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        // The old views are removed first, so a null or empty list leaves the layout empty.
        removeAllViews();
        if (attaches == null) {
            return;
        }
        // Photos after the fourth are skipped.
        for (int i = 0; i < Math.min(MAX, attaches.size()); i++) {
            AttachesEntity attach = attaches.get(i);
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = TextUtils.isEmpty(attach.getUrl()) ? attach.getThumb_url() : attach.getUrl();
            // Concatenating with "" turns a null url into the text "null" rather than passing
            // null.
            ImageLoader.INSTANCE.loadUrl(view, "" + url);
            // Copied into a final local so each click lambda captures its own index.
            final int offset = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOffsetChanged(offset);
                }
            });
            addView(view);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // The height follows the width unless the parent fixes the height or caps it lower.
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getMeasuredWidth();
        // For example, a size of 600 with a 6 px gap gives half = 297, and 297 + 6 + 297 = 600.
        int half = (size - gap) / 2;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int left;
            int top;
            int width = half;
            int height = half;
            if (count == 1) {
                left = 0;
                top = 0;
                width = size;
                height = size;
            } else if (count == 2) {
                left = i * (half + gap);
                top = 0;
                height = size;
            } else if (count == 3) {
                left = i == 0 ? 0 : half + gap;
                top = i == 2 ? half + gap : 0;
                height = i == 0 ? size : half;
            } else {
                // With four photos they form a 2x2 grid, with column i % 2 and row i / 2.
                left = (i % 2) * (half + gap);
                top = (i / 2) * (half + gap);
            }
            View child = getChildAt(i);
            // Children are measured here because onMeasure never measures them.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(left, top, left + width, top + height);
        }
    }
}
