/*
 * A RecyclerView with the overscroll glow turned off and nested scrolling turned on. Each drag and
 * fling is first offered to a nested scrolling parent such as ParentRecyclerView. isScrollTop lets
 * that parent check whether this list can still move toward its start.
 */
package com.belrivel.forum.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside the last item of a ParentRecyclerView. It scrolls through nested scrolling, so
 * its parent list takes the scroll first until it has reached its end, and takes the scroll back
 * once this list is at its top.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(true);
    }

    /**
     * Whether the list shows its first row at the top.
     */
    public boolean isScrollTop() {
        // Also true when the list is empty or its content is shorter than the view, since it then
        // cannot move toward its start.
        return !canScrollVertically(-1);
    }
}
