/*
 * All callers share one static timestamp and every call resets it, so taps at 1000 and 1300 ms
 * make the second one fast, since 300 < 500.
 */
package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Drops a second tap that follows the first too closely.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick;

    /** True when the last tap was less than half a second ago. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
