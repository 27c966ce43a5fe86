/*
 * The two schedule overloads are identical apart from which callback interface they call;
 * formatTime is a pure conversion that needs no timer.
 */
package core.forum.app.util.live;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.live.Callback;

/**
 * The live screens' clocks: a callback every period on a timer thread (cancel the returned Timer to stop),
 * and elapsed times as text.
 */
public class LiveTimer {

    public static Timer schedule(long periodMs, final TimerRefreshCallback callback) {
        // A daemon timer does not keep the process alive. The first run comes after one period,
        // then one run per period, and an exception thrown by the callback ends the timer for
        // good.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback.refresh();
            }
        }, periodMs, periodMs);
        return timer;
    }

    public static Timer schedule(long periodMs, final Callback callback) {
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback.onCallback();
            }
        }, periodMs, periodMs);
        return timer;
    }

    /** A duration in milliseconds as "HH:mm:ss". */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // 3,725,000 ms is 3725 s, printed as 01:02:05; negative input clamps to 00:00:00, and %02d
        // is only a minimum width, so 100 hours prints as 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
