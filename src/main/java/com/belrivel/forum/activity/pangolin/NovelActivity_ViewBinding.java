/*
 * Binds NovelActivity's four view fields from the novel layout's ids and clears them on unbind. It
 * sets no listeners, so the back button is wired in the activity.
 */
package com.belrivel.forum.activity.pangolin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class NovelActivity_ViewBinding implements Unbinder {
    private NovelActivity target;

    @UiThread
    public NovelActivity_ViewBinding(NovelActivity target) {
        // Searches the whole window from the decor view, which needs setContentView to have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelActivity_ViewBinding(NovelActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class, and the message
        // names the field.
        target.root = Utils.findRequiredViewAsType(source, R.id.ll_novel, "field 'root'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelActivity target = this.target;
        // Guards against a second unbind; the target reference is dropped before its fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
