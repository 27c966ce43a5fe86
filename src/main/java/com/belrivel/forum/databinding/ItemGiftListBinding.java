/*
 * Holds direct references to the views of the item_gift_list layout, so callers can fill a row's
 * head image, badges, name and amounts without looking each view up again. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * paths end in bind, which looks up all eleven child views by id and passes them, with the root,
 * to the private constructor. Once built, the object holds only final references and keeps no
 * other state.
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

public final class ItemGiftListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivIconNum;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ItemGiftListBinding(@NonNull RelativeLayout root, @NonNull ImageView imgHead,
      @NonNull ImageView imvVip, @NonNull ImageView ivGold, @NonNull ImageView ivIconNum,
      @NonNull LinearLayout llNum, @NonNull TextView tvGoldNum, @NonNull TextView tvMoneyIcon,
      @NonNull TextView tvMoneyNum, @NonNull TextView tvName, @NonNull TextView tvTextNum,
      @NonNull TextView tvValue) {
    this.root = root;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.ivGold = ivGold;
    this.ivIconNum = ivIconNum;
    this.llNum = llNum;
    this.tvGoldNum = tvGoldNum;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvMoneyNum = tvMoneyNum;
    this.tvName = tvName;
    this.tvTextNum = tvTextNum;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching. The root's own layout_ attributes therefore get no
   * parent to produce layout params until the view is added somewhere.
   */
  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The parent only supplies layout
    // params for the root, and adding happens below, so bind still receives the row's own root
    // rather than the parent, which inflating with true would return.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A null result breaks out of this labeled
    // block to the throw below, so the first absent view in this order is the one reported and
    // later ids are never looked up.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = rootView.findViewById(id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_icon_num;
      ImageView ivIconNum = rootView.findViewById(id);
      if (ivIconNum == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_money_icon;
      TextView tvMoneyIcon = rootView.findViewById(id);
      if (tvMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      TextView tvMoneyNum = rootView.findViewById(id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires the given root to be
      // a RelativeLayout, or it throws a ClassCastException.
      return new ItemGiftListBinding((RelativeLayout) rootView, imgHead, imvVip, ivGold, ivIconNum,
          llNum, tvGoldNum, tvMoneyIcon, tvMoneyNum, tvName, tvTextNum, tvValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A layout lacking
    // tv_value, for example, gives a message ending in ":id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
