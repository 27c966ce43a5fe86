/*
 * A single no-argument method, so a lambda can serve as the callback.
 */
package core.forum.app.util.live;

/**
 * Called by {@link LiveTimer#schedule(long, TimerRefreshCallback)} once every period, on the timer's
 * own thread.
 */
public interface TimerRefreshCallback {
    void refresh();
}
