/*
 * Connects PaiFriendGoddessFragment to its layout. The constructor finds the RecyclerView and
 * SwipeRefreshLayout by id in the inflated view and assigns them to the fragment's public fields,
 * and unbind clears those fields again.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class PaiFriendGoddessFragment_ViewBinding implements Unbinder {
  private PaiFriendGoddessFragment target;

  @UiThread
  public PaiFriendGoddessFragment_ViewBinding(PaiFriendGoddessFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, so these fields are never null after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendGoddessFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
