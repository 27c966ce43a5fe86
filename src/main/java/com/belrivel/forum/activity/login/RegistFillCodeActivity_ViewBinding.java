/*
 * Connects RegistFillCodeActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up five fields by id and gives tv_time, regist_commit and rl_finish a
 * debouncing listener that calls target.onClick. unbind clears the fields, detaches those three
 * listeners and drops the activity, and a second call throws.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

public class RegistFillCodeActivity_ViewBinding implements Unbinder {
    private RegistFillCodeActivity target;

    private View tvTimeView;
    private View registCommitView;
    private View rlFinishView;

    @UiThread
    public RegistFillCodeActivity_ViewBinding(RegistFillCodeActivity target) {
        // Searches the window's decor view, so it finds the views only after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistFillCodeActivity_ViewBinding(final RegistFillCodeActivity target, View source) {
        this.target = target;

        target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        View view;
        // One lookup serves both the field cast and the listener. The view is kept so that unbind
        // can detach its listener later.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_commit, "field 'regist_commit' and method 'onClick'");
        target.regist_commit = Utils.castView(view, R.id.regist_commit, "field 'regist_commit'", VariableStateButton.class);
        registCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // rl_finish has only a handler and no field, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistFillCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail the null check above.
        this.target = null;

        target.et_sms_code = null;
        target.tv_time = null;
        target.regist_commit = null;
        target.mWarningView = null;
        target.tv_phone = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        registCommitView.setOnClickListener(null);
        registCommitView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
