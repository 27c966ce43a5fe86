/*
 * Attaches the own-posts fragment's swipe-refresh container and list view to views found in the
 * given root, and nulls them again when unbind is called.
 */
package com.belrivel.forum.activity.My.mypai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class MyPublishPaiFragment_ViewBinding implements Unbinder {
  private MyPublishPaiFragment target;

  @UiThread
  public MyPublishPaiFragment_ViewBinding(MyPublishPaiFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the root or the view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishPaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
