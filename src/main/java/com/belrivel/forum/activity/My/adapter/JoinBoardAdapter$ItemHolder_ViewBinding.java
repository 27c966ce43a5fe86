/*
 * ItemHolder_ViewBinding fills the icon, title, description and collect button of a
 * JoinBoardAdapter.ItemHolder from the item_person_join_board row, and nulls them in unbind. Every
 * view is required.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public class JoinBoardAdapter$ItemHolder_ViewBinding implements Unbinder {
  private JoinBoardAdapter.ItemHolder target;

  @UiThread
  public JoinBoardAdapter$ItemHolder_ViewBinding(JoinBoardAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The icon must be an RImageView in the layout, because the lookup checks and casts to that
    // type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_join_board, "field 'iv'", RImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_join_board, "field 'titleTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_item_join_board, "field 'desTv'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_item_join_board, "field 'bt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinBoardAdapter.ItemHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.titleTv = null;
    target.desTv = null;
    target.bt = null;
  }
}
