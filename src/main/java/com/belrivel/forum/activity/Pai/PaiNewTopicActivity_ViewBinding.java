/*
 * Fills PaiNewTopicActivity's four public view fields from its decor view, or from a given view,
 * and clears them again on unbind. Each lookup fails with an exception if the view is missing or
 * has the wrong type.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class PaiNewTopicActivity_ViewBinding implements Unbinder {
    private PaiNewTopicActivity target;

    @UiThread
    public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity target, View source) {
        this.target = target;
        // The quoted field name is used only in the error message when the lookup fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
        target.pai_newtopic_imb_back = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_imb_back, "field 'pai_newtopic_imb_back'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiNewTopicActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // anything twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.recyclerView = null;
            target.pai_newtopic_imb_back = null;
            target.toolbar = null;
        }
    }
}
