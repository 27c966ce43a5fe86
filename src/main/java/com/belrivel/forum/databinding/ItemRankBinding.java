/*
 * Wraps the item_rank layout: a RelativeLayout root holding two ImageViews, a LinearLayout, three
 * TextViews and a UserLevelLayout, each exposed as a public final field. bind runs seven lookups
 * in a fixed order and constructs the binding only if all succeed; otherwise the labeled block is
 * left early and a NullPointerException carries the resource name of the failing id. Both inflate
 * overloads go through bind, so the same check applies to freshly inflated and existing views.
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
import com.qianfanyun.base.wedgit.UserLevelLayout;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Argument order must match the order bind passes values; several parameters share a type, so
   * swapping two TextViews would still compile but wire the wrong views.
   */
  private ItemRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vipImage,
      @NonNull LinearLayout nameLayout, @NonNull ImageView avatarImage,
      @NonNull TextView followText, @NonNull TextView nameText, @NonNull TextView numText,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.vipImage = vipImage;
    this.nameLayout = nameLayout;
    this.avatarImage = avatarImage;
    this.followText = followText;
    this.nameText = nameText;
    this.numText = numText;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_vip;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      // The sdv_image view is bound as a plain ImageView named avatarImage, so only the ImageView
      // API is available through this field.
      id = R.id.sdv_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // If the view under user_level is not a UserLevelLayout, the assignment throws
      // ClassCastException instead of the missing-view error.
      id = R.id.user_level;
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new ItemRankBinding((RelativeLayout) rootView, vipImage, nameLayout, avatarImage,
          followText, nameText, numText, userLevel);
    }
    // Example: with tv_num absent, the lookups for imv_vip through tv_name succeed, id is left at
    // R.id.tv_num, the message names tv_num, and user_level is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
