/*
 * ButterKnife binding that finds the RecyclerView with id mRecyclerView in the source view and
 * assigns it to BlendFragment.mRecyclerView; unbind clears that field and throws
 * IllegalStateException if called a second time.
 */
package com.belrivel.forum.fragment.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class BlendFragment_ViewBinding implements Unbinder {
  private BlendFragment target;

  @UiThread
  public BlendFragment_ViewBinding(BlendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and
    // the description names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
