/*
 * Connects MakeFriendPhotoActivity to its layout: the constructor looks up rv_content and the
 * close button in the given view tree and routes close-button clicks to the activity's onClick,
 * and unbind reverses both.
 */
package com.belrivel.forum.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakeFriendPhotoActivity_ViewBinding implements Unbinder {
  private MakeFriendPhotoActivity target;

  private View finishView;

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(MakeFriendPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(MakeFriendPhotoActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source , R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    View view;
    // findRequiredView fails when the id is absent, naming the onClick method in its message.
    view = Utils.findRequiredView(source , R.id.rl_finish, "method 'onClick'");
    finishView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one quick double tap does not trigger the close action twice.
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
    MakeFriendPhotoActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rv_content = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
