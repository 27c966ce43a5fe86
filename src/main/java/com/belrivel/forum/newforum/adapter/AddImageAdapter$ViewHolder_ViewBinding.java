/*
 * Connects the four view fields of AddImageAdapter.ViewHolder to views found in an item layout,
 * and releases them again through unbind. The constructor fills the holder's fields once from the
 * source view, and unbind sets them to null; each binding can be unbound only once.
 */
package com.belrivel.forum.newforum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

import butterknife.internal.Utils;

public class AddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddImageAdapter.ViewHolder target;

  @UiThread
  public AddImageAdapter$ViewHolder_ViewBinding(AddImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without one of these ids leaves that field null instead
    // of throwing.
    target.itemImage = Utils.findOptionalViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.add_image = Utils.findOptionalViewAsType(source, R.id.add_image, "field 'add_image'", RImageView.class);
    target.imv_play = Utils.findOptionalViewAsType(source, R.id.imv_play, "field 'imv_play'", ImageView.class);
    target.pgb_holder = Utils.findOptionalViewAsType(source, R.id.pgb_holder, "field 'pgb_holder'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, a second unbind call finds it null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.add_image = null;
    target.imv_play = null;
    target.pgb_holder = null;
  }
}
