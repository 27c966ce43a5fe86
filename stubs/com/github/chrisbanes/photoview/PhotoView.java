// Stand-in for PhotoView 2.x (JitPack only, not served): an ImageView that fits its picture and
// tells a tap on the picture (with its relative position) from a tap beside it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This view has no pinch or double-tap zoom, which the library's PhotoView gives; it only fits the
 * picture and reports taps.
 */
public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // Any finger lift counts as a tap here, even after a drag or a long press, while the
        // library reports only confirmed single taps.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RectF shown = shownRect();
            if (shown != null && shown.contains(event.getX(), event.getY())) {
                if (photoTapListener != null) {
                    photoTapListener.onPhotoTap(this, (event.getX() - shown.left) / shown.width(),
                            (event.getY() - shown.top) / shown.height());
                }
            } else if (outsidePhotoTapListener != null) {
                outsidePhotoTapListener.onOutsidePhotoTap(this);
            }
        }
        return handled;
    }

    private RectF shownRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
