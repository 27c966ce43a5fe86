/*
 * Adds nothing to SwipeRefreshLayout: both constructors pass straight through, so all behaviour
 * comes from the library class.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The web page's pull-to-refresh layout; callers use it as a plain SwipeRefreshLayout.
 */
public class AllowSwipeRefreshLayout extends SwipeRefreshLayout {

    public AllowSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AllowSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
