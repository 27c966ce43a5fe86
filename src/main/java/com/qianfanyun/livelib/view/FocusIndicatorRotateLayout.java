/*
 * A FrameLayout with no behaviour of its own; it lays out its children, such as the focus mark,
 * like any FrameLayout.
 */
package com.qianfanyun.livelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds the camera's focus mark (focus_view) where the preview was tapped.
 */
public class FocusIndicatorRotateLayout extends FrameLayout {

    public FocusIndicatorRotateLayout(Context context) {
        // Creation from code goes through the attribute constructor with no attributes.
        this(context, null);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
