/*
 * Gives typed access to the views of the activity_debuginfo layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up six RelativeLayout rows, the Toolbar
 * and the title TextView by id, then hands them, with the root cast to LinearLayout, to the
 * private constructor. Every field is final and set once, so a binding always refers to a single
 * inflated tree, and getRoot returns that tree's top view.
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

public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBaiduLbsDebuginfo;

  @NonNull
  public final RelativeLayout rlBaseDebuginfo;

  @NonNull
  public final RelativeLayout rlDeviceDebuginfo;

  @NonNull
  public final RelativeLayout rlFinishDebuginfo;

  @NonNull
  public final RelativeLayout rlPushDebuginfo;

  @NonNull
  public final RelativeLayout rlX5Setting;

  @NonNull
  public final Toolbar toolBarDebuginfo;

  @NonNull
  public final TextView tvTitleDebuginfo;

  private ActivityDebuginfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBaiduLbsDebuginfo, @NonNull RelativeLayout rlBaseDebuginfo,
      @NonNull RelativeLayout rlDeviceDebuginfo, @NonNull RelativeLayout rlFinishDebuginfo,
      @NonNull RelativeLayout rlPushDebuginfo, @NonNull RelativeLayout rlX5Setting,
      @NonNull Toolbar toolBarDebuginfo, @NonNull TextView tvTitleDebuginfo) {
    this.rootView = rootView;
    this.rlBaiduLbsDebuginfo = rlBaiduLbsDebuginfo;
    this.rlBaseDebuginfo = rlBaseDebuginfo;
    this.rlDeviceDebuginfo = rlDeviceDebuginfo;
    this.rlFinishDebuginfo = rlFinishDebuginfo;
    this.rlPushDebuginfo = rlPushDebuginfo;
    this.rlX5Setting = rlX5Setting;
    this.toolBarDebuginfo = toolBarDebuginfo;
    this.tvTitleDebuginfo = tvTitleDebuginfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root's layout_
    // attributes take effect only once a caller adds it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it; attaching
    // always happens in the explicit addView below. A true attachToParent with a null parent
    // therefore fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first absent id stops them. For example, if
    // rl_baidu_lbs_debuginfo and rl_base_debuginfo are found but rl_device_debuginfo is not, id
    // still holds R.id.rl_device_debuginfo when control leaves the block, and the ids after it are
    // never checked.
    missingId: {
      id = R.id.rl_baidu_lbs_debuginfo;
      RelativeLayout rlBaiduLbsDebuginfo = rootView.findViewById(id);
      if (rlBaiduLbsDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_base_debuginfo;
      RelativeLayout rlBaseDebuginfo = rootView.findViewById(id);
      if (rlBaseDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_device_debuginfo;
      RelativeLayout rlDeviceDebuginfo = rootView.findViewById(id);
      if (rlDeviceDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_finish_debuginfo;
      RelativeLayout rlFinishDebuginfo = rootView.findViewById(id);
      if (rlFinishDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_push_debuginfo;
      RelativeLayout rlPushDebuginfo = rootView.findViewById(id);
      if (rlPushDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_x5_setting;
      RelativeLayout rlX5Setting = rootView.findViewById(id);
      if (rlX5Setting == null) {
        break missingId;
      }

      id = R.id.tool_bar_debuginfo;
      Toolbar toolBarDebuginfo = rootView.findViewById(id);
      if (toolBarDebuginfo == null) {
        break missingId;
      }

      id = R.id.tv_title_debuginfo;
      TextView tvTitleDebuginfo = rootView.findViewById(id);
      if (tvTitleDebuginfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout,
      // even when all eight children were found.
      return new ActivityDebuginfoBinding((LinearLayout) rootView, rlBaiduLbsDebuginfo,
          rlBaseDebuginfo, rlDeviceDebuginfo, rlFinishDebuginfo, rlPushDebuginfo, rlX5Setting,
          toolBarDebuginfo, tvTitleDebuginfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
