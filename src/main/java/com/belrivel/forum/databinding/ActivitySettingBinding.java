/*
 * Holds typed references to the views of the activity_setting layout so callers avoid repeated
 * lookups. inflate builds the layout and passes its root to bind; bind can also be called directly
 * on an existing root. bind looks up each id in a fixed order and calls the private constructor
 * only when all are found, so a finished object has no null field. A missing id ends in a
 * NullPointerException naming the first one not found. The root must be a LinearLayout, since bind
 * casts it for settingLL and for rootView.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

/**
 * All fields are final and set once from bind's results, so they always refer to the one view tree
 * bind searched.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The top-level view that getRoot returns and that a caller places on screen; it is the same
   * object as settingLL.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlManageAccount;

  @NonNull
  public final RelativeLayout rlSettingAccount;

  @NonNull
  public final RelativeLayout rlSettingHelp;

  @NonNull
  public final RelativeLayout rlSettingLoginOrLogout;

  @NonNull
  public final RelativeLayout rlSettingPrivate;

  @NonNull
  public final RelativeLayout rlSettingPrivateProtect;

  @NonNull
  public final RelativeLayout rlSettingReward;

  @NonNull
  public final RelativeLayout rlSettingVideo;

  @NonNull
  public final RelativeLayout settingAppExplain;

  @NonNull
  public final RelativeLayout settingAppInfo;

  @NonNull
  public final TextView settingCacheNum;

  @NonNull
  public final RelativeLayout settingClearCache;

  @NonNull
  public final ImageView settingClearCacheIcon;

  @NonNull
  public final RelativeLayout settingClearChat;

  @NonNull
  public final ImageView settingClearChatIcon;

  @NonNull
  public final RelativeLayout settingFeedBack;

  @NonNull
  public final RelativeLayout settingFont;

  /**
   * Not looked up by id: bind casts the root into this field, so it and rootView are one view.
   */
  @NonNull
  public final LinearLayout settingLL;

  @NonNull
  public final RelativeLayout settingMessage;

  @NonNull
  public final RelativeLayout settingNight;

  @NonNull
  public final RelativeLayout settingNotification;

  @NonNull
  public final RelativeLayout settingReadHistory;

  @NonNull
  public final RelativeLayout settingUpdate;

  /**
   * Typed as the project's own ToggleButton from the wedgit package, not
   * android.widget.ToggleButton, so the view at tb_night must be of that class or the cast in bind
   * fails.
   */
  @NonNull
  public final ToggleButton tbNight;

  /**
   * Resolved by R.id.tool_bar, a different id from the toolbar id used by the private-info
   * binding.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingLoginOrLogout;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   * Parameters must stay in the same order as the call at the end of bind; most share the
   * RelativeLayout type, so a swap would compile and silently wire the wrong rows.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlManageAccount, @NonNull RelativeLayout rlSettingAccount,
      @NonNull RelativeLayout rlSettingHelp, @NonNull RelativeLayout rlSettingLoginOrLogout,
      @NonNull RelativeLayout rlSettingPrivate, @NonNull RelativeLayout rlSettingPrivateProtect,
      @NonNull RelativeLayout rlSettingReward, @NonNull RelativeLayout rlSettingVideo,
      @NonNull RelativeLayout settingAppExplain, @NonNull RelativeLayout settingAppInfo,
      @NonNull TextView settingCacheNum, @NonNull RelativeLayout settingClearCache,
      @NonNull ImageView settingClearCacheIcon, @NonNull RelativeLayout settingClearChat,
      @NonNull ImageView settingClearChatIcon, @NonNull RelativeLayout settingFeedBack,
      @NonNull RelativeLayout settingFont, @NonNull LinearLayout settingLL,
      @NonNull RelativeLayout settingMessage, @NonNull RelativeLayout settingNight,
      @NonNull RelativeLayout settingNotification, @NonNull RelativeLayout settingReadHistory,
      @NonNull RelativeLayout settingUpdate, @NonNull ToggleButton tbNight, @NonNull Toolbar toolBar,
      @NonNull TextView tvSetting, @NonNull TextView tvSettingLoginOrLogout) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlManageAccount = rlManageAccount;
    this.rlSettingAccount = rlSettingAccount;
    this.rlSettingHelp = rlSettingHelp;
    this.rlSettingLoginOrLogout = rlSettingLoginOrLogout;
    this.rlSettingPrivate = rlSettingPrivate;
    this.rlSettingPrivateProtect = rlSettingPrivateProtect;
    this.rlSettingReward = rlSettingReward;
    this.rlSettingVideo = rlSettingVideo;
    this.settingAppExplain = settingAppExplain;
    this.settingAppInfo = settingAppInfo;
    this.settingCacheNum = settingCacheNum;
    this.settingClearCache = settingClearCache;
    this.settingClearCacheIcon = settingClearCacheIcon;
    this.settingClearChat = settingClearChat;
    this.settingClearChatIcon = settingClearChatIcon;
    this.settingFeedBack = settingFeedBack;
    this.settingFont = settingFont;
    this.settingLL = settingLL;
    this.settingMessage = settingMessage;
    this.settingNight = settingNight;
    this.settingNotification = settingNotification;
    this.settingReadHistory = settingReadHistory;
    this.settingUpdate = settingUpdate;
    this.tbNight = tbNight;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
    this.tvSettingLoginOrLogout = tvSettingLoginOrLogout;
  }

  /**
   * Overrides ViewBinding's getRoot with a LinearLayout return type, allowed as a covariant
   * return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets it supply layout params without adding the
   * view; adding it manually afterwards keeps the return value the inflated root rather than the
   * parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * Performs lookups only, never inflation. findViewById searches the root and every descendant,
   * so ids nested at any depth are found.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Only a break leaves this block without returning, so the throw after it runs only when a
    // lookup came back null.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // here a missing rl_finish leaves id equal to R.id.rl_finish.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_manage_account;
      RelativeLayout rlManageAccount = rootView.findViewById(id);
      if (rlManageAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_account;
      RelativeLayout rlSettingAccount = rootView.findViewById(id);
      if (rlSettingAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_help;
      RelativeLayout rlSettingHelp = rootView.findViewById(id);
      if (rlSettingHelp == null) {
        break missingId;
      }

      id = R.id.rl_setting_login_or_logout;
      RelativeLayout rlSettingLoginOrLogout = rootView.findViewById(id);
      if (rlSettingLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.rl_setting_private;
      RelativeLayout rlSettingPrivate = rootView.findViewById(id);
      if (rlSettingPrivate == null) {
        break missingId;
      }

      id = R.id.rl_setting_private_protect;
      RelativeLayout rlSettingPrivateProtect = rootView.findViewById(id);
      if (rlSettingPrivateProtect == null) {
        break missingId;
      }

      id = R.id.rl_setting_reward;
      RelativeLayout rlSettingReward = rootView.findViewById(id);
      if (rlSettingReward == null) {
        break missingId;
      }

      id = R.id.rl_setting_video;
      RelativeLayout rlSettingVideo = rootView.findViewById(id);
      if (rlSettingVideo == null) {
        break missingId;
      }

      id = R.id.setting_app_explain;
      RelativeLayout settingAppExplain = rootView.findViewById(id);
      if (settingAppExplain == null) {
        break missingId;
      }

      id = R.id.setting_app_info;
      RelativeLayout settingAppInfo = rootView.findViewById(id);
      if (settingAppInfo == null) {
        break missingId;
      }

      // Declared as TextView while its neighbours are RelativeLayouts; findViewById's result is
      // cast to the declared type, so a different view class at this id fails with
      // ClassCastException, not the missing-view error.
      id = R.id.setting_cache_num;
      TextView settingCacheNum = rootView.findViewById(id);
      if (settingCacheNum == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      RelativeLayout settingClearCache = rootView.findViewById(id);
      if (settingClearCache == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache_icon;
      ImageView settingClearCacheIcon = rootView.findViewById(id);
      if (settingClearCacheIcon == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat;
      RelativeLayout settingClearChat = rootView.findViewById(id);
      if (settingClearChat == null) {
        break missingId;
      }

      id = R.id.setting_clear_chat_icon;
      ImageView settingClearChatIcon = rootView.findViewById(id);
      if (settingClearChatIcon == null) {
        break missingId;
      }

      id = R.id.setting_feed_back;
      RelativeLayout settingFeedBack = rootView.findViewById(id);
      if (settingFeedBack == null) {
        break missingId;
      }

      id = R.id.setting_font;
      RelativeLayout settingFont = rootView.findViewById(id);
      if (settingFont == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout raises
      // ClassCastException only after the 18 lookups above have all succeeded; a missing view
      // earlier in the sequence is reported first.
      LinearLayout settingLL = (LinearLayout) rootView;

      id = R.id.setting_message;
      RelativeLayout settingMessage = rootView.findViewById(id);
      if (settingMessage == null) {
        break missingId;
      }

      id = R.id.setting_night;
      RelativeLayout settingNight = rootView.findViewById(id);
      if (settingNight == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      RelativeLayout settingNotification = rootView.findViewById(id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.setting_read_history;
      RelativeLayout settingReadHistory = rootView.findViewById(id);
      if (settingReadHistory == null) {
        break missingId;
      }

      id = R.id.setting_update;
      RelativeLayout settingUpdate = rootView.findViewById(id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.tb_night;
      ToggleButton tbNight = rootView.findViewById(id);
      if (tbNight == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Last lookup; the sequence order decides only which id is named when several are missing.
      id = R.id.tv_setting_login_or_logout;
      TextView tvSettingLoginOrLogout = rootView.findViewById(id);
      if (tvSettingLoginOrLogout == null) {
        break missingId;
      }

      // The root is passed as both rootView and settingLL, matching the constructor's parameter
      // order.
      return new ActivitySettingBinding((LinearLayout) rootView, rlFinish, rlManageAccount,
          rlSettingAccount, rlSettingHelp, rlSettingLoginOrLogout, rlSettingPrivate,
          rlSettingPrivateProtect, rlSettingReward, rlSettingVideo, settingAppExplain, settingAppInfo,
          settingCacheNum, settingClearCache, settingClearCacheIcon, settingClearChat,
          settingClearChatIcon, settingFeedBack, settingFont, settingLL, settingMessage, settingNight,
          settingNotification, settingReadHistory, settingUpdate, tbNight, toolBar, tvSetting,
          tvSettingLoginOrLogout);
    }
    // Converts the failed id into its full resource name, such as one ending in id/tool_bar, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException upholds the @NonNull contract on each field: bind never returns a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
