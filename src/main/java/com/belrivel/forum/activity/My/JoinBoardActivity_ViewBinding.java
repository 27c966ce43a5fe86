/*
 * Assigns JoinBoardActivity's back button and list fields from the layout and sets them back to
 * null on unbind(), throwing if unbind() is called twice.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class JoinBoardActivity_ViewBinding implements Unbinder {

  private JoinBoardActivity target;

  /**
   * Uses the decor view as the search root, so setContentView must run first.
   */
  @UiThread public JoinBoardActivity_ViewBinding(JoinBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinBoardActivity_ViewBinding(JoinBoardActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or has the wrong view type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back_joinboard, "field 'backIv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_joinboard, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinBoardActivity target = this.target;
    // Setting target to null marks the binding as released, which makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.rv = null;
  }
}
