/*
 * Detects the soft keyboard by comparing the decor view's height with the bottom of the window's
 * visible frame, and shows or hides it through the InputMethodManager.
 * registerSoftInputChangedListener keeps its layout listener in a static map keyed by the decor
 * view, so unregisterSoftInputChangedListener can find and remove it later. Both must be called
 * with the same activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows, hides and detects the soft keyboard of an activity.
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** True when the keyboard covers more than a quarter of the window's root view. */
    public static boolean isKeyboardShown(Activity activity) {
        if (activity == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        // The part of the root below the visible frame counts as keyboard only when it exceeds a
        // quarter of the height. With a height of 2000, a bottom of 1200 gives 800 > 500 (shown),
        // and a bottom of 1880 gives 120 (not shown). A height of 0, before layout, always gives
        // false.
        return height > 0 && height - visible.bottom > height / 4;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Hiding needs only a window token, so the decor view stands in when nothing has focus.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = imm(activity);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    /** Opens the keyboard for the focused view. */
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = imm(activity);
        // Without a focused view there is nothing to type into, so no keyboard is requested.
        if (focus == null || imm == null) {
            return;
        }
        focus.requestFocus();
        imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /** Reports the keyboard's height (0 when hidden) each time it changes, from the window's layouts. */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View root = activity.getWindow().getDecorView();
        // Starts at -1 so that the first layout always reports, even a height of 0. An array lets
        // the lambda update it.
        final int[] last = {-1};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // Same quarter rule as isKeyboardShown; below the threshold the height is reported as
            // 0.
            int height = root.getHeight() - visible.bottom > root.getHeight() / 4 ? root.getHeight() - visible.bottom : 0;
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LAYOUT_LISTENERS.put(root, layoutListener);
    }

    /**
     * Weak keys let a destroyed activity's decor view be collected. A second registration for the
     * same decor view replaces the stored listener, so unregister removes only that one.
     */
    private static final Map<View, ViewTreeObserver.OnGlobalLayoutListener> LAYOUT_LISTENERS = new WeakHashMap<>();

    /** Stops the reports that registerSoftInputChangedListener set up for the activity. */
    public static void unregisterSoftInputChangedListener(Activity activity) {
        View root = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LAYOUT_LISTENERS.remove(root);
        if (layoutListener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
