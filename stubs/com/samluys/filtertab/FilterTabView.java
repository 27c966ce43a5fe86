// Stand-in for the samluys filter tab bar (not served): a row of filter tabs whose main (selected)
// colour the skin sets with setColorMain; the selected tab's text takes that colour.
package com.samluys.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FilterTabView extends LinearLayout {

    private int colorMain = 0xFF333333;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setColorMain(int color) {
        colorMain = color;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && child.isSelected()) {
                ((TextView) child).setTextColor(colorMain);
            }
        }
    }
}
