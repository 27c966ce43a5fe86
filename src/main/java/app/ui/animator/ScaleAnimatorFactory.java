/*
 * Creates animators that grow a view's width and height scale together from a start factor, 0.5 by
 * default, to full size.
 */
package app.ui.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimatorFactory implements AnimatorFactory {

    private static final float DEFAULT_SCALE = 0.5f;

    private final float scale;

    public ScaleAnimatorFactory() {
        this(DEFAULT_SCALE);
    }

    public ScaleAnimatorFactory(float scale) {
        this.scale = scale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1);
        // The two animators come back separately, so the caller starts or combines both for an
        // even scale.
        return new ObjectAnimator[]{scaleX, scaleY};
    }

}
