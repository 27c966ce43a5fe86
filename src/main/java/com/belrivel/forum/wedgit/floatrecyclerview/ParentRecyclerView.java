/*
 * Acts as the nested scrolling parent for vertical scrolls from ChildRecyclerView targets only. In
 * the pre-scroll and pre-fling steps, it takes movement toward the end (dy or velocity > 0) itself
 * until isAtEnd. It takes movement toward the start once the child is at its top. Any movement
 * toward the start that the child leaves unused is also spent here. headIsNull makes isAtEnd true
 * and blocks every path toward the start, so this list then never moves through nested scrolls.
 * initLayoutManager installs a vertical LinearLayoutManager; nothing else here sets one.
 */
package com.belrivel.forum.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose last item holds ChildRecyclerViews (a pager of lists). A scroll that
 * starts in a child list moves this list first, until its last item fills the screen; then the
 * child scrolls. Scrolling back down, the child scrolls to its top before this list moves. With no
 * head (setHeadIsNull(true)) there is nothing above the child lists, so they scroll alone.
 */
public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    private boolean headIsNull;

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
    }

    public void setHeadIsNull(boolean headIsNull) {
        this.headIsNull = headIsNull;
    }

    /**
     * True once the list cannot scroll further up, that is its last item is fully shown.
     */
    private boolean isAtEnd() {
        return headIsNull || !canScrollVertically(1);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only ChildRecyclerView targets are accepted; nested scrolls from any other descendant
        // stay with that descendant.
        return target instanceof ChildRecyclerView && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Checked on the target itself, so it applies to whichever child list is being dragged.
        boolean childAtTop = !target.canScrollVertically(-1);
        // Up: this list moves until its end. Down: only once the child is back at its top.
        if ((dy > 0 && !isAtEnd()) || (dy < 0 && childAtTop && !headIsNull && canScrollVertically(-1))) {
            // The whole dy is reported as consumed, so the child does not move in the same step.
            // For example, dy 40 while not at the end moves only this list, by 40.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Movement toward the start that the child could not use, such as after it reaches its top
        // mid-drag, scrolls this list instead.
        if (dyUnconsumed < 0 && !headIsNull) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // A fling up before this list reached its end is this list's own.
        if (velocityY > 0 && !isAtEnd()) {
            // Starts this list's own fling; returning true stops the child from flinging too.
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Only a fling toward the start that the child did not consume is taken here.
        if (!consumed && velocityY < 0 && !headIsNull) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }
}
