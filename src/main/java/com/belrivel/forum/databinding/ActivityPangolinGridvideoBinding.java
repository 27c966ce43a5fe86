/*
 * Binds four views of the activity_pangolin_gridvideo layout, under a LinearLayout root, to typed
 * fields. Either inflate method inflates the layout and hands the root to bind, and bind can also
 * be called directly on a tree that is already inflated. A binding is returned only when all four
 * ids resolve, and its fields then keep those same view instances.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPangolinGridvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishGridVideo;

  @NonNull
  public final FrameLayout gridFrame;

  @NonNull
  public final TextView titleGridVideo;

  @NonNull
  public final Toolbar toolBarGridVideo;

  private ActivityPangolinGridvideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishGridVideo, @NonNull FrameLayout gridFrame,
      @NonNull TextView titleGridVideo, @NonNull Toolbar toolBarGridVideo) {
    this.rootView = rootView;
    this.finishGridVideo = finishGridVideo;
    this.gridFrame = gridFrame;
    this.titleGridVideo = titleGridVideo;
    this.toolBarGridVideo = toolBarGridVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityPangolinGridvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPangolinGridvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at this step; the conditional addView does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pangolin_gridvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPangolinGridvideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to that lookup. For example, a missing
    // title_grid_video stops the search before tool_bar_grid_video, and the exception names
    // title_grid_video.
    missingId: {
      id = R.id.finish_grid_video;
      RelativeLayout finishGridVideo = (RelativeLayout) rootView.findViewById(id);
      if (finishGridVideo == null) {
        break missingId;
      }

      id = R.id.grid_frame;
      FrameLayout gridFrame = (FrameLayout) rootView.findViewById(id);
      if (gridFrame == null) {
        break missingId;
      }

      id = R.id.title_grid_video;
      TextView titleGridVideo = (TextView) rootView.findViewById(id);
      if (titleGridVideo == null) {
        break missingId;
      }

      id = R.id.tool_bar_grid_video;
      Toolbar toolBarGridVideo = (Toolbar) rootView.findViewById(id);
      if (toolBarGridVideo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityPangolinGridvideoBinding((LinearLayout) rootView, finishGridVideo,
          gridFrame, titleGridVideo, toolBarGridVideo);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
