/*
 * Holds direct references to the four child views of one inflated photo item, so callers read
 * fields instead of searching the view tree again. Both inflate overloads build the view and then
 * pass it to bind, and bind can also be called on a view that already exists. bind looks up each
 * child by id and either returns a complete binding or throws, so a returned instance never has a
 * null field.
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
import com.qianfanyun.base.wedgit.JsReplyProgressBar;

public final class ItemPhotoNineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final ImageView sdvDel;

  @NonNull
  public final ImageView sdvPhoto;

  private ItemPhotoNineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCenter,
      @NonNull JsReplyProgressBar progressBar, @NonNull ImageView sdvDel,
      @NonNull ImageView sdvPhoto) {
    this.rootView = rootView;
    this.imvCenter = imvCenter;
    this.progressBar = progressBar;
    this.sdvDel = sdvDel;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply, but attaching is always false here and
    // is done by addView below. When attachToParent is true, parent must therefore be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoNineBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the first child that was not found. The exception message below names that id.
    int id;
    missingId: {
      id = R.id.imv_center;
      ImageView imvCenter = (ImageView) rootView.findViewById(id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = (JsReplyProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdv_del;
      ImageView sdvDel = (ImageView) rootView.findViewById(id);
      if (sdvDel == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = (ImageView) rootView.findViewById(id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all four lookups have succeeded.
      return new ItemPhotoNineBinding((RelativeLayout) rootView, imvCenter, progressBar, sdvDel,
          sdvPhoto);
    }
    // This is reached only by a break, so id is the failed lookup. For example, if imv_center is
    // found but progressBar is not, the message names progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
