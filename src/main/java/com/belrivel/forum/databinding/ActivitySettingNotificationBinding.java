/*
 * Binds the activity_setting_notification layout, exposing its finish layout, two ToggleButton
 * switches and its toolbar as typed fields. inflate creates the view tree and ends in bind, which
 * resolves each child by ID in a fixed order and builds the object only once all are found. A
 * missing child stops the lookups at that point and produces a NullPointerException naming its
 * resource.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public final class ActivitySettingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final ToggleButton nodisturbToggle;

  /**
   * Same object as rootView; bind assigns it from the root rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ToggleButton umengPushToggle;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishLayout, @NonNull ToggleButton nodisturbToggle,
      @NonNull LinearLayout containerLayout, @NonNull ToggleButton umengPushToggle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.nodisturbToggle = nodisturbToggle;
    this.containerLayout = containerLayout;
    this.umengPushToggle = umengPushToggle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The lookups run in field order. If both rl_finish and setting_umeng_push are absent, the
    // block is left at rl_finish, and only that name appears in the message.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.setting_nodisturb;
      ToggleButton nodisturbToggle = rootView.findViewById(id);
      if (nodisturbToggle == null) {
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.setting_umeng_push;
      ToggleButton umengPushToggle = rootView.findViewById(id);
      if (umengPushToggle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingNotificationBinding((LinearLayout) rootView, finishLayout,
          nodisturbToggle, containerLayout, umengPushToggle, toolbar);
    }
    // Turns the numeric ID into its full resource name (package, type and entry) for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
