/*
 * Static helper only; the private constructor keeps it from being instantiated.
 */
package shared.forum.core.view;

import android.view.View;

/** Sets one visibility on several views at once. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void setVisibility(View[] views, int visibility) {
        // The array and each element must be non-null; views are changed in array order.
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
