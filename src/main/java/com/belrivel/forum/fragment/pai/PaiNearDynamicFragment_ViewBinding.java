/*
 * Copies the pull-refresh list with id recyclerView from the inflated view into the fragment's
 * field, and throws if the view is missing or of another type. unbind nulls the field and clears
 * the target, so a second unbind throws IllegalStateException.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class PaiNearDynamicFragment_ViewBinding implements Unbinder {
  private PaiNearDynamicFragment target;

  @UiThread
  public PaiNearDynamicFragment_ViewBinding(PaiNearDynamicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiNearDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
