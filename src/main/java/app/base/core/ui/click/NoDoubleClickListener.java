/*
 * Throttles clicks by the time elapsed since the last accepted click.
 */
package app.base.core.ui.click;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on a click only when the one before it, on the same listener, is
 * at least MIN_CLICK_DELAY_TIME ms old; quicker repeats are dropped.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starts at minus the delay so the very first click passes: now - (-1000) ≥ 1000 for any now ≥
     * 0.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so changing the wall clock neither blocks nor releases
        // clicks.
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks reset the timer. With clicks at 0, 500 and 1000 ms, the one at 500
        // is dropped and the one at 1000 passes.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
