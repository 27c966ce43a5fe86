/*
 * Creates a single animator that fades a view's alpha from a start value, 0 by default, up to 1.
 */
package app.ui.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimatorFactory implements AnimatorFactory {

    private static final float DEFAULT_ALPHA = 0f;

    private final float alpha;

    public AlphaAnimatorFactory() {
        this(DEFAULT_ALPHA);
    }

    public AlphaAnimatorFactory(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // The property name is resolved to the view's setAlpha; a start of 0.3 animates 0.3 to 1.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", alpha, 1)};
    }

}
