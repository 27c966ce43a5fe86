/*
 * Removes the callback's opening ad view from its parent; FullAdCallback.next schedules it after a
 * delay.
 */
package com.belrivel.forum.activity;

public class RemoveAdRunnable implements Runnable {
    public final FullAdCallback callback;

    public RemoveAdRunnable(FullAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.group.removeView(callback.weight);
    }
}
