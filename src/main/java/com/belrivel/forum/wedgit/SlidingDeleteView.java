/*
 * Horizontally scrolling row that reveals a delete button (the child with id tv_delete) and snaps
 * to either fully open or fully closed. onMeasure finds the button once, and onLayout reads its
 * width into buttonWidth, which every snap uses, so measure must run before layout. Touch handling
 * tells the listener about each press or drag and settles on release or cancel. The listener is
 * called without a null check, so it must be set before the user touches the row or open() is
 * called.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.belrivel.forum.R;

public class SlidingDeleteView extends HorizontalScrollView {
    private int buttonWidth;
    private TextView deleteView;
    private Boolean initialized = Boolean.FALSE;
    /**
     * True once the row has been snapped or opened to show the whole button. close() and open()
     * use it to avoid repeating a scroll.
     */
    private Boolean isOpen = Boolean.valueOf(false);
    private SlidingButtonListener slidingButtonListener;

    public SlidingDeleteView(Context context) {
        this(context, null);
    }

    public SlidingDeleteView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SlidingDeleteView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // 2 is View.OVER_SCROLL_NEVER, which turns off edge glow and overscroll.
        setOverScrollMode(2);
    }

    public void settleScroll() {
        // The snap threshold is half the button width. With a 200 px button, releasing at scrollX
        // 100 or more opens the row, and 99 closes it.
        if(this.getScrollX() >= this.buttonWidth / 2) {
            this.smoothScrollTo(this.buttonWidth, 0);
            this.isOpen = Boolean.valueOf(true);
            this.slidingButtonListener.onMenuOpened(this);
        } else {
            this.smoothScrollTo(0, 0);
            this.isOpen = Boolean.valueOf(false);
        }
    }

    /**
     * Closing does not notify the listener; only opening reports onMenuOpened.
     */
    public void close() {
        if(this.isOpen.booleanValue()) {
            this.smoothScrollTo(0, 0);
            this.isOpen = Boolean.valueOf(false);
        }
    }

    public void open() {
        if(!this.isOpen.booleanValue()) {
            this.smoothScrollTo(this.buttonWidth, 0);
            this.isOpen = Boolean.valueOf(true);
            this.slidingButtonListener.onMenuOpened(this);
        }
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed) {
            // Each layout change scrolls back to the closed position and re-reads the button
            // width, which may have changed.
            this.scrollTo(0, 0);
            this.buttonWidth = this.deleteView.getWidth();
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!this.initialized.booleanValue()) {
            this.deleteView = (TextView)this.findViewById(R.id.tv_delete);
            this.initialized = Boolean.valueOf(true);
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.slidingButtonListener.onSlidingTouch(this);
                break;
            }

            // Returning true here skips the base class's release handling, so the snap alone sets
            // the final position instead of a fling.
            case MotionEvent.ACTION_CANCEL: {
                this.settleScroll();
                return true;
            }

            case MotionEvent.ACTION_UP: {
                this.settleScroll();
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                this.slidingButtonListener.onSlidingTouch(this);
                break;
            }
        }

        return super.onTouchEvent(ev);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.slidingButtonListener = listener;
    }

    public interface SlidingButtonListener {
        void onMenuOpened(View view);

        void onSlidingTouch(SlidingDeleteView await);
    }
}
