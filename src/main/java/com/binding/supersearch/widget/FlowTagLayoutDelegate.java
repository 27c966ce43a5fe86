/*
 * Adds no behaviour to FlowTagLayout: both constructors only forward, and the one taking an
 * AttributeSet is the one XML inflation calls.
 */
package com.binding.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qianfanyun.base.wedgit.FlowTagLayout;

/**
 * The search history's tag layout on the powerful search screen.
 */
public class FlowTagLayoutDelegate extends FlowTagLayout {

    public FlowTagLayoutDelegate(Context context) {
        super(context);
    }

    public FlowTagLayoutDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
