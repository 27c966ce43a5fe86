/*
 * Holds the five child views of item_upload_video, a ProgressBar, an ImageView and three
 * TextViews, under a RelativeLayout root. bind checks them in the order progressbar, sdv_cover,
 * tv_duration, tv_size, tv_state. The first one missing stops binding with a NullPointerException
 * naming it; otherwise the private constructor stores all five.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemUploadVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvState;

  private ItemUploadVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull ImageView sdvCover, @NonNull TextView tvDuration,
      @NonNull TextView tvSize, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.sdvCover = sdvCover;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the root's layout attributes for that
    // parent and still returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported below if it is missing.
    int id;
    // For example, if tv_size and tv_state were both absent, id would still equal tv_size when the
    // break runs, so the error names tv_size.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      // The variable is typed as ImageView, so any ImageView subclass under sdv_cover binds, while
      // a view of another class throws ClassCastException at this assignment.
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type fails here even when every view
      // was found.
      return new ItemUploadVideoBinding((RelativeLayout) rootView, progressbar, sdvCover,
          tvDuration, tvSize, tvState);
    }
    // The numeric ID is converted to its package:type/entry resource name so the failure message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
