/*
 * Connects RedPacketActivitiesFragment to its inflated layout: the constructor finds the recycler
 * view and swipe refresh layout by id, checks their types and stores them in the fragment's public
 * fields. unbind nulls both fields and its own target.
 */
package com.belrivel.forum.fragment.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class RedPacketActivitiesFragment_ViewBinding implements Unbinder {
  private RedPacketActivitiesFragment target;

  @UiThread
  public RedPacketActivitiesFragment_ViewBinding(RedPacketActivitiesFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check above reject any later unbind call with
    // IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
