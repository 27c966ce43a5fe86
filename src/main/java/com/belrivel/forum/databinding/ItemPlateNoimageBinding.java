/*
 * Binds one inflated item under a LinearLayout root with eight children: three images, a nested
 * LinearLayout and four text views. The inflate overloads produce the view and end in bind, and
 * bind can also be used alone on an existing view. bind looks the children up one by one and stops
 * at the first that is missing. It then throws NullPointerException with that id's resource name,
 * so a returned binding has all eight fields non-null.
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

public final class ItemPlateNoimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final ImageView ivTitleRedPacket;

  /**
   * This is a nested LinearLayout found by id. It is a different view from the root.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPlateNoimageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSpread,
      @NonNull ImageView ivTitleEnroll, @NonNull ImageView ivTitleRedPacket,
      @NonNull LinearLayout llBottom, @NonNull TextView tvAuthor, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvPostTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconSpread = iconSpread;
    this.ivTitleEnroll = ivTitleEnroll;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.tvAuthor = tvAuthor;
    this.tvCommentsNum = tvCommentsNum;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. If attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_plate_noimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateNoimageBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the child that failed. For
    // example, if icon_spread, iv_title_enroll and iv_title_red_packet are found but ll_bottom is
    // not, the message reports ll_bottom and no later child is searched.
    int id;
    missingId: {
      id = R.id.icon_spread;
      ImageView iconSpread = (ImageView) rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = (ImageView) rootView.findViewById(id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = (ImageView) rootView.findViewById(id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // The cast assumes the view at ll_bottom is a LinearLayout. Another type there throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = (TextView) rootView.findViewById(id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = (TextView) rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups return non-null. The root must also be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ItemPlateNoimageBinding((LinearLayout) rootView, iconSpread, ivTitleEnroll,
          ivTitleRedPacket, llBottom, tvAuthor, tvCommentsNum, tvPostTime, tvTitle);
    }
    // Only the first missing id is reported. If several children are absent, fixing one may
    // surface the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
