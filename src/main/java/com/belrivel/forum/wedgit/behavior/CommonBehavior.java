/*
 * Each instance belongs to one view; attach and from install it in the view's coordinator layout
 * params, and the coordinator then routes vertical nested scrolls to onNestedScroll.
 * onNestedScroll adds up scroll distance in one direction and calls move once the count passes
 * that direction's offset. move records whether the view is hidden, clears the count and animates
 * translationY either to 0 or to the view's height plus its vertical margins, upwards or downwards
 * by gravity. reset and show keep the same fields in step.
 */
package com.belrivel.forum.wedgit.behavior;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides a view that sits on a list out of sight while the list scrolls on (up for a view at the
 * top, down for one at the bottom, setGravity) and back when it scrolls back. The view must be a
 * child of a CoordinatorLayout for the scrolls to reach it; show() and reset() work in any parent.
 * topOffset / bottomOffset (or minScrollY for both) are the distances scrolled on / back before the
 * view moves.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Held directly, so show and reset work even without a coordinator.
     */
    private final View view;
    private int gravity = Gravity.TOP;
    private int topOffset;
    private int bottomOffset;
    private long duration = 300;
    private Interpolator interpolator;
    /**
     * hidden and scrolled are shared by onNestedScroll, move and reset.
     */
    private boolean hidden;
    /**
     * Signed total of the current run of scrolling: positive while scrolling on, negative while
     * scrolling back.
     */
    private int scrolled;

    private CommonBehavior(View view) {
        this.view = view;
    }

    /** Puts a new behaviour on the view. */
    public static CommonBehavior attach(View view) {
        CommonBehavior behavior = new CommonBehavior(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Outside a CoordinatorLayout the behaviour is only returned, not installed, so no scrolls
        // reach it.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        return behavior;
    }

    /** The behaviour the view has, or a new one put on it. */
    public static CommonBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof CommonBehavior) {
            return (CommonBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        // Any other kind of behaviour already on the view is replaced.
        return attach(view);
    }

    /** In a channel the channel's app bar moves the column; the view moves the same way. */
    public CommonBehavior setInChannel(boolean inChannel) {
        return this;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        return this;
    }

    public CommonBehavior setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        return this;
    }

    public CommonBehavior setMinScrollY(int minScrollY) {
        this.topOffset = minScrollY;
        this.bottomOffset = minScrollY;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Brings the view back at once. */
    public void reset() {
        // Cancelled before the translation is set, or the running animation would overwrite it.
        view.animate().cancel();
        view.setTranslationY(0);
        hidden = false;
        scrolled = 0;
    }

    /** Slides the view back. */
    public void show() {
        // Goes through move, so it animates and clears the count whether or not the view was
        // hidden.
        move(false);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget,
                                       @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are followed; returning false means this scroll sends no
        // onNestedScroll.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Consumed and unconsumed parts are added, so scrolling still counts when the list is at
        // its end.
        int dy = dyConsumed + dyUnconsumed;
        if (dy == 0) {
            return;
        }
        // A change of direction starts the count again.
        scrolled = (scrolled > 0) == (dy > 0) ? scrolled + dy : dy;
        // With topOffset 50, scrolls of 30 and 30 give 60 and hide the view, but a -10 between
        // them would restart the count at -10. The hidden checks stop repeated scrolls from
        // restarting the same animation.
        if (dy > 0 && !hidden && scrolled > topOffset) {
            move(true);
        } else if (dy < 0 && hidden && -scrolled > bottomOffset) {
            move(false);
        }
    }

    /**
     * Clearing the count here means the next move needs a full offset of scrolling again.
     */
    private void move(boolean hide) {
        hidden = hide;
        scrolled = 0;
        // Margins are included so the view clears the edge completely: a view 48 pixels high with
        // an 8-pixel top margin moves 56 pixels.
        float distance = view.getHeight() + (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin
                + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin : 0);
        // Only a gravity equal to Gravity.BOTTOM slides down; any other value slides up, and 0
        // brings the view back.
        float target = !hide ? 0 : gravity == Gravity.BOTTOM ? distance : -distance;
        // Cancelling first lets a reversal in mid-slide start from the current translation.
        view.animate().cancel();
        view.animate().translationY(target).setDuration(duration).setInterpolator(interpolator).start();
    }
}
