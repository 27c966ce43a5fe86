/*
 * Connects PopularityListFragment to its inflated layout: it looks up the recycler view and
 * refresh layout by id, casts them and writes them into the fragment's public fields. unbind
 * clears both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.belrivel.forum.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class PopularityListFragment_ViewBinding implements Unbinder {
  private PopularityListFragment target;

  @UiThread
  public PopularityListFragment_ViewBinding(PopularityListFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view has another type.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.srf_refresh = null;
  }
}
