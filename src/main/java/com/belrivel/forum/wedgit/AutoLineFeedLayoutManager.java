/*
 * On each layout pass every attached view is scrapped and all items are placed again from the
 * top-left padding. The manager doesn't scroll, so items placed below the visible area are cut
 * off.
 */
package com.belrivel.forum.wedgit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right like words, starting a new line when the next item doesn't fit
 * in the width. Every item is laid out (the list is meant for short tag lists).
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items wrap their content unless their own layout params say otherwise.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets RecyclerView size itself from the placed children, so a wrap_content
        // height works.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // A new line starts when the item would pass the right padding, but never for the
            // first item on a line, so an item wider than the line gets a line of its own. For
            // example, with a width of 300, x at 250 and an 80 px item, the item moves to the next
            // line.
            if (x + w > width && x > getPaddingLeft()) {
                x = getPaddingLeft();
                // The next line starts below the tallest item of the line just finished.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(view, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
