/*
 * Binds one inflated detail item with three children: a divider, a face image and a name text,
 * under a RelativeLayout root. The inflate overloads produce the view and end in bind. bind checks
 * the children in order and stops at the first one missing, so a returned binding always has all
 * three fields set.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPickAtDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvName;

  private ItemPickAtDetailBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivFace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivFace = ivFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickAtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickAtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done separately through
    // addView.
    View root = inflater.inflate(R.layout.item_pick_at_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickAtDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field divider is bound to the id divider_short. It is kept as a plain View with no
      // cast, so any view type under that id is accepted.
      id = R.id.divider_short;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = (ImageView) rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must still be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ItemPickAtDetailBinding((RelativeLayout) rootView, divider, ivFace, tvName);
    }
    // Lookups run in the order divider_short, iv_face, tv_name. If both iv_face and tv_name are
    // absent, only iv_face is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
