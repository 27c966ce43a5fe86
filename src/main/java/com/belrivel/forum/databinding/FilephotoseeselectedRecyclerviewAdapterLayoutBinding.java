/*
 * Binds the filephotoseeselected_recyclerview_adapter_layout layout, a FrameLayout with an image
 * and a plain View, so holders of it can reach both children without further lookups. inflate
 * creates the tree, and bind resolves both children by id and throws if either is absent.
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

public final class FilephotoseeselectedRecyclerviewAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView photo;

  /**
   * Typed only as View, so callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View borderView;

  private FilephotoseeselectedRecyclerviewAdapterLayoutBinding(@NonNull FrameLayout root,
      @NonNull ImageView photo, @NonNull View borderView) {
    this.root = root;
    this.photo = photo;
    this.borderView = borderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilephotoseeselectedRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilephotoseeselectedRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.filephotoseeselected_recyclerview_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilephotoseeselectedRecyclerviewAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // photo comes from R.id.simpleDraweeView and borderView from R.id.view_biankuang. If
    // simpleDraweeView is missing, the throw names it and the second lookup never runs.
    missingId: {
      id = R.id.simpleDraweeView;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.view_biankuang;
      View borderView = rootView.findViewById(id);
      if (borderView == null) {
        break missingId;
      }

      return new FilephotoseeselectedRecyclerviewAdapterLayoutBinding((FrameLayout) rootView,
          photo, borderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
