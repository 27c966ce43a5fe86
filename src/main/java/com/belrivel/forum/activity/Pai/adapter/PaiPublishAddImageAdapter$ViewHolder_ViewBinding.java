/*
 * Connects the photo tile holder's photo, delete, center icon and progress bar fields to views of
 * the tile layout, and clears them on unbind. Each lookup by id is required and type-checked, so a
 * missing view fails while the holder is being built rather than at first use.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;

import butterknife.internal.Utils;

public class PaiPublishAddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaiPublishAddImageAdapter.ViewHolder target;

  @UiThread
  public PaiPublishAddImageAdapter$ViewHolder_ViewBinding(PaiPublishAddImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sdv_photo = Utils.findRequiredViewAsType(source, R.id.sdv_photo, "field 'sdv_photo'", ImageView.class);
    target.sdv_del = Utils.findRequiredViewAsType(source, R.id.sdv_del, "field 'sdv_del'", ImageView.class);
    target.imv_center = Utils.findRequiredViewAsType(source, R.id.imv_center, "field 'imv_center'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", JsReplyProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiPublishAddImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes a repeated unbind throw.
    this.target = null;

    target.sdv_photo = null;
    target.sdv_del = null;
    target.imv_center = null;
    target.progressBar = null;
  }
}
