/*
 * Wraps a platform ScaleGestureDetector: every touch event goes in through handleTouchEvent, and
 * each onScale forwards getScaleFactor to the listener.
 */
package app.forum.core.widget.camera.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns a two-finger pinch on the camera preview into zoom steps: each step reports the scale
 * factor since the last one (above 1 when the fingers spread).
 */
public class ZoomGestureDetector {

    public interface OnZoomListener {
        void onZoom(float rate);
    }

    private final ScaleGestureDetector scaleDetector;
    private OnZoomListener listener;

    public ZoomGestureDetector(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onZoom(detector.getScaleFactor());
                }
                // Returning true resets the detector's reference span, so each rate is relative to
                // the last report. For example, 1.1 then 1.05 multiply to about 1.155 overall.
                return true;
            }
        });
    }

    public void setOnZoomListener(OnZoomListener listener) {
        this.listener = listener;
    }

    public void handleTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
    }
}
