/*
 * Gives typed access to the eighteen child views of the item_home_threeimage layout, rooted at a
 * LinearLayout. The children include first, second and third variants of the image, icon_gif and
 * rl views, plus single views such as tv_title and tv_source. inflate creates the tree and
 * forwards its root to bind. bind searches every ID in turn and builds the binding only when none
 * is missing, so all fields are non-null for the binding's lifetime.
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

/**
 * Each field is final and set once, so a binding reflects only the views found when bind ran.
 */
public final class ItemHomeThreeimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconGifFirst;

  @NonNull
  public final ImageView iconGifSecond;

  @NonNull
  public final ImageView iconGifThird;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  private ItemHomeThreeimageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconGifFirst, @NonNull ImageView iconGifSecond,
      @NonNull ImageView iconGifThird, @NonNull ImageView iconSpread,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView ivTitleEnroll, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llImage, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThird,
      @NonNull TextView tvImageNum, @NonNull TextView tvSource, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.iconSpread = iconSpread;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.ivTitleEnroll = ivTitleEnroll;
    this.llBottom = llBottom;
    this.llImage = llImage;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tvImageNum = tvImageNum;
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
  public static ItemHomeThreeimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThreeimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater hands back this layout's root rather than
    // the parent. Attaching, if asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_threeimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThreeimageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break leaves it
    // naming that view. Example: if the first eleven IDs resolve and rl_second does not, id stays
    // at rl_second and the message names it. rl_third through tv_view_num are then never searched.
    missingId: {
      id = R.id.icon_gif_first;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view found under this ID is not an ImageView, while a null result passes the cast and
      // is caught by the check below.
      ImageView iconGifFirst = (ImageView) rootView.findViewById(id);
      if (iconGifFirst == null) {
        break missingId;
      }

      id = R.id.icon_gif_second;
      ImageView iconGifSecond = (ImageView) rootView.findViewById(id);
      if (iconGifSecond == null) {
        break missingId;
      }

      id = R.id.icon_gif_third;
      ImageView iconGifThird = (ImageView) rootView.findViewById(id);
      if (iconGifThird == null) {
        break missingId;
      }

      id = R.id.icon_spread;
      ImageView iconSpread = (ImageView) rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = (ImageView) rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = (ImageView) rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = (ImageView) rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = (ImageView) rootView.findViewById(id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = (LinearLayout) rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = (RelativeLayout) rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = (RelativeLayout) rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = (RelativeLayout) rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = (TextView) rootView.findViewById(id);
      if (tvImageNum == null) {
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

      // Reached only when every lookup has succeeded. The root itself must be a LinearLayout, or
      // the cast throws.
      return new ItemHomeThreeimageBinding((LinearLayout) rootView, iconGifFirst, iconGifSecond,
          iconGifThird, iconSpread, imageFirst, imageSecond, imageThird, ivTitleEnroll, llBottom,
          llImage, rlFirst, rlSecond, rlThird, tvImageNum, tvSource, tvTime, tvTitle, tvViewNum);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
