/*
 * Rejects repeated clicks per key by remembering when each key's last click was accepted. Calls
 * without a key all share one entry.
 */
package app.util2;

import java.util.HashMap;
import java.util.Map;

/**
 * Filters double clicks: a click within the interval after the last accepted one is "fast".
 */
public class ClickFilter {

    private static final long DEFAULT_INTERVAL = 500;
    private static final Map<String, Long> lastClicks = new HashMap<>();

    private static synchronized boolean check(String key, long interval) {
        long now = android.os.SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        // A rejected click leaves the stored time unchanged, so the interval counts from the last
        // accepted click. With 500 ms, clicks at 0, 300 and 600 give accepted, fast, accepted.
        if (last != null && now - last >= 0 && now - last < interval) {
            return true;
        }
        lastClicks.put(key, now);
        return false;
    }

    public static boolean isFastClick() {
        return check("", DEFAULT_INTERVAL);
    }

    public static boolean isFastClick(long interval) {
        return check("", interval);
    }

    public static boolean isFastClick(String key) {
        return check(key, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isDoubleClick(long interval) {
        return isFastClick(interval);
    }
}
