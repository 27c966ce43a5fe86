/*
 * Adds no behaviour to RelativeLayout; both constructors pass straight to it.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RelativeLayout of the rlayout family; the layouts give it no attributes of its own, so it behaves as
 * its parent class.
 */
public class RRelativeLayout extends android.widget.RelativeLayout {

    public RRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
