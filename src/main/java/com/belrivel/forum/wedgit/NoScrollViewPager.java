/*
 * Two flags, always set together through setNoScroll, control this ViewPager: one blocks paging by
 * touch, and the other makes one-argument page changes jump without animation.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, and whose page changes can be made without the
 * sliding animation.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Both flags start false, so until setNoScroll is called the pager behaves like a normal
     * ViewPager.
     */
    private boolean noScroll;
    private boolean noSmoothScroll;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll, boolean noSmoothScroll) {
        this.noScroll = noScroll;
        this.noSmoothScroll = noSmoothScroll;
    }

    /**
     * Only this one-argument overload reads noSmoothScroll; setCurrentItem(item, smooth) goes
     * straight to ViewPager with the caller's choice.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !noSmoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips ViewPager's own touch handling entirely while noScroll is true.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
