/*
 * Holds typed references to the views of the item_contacts_detail layout: a RelativeLayout root,
 * two divider views, an ImageView and a TextView. Both inflate overloads build the view tree and
 * hand it to bind, which looks up each child by id in a fixed order and only then calls the
 * private constructor. Because of that order, an instance exists only when all four children were
 * found, so no public field is null. If any child is missing, bind throws a NullPointerException
 * naming that id instead of returning a partly filled object.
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

public final class ItemContactsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvName;

  private ItemContactsDetailBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLong,
      @NonNull View dividerShort, @NonNull ImageView ivFace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.ivFace = ivFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so whoever
    // adds this root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent
    // only shapes layout params here. Passing attachToParent as true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a bound view of any other type
      // fails here with ClassCastException.
      return new ItemContactsDetailBinding((RelativeLayout) rootView, dividerLong, dividerShort,
          ivFace, tvName);
    }
    // getResourceName turns the int id back into its resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
