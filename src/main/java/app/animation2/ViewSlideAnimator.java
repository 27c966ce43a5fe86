/*
 * Slides one view vertically by animating its Y position with a ValueAnimator. slideOut moves the
 * view from its current Y to minus its own height, so its bottom edge ends at the parent's top.
 * slideIn moves it from its current Y back to 0. Each call reads the current Y as its start, so a
 * call made midway through the other animation continues from where the view is.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * @Description 视图沿纵向滑出/滑入的动画
 */
public class ViewSlideAnimator extends BaseSlideAnimator {

    private View view;

    public ViewSlideAnimator(View view) {
        this.view = view;
    }

    @Override
    public void slideOut() {
        // Height and Y are read when the call is made. For example, Y 0 and height 120 animate 0
        // to -120. A view that has not been laid out yet has height 0, so it does not move.
        ValueAnimator valueAnimator= ValueAnimator.ofFloat(view.getY(), -view.getHeight());
        valueAnimator.setDuration(getDuration());
        valueAnimator.setInterpolator(getInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getView(ViewSlideAnimator.this).setY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    @Override
    public void slideIn() {
        // The end value is always 0, the parent's top, whatever Y the view had before it slid out.
        ValueAnimator valueAnimator= ValueAnimator.ofFloat(view.getY(), 0);
        valueAnimator.setDuration(getDuration());
        valueAnimator.setInterpolator(getInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getView(ViewSlideAnimator.this).setY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * Static accessor that the anonymous update listeners use to reach the wrapped view.
     */
    public static View getView(ViewSlideAnimator viewSlideAnimator) {
        return viewSlideAnimator.view;
    }
}
