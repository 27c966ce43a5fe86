/*
 * Sets the fragment's two bound view fields from the inflated layout, and clears them again on
 * unbind.
 */
package com.belrivel.forum.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class MultiHomeActivityFragment_ViewBinding implements Unbinder {
  private MultiHomeActivityFragment target;

  @UiThread
  public MultiHomeActivityFragment_ViewBinding(MultiHomeActivityFragment target, View source) {
    this.target = target;

    // Looks up each id in source and casts it to the field's type; the description string names
    // the field in the error raised when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiHomeActivityFragment target = this.target;
    // Unbinding can happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, getHeaderHeight returns 0 and smoothScrollToTopAndRefresh returns
    // early.
    target.recyclerView = null;
    target.swiperefreshlayout = null;
  }
}
