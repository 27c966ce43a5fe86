// Stand-in for Android-PickerView's WheelView (contrarywind, not served): one scrolling column of
// numbers, built on the platform's NumberPicker, with an optional unit label after each value.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Unlike the library's WheelView, which is a custom view fed by an adapter, this one is a
 * NumberPicker.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows values from min to max, each followed by label, and keeps value inside the range. */
    public void setRange(int min, int max, final String label) {
        int value = getValue();
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(max);
        setFormatter(label == null ? null : v -> v + label);
        setValue(Math.max(min, Math.min(max, value)));
    }
}
