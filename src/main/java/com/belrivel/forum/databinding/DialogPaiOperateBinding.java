/*
 * Binds the dialog_pai_operate layout, a LinearLayout holding four buttons, to typed fields.
 * inflate builds the views and calls bind. bind checks btn_default_album, btn_open_photo_gallery,
 * btn_take_picture and cancel in that order and throws a NullPointerException naming the first
 * that is missing; otherwise it builds the binding from all four.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogPaiOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDefaultAlbum;

  @NonNull
  public final Button btnOpenPhotoGallery;

  @NonNull
  public final Button btnTakePicture;

  /**
   * Like the other fields, found by id in bind rather than by position, so it still resolves if
   * the buttons are reordered in the layout.
   */
  @NonNull
  public final Button cancel;

  private DialogPaiOperateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDefaultAlbum, @NonNull Button btnOpenPhotoGallery,
      @NonNull Button btnTakePicture, @NonNull Button cancel) {
    this.rootView = rootView;
    this.btnDefaultAlbum = btnDefaultAlbum;
    this.btnOpenPhotoGallery = btnOpenPhotoGallery;
    this.btnTakePicture = btnTakePicture;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; parent only sets
    // layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_pai_operate, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiOperateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks to the throw after this block. Example: if only cancel is missing,
    // the first three lookups pass and the message names cancel.
    missingId: {
      id = R.id.btn_default_album;
      Button btnDefaultAlbum = rootView.findViewById(id);
      if (btnDefaultAlbum == null) {
        break missingId;
      }

      id = R.id.btn_open_photo_gallery;
      Button btnOpenPhotoGallery = rootView.findViewById(id);
      if (btnOpenPhotoGallery == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      Button btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogPaiOperateBinding((LinearLayout) rootView, btnDefaultAlbum,
          btnOpenPhotoGallery, btnTakePicture, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
