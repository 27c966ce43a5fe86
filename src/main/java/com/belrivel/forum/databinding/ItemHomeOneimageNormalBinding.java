/*
 * Wraps the item_home_oneimage_normal layout, rooted at a RelativeLayout, in twelve typed view
 * references. inflate builds the tree and passes it to bind. bind resolves icon_gif through
 * tv_view_num in a fixed order and throws on the first ID that is absent, so the private
 * constructor only ever receives non-null views. Callers reach the row's views through the fields
 * and getRoot of the returned binding.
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
 * Fields are public final and set once in the constructor, so pointing the binding at different
 * views means calling bind again.
 */
public final class ItemHomeOneimageNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconGif;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout relLeft;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  private ItemHomeOneimageNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconGif, @NonNull ImageView iconSpread, @NonNull ImageView image,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTitle, @NonNull RelativeLayout relLeft,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlImage, @NonNull TextView tvImageNum,
      @NonNull TextView tvSource, @NonNull TextView tvTitle, @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.iconGif = iconGif;
    this.iconSpread = iconSpread;
    this.image = image;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.relLeft = relLeft;
    this.relTop = relTop;
    this.rlImage = rlImage;
    this.tvImageNum = tvImageNum;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view to place in a
    // container.
    return rootView;
  }

  @NonNull
  public static ItemHomeOneimageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOneimageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root rather than the
    // parent, and bind can work on it. addView attaches it only when asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_home_oneimage_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOneimageNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and each null ends the block with id naming that view. Example:
    // if icon_gif through rel_top are found but rl_image is missing, rl_image is reported and
    // tv_image_num onward are never searched.
    missingId: {
      id = R.id.icon_gif;
      ImageView iconGif = (ImageView) rootView.findViewById(id);
      if (iconGif == null) {
        break missingId;
      }

      id = R.id.icon_spread;
      ImageView iconSpread = (ImageView) rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rel_left;
      RelativeLayout relLeft = (RelativeLayout) rootView.findViewById(id);
      if (relLeft == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = (RelativeLayout) rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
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

      // A view found under an ID but of another class fails its cast at the lookup with
      // ClassCastException, not with the NullPointerException below. The same happens here if the
      // root is not a RelativeLayout.
      return new ItemHomeOneimageNormalBinding((RelativeLayout) rootView, iconGif, iconSpread,
          image, llBottom, llTitle, relLeft, relTop, rlImage, tvImageNum, tvSource, tvTitle,
          tvViewNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
