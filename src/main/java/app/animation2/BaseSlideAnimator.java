/*
 * Abstract base for animators that slide something in and out. It holds an interpolator and a
 * duration in milliseconds, and ViewSlideAnimator reads both through the getters each time slideIn
 * or slideOut starts. Setting them therefore affects only animations started afterwards.
 */
package app.animation2;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * @Description 滑动动画基类
 */
public abstract class BaseSlideAnimator {

    public Interpolator interpolator = new LinearOutSlowInInterpolator();
    public int duration = 400;//默认400毫秒

    /**
     * @Description 滑出
     */
    abstract public void slideOut();

    /**
     * @Description 滑入
     */
    abstract public void slideIn();


    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
