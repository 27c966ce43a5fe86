/*
 * Turns on the standard View nested-scrolling flag right after CustomWebview is built. The
 * one-argument constructor goes through the two-argument one, so both paths get it.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.wangjing.qfwebview.custom.CustomWebview;

/** A system-engine page view that takes part in nested scrolling (a pull-to-refresh or app bar parent). */
public class NestedScrollWebView extends CustomWebview {

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
