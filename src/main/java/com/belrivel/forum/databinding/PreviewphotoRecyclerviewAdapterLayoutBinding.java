/*
 * Inflates or binds the previewphoto_recyclerview_adapter_layout item, a FrameLayout root holding
 * a photo image and two plain views. bind looks up simpleDraweeView, view_biankuang and view_top
 * in that order and builds the binding only when all three are found. Otherwise it throws with the
 * name of the first missing ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PreviewphotoRecyclerviewAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImage;

  /**
   * Typed only as View, so callers get no widget-specific methods; topView below is typed the same
   * way.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final View topView;

  private PreviewphotoRecyclerviewAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photoImage, @NonNull View borderView, @NonNull View topView) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.borderView = borderView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does it afterwards, and only when asked, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.simpleDraweeView;
      // The lookup result is cast to ImageView, so the view under simpleDraweeView must be an
      // ImageView or a subclass, or a ClassCastException is thrown before the null check.
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.view_biankuang;
      View borderView = rootView.findViewById(id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PreviewphotoRecyclerviewAdapterLayoutBinding((FrameLayout) rootView, photoImage,
          borderView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
