/*
 * Binds the item_chat_contact_detail layout, a LinearLayout row with seven required children:
 * avatar and choose ImageViews, a divider View, a RelativeLayout content area, and three TextViews
 * for the letter, fans name and bak name. inflate delegates to bind, which fetches each child by
 * id. bind either returns a binding holding direct references or throws naming the missing id.
 * Later reads of the fields therefore cost no further findViewById searches.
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

public final class ItemChatContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bakName;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView fansAvatar;

  @NonNull
  public final TextView fansName;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final TextView letterText;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast; bind finds it by the
   * id line.
   */
  @NonNull
  public final View divider;

  private ItemChatContactDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bakName,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView fansAvatar,
      @NonNull TextView fansName, @NonNull ImageView chooseIcon, @NonNull TextView letterText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.bakName = bakName;
    this.contentLayout = contentLayout;
    this.fansAvatar = fansAvatar;
    this.fansName = fansName;
    this.chooseIcon = chooseIcon;
    this.letterText = letterText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in id-name order, not field order. When several views are missing,
      // img_fans_avatar is reported first, then iv_choose, line, rl_view and so on.
      id = R.id.img_fans_avatar;
      ImageView fansAvatar = rootView.findViewById(id);
      if (fansAvatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView chooseIcon = rootView.findViewById(id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView bakName = rootView.findViewById(id);
      if (bakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView fansName = rootView.findViewById(id);
      if (fansName == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView letterText = rootView.findViewById(id);
      if (letterText == null) {
        break missingId;
      }

      // Arguments follow the constructor, where contentLayout comes second, ahead of the two
      // ImageViews, unlike the lookup order above.
      return new ItemChatContactDetailBinding((LinearLayout) rootView, bakName, contentLayout,
          fansAvatar, fansName, chooseIcon, letterText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
