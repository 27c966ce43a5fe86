/*
 * Holds typed references to the views of the item_photo layout, whose root is a FrameLayout: a
 * progress bar, four ImageViews, and the root itself exposed a second time as the frame field.
 * Both inflate overloads inflate the layout and call bind, which casts the root and then looks up
 * the other five children by ID. The first ID that cannot be found is reported in a
 * NullPointerException, and no other state is kept.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Refers to the same object as root, because bind assigns both from the passed view rather than
   * looking frame up by ID.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNoPass;

  @NonNull
  public final ProgressBar pgbHolder;

  @NonNull
  public final ImageView sdvPhoto;

  private ItemPhotoBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame,
      @NonNull ImageView imvPlay, @NonNull ImageView ivDelete, @NonNull ImageView ivNoPass,
      @NonNull ProgressBar pgbHolder, @NonNull ImageView sdvPhoto) {
    this.root = root;
    this.frame = frame;
    this.imvPlay = imvPlay;
    this.ivDelete = ivDelete;
    this.ivNoPass = ivNoPass;
    this.pgbHolder = pgbHolder;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned for binding; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any ID is checked. It has no null check because the root was
      // passed in rather than searched for.
      FrameLayout frame = (FrameLayout) rootView;

      // Only these five children are checked; id is set before each lookup so a break reports the
      // first missing one by name.
      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_no_pass;
      ImageView ivNoPass = rootView.findViewById(id);
      if (ivNoPass == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar pgbHolder = rootView.findViewById(id);
      if (pgbHolder == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = rootView.findViewById(id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument, so root and frame end up as the same
      // FrameLayout instance.
      return new ItemPhotoBinding((FrameLayout) rootView, frame, imvPlay, ivDelete, ivNoPass,
          pgbHolder, sdvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
