/*
 * addView turns Params into overlay layout parameters anchored at the top-left, so x and y are
 * pixel offsets from that corner. It attaches one touch listener that handles tapping, dragging
 * and snapping, then adds the window. The view is remembered only after a successful add, and
 * removeView checks for that. The overlay type is the application overlay from Android 8 and the
 * older phone type before it.
 */
package lib.base.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Shows one view in a floating window above other apps. The user drags it; on release it sticks to the
 * nearer side edge, params.offset away from it (a negative offset lets it hang over the edge). A tap
 * still reaches the view's click listener.
 */
public class FloatWindowManager {

    public static class Params {
        public int x;
        public int y;
        /**
         * Used on both sides: after a drag, x becomes offset at the left edge or screenWidth -
         * viewWidth - offset at the right edge.
         */
        public int offset;
        /** 0 means the view's own size. */
        public int width;
        public int height;
    }

    private final Context context;
    private final FloatWindowCallback callback;
    private final WindowManager windowManager;
    /**
     * Set only after a successful addView; null means no window is showing.
     */
    private View view;

    public FloatWindowManager(Context context, FloatWindowCallback callback) {
        this.context = context;
        this.callback = callback;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void addView(View view, final Params params) {
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // NOT_FOCUSABLE leaves key input with the app underneath; LAYOUT_NO_LIMITS lets the window
        // extend past the screen edges.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = params.width > 0 ? params.width : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = params.height > 0 ? params.height : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = params.x;
        lp.y = params.y;
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // The window's position at the down event is kept, so each move sets an
                        // absolute position from the total finger movement and rounding never
                        // accumulates.
                        startX = lp.x;
                        startY = lp.y;
                        dragging = false;
                        // Returning true claims the gesture, so MOVE and UP reach this listener.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Nothing moves until the finger leaves the touch slop in either axis;
                        // after that the gesture stays a drag, even back inside the slop.
                        if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                            return true;
                        }
                        dragging = true;
                        lp.x = startX + (int) dx;
                        lp.y = startY + (int) dy;
                        windowManager.updateViewLayout(v, lp);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A gesture that never dragged is delivered as a click, so the view's
                        // OnClickListener still fires.
                        if (!dragging) {
                            v.performClick();
                            return true;
                        }
                        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                        // Snapping goes by the view's centre: on a 1080 px screen with a 200 px
                        // view, x 300 gives centre 400 < 540, so x becomes offset, while x 600
                        // gives 700, so x becomes 880 - offset.
                        lp.x = lp.x + v.getWidth() / 2 < screenWidth / 2
                                ? params.offset : screenWidth - v.getWidth() - params.offset;
                        windowManager.updateViewLayout(v, lp);
                        return true;
                    default:
                        // Other actions, such as CANCEL, are not handled here, so a cancelled drag
                        // stays where it was without snapping.
                        return false;
                }
            }
        });
        try {
            windowManager.addView(view, lp);
            this.view = view;
        } catch (RuntimeException e) {
            // no permission to draw over other apps
            callback.onClose();
        }
    }

    public void removeView() {
        if (view != null) {
            // Clearing the reference makes a second call do nothing.
            windowManager.removeView(view);
            view = null;
        }
    }
}
