/*
 * Binds the item_rv_vip_rights layout: a ConstraintLayout root with four pairs of one ImageView
 * and one TextView, for Jiaoyou info, discount gift, manager message and meeting times. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up all eight views by
 * id and stores them in public final fields. When an id is absent, it throws a
 * NullPointerException naming that id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemRvVipRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ImageView fields pair with the four TextView fields below by suffix, e.g.
   * ivDiscountGift with tvDiscountGift.
   */
  @NonNull
  public final ImageView ivCheckJiaoyouInfo;

  @NonNull
  public final ImageView ivDiscountGift;

  @NonNull
  public final ImageView ivManagerMessage;

  @NonNull
  public final ImageView ivMeetingTimes;

  @NonNull
  public final TextView tvCheckJiaoyouInfo;

  @NonNull
  public final TextView tvDiscountGift;

  @NonNull
  public final TextView tvManagerMessage;

  @NonNull
  public final TextView tvMeetingTimes;

  /**
   * Images come before texts in the parameter list, and bind passes them in that order. All four
   * of each kind share a type, so a swap would compile unnoticed.
   */
  private ItemRvVipRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckJiaoyouInfo, @NonNull ImageView ivDiscountGift,
      @NonNull ImageView ivManagerMessage, @NonNull ImageView ivMeetingTimes,
      @NonNull TextView tvCheckJiaoyouInfo, @NonNull TextView tvDiscountGift,
      @NonNull TextView tvManagerMessage, @NonNull TextView tvMeetingTimes) {
    this.rootView = rootView;
    this.ivCheckJiaoyouInfo = ivCheckJiaoyouInfo;
    this.ivDiscountGift = ivDiscountGift;
    this.ivManagerMessage = ivManagerMessage;
    this.ivMeetingTimes = ivMeetingTimes;
    this.tvCheckJiaoyouInfo = tvCheckJiaoyouInfo;
    this.tvDiscountGift = tvDiscountGift;
    this.tvManagerMessage = tvManagerMessage;
    this.tvMeetingTimes = tvMeetingTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; addView runs only when attachToParent is true, and
   * then parent must be non-null.
   */
  @NonNull
  public static ItemRvVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipRightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All images are checked before any text, so a missing iv_ id is reported ahead of a missing
      // tv_ id.
      id = R.id.iv_check_jiaoyou_info;
      ImageView ivCheckJiaoyouInfo = rootView.findViewById(id);
      if (ivCheckJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.iv_discount_gift;
      ImageView ivDiscountGift = rootView.findViewById(id);
      if (ivDiscountGift == null) {
        break missingId;
      }

      id = R.id.iv_manager_message;
      ImageView ivManagerMessage = rootView.findViewById(id);
      if (ivManagerMessage == null) {
        break missingId;
      }

      id = R.id.iv_meeting_times;
      ImageView ivMeetingTimes = rootView.findViewById(id);
      if (ivMeetingTimes == null) {
        break missingId;
      }

      // The text lookups repeat the image order: check_jiaoyou_info, discount_gift,
      // manager_message, meeting_times.
      id = R.id.tv_check_jiaoyou_info;
      TextView tvCheckJiaoyouInfo = rootView.findViewById(id);
      if (tvCheckJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_gift;
      TextView tvDiscountGift = rootView.findViewById(id);
      if (tvDiscountGift == null) {
        break missingId;
      }

      id = R.id.tv_manager_message;
      TextView tvManagerMessage = rootView.findViewById(id);
      if (tvManagerMessage == null) {
        break missingId;
      }

      id = R.id.tv_meeting_times;
      TextView tvMeetingTimes = rootView.findViewById(id);
      if (tvMeetingTimes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all eight
      // lookups pass.
      return new ItemRvVipRightsBinding((ConstraintLayout) rootView, ivCheckJiaoyouInfo,
          ivDiscountGift, ivManagerMessage, ivMeetingTimes, tvCheckJiaoyouInfo, tvDiscountGift,
          tvManagerMessage, tvMeetingTimes);
    }
    // For example, if only tv_meeting_times is absent, the message is "Missing required view with
    // ID: " followed by its package:id/tv_meeting_times name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
