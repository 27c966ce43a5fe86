/*
 * Gives typed access to the item_post_text_and_image layout: a LinearLayout root, a
 * ChooseImagesWithDragRecycleView, a RichEditor and four ImageViews. bind is the only place where
 * views are resolved; both inflate overloads produce the hierarchy and pass its root to it.
 * Resolution is all-or-nothing: six lookups run in order, and the first null result ends in a
 * NullPointerException naming that id, so callers never receive a partly filled binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.belrivel.forum.newforum.widget.RichEditor;

public final class ItemPostTextAndImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ChooseImagesWithDragRecycleView choosePicView;

  @NonNull
  public final RichEditor contentEditor;

  @NonNull
  public final ImageView addModuleImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final ImageView deleteImage;

  private ItemPostTextAndImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ChooseImagesWithDragRecycleView choosePicView, @NonNull RichEditor contentEditor,
      @NonNull ImageView addModuleImage, @NonNull ImageView editImage,
      @NonNull ImageView rewardImage, @NonNull ImageView deleteImage) {
    this.rootView = rootView;
    this.container = container;
    this.choosePicView = choosePicView;
    this.contentEditor = contentEditor;
    this.addModuleImage = addModuleImage;
    this.editImage = editImage;
    this.rewardImage = rewardImage;
    this.deleteImage = deleteImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is never attached during inflation,
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostTextAndImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so no lookup is needed for it.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in declaration order; if several views are absent, only the first of them,
      // starting from choose_pic_view, is reported.
      id = R.id.choose_pic_view;
      ChooseImagesWithDragRecycleView choosePicView = rootView.findViewById(id);
      if (choosePicView == null) {
        break missingId;
      }

      id = R.id.et_content;
      RichEditor contentEditor = rootView.findViewById(id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.iv_add_module;
      ImageView addModuleImage = rootView.findViewById(id);
      if (addModuleImage == null) {
        break missingId;
      }

      id = R.id.iv_bianji;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.iv_dashang;
      ImageView rewardImage = rootView.findViewById(id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as container.
      return new ItemPostTextAndImageBinding((LinearLayout) rootView, container, choosePicView,
          contentEditor, addModuleImage, editImage, rewardImage, deleteImage);
    }
    // Example: if et_content is missing, id still holds R.id.et_content, so the exception names
    // et_content and the four ImageView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
