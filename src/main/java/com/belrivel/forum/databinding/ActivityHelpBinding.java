/*
 * Gives typed access to seven views of the activity_help layout plus its LinearLayout root.
 * Instances come only from bind, reached either directly or through inflate, which inflates the
 * layout first. bind checks each id in turn and throws with the first missing id's resource name,
 * so it never returns a partly filled object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlUploadError;

  @NonNull
  public final RelativeLayout settingNight;

  @NonNull
  public final ToggleButton tbNetwork;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, and every reference is final and set once, so a binding always describes exactly the
   * tree that was passed to bind.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlNetwork, @NonNull RelativeLayout rlUploadError,
      @NonNull RelativeLayout settingNight, @NonNull ToggleButton tbNetwork,
      @NonNull Toolbar toolBar, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlNetwork = rlNetwork;
    this.rlUploadError = rlUploadError;
    this.settingNight = settingNight;
    this.tbNetwork = tbNetwork;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false; attachment happens
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_network;
      RelativeLayout rlNetwork = rootView.findViewById(id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_upload_error;
      RelativeLayout rlUploadError = rootView.findViewById(id);
      if (rlUploadError == null) {
        break missingId;
      }

      id = R.id.setting_night;
      RelativeLayout settingNight = rootView.findViewById(id);
      if (settingNight == null) {
        break missingId;
      }

      // tbNetwork has the project's own ToggleButton type from the wedgit package, not the
      // platform widget; the view with id tb_network must be of that class, or the cast of the
      // lookup result fails.
      id = R.id.tb_network;
      ToggleButton tbNetwork = rootView.findViewById(id);
      if (tbNetwork == null) {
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

      return new ActivityHelpBinding((LinearLayout) rootView, rlFinish, rlNetwork, rlUploadError,
          settingNight, tbNetwork, toolBar, tvSetting);
    }
    // Runs only after a break: id then holds the failed lookup's id, for example R.id.tool_bar
    // when the toolbar is absent, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
