/*
 * Holds direct references to the views of the activity_publish_edit_photo layout so callers need
 * not look them up again. Either inflate overload builds a new view tree and hands it to bind.
 * bind can also take a tree inflated elsewhere, and it finds six required children by ID, checks
 * each for null and passes them to the private constructor. Fields never change after
 * construction, and getRoot returns the ConstraintLayout that bind received.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPublishEditPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvNextStep;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final ImageView photoImage;

  /**
   * Only bind calls this, so every argument has already passed a null check there.
   */
  private ActivityPublishEditPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imvBack, @NonNull ImageView imvNextStep,
      @NonNull RelativeLayout rlBack, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imvBack = imvBack;
    this.imvNextStep = imvNextStep;
    this.rlBack = rlBack;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left off: the inflater can still build layout
    // parameters from the parent, yet it returns the layout's own root, which bind casts to
    // ConstraintLayout, rather than the parent.
    View root = inflater.inflate(R.layout.activity_publish_edit_photo, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishEditPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = (ImageView) rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_next_step;
      ImageView imvNextStep = (ImageView) rootView.findViewById(id);
      if (imvNextStep == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // The field named photoImage is filled from the view whose ID is simpleDraweeView. It is
      // typed only as ImageView, so the cast accepts any ImageView subclass placed under that ID.
      id = R.id.simpleDraweeView;
      ImageView photoImage = (ImageView) rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      return new ActivityPublishEditPhotoBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, imvBack, imvNextStep, rlBack, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
