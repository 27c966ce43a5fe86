/*
 * Both methods do nothing for a null view and look up InputMethodManager through the view's own
 * context.
 */
package app.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for a view.
 */
public class KeyboardUtil {

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first, because the input method opens only for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes this an implicit request rather than a forced one.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so any view in the same window can close the keyboard;
            // the flags are 0.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
