/*
 * A single step for now, so new steps for finishing screens go into beforeFinish and reach every
 * caller.
 */
package app.tool.ui.activity;

import android.app.Activity;

import app.util.KeyboardUtils;

/**
 * What a screen does just before it finishes itself: the soft keyboard it opened is put away, so
 * it does not stay over the screen below.
 */
public class ActivityHelper {

    public static void beforeFinish(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
