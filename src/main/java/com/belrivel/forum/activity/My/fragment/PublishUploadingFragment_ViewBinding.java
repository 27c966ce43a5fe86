/*
 * Connects the pull-to-refresh list view in an inflated layout to a PublishUploadingFragment
 * field, and clears that field again on unbind.
 */
package com.belrivel.forum.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishUploadingFragment_ViewBinding implements Unbinder {
  private PublishUploadingFragment target;

  @UiThread
  public PublishUploadingFragment_ViewBinding(PublishUploadingFragment target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given class; if the id is missing or the type
    // differs, it throws with a message naming the field.
    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishUploadingFragment target = this.target;
    // The binding can be cleared only once: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
