/*
 * Binds one inflated video item: a progress view, a play image, a cover image and a video view,
 * plus the root layout, which is exposed a second time as container. The inflate overloads create
 * the view and end in bind, and bind may also be used alone on an existing view. bind returns a
 * binding only when every lookup succeeds. Otherwise it throws NullPointerException naming the
 * first id that could not be found.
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
import com.belrivel.forum.wedgit.listVideo.widget.TextureVideoView;

public final class ItemPhotoSeeSaveVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * This is the same object as rootView, not a separate child. bind takes it from the root without
   * any lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextureVideoView videoDisplay;

  private ItemPhotoSeeSaveVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout container, @NonNull ImageView sdvCover,
      @NonNull TextureVideoView videoDisplay) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.container = container;
    this.sdvCover = sdvCover;
    this.videoDisplay = videoDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching happens below through addView. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_see_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = (CircleProgressView) rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = (ImageView) rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      // container is the root itself, so there is no lookup, no null check and no change to id. A
      // root that is not a RelativeLayout fails here with ClassCastException rather than with the
      // missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = (ImageView) rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      // The field videoDisplay is bound to the id videoview_display, not to a matching name. A
      // search by field name will not find it in the layout.
      id = R.id.videoview_display;
      TextureVideoView videoDisplay = (TextureVideoView) rootView.findViewById(id);
      if (videoDisplay == null) {
        break missingId;
      }

      return new ItemPhotoSeeSaveVideoBinding((RelativeLayout) rootView, circleProgressView, imvPlay,
          container, sdvCover, videoDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
