/*
 * Adds no behaviour of its own: both constructors pass straight to AutoViewPager, so cycling and
 * auto-turning come from that base class.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.qianfanyun.base.wedgit.autoviewpager.AutoViewPager;

/**
 * A banner pager that turns its pages in a cycle: after the last page it comes back to the first.
 */
public class CycleViewPager extends AutoViewPager {

    public CycleViewPager(Context context) {
        super(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
