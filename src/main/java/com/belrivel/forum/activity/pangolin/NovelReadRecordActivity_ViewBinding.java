/*
 * Connects the four view fields of NovelReadRecordActivity to views in its layout, and clears them
 * again on unbind.
 */
package com.belrivel.forum.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class NovelReadRecordActivity_ViewBinding implements Unbinder {
    private NovelReadRecordActivity target;

    @UiThread
    public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target) {
        // Without an explicit root, views are searched in the whole window, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type. The quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel_record, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel_record, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel_record, "field 'titleTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_novel_record, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelReadRecordActivity target = this.target;
        // A second unbind is an error, not a no-op. The target is dropped before its fields are
        // nulled, so this object keeps no reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
        target.rv = null;
    }
}
