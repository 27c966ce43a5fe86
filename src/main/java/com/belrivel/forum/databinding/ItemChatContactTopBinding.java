/*
 * Binds item_chat_contact_top, a LinearLayout row whose five required children are avatar and
 * choose ImageViews, a RelativeLayout admin area, and two TextViews for contact text and fans
 * name. Both inflate overloads inflate without attaching, add the view to the parent only on
 * request, and pass the root to bind. bind resolves iv_avatar, iv_choose, rl_admin, tv_contact and
 * tv_fans_name in that order and throws on the first one absent.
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

public final class ItemChatContactTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adminLayout;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView fansName;

  private ItemChatContactTopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adminLayout, @NonNull ImageView avatarIcon,
      @NonNull ImageView chooseIcon, @NonNull TextView contactText, @NonNull TextView fansName) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.avatarIcon = avatarIcon;
    this.chooseIcon = chooseIcon;
    this.contactText = contactText;
    this.fansName = fansName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_contact_top, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      // findViewById searches only within rootView, so an id that other item layouts also use
      // resolves here to this row's own view.
      id = R.id.iv_choose;
      ImageView chooseIcon = rootView.findViewById(id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.rl_admin;
      RelativeLayout adminLayout = rootView.findViewById(id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView fansName = rootView.findViewById(id);
      if (fansName == null) {
        break missingId;
      }

      // adminLayout is passed before avatarIcon, following the constructor's parameter order
      // rather than the lookup order.
      return new ItemChatContactTopBinding((LinearLayout) rootView, adminLayout, avatarIcon,
          chooseIcon, contactText, fansName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
