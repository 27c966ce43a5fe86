/*
 * Turns on the standard View nested-scrolling flag right after CustomWebviewX5 is built. The
 * one-argument constructor goes through the two-argument one, so both creation paths get it.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.wangjing.qfwebview.customx5.CustomWebviewX5;

/** An X5-engine page view that takes part in nested scrolling (a pull-to-refresh or app bar parent). */
public class NestedScrollWebViewX5 extends CustomWebviewX5 {

    public NestedScrollWebViewX5(Context context) {
        this(context, null);
    }

    public NestedScrollWebViewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
