/*
 * Connects the toolbar, close control and title fields of PangolinGridVideoActivity to views in
 * its layout, and clears them on unbind.
 */
package com.belrivel.forum.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
    private PangolinGridVideoActivity target;

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or the view has another type. The quoted text names the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PangolinGridVideoActivity target = this.target;
        // A second call throws instead of doing nothing. The activity reference is dropped before
        // its three fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
