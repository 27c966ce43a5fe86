/*
 * Connects each view field of ViewHistoryAdapter.ItemViewHolder to its view in the row layout, and
 * releases them again later. The constructor must run before any of the holder's fields are read.
 * unbind can succeed only once for each binding instance.
 */
package com.belrivel.forum.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class ViewHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ViewHistoryAdapter.ItemViewHolder target;

  @UiThread
  public ViewHistoryAdapter$ItemViewHolder_ViewBinding(ViewHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds a view in the source by id and casts it to the given type. The quoted text
    // names the field in the error raised if a view is missing or of another type, so all six ids
    // must exist in the row layout.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.numLike = Utils.findRequiredViewAsType(source, R.id.num_like, "field 'numLike'", TextView.class);
    target.numComment = Utils.findRequiredViewAsType(source, R.id.num_comment, "field 'numComment'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, so clearing happens in a single pass
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row views reachable after unbinding.
    target.content = null;
    target.userName = null;
    target.time = null;
    target.numLike = null;
    target.numComment = null;
    target.container = null;
  }
}
