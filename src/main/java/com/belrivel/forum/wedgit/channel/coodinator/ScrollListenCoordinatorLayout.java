/*
 * Counts the nested scrolls this layout has accepted. It reports a start on every acceptance but a
 * stop only when the count returns to zero. When a touch scroll and the fling after it overlap,
 * only one stop is reported, after the last one ends.
 */
package com.belrivel.forum.wedgit.channel.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout that tells its listener when a nested scroll of its content starts and
 * stops (the floating button hides while the page scrolls).
 */
public class ScrollListenCoordinatorLayout extends CoordinatorLayout {

    public interface ScrollListener {
        void onScrollStart();

        void onScrollStop();
    }

    private ScrollListener scrollListener;

    /**
     * The number of nested scrolls accepted and not yet stopped. Touch and non-touch scrolls are
     * counted separately.
     */
    private int activeNestedScrolls;

    public ScrollListenCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public ScrollListenCoordinatorLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes, type);
        activeNestedScrolls++;
        if (scrollListener != null) {
            scrollListener.onScrollStart();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // Kept from going negative when a stop arrives with no matching acceptance.
        if (activeNestedScrolls > 0) {
            activeNestedScrolls--;
        }
        if (activeNestedScrolls == 0 && scrollListener != null) {
            scrollListener.onScrollStop();
        }
    }
}
