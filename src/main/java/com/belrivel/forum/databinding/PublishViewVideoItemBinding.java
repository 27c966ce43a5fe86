/*
 * Inflates or binds the publish_view_video_item layout, a RelativeLayout carrying a
 * CircleProgressView, a play button image, a cover image and an AliyunRenderView. bind resolves
 * circleProgressView, imv_play, sdv_cover and videoview_display in that order and breaks out at
 * the first null, so the thrown message names that ID. The container field is the root itself
 * rather than a looked-up child.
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

public final class PublishViewVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final ImageView playButton;

  /**
   * Holds the same RelativeLayout as rootView, so changing it changes the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final AliyunRenderView videoView;

  private PublishViewVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView progressView, @NonNull ImageView playButton,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView coverImage,
      @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.playButton = playButton;
    this.containerLayout = containerLayout;
    this.coverImage = coverImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only on request, so a null parent is acceptable only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.publish_view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishViewVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.circleProgressView;
      CircleProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The root is reused as the container without a lookup. A failure after this point still
      // reports the ID of the lookup that failed, not imv_play.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      // The result is cast to AliyunRenderView; a view of another type under videoview_display
      // throws ClassCastException before the null test is reached.
      AliyunRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new PublishViewVideoItemBinding((RelativeLayout) rootView, progressView, playButton,
          containerLayout, coverImage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
