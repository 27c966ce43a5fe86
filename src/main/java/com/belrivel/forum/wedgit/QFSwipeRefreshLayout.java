/*
 * A SwipeRefreshLayout subclass with no added behaviour; the constructors only forward to
 * SwipeRefreshLayout, the second one for inflating from XML.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout; callers use it as a plain SwipeRefreshLayout.
 */
public class QFSwipeRefreshLayout extends SwipeRefreshLayout {

    public QFSwipeRefreshLayout(Context context) {
        super(context);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
