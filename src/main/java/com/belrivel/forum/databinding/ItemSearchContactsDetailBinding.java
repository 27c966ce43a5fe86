/*
 * Binds the item_search_contacts_detail layout, a RelativeLayout root with a face image, a name
 * text and a divider. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks the three ids in order and returns the binding. If one is absent, it throws a
 * NullPointerException naming that id.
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

public final class ItemSearchContactsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so whatever view class carries v_phone_divider is accepted; only its
   * absence fails. The field name drops the id's v_ prefix.
   */
  @NonNull
  public final View phoneDivider;

  /**
   * The image, text and divider parameter types differ, so the compiler rejects a reordered call.
   */
  private ItemSearchContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sdvFace, @NonNull TextView tvName, @NonNull View phoneDivider) {
    this.rootView = rootView;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
    this.phoneDivider = phoneDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, since the inflater itself is
   * told not to attach.
   */
  @NonNull
  public static ItemSearchContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The same v_phone_divider id is bound in item_search_country_detail, so both rows share
      // this divider id.
      id = R.id.v_phone_divider;
      View phoneDivider = rootView.findViewById(id);
      if (phoneDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ItemSearchContactsDetailBinding((RelativeLayout) rootView, sdvFace, tvName,
          phoneDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
