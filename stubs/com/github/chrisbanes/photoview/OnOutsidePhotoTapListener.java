// Stand-in for PhotoView 2.x's outside-tap listener (JitPack only, not served). Callers implement
// either a(view) or onOutsidePhotoTap(view); PhotoView calls a, which forwards by default.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    default void a(ImageView view) {
        onOutsidePhotoTap(view);
    }

    default void onOutsidePhotoTap(ImageView view) {
    }
}
