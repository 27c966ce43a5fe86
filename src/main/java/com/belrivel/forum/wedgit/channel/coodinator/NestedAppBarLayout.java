/*
 * An AppBarLayout that, while shouldIntercept(true) is set, asks its ancestors at the start of
 * each gesture to leave the rest of it alone. Apart from that request it handles touches as a
 * normal app bar would.
 */
package com.belrivel.forum.wedgit.channel.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar of a channel shown inside another channel. It knows the outer channel's app bar,
 * and, when told to intercept, keeps the drags that start on it from the outer views (pager,
 * refresh layout, outer app bar).
 */
public class NestedAppBarLayout extends AppBarLayout {
    private AppBarLayout parentAppBarLayout;
    private boolean intercept;

    public NestedAppBarLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedAppBarLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentAppBarLayout(AppBarLayout parentAppBarLayout) {
        this.parentAppBarLayout = parentAppBarLayout;
    }

    public void shouldIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The request is made only on ACTION_DOWN. ViewGroup clears the disallow flag when a new
        // gesture starts or the old one ends, so it has to be set again for each gesture.
        if (intercept && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Whether this bar intercepts is still decided by AppBarLayout; the flag only affects its
        // ancestors.
        return super.onInterceptTouchEvent(ev);
    }
}
