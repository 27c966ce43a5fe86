/*
 * Runs a callback repeatedly on its own timer thread until the caller cancels the Timer it
 * returns.
 */
package app.lib.core.util.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Repeats a callback on a background timer thread; the caller cancels the returned Timer.
 */
public class TimerUtil {

    /** Calls callback.onCallback() every periodMillis, the first time after one period. */
    public static Timer schedule(long periodMillis, final Callback callback) {
        // The thread is a daemon, so it does not keep the process alive.
        Timer timer = new Timer(true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread, not the UI thread. An exception thrown here ends
                // the Timer and all its later runs.
                callback.onCallback();
            }
        }, periodMillis, periodMillis);
        return timer;
    }

    public interface Callback {
        void onCallback();
    }
}
