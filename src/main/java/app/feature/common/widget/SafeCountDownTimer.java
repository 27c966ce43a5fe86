/*
 * Passes its total time and tick interval, both in milliseconds, straight to CountDownTimer;
 * subclasses still supply onTick and onFinish.
 */
package app.feature.common.widget;

import android.os.CountDownTimer;

/**
 * The countdown the start screen's skip button and ad timeout run on: ticks every interval until the
 * time is up, then finishes; cancel() stops it for good.
 */
public abstract class SafeCountDownTimer extends CountDownTimer {

    public SafeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
