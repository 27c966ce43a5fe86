/*
 * Wraps a float ValueAnimator so callers deal with one type. The static factory builds it, the
 * setters pass straight through, and each frame's update reaches UpdateListener with this wrapper.
 * The listener then reads the current value through getAnimatedValue.
 */
package app.animation.lib;

import android.animation.ValueAnimator;

/**
 * A float animation between values (on ValueAnimator) whose listeners hear each frame with the
 * animator itself, e.g. to grow a progress bar's width.
 */
public class PercentAnimator {

    public interface UpdateListener {
        void onUpdate(PercentAnimator animation);
    }

    private final ValueAnimator animator;

    /**
     * Private, so ofFloat is the only way to get an instance.
     */
    private PercentAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public static PercentAnimator ofFloat(float... values) {
        return new PercentAnimator(ValueAnimator.ofFloat(values));
    }

    public void setTarget(Object target) {
        animator.setTarget(target);
    }

    public PercentAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }

    public void addUpdateListener(final UpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Passes the wrapper rather than the raw ValueAnimator, so listeners never touch
                // the underlying animator.
                listener.onUpdate(PercentAnimator.this);
            }
        });
    }

    /**
     * While running, this returns the current Float boxed as an Object, and callers cast it.
     */
    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }
}
