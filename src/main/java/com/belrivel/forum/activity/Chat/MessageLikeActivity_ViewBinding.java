/*
 * Fills MessageLikeActivity's view fields by looking up each id in a view tree, and clears them
 * again on unbind. findRequiredViewAsType needs the view to exist and casts it to the field's
 * type; the description string names the field in the error raised when a lookup fails. unbind can
 * run once per binding, since it clears target before nulling the fields.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class MessageLikeActivity_ViewBinding implements Unbinder {
    private MessageLikeActivity target;

    @UiThread
    public MessageLikeActivity_ViewBinding(MessageLikeActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageLikeActivity_ViewBinding(MessageLikeActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_clean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // Only presence is checked here, since the field is a plain View and no cast is needed.
        target.zhezhao = Utils.findRequiredView(source, R.id.zhezhao, "field 'zhezhao'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageLikeActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.rl_clean = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;
        target.tv_choose_time = null;
        target.tv_tip = null;
        target.rl_top = null;
        target.zhezhao = null;
    }
}
