/*
 * Holds the views of the item_first layout: fifteen children looked up by id, plus the root
 * LinearLayout. Callers get an instance from either inflate overload, which inflates item_first
 * and hands the root to bind, or by calling bind on a root they already hold. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, so a returned instance
 * never has a null field. getRoot returns the same root that was bound, and that root is the view
 * to place in a list or container.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llOldYear;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llZanOperation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHotScore;

  @NonNull
  public final TextView tvLikeName;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOldYear;

  @NonNull
  public final TextView tvReadNum;

  /**
   * Private and only called from bind after all fifteen lookups succeed; each public field is
   * final and assigned once here.
   */
  private ItemFirstBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ImageView ivImage, @NonNull ImageView ivLike, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llOldYear, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llZanOperation, @NonNull TextView tvContent, @NonNull TextView tvDay,
      @NonNull TextView tvHotScore, @NonNull TextView tvLikeName, @NonNull TextView tvMonth,
      @NonNull TextView tvOldYear, @NonNull TextView tvReadNum) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.llFirst = llFirst;
    this.llNum = llNum;
    this.llOldYear = llOldYear;
    this.llSecond = llSecond;
    this.llZanOperation = llZanOperation;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvHotScore = tvHotScore;
    this.tvLikeName = tvLikeName;
    this.tvMonth = tvMonth;
    this.tvOldYear = tvOldYear;
    this.tvReadNum = tvReadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens separately through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The label marks a plain block, not a loop. break missingId skips the rest of the block,
    // including the return, and lands on the error path with id holding the lookup that failed.
    // For example, if only ll_num is missing, flImage through llFirst are found, id equals
    // R.id.ll_num at the break, and the exception names ll_num.
    missingId: {
      // When several views are missing, the one reported is the first in this lookup order.
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_old_year;
      LinearLayout llOldYear = rootView.findViewById(id);
      if (llOldYear == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_zan_operation;
      LinearLayout llZanOperation = rootView.findViewById(id);
      if (llZanOperation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hot_score;
      TextView tvHotScore = rootView.findViewById(id);
      if (tvHotScore == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = rootView.findViewById(id);
      if (tvLikeName == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_old_year;
      TextView tvOldYear = rootView.findViewById(id);
      if (tvOldYear == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new ItemFirstBinding((LinearLayout) rootView, flImage, ivImage, ivLike, llFirst, llNum,
          llOldYear, llSecond, llZanOperation, tvContent, tvDay, tvHotScore, tvLikeName, tvMonth,
          tvOldYear, tvReadNum);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
