/*
 * A message handler for StartActivity. On message code 1 it cancels and clears the skip timer if
 * one is set, then opens the next screen.
 */
package com.belrivel.forum.activity;

import android.app.Activity;
import android.os.Message;

public class StartMessageHandler extends StartActivity.WeakActivityHandler {
    public final StartActivity startActivity;

    public StartMessageHandler(StartActivity startActivity, Activity activityIn) {
        // WeakActivityHandler is an inner class of StartActivity, so its constructor needs an
        // enclosing instance, supplied here by the qualified super call.
        startActivity.super(activityIn);
        this.startActivity = startActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first for every message, and only code 1 gets the extra handling
        // below.
        super.dispatchMessage(msg);
        if (msg.what == 1) {
            // 跳到下一个页面
            if (StartActivity.getSkipTimer(startActivity) != null) {
                StartActivity.getSkipTimer(startActivity).cancel();
                // Clearing the field after cancel lets later checks see that no timer is pending.
                StartActivity.setSkipTimer(startActivity, null);
            }
            StartActivity.openNextScreenStatic(startActivity);
        }
    }
}
