/*
 * Connects the list row holder's avatar, name, level-tag and signature fields to views of the row
 * layout, and clears them on unbind. Each lookup by id is required and type-checked, so a layout
 * that lacks one of these ids fails while the holder is being built. The field names do not match
 * the ids: userLevelLayout is found under sex_nearby and number under sign_message.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import butterknife.internal.Utils;

public class PaiParticipateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PaiParticipateAdapter.ItemViewHolder target;

  @UiThread
  public PaiParticipateAdapter$ItemViewHolder_ViewBinding(PaiParticipateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
    target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'userLevelLayout'", UserLevelLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiParticipateAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, so the bindings are released only once.
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.userLevelLayout = null;
    target.number = null;
  }
}
