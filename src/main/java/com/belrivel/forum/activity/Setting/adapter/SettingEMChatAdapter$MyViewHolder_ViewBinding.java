/*
 * Binds a SettingEMChatAdapter.MyViewHolder's title and toggle fields to the views with ids
 * setting_title and setting_togglebutton inside one row view, and clears them again on unbind; the
 * holder's constructor reaches it through ButterKnife.bind.
 */
package com.belrivel.forum.activity.Setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

import butterknife.internal.Utils;

public class SettingEMChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SettingEMChatAdapter.MyViewHolder target;

  @UiThread
  public SettingEMChatAdapter$MyViewHolder_ViewBinding(SettingEMChatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'title'", TextView.class);
    target.setting_togglebutton = Utils.findRequiredViewAsType(source, R.id.setting_togglebutton, "field 'setting_togglebutton'", ToggleButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingEMChatAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.setting_togglebutton = null;
  }
}
