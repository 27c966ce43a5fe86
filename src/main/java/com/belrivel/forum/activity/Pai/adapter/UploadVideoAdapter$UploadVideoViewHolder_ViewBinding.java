/*
 * Links the upload row holder's five view fields to views found by id in an inflated row, and
 * later clears them. The constructor must run before the holder's fields are read, and unbind then
 * releases the holder.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class UploadVideoAdapter$UploadVideoViewHolder_ViewBinding implements Unbinder {
  private UploadVideoAdapter.UploadVideoViewHolder target;

  @UiThread
  public UploadVideoAdapter$UploadVideoViewHolder_ViewBinding(
      UploadVideoAdapter.UploadVideoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted
    // field name goes into that error message.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVideoAdapter.UploadVideoViewHolder target = this.target;
    // Calling unbind a second time finds target already null and throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvCover = null;
    target.tvDuration = null;
    target.tvState = null;
    target.tvSize = null;
    target.progressbar = null;
  }
}
