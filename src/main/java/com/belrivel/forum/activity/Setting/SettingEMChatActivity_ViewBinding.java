/*
 * Connects SettingEMChatActivity's annotated public view fields to views in a layout. Each view is
 * looked up by id as a required view of the expected type. The one-argument constructor searches
 * the activity window's decor view. unbind clears the fields and the activity reference, and a
 * second call to unbind throws.
 */
package com.belrivel.forum.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public class SettingEMChatActivity_ViewBinding implements Unbinder {
  private SettingEMChatActivity activity;

  @UiThread
  public SettingEMChatActivity_ViewBinding(SettingEMChatActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingEMChatActivity_ViewBinding(SettingEMChatActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The field
    // name in the message identifies which binding failed.
    activity.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.setting_easemob_msg_speaker_togglebutton = Utils.findRequiredViewAsType(source, R.id.setting_easemob_msg_speaker_togglebutton, "field 'setting_easemob_msg_speaker_togglebutton'", ToggleButton.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_emchat, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingEMChatActivity activity = this.activity;
    // A null reference means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rl_finish = null;
    activity.toolbar = null;
    activity.tvTitle = null;
    activity.setting_easemob_msg_speaker_togglebutton = null;
    activity.recyclerView = null;
  }
}
