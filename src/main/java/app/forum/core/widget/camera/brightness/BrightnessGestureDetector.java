/*
 * Keeps one progress value within min..max and moves it with vertical drags passed in through
 * handleTouchEvent. ACTION_DOWN records the start point and the value at that moment. ACTION_MOVE
 * maps the distance since then to a new value. The listener is called only when the value actually
 * changes.
 */
package app.forum.core.widget.camera.brightness;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns a one-finger vertical drag on the camera preview into an exposure value between min and
 * max: dragging up brightens, down darkens, a full screen height covering the whole range. The
 * value starts in the middle of the range.
 */
public class BrightnessGestureDetector {

    public interface OnBrightnessChangedListener {
        void onBrightnessChanged(int progress);
    }

    private final int min;
    private final int max;
    private final int touchSlop;
    private final float screenHeight;
    private OnBrightnessChangedListener listener;
    private int progress;
    private int downProgress;
    private float downY;
    private boolean dragging;

    public BrightnessGestureDetector(Context context, int min, int max) {
        this.min = min;
        this.max = max;
        // Integer division: min 0 and max 9 start at 4.
        this.progress = (min + max) / 2;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Read once, so after a rotation the height from construction is still used.
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void setOnBrightnessChangedListener(OnBrightnessChangedListener listener) {
        this.listener = listener;
    }

    public void handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downProgress = progress;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                // Small moves are ignored until the drag first passes the touch slop. After that
                // every move is applied, including ones back inside the slop.
                if (!dragging && Math.abs(dy) < touchSlop) {
                    return;
                }
                dragging = true;
                // Example: range -10..10 on a 2000 px screen. An upward drag of 500 px gives dy
                // 500 and 500/2000×20 = 5, so the value ends 5 above its touch-down value, clamped
                // to the range.
                int next = Math.max(min, Math.min(max, downProgress + Math.round(dy / screenHeight * (max - min))));
                if (next != progress) {
                    progress = next;
                    if (listener != null) {
                        listener.onBrightnessChanged(progress);
                    }
                }
                break;
            default:
                break;
        }
    }
}
