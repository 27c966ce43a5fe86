/*
 * Binds one inflated item made of a LinearLayout root with an image and a title text, and exposes
 * the root a second time as container. The inflate overloads create the view and end in bind. bind
 * returns the binding only when both children are found; otherwise it throws NullPointerException
 * naming the missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPlateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgPlate;

  @NonNull
  public final TextView titleText;

  private ItemPlateDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgPlate, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.imgPlate = imgPlate;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is attached by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.item_plate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched. id is not yet assigned, but no break can
      // happen before the first assignment below.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_plate;
      ImageView imgPlate = (ImageView) rootView.findViewById(id);
      if (imgPlate == null) {
        break missingId;
      }

      // The field titleText is bound to the id title. If it is missing, id holds title for the
      // message.
      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPlateDetailBinding((LinearLayout) rootView, container, imgPlate, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
