// Stand-in for PhotoView 2.x's photo-tap listener (JitPack only, not served): the tap's position as
// fractions of the shown image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
