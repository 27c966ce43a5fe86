/*
 * Binds the dialog_photo layout to six views: an ImageView, a LinearLayout, two RelativeLayouts
 * and two TextViews. inflate creates the view tree and calls bind, which finds each view by id in
 * field order. The first that is missing ends bind with a NullPointerException naming it;
 * otherwise all six go to the private constructor with the LinearLayout root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCamera;

  /**
   * A LinearLayout field separate from rootView: this one is found by id, while the root is the
   * view passed to bind.
   */
  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final RelativeLayout relativeAlbum;

  @NonNull
  public final RelativeLayout relativeCamera;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView tvLeft;

  private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCamera,
      @NonNull LinearLayout linearCancel, @NonNull RelativeLayout relativeAlbum,
      @NonNull RelativeLayout relativeCamera, @NonNull TextView textAlbum,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.imageCamera = imageCamera;
    this.linearCancel = linearCancel;
    this.relativeAlbum = relativeAlbum;
    this.relativeCamera = relativeCamera;
    this.textAlbum = textAlbum;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is always the layout's root view.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups in a row, each breaking here on null. Example: if relative_camera is missing,
    // image_camera, linear_cancel and relative_album pass, and the message names relative_camera.
    missingId: {
      id = R.id.image_camera;
      ImageView imageCamera = rootView.findViewById(id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.linear_cancel;
      LinearLayout linearCancel = rootView.findViewById(id);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.relative_album;
      RelativeLayout relativeAlbum = rootView.findViewById(id);
      if (relativeAlbum == null) {
        break missingId;
      }

      id = R.id.relative_camera;
      RelativeLayout relativeCamera = rootView.findViewById(id);
      if (relativeCamera == null) {
        break missingId;
      }

      id = R.id.text_album;
      TextView textAlbum = rootView.findViewById(id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new DialogPhotoBinding((LinearLayout) rootView, imageCamera, linearCancel,
          relativeAlbum, relativeCamera, textAlbum, tvLeft);
    }
    // getResourceName gives the full name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
