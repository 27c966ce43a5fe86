/*
 * Closes the single-button dialog shown by the register callback, posts a LoginFinishEvent on the
 * application bus, then finishes the fill-in activity that the callback holds.
 */
package com.belrivel.forum.activity.login;

import android.view.View;

import com.belrivel.forum.MyApplication;

import app.dialog.SingleButtonDialog;
import app.forum.core.event.LoginFinishEvent;

public class DismissAndFinishClickListener implements View.OnClickListener {
    public final ThirdLoginRegisterCallback callback;
    public final SingleButtonDialog dialog;

    public DismissAndFinishClickListener(ThirdLoginRegisterCallback callback, SingleButtonDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new LoginFinishEvent());
        // The activity is finished only after the event is posted, so listeners on the bus hear of
        // the finished login first.
        callback.activity.finish();
    }
}
