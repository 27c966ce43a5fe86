/*
 * Before each touch is handled, asks the parent to stop intercepting while the text can scroll
 * either way. PasteEditText then handles the event as usual.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.qianfanyun.base.wedgit.PasteEditText;

/**
 * A paste-aware input that scrolls its own text when it holds more than it shows, instead of
 * letting the page around it take the drag.
 */
public class HandleScrollPasteEditText extends PasteEditText {

    public HandleScrollPasteEditText(Context context) {
        super(context);
    }

    public HandleScrollPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (getParent() != null) {
            int action = event.getActionMasked();
            // Released on UP and CANCEL so the parent can intercept the next gesture; text that
            // fits leaves the parent free throughout.
            getParent().requestDisallowInterceptTouchEvent(canScroll
                    && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
