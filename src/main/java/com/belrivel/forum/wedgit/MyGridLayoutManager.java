/*
 * A GridLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls vertically and leaves that to the view around it.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for the channel editor's lists; the popup's scroll view scrolls them, so the grid
 * itself doesn't.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
