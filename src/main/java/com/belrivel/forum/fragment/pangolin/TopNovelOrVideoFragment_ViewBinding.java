/*
 * Looks up the three FrameLayout containers in the inflated view by id, stores them in the
 * fragment's fields, and clears those fields on unbind.
 */
package com.belrivel.forum.fragment.pangolin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class TopNovelOrVideoFragment_ViewBinding implements Unbinder {
  private TopNovelOrVideoFragment target;

  @UiThread
  public TopNovelOrVideoFragment_ViewBinding(TopNovelOrVideoFragment target, View source) {
    this.target = target;

    // Fails if a view with that id is missing or is not a FrameLayout; the description string
    // names the field in that error.
    target.fl_novel = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fl_novel'", FrameLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_video'", FrameLayout.class);
    target.fl_grid_video = Utils.findRequiredViewAsType(source, R.id.grid_frame, "field 'fl_grid_video'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNovelOrVideoFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_novel = null;
    target.fl_video = null;
    target.fl_grid_video = null;
  }
}
