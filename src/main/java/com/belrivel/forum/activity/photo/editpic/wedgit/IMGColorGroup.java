/*
 * Finds the chosen colour by looking up the checked child as an IMGColorRadio.
 */
package com.belrivel.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The row of pen colours of the picture editor; getCheckColor is the chosen one's colour.
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        this(context, null);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        IMGColorRadio radio = findViewById(getCheckedRadioButtonId());
        // With nothing checked the id is View.NO_ID and the lookup gives null, so white is
        // returned, matching the radios' own default.
        return radio == null ? Color.WHITE : radio.getColor();
    }
}
