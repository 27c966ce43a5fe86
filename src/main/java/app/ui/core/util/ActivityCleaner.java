/*
 * For each of the three fields, reads by reflection the view the input method manager holds. The
 * field is set to null only when that view's context is this very activity. A missing or
 * unreadable field is skipped, and the loop goes on to the next one.
 */
package app.ui.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Lets go of what still holds a destroyed screen: the input method manager keeps the last focused
 * views (mCurRootView, mServedView, mNextServedView), and through them the activity.
 */
public class ActivityCleaner {

    public static void release(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // An identity check: a view whose context only wraps the activity is left in
                // place.
                if (view instanceof View && ((View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Exception ignored) {
                // the field is not there on this Android version
            }
        }
    }
}
