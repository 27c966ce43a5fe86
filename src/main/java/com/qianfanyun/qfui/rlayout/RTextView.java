/*
 * Adds no behaviour to AppCompatTextView; both constructors pass straight to it.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView of the rlayout family; the layouts give it no attributes of its own, so it behaves as
 * its parent class.
 */
public class RTextView extends androidx.appcompat.widget.AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
