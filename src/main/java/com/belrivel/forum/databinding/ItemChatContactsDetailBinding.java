/*
 * Binds item_chat_contacts_detail, a LinearLayout row with seven required children: a follow icon
 * of type RImageView, an avatar ImageView, a divider View, a RelativeLayout content area, and
 * TextViews for bak name, fans name and letter. Either inflate overload funnels into bind, which
 * finds each child by id. bind stops at the first missing child and throws naming it; otherwise it
 * returns a binding holding all seven references for direct use.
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
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemChatContactsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bakName;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView fansAvatar;

  /**
   * Declared as RImageView, so bind assigns its findViewById result to that type. A view under
   * icon_follow of any other class throws a ClassCastException at that assignment.
   */
  @NonNull
  public final RImageView followIcon;

  @NonNull
  public final TextView fansName;

  @NonNull
  public final TextView letterText;

  @NonNull
  public final View divider;

  private ItemChatContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bakName, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView fansAvatar, @NonNull RImageView followIcon, @NonNull TextView fansName,
      @NonNull TextView letterText, @NonNull View divider) {
    this.rootView = rootView;
    this.bakName = bakName;
    this.contentLayout = contentLayout;
    this.fansAvatar = fansAvatar;
    this.followIcon = followIcon;
    this.fansName = fansName;
    this.letterText = letterText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself, which bind needs. With true it
    // would return parent, and bind would search the parent instead.
    View root = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // icon_follow is checked first, so when several children are missing only icon_follow is
      // reported; the rest follow in id-name order.
      id = R.id.icon_follow;
      RImageView followIcon = rootView.findViewById(id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.img_fans_avatar;
      ImageView fansAvatar = rootView.findViewById(id);
      if (fansAvatar == null) {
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

      // Constructor order puts fansAvatar before followIcon, the reverse of the lookup order.
      return new ItemChatContactsDetailBinding((LinearLayout) rootView, bakName, contentLayout,
          fansAvatar, followIcon, fansName, letterText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
