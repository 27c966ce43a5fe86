/*
 * Wraps a platform GestureDetector whose onFling reduces each fling to a direction and reports it.
 * Callers pass every touch event through handleTouchEvent and use its return value as the consumed
 * flag.
 */
package app.forum.core.widget.camera.filter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a horizontal fling over the camera or video preview into a filter change: -1 for a fling
 * to the left, 1 for a fling to the right. Vertical and short flings change nothing.
 */
public class FilterGestureDetector {

    public interface OnFilterChangedListener {
        void onFilterChanged(int offset);
    }

    private static final int MIN_DISTANCE_DP = 50;

    private final GestureDetector gestureDetector;
    private final float minDistance;
    private OnFilterChangedListener listener;

    public FilterGestureDetector(Context context) {
        // Converts 50 dp to pixels: on a density-3 screen a fling must cover at least 150 px
        // horizontally.
        minDistance = MIN_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claims ACTION_DOWN so that handleTouchEvent returns true for it and the caller's
                // view keeps receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 may be null when the detector never saw the down event. Without a listener
                // the fling is left unconsumed.
                if (e1 == null || listener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) < minDistance || Math.abs(dx) < Math.abs(dy)) {
                    return false;
                }
                listener.onFilterChanged(dx < 0 ? -1 : 1);
                return true;
            }
        });
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
