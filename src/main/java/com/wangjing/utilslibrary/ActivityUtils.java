/*
 * Delegates to AppContext.getTopActivity and returns its result unchanged, adding no checks of its
 * own.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;

import app.util2.AppContext;

public class ActivityUtils {

    /** The activity on top of the app's stack. */
    public static Activity getTopActivity() {
        return AppContext.getTopActivity();
    }
}
