/*
 * A CoordinatorLayout that shares its nested scrolls with the behavior of another AppBarLayout,
 * set through setParentView. Before scrolling, drags toward the end (dy > 0) are first offered to
 * that outer behavior, and only the rest reaches this layout's own behaviors. After scrolling, any
 * distance toward the start that is still unused goes to the outer behavior. Both paths use
 * parentBehavior, which returns null unless the outer bar sits directly in a CoordinatorLayout.
 */
package com.belrivel.forum.wedgit.channel.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The coordinator of a channel shown inside another channel. Its list's scrolling is shared with
 * the outer channel's app bar: scrolling up first collapses the outer app bar, then this one;
 * scrolling down past the top of this one expands the outer one again.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout {
    private AppBarLayout parentView;

    public NestedCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The outer channel's app bar. */
    public void setParentView(AppBarLayout parentView) {
        this.parentView = parentView;
    }

    @SuppressWarnings("unchecked")
    private Behavior<AppBarLayout> parentBehavior() {
        // Returns null when there is no outer bar or it is not a direct CoordinatorLayout child.
        // Only such a child carries a Behavior, and its parent is needed as the coordinator
        // argument.
        if (parentView == null || !(parentView.getParent() instanceof CoordinatorLayout)
                || !(parentView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            return null;
        }
        return ((CoordinatorLayout.LayoutParams) parentView.getLayoutParams()).getBehavior();
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Behavior<AppBarLayout> behavior = parentBehavior();
        int[] parentConsumed = new int[2];
        // Only scrolls toward the end go to the outer bar first. With dy 30 and the outer bar
        // taking 20, this layout's children see 10.
        if (behavior != null && dy > 0) {
            behavior.onNestedPreScroll((CoordinatorLayout) parentView.getParent(), parentView, target, dx, dy, parentConsumed, type);
        }
        super.onNestedPreScroll(target, dx, dy - parentConsumed[1], consumed, type);
        // super overwrites consumed with its own behaviors' totals, so the outer bar's share has
        // to be added afterwards for the scrolling child to see both.
        consumed[1] += parentConsumed[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // consumed[1] holds what this layout's behaviors took of the unused part, so dyLeft is
        // what remains. For example, dyUnconsumed -50 with -15 taken leaves -35 for the outer bar.
        int dyLeft = dyUnconsumed - consumed[1];
        Behavior<AppBarLayout> behavior = parentBehavior();
        // Only leftover movement toward the start (negative dy) is passed outward.
        if (behavior != null && dyLeft < 0) {
            behavior.onNestedScroll((CoordinatorLayout) parentView.getParent(), parentView, target, 0, 0, 0, dyLeft, type, consumed);
        }
    }
}
