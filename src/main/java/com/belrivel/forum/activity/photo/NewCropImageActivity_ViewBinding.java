/*
 * Connects NewCropImageActivity to its layout: the constructor finds the clip view plus the OK and
 * close buttons in the given view tree and sends both buttons' clicks to the activity's single
 * onClick, which tells them apart by view id; unbind detaches the listeners and clears the
 * references.
 */
package com.belrivel.forum.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.view.ClipImageLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewCropImageActivity_ViewBinding implements Unbinder {
  private NewCropImageActivity target;

  private View okView;

  private View finishView;

  @UiThread
  public NewCropImageActivity_ViewBinding(NewCropImageActivity target) {
    // Searches the window's decor view, so setContentView must have run first; init does that
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCropImageActivity_ViewBinding(NewCropImageActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view found is not a ClipImageLayout.
    target.mClipImageLayout = Utils.findRequiredViewAsType(source , R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    View view;
    view = Utils.findRequiredView(source , R.id.btn_ok, "method 'onClick'");
    okView = view;
    // Debounced so a fast repeated tap on OK is handled once, keeping cropAndSave from running
    // twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source , R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCropImageActivity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mClipImageLayout = null;

    // Listeners are removed before the fields are nulled, so the views no longer reference this
    // binding.
    okView.setOnClickListener(null);
    okView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
