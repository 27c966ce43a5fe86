/*
 * Connects CompanyChatActivity to its layout. It finds the list, the refresh layout and the
 * group-name view by id and assigns them to the activity's bound fields. Clicks on the rl_finish
 * view go to the activity's onClick through a debouncing listener, and unbind clears all of these
 * references.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyChatActivity_ViewBinding implements Unbinder {
  private CompanyChatActivity target;

  private View clickView;

  @UiThread
  public CompanyChatActivity_ViewBinding(CompanyChatActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyChatActivity_ViewBinding(final CompanyChatActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_chat_activity, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.TvChatGroupName = Utils.findRequiredViewAsType(source, R.id.tv_chat_group_name, "field 'TvChatGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    clickView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach target.onClick, so finish
    // is not triggered twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyChatActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.TvChatGroupName = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
