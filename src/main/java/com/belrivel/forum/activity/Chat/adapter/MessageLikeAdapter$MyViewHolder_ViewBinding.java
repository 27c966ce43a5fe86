/*
 * Fills a MessageLikeAdapter message holder with the avatar, four text views, the image and the
 * container of one row, and clears them again on unbind. All lookups run in the constructor
 * against the row view. unbind drops the holder reference before nulling the fields, so a second
 * call throws instead of touching the fields again.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

public class MessageLikeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageLikeAdapter.MyViewHolder target;

  @UiThread
  public MessageLikeAdapter$MyViewHolder_ViewBinding(MessageLikeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent from the row or
    // the view is not of the stated class, such as a LayerIconsAvatar here.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.message_like_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.message_like_from, "field 'from'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLikeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the holder no longer references the row's views.
    target.customAvatar = null;
    target.name = null;
    target.time = null;
    target.from = null;
    target.txt = null;
    target.img = null;
    target.container = null;
  }
}
