/*
 * Contract that produces the animators to run on a given view.
 */
package app.ui.animator;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {
    Animator[] createAnimators(View view);
}
