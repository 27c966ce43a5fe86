/*
 * Connects each bound field of SettingActivity to its view in a root view and releases them again.
 * The one-argument constructor takes the activity window's decor view as root, so the content view
 * must already be set. Every lookup is required, so the settings layout must contain all of these
 * ids with matching types. unbind clears the target reference first, then each field, and may be
 * called only once.
 */
package com.belrivel.forum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, which covers the toolbar and the settings rows
    // alike.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a type other than the one given, makes the lookup throw with the
    // quoted field description in its message.
    target.tv_setting_login_or_logout = Utils.findRequiredViewAsType(source, R.id.tv_setting_login_or_logout, "field 'tv_setting_login_or_logout'", TextView.class);
    target.rl_setting_login_or_logout = Utils.findRequiredViewAsType(source, R.id.rl_setting_login_or_logout, "field 'rl_setting_login_or_logout'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    // The field name toolbar does not match its id tool_bar. Renaming either one means keeping the
    // other side in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.setting_message = Utils.findRequiredViewAsType(source, R.id.setting_message, "field 'setting_message'", RelativeLayout.class);
    target.setting_notification = Utils.findRequiredViewAsType(source, R.id.setting_notification, "field 'setting_notification'", RelativeLayout.class);
    target.setting_read_history = Utils.findRequiredViewAsType(source, R.id.setting_read_history, "field 'setting_read_history'", RelativeLayout.class);
    target.setting_clear_cache = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache, "field 'setting_clear_cache'", RelativeLayout.class);
    target.setting_app_info = Utils.findRequiredViewAsType(source, R.id.setting_app_info, "field 'setting_app_info'", RelativeLayout.class);
    target.setting_feed_back = Utils.findRequiredViewAsType(source, R.id.setting_feed_back, "field 'setting_feed_back'", RelativeLayout.class);
    // Unlike the surrounding entries, this lookup binds a TextView rather than a RelativeLayout.
    target.setting_cache_num = Utils.findRequiredViewAsType(source, R.id.setting_cache_num, "field 'setting_cache_num'", TextView.class);
    target.rl_setting_reward = Utils.findRequiredViewAsType(source, R.id.rl_setting_reward, "field 'rl_setting_reward'", RelativeLayout.class);
    target.rl_setting_video = Utils.findRequiredViewAsType(source, R.id.rl_setting_video, "field 'rl_setting_video'", RelativeLayout.class);
    target.setting_font = Utils.findRequiredViewAsType(source, R.id.setting_font, "field 'setting_font'", RelativeLayout.class);
    target.setting_update = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'setting_update'", RelativeLayout.class);
    target.setting_clear_chat = Utils.findRequiredViewAsType(source, R.id.setting_clear_chat, "field 'setting_clear_chat'", RelativeLayout.class);
    target.rl_setting_private = Utils.findRequiredViewAsType(source, R.id.rl_setting_private, "field 'rl_setting_private'", RelativeLayout.class);
    target.rl_setting_private_protect = Utils.findRequiredViewAsType(source, R.id.rl_setting_private_protect, "field 'rl_setting_private_protect'", RelativeLayout.class);
    target.rl_setting_account = Utils.findRequiredViewAsType(source, R.id.rl_setting_account, "field 'rl_setting_account'", RelativeLayout.class);
    // The field rl_manager_account is bound to the id rl_manage_account. The two spellings differ,
    // and only the id has to match the layout.
    target.rl_manager_account = Utils.findRequiredViewAsType(source, R.id.rl_manage_account, "field 'rl_manager_account'", RelativeLayout.class);
    // tb_night uses the app's own ToggleButton from the wedgit package, not the Android widget of
    // the same name.
    target.tb_night = Utils.findRequiredViewAsType(source, R.id.tb_night, "field 'tb_night'", ToggleButton.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    // This last field uses camelCase, unlike the underscore names above. The quoted text still has
    // to match the field name so error messages point to the right field.
    target.rlSettingHelp = Utils.findRequiredViewAsType(source, R.id.rl_setting_help, "field 'rlSettingHelp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // This check makes a second unbind fail instead of writing nulls into an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.tv_setting_login_or_logout = null;
    target.rl_setting_login_or_logout = null;
    target.rl_finish = null;
    target.toolbar = null;
    target.setting_message = null;
    target.setting_notification = null;
    target.setting_read_history = null;
    target.setting_clear_cache = null;
    target.setting_app_info = null;
    target.setting_feed_back = null;
    target.setting_cache_num = null;
    target.rl_setting_reward = null;
    target.rl_setting_video = null;
    target.setting_font = null;
    target.setting_update = null;
    target.setting_clear_chat = null;
    target.rl_setting_private = null;
    target.rl_setting_private_protect = null;
    target.rl_setting_account = null;
    target.rl_manager_account = null;
    target.tb_night = null;
    target.tv_setting = null;
    target.rlSettingHelp = null;
  }
}
