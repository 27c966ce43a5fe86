/*
 * Fills the avatar, nickname and remove-button fields of a blacklist row holder from the given
 * view by id, and nulls them again on unbind.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class BlackListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BlackListAdapter.ItemViewHolder target;

  @UiThread
  public BlackListAdapter$ItemViewHolder_ViewBinding(BlackListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the named type; the quoted field name goes into
    // the error raised otherwise.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.txNickname = Utils.findRequiredViewAsType(source, R.id.tx_nickname, "field 'txNickname'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call throw.
    this.target = null;

    target.head = null;
    target.txNickname = null;
    target.btnRemove = null;
  }
}
