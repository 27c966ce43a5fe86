/*
 * Connects an ApplyAddGroupActivity to its layout using ButterKnife helpers. It fills the
 * activity's tip, toolbar, back, commit and reason fields, and sends clicks on the back and commit
 * views to the activity's one onClick method. The constructor finds each required view and fails
 * at lookup if a view is missing or has the wrong type. It also keeps the two clickable views so
 * unbind can detach their listeners. unbind clears every bound field and works once only.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public class ApplyAddGroupActivity_ViewBinding implements Unbinder {
    private ApplyAddGroupActivity target;

    private View btnBackView;
    private View btnCommitView;

    @UiThread
    public ApplyAddGroupActivity_ViewBinding(ApplyAddGroupActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAddGroupActivity_ViewBinding(final ApplyAddGroupActivity target, View source) {
        this.target = target;

        View view;
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        // Kept in its own field because unbind sets target.btn_back to null before it removes this
        // listener.
        btnBackView = view;
        // The debouncing listener ignores a second tap that arrives while the first is still being
        // handled, so one quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", VariableStateButton.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAddGroupActivity target = this.target;
        // A second unbind finds target already null and throws here, before it can dereference the
        // view fields it already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        target.toolbar = null;
        target.btn_back = null;
        target.btn_commit = null;
        target.et_reason = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
