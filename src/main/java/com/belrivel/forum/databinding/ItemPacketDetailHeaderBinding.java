/*
 * Holds typed references to the views of the packet detail header layout and builds them from a
 * LayoutInflater or from a view that is already inflated. Both inflate overloads end in bind. bind
 * looks up ten child views by ID in a fixed order. It passes them all to the private constructor,
 * or it throws on the first one it cannot find. The layout root must be a LinearLayout, since bind
 * casts it, and every field is final, so a binding always points at the one view tree it was built
 * from.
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

public final class ItemPacketDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddAgain;

  @NonNull
  public final ImageView ivAddRedPackage;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvGetMostMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvRedPackageName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserWish;

  /**
   * Private, so instances only come from bind, after every view has been checked to be non-null.
   */
  private ItemPacketDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddAgain, @NonNull ImageView ivAddRedPackage, @NonNull ImageView ivPin,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvGetMostMoney, @NonNull TextView tvMoney,
      @NonNull TextView tvMyWallet, @NonNull TextView tvRedPackageName, @NonNull TextView tvTip,
      @NonNull TextView tvUserWish) {
    this.rootView = rootView;
    this.ivAddAgain = ivAddAgain;
    this.ivAddRedPackage = ivAddRedPackage;
    this.ivPin = ivPin;
    this.sdvAvatar = sdvAvatar;
    this.tvGetMostMoney = tvGetMostMoney;
    this.tvMoney = tvMoney;
    this.tvMyWallet = tvMyWallet;
    this.tvRedPackageName = tvRedPackageName;
    this.tvTip = tvTip;
    this.tvUserWish = tvUserWish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind expects; the parent, when given, is still used to create matching layout
    // params.
    View root = inflater.inflate(R.layout.item_packet_detail_header, parent, false);
    // Attaching by hand after inflation keeps the returned binding wrapped around the header root
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketDetailHeaderBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the first missing view.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor and falls through to
    // the throw; the lookups after the missing one are never made.
    missingId: {
      id = R.id.iv_add_again;
      ImageView ivAddAgain = rootView.findViewById(id);
      if (ivAddAgain == null) {
        break missingId;
      }

      id = R.id.iv_add_red_package;
      ImageView ivAddRedPackage = rootView.findViewById(id);
      if (ivAddRedPackage == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = rootView.findViewById(id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_get_most_money;
      TextView tvGetMostMoney = rootView.findViewById(id);
      if (tvGetMostMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = rootView.findViewById(id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_red_package_name;
      TextView tvRedPackageName = rootView.findViewById(id);
      if (tvRedPackageName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_wish;
      TextView tvUserWish = rootView.findViewById(id);
      if (tvUserWish == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemPacketDetailHeaderBinding((LinearLayout) rootView, ivAddAgain,
          ivAddRedPackage, ivPin, sdvAvatar, tvGetMostMoney, tvMoney, tvMyWallet, tvRedPackageName,
          tvTip, tvUserWish);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing ivPin is reported by a name ending in id/iv_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
