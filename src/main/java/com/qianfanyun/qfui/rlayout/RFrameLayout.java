/*
 * Adds no behaviour to FrameLayout; both constructors pass straight to it.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FrameLayout of the rlayout family; the layouts give it no attributes of its own, so it behaves as
 * its parent class.
 */
public class RFrameLayout extends android.widget.FrameLayout {

    public RFrameLayout(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
