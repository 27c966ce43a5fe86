/*
 * Narrows CycleViewPager with two switches set from outside. pagerType gates both auto-turning and
 * touch, while itemCount gates auto-turning alone.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The cycling ad pager of the weather and friend screens. Type 1 turns and swipes through its
 * setItemCount pages in a cycle; type 0 holds a single page that neither turns nor swipes.
 */
public class CyclePaiViewPager extends CycleViewPager {

    private int itemCount;
    /**
     * Any value other than 1 behaves like type 0.
     */
    private int pagerType = 1;

    public CyclePaiViewPager(Context context) {
        super(context);
    }

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    @Override
    public void startAutoScroll() {
        // itemCount starts at 0, so until setItemCount passes 2 or more the pager stops instead of
        // turning, even with type 1.
        if (pagerType == 1 && itemCount > 1) {
            super.startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With any other type the && short-circuits, so the base pager never sees the event and
        // swipes do nothing.
        return pagerType == 1 && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagerType == 1 && super.onTouchEvent(ev);
    }
}
