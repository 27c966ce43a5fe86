/*
 * Every touch event is shown to a GestureDetector before normal dispatch, so a double tap is seen
 * whichever child handles the events.
 */
package com.belrivel.forum.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.callback3.Callback;

/**
 * A RelativeLayout (a top bar) that calls its callback on a double tap, e.g. to scroll a list
 * back to its top. Taps still reach its children.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {

    private final GestureDetector detector;
    private Callback callback;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (callback != null) {
                    callback.invoke();
                }
                return true;
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        // Returning true for ACTION_DOWN, even when no child handles it, keeps the rest of the
        // gesture coming here. Without the first tap's up event, the detector could not count the
        // second down as a double tap.
        return super.dispatchTouchEvent(ev) || ev.getAction() == MotionEvent.ACTION_DOWN;
    }
}
