// Stand-in for PhotoView 2.x's outside-tap listener (JitPack only, not served): a tap beside the
// shown image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView view);
}
