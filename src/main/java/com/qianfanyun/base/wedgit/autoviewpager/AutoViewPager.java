/*
 * Turns pages on a timer through a main-thread Handler. startAutoScroll sets the flag and posts
 * the turn runnable, which advances one page and posts itself again while the flag holds and there
 * are at least two pages. Touches, detaching and attaching cancel or repost the same runnable, so
 * at most one turn is pending at a time.
 */
package com.qianfanyun.base.wedgit.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to its next page every few seconds once startAutoScroll is called. A
 * touch holds the turning until the finger is lifted; after the last page it goes back to the
 * first.
 */
public class AutoViewPager extends ViewPager {

    private static final long INTERVAL = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (autoScroll && count > 1) {
                int next = getCurrentItem() + 1;
                // Past the last page it jumps back to page 0 without animation; every other turn
                // animates.
                setCurrentItem(next >= count ? 0 : next, next < count);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated calls from starting a second chain of turns.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turn);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lifting the finger restarts the full interval, so the next turn comes 4s after
                // the touch ends, not on the old schedule.
                handler.removeCallbacks(turn);
                handler.postDelayed(turn, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is left as it was, so onAttachedToWindow can resume the turning.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }
}
