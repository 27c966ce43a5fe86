/*
 * Binds layout_view_video, a RelativeLayout root with two required ImageViews that bind looks up
 * by id, imv_play first and then imv_video_thumb. Both inflate overloads end in bind. bind throws
 * a NullPointerException that names whichever id it failed to find first.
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

public final class LayoutViewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView thumbImage;

  private LayoutViewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playImage, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.playImage = playImage;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView when requested, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // If imv_play is absent, the break happens with id still set to R.id.imv_play. The thumbnail
    // lookup never runs, and the message names imv_play.
    missingId: {
      id = R.id.imv_play;
      ImageView playImage = rootView.findViewById(R.id.imv_play);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.imv_video_thumb;
      ImageView thumbImage = rootView.findViewById(R.id.imv_video_thumb);
      if (thumbImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root of another type throws
      // ClassCastException here.
      return new LayoutViewVideoBinding((RelativeLayout) rootView, playImage, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
