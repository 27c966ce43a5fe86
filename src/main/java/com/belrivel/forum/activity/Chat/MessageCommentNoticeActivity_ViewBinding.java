/*
 * Connects MessageCommentNoticeActivity's annotated view fields to the views with the matching ids
 * in the given root view, which is the window's decor view when none is passed. Each lookup is
 * required and typed, so a missing or wrongly typed view fails during binding. unbind nulls every
 * field, and a second call throws IllegalStateException.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class MessageCommentNoticeActivity_ViewBinding implements Unbinder {
    private MessageCommentNoticeActivity target;

    @UiThread
    public MessageCommentNoticeActivity_ViewBinding(MessageCommentNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCommentNoticeActivity_ViewBinding(MessageCommentNoticeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        target.rl_clean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // Bound without a type check because the field is a plain View.
        target.zhezhao = Utils.findRequiredView(source, R.id.zhezhao, "field 'zhezhao'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCommentNoticeActivity target = this.target;
        // target being null means unbind already ran once.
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
