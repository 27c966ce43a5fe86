/*
 * Wraps the item_group_contacts_detail layout: a face image, a choose mark, a name and two divider
 * views under a RelativeLayout root. inflate creates the layout and passes it to bind. bind looks
 * up the five children in a fixed order and builds the object if all exist; otherwise it throws
 * with the resource name of the first one missing.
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

public final class ItemGroupContactsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Held as a plain View, so a view of any type with id divider_long satisfies bind.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  private ItemGroupContactsDetailBinding(@NonNull RelativeLayout root,
      @NonNull View dividerLong, @NonNull View dividerShort, @NonNull ImageView imvChoose,
      @NonNull ImageView sdvFace, @NonNull TextView tvName) {
    this.root = root;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.imvChoose = imvChoose;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root separate from parent until the optional addView below. bind
    // then receives the row itself.
    View root = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which name appears in the error when several views are missing.
    // With both divider_short and tv_name absent, the message names divider_short and tv_name is
    // never searched.
    missingId: {
      id = R.id.divider_long;
      View dividerLong = rootView.findViewById(id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = rootView.findViewById(id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.imv_choose;
      ImageView imvChoose = rootView.findViewById(id);
      if (imvChoose == null) {
        break missingId;
      }

      id = R.id.sdv_face;
      ImageView sdvFace = rootView.findViewById(id);
      if (sdvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The root must be a RelativeLayout for this
      // cast.
      return new ItemGroupContactsDetailBinding((RelativeLayout) rootView, dividerLong,
          dividerShort, imvChoose, sdvFace, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
