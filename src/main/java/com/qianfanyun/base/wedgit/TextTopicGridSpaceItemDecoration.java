/*
 * Spaces the cells of a RecyclerView grid evenly. getItemOffsets finds the item's column from its
 * adapter position and the span count. It splits the gap between the two sides of each cell and
 * adds a top gap to every row but the first.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (px) between the cells of a grid, none at its outer edges.
 */
public class TextTopicGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public TextTopicGridSpaceItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Each cell gives up the same total width. With 3 spans and space 12, columns get
        // left/right 0/8, 4/4 and 8/0, so every inner gap is 8+4 or 4+8 = 12 and the outer edges
        // get 0. Each item is taken to fill one span.
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
        outRect.bottom = 0;
    }
}
