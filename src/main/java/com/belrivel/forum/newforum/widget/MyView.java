/*
 * Logs each touch event's action before normal FrameLayout dispatch, without changing touch
 * handling.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.util2.Logger;

public class MyView extends FrameLayout {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The action is the raw code, for example 0 for down.
        Logger.d("MyView" + event.getAction() + "==============");
        return super.dispatchTouchEvent(event);
    }
}
