/*
 * Binds the password-update success screen's views to its activity fields and releases them again.
 * The constructor looks up rl_finish and btn_confirm in the given root view and stores them on the
 * activity. unbind clears both fields and the held activity, so each binding can be released only
 * once.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public class PswUpdateSuccessActivity_ViewBinding implements Unbinder {
    private PswUpdateSuccessActivity target;

    @UiThread
    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target, View source) {
        this.target = target;

        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", VariableStateButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PswUpdateSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlFinish = null;
        target.btnConfirm = null;
    }
}
