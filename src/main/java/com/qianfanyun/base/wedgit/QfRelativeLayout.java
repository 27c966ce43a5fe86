/*
 * Adds nothing to RelativeLayout. Both constructors pass straight to the parent, so it measures,
 * lays out and draws exactly like one.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app's RelativeLayout; callers use it as a plain RelativeLayout.
 */
public class QfRelativeLayout extends RelativeLayout {

    public QfRelativeLayout(Context context) {
        super(context);
    }

    public QfRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
