/*
 * Binds the activity_setting_video layout, whose LinearLayout root holds a finish layout, one
 * ToggleButton for the video setting and a toolbar. A caller gets an instance from inflate, which
 * inflates and then binds, or from bind on an existing tree. Both paths end in the same ID checks.
 * The fields are final and set once in the private constructor, so the references stay fixed for
 * the life of the binding.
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

public final class ActivitySettingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * Alias of the root, filled from rootView in bind instead of by ID.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ToggleButton videoToggle;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishLayout, @NonNull LinearLayout containerLayout,
      @NonNull ToggleButton videoToggle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.containerLayout = containerLayout;
    this.videoToggle = videoToggle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Three IDs are checked: rl_finish, setting_video_togglebutton and tool_bar. If only tool_bar
    // is absent, id equals R.id.tool_bar at the break, and the message names that resource.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.setting_video_togglebutton;
      ToggleButton videoToggle = rootView.findViewById(id);
      if (videoToggle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingVideoBinding((LinearLayout) rootView, finishLayout, containerLayout,
          videoToggle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
