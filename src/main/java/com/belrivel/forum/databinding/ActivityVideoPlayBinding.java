/*
 * Binds the activity_video_play layout, whose root is a RelativeLayout, to final typed fields. The
 * inflate overloads inflate the layout and attach the root only on request, then call bind. bind
 * checks four child ids in order and builds the instance only if all of them are found; otherwise
 * it throws an exception naming the first id that is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class ActivityVideoPlayBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final CircleProgressView circleProgressView;

  @NonNull public final ImageView imvPlay;

  /**
   * The same object as rootView. It comes from a cast of the root rather than from a lookup, so it
   * has no id check.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final ImageView sdvCover;

  @NonNull public final AliyunRenderView videoviewDisplay;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout container, @NonNull ImageView sdvCover,
      @NonNull AliyunRenderView videoviewDisplay) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.container = container;
    this.sdvCover = sdvCover;
    this.videoviewDisplay = videoviewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. Attaching happens through addView below, so the
    // returned root is the layout's own view. If attachToParent is true while parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    // The checks run in this order: circleProgressView, imv_play, sdv_cover, videoview_display.
    // For example, if only sdv_cover is absent, the first two succeed and the message names
    // sdv_cover.
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      // This cast assigns no id. If the root is not a RelativeLayout, the ClassCastException is
      // thrown between the second and third lookups, and the missing-view message is never built.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      AliyunRenderView videoviewDisplay = rootView.findViewById(id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((RelativeLayout) rootView, circleProgressView, imvPlay,
          container, sdvCover, videoviewDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
