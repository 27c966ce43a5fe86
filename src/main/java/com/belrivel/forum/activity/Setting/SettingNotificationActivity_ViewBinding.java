/*
 * Connects SettingNotificationActivity's annotated public view fields to views in a layout. Each
 * view is looked up by id as a required view of the expected type, with the window's decor view
 * searched when no source is given. unbind clears the fields and the activity reference, and a
 * second call throws.
 */
package com.belrivel.forum.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public class SettingNotificationActivity_ViewBinding implements Unbinder {
  private SettingNotificationActivity activity;

  @UiThread
  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity activity,
      View source) {
    this.activity = activity;
    // A missing or wrongly typed view throws right away, and the message names the field involved.
    activity.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    activity.btn_umeng_push = Utils.findRequiredViewAsType(source, R.id.setting_umeng_push, "field 'btn_umeng_push'", ToggleButton.class);
    activity.btn_nodisturb = Utils.findRequiredViewAsType(source, R.id.setting_nodisturb, "field 'btn_nodisturb'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNotificationActivity activity = this.activity;
    // A null reference means the bindings were already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rl_finish = null;
    activity.toolbar = null;
    activity.btn_umeng_push = null;
    activity.btn_nodisturb = null;
  }
}
