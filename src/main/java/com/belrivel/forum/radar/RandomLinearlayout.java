/*
 * Behaves as a plain LinearLayout that can only be built from layout XML, because its single
 * constructor takes attributes. It adds only the type of the tap callback, which gets the view and
 * its position.
 */
package com.belrivel.forum.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The radar screen's area of the people found nearby; its listener hears which of them was tapped. */
public class RandomLinearlayout extends LinearLayout {

    public RandomLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRippleViewClickListener {
        void onRippleViewClicked(View view, int position);
    }
}
