/*
 * Overrides inset dispatch so that every child receives its own copy of the insets, however an
 * earlier child used them, and returns the incoming insets unchanged to the parent.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A FrameLayout that hands the window insets to every child, not just the first that takes
 * them, so each page laid over another can fit itself below the status bar.
 */
public class WindowInsertFrameLayout extends FrameLayout {

    public WindowInsertFrameLayout(Context context) {
        super(context);
    }

    public WindowInsertFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            // A fresh copy for each child keeps one child's consumption from reaching the next.
            getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
        }
        // The frame itself neither applies nor consumes the insets.
        return insets;
    }
}
