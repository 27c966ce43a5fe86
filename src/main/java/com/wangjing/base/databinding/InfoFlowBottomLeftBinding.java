/*
 * Wraps an inflated layout root as a LinearLayout and exposes nothing else. Instances come only
 * from bind, because the constructor is private.
 */
package com.wangjing.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of an included part of a feed item's layout; its root is a LinearLayout.
 */
public final class InfoFlowBottomLeftBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private InfoFlowBottomLeftBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null view throws NullPointerException naming rootView, and a root of any other view class
     * fails the cast with ClassCastException.
     */
    @NonNull
    public static InfoFlowBottomLeftBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InfoFlowBottomLeftBinding((LinearLayout) rootView);
    }
}
