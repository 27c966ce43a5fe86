/*
 * Binds the preview screen's views to public fields of a ForumPreviewActivity and sends clicks on
 * two of them to its click handler; unbind undoes all of it. The two-argument constructor finds
 * each view by id inside the given root view. The one-argument form uses the activity window's
 * decor view as that root. Bindings may be cleared only once, because unbind nulls the target
 * reference before it does anything else.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForumPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there; a null value is how a repeated unbind call is
     * detected.
     */
    private ForumPreviewActivity target;

    /**
     * The clickable views are kept here as well as in the activity's fields, so unbind can still
     * detach their listeners after it has nulled those fields.
     */
    private View tvCancelView;
    private View tvCompleteView;

    @UiThread
    public ForumPreviewActivity_ViewBinding(ForumPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumPreviewActivity_ViewBinding(final ForumPreviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not under source, and the description string names
        // the field and method in that error. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener routes the click into doClick, and both buttons go to the same
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        // These three views get fields only and no listeners, so unbind has nothing to detach for
        // them.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPreviewActivity target = this.target;
        // Clearing twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvComplete = null;
        target.rlTitleBar = null;
        target.progressbar = null;
        target.web_layout = null;

        // Removing the listeners drops the anonymous listeners, which capture target, so the views
        // no longer reference the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
