/*
 * Exposes the seven child views of the item_home_noimage layout, rooted at a LinearLayout, as
 * public final fields. The constructor is private, so every instance comes from bind, either
 * called directly or through an inflate overload. bind checks the children one at a time in a
 * fixed order and stops at the first one that is absent. This keeps each field non-null for as
 * long as the binding lives.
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

public final class ItemHomeNoimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView ivTitleRedPacket;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  private ItemHomeNoimageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSpread,
      @NonNull ImageView ivTitleRedPacket, @NonNull LinearLayout llBottom,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.iconSpread = iconSpread;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_* attributes, and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_noimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoimageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the code after the block reports exactly
    // that view. Example: if icon_spread, iv_title_red_packet, ll_bottom and tv_source are found
    // but tv_time is not, id stays at tv_time and the message ends with its resource name.
    // tv_title and tv_view_num are then never searched.
    missingId: {
      id = R.id.icon_spread;
      ImageView iconSpread = (ImageView) rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = (ImageView) rootView.findViewById(id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = (TextView) rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = (TextView) rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      return new ItemHomeNoimageBinding((LinearLayout) rootView, iconSpread, ivTitleRedPacket,
          llBottom, tvSource, tvTime, tvTitle, tvViewNum);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable. The local variable reuses the label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
