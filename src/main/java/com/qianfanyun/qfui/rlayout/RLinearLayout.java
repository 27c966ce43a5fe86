/*
 * Adds no behaviour to LinearLayout; both constructors pass straight to it.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LinearLayout of the rlayout family; the layouts give it no attributes of its own, so it behaves as
 * its parent class.
 */
public class RLinearLayout extends android.widget.LinearLayout {

    public RLinearLayout(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
