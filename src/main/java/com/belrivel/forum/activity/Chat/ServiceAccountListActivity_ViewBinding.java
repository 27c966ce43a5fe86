/*
 * Binds recyclerView and swipeRefreshLayout for ServiceAccountListActivity and sends clicks on
 * rl_finish to its onClick through a DebouncingOnClickListener, which drops rapid repeat clicks.
 * The clicked view is kept in finishView so unbind can detach its listener later. unbind nulls the
 * activity's fields and throws if it is called a second time.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceAccountListActivity_ViewBinding implements Unbinder {
  private ServiceAccountListActivity target;

  private View finishView;

  @UiThread
  public ServiceAccountListActivity_ViewBinding(ServiceAccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAccountListActivity_ViewBinding(final ServiceAccountListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // findRequiredView throws if rl_finish is absent, and the quoted text names the method binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Clearing the listener drops the anonymous listener's hold on target, which it keeps through
    // the captured final parameter.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
