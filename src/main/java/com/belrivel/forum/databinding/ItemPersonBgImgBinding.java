/*
 * Holds the inflated item_person_bg_img layout, rooted in an RRelativeLayout. It keeps a
 * background image of type AspectRatioImageView, two plain image views and an RLinearLayout
 * container. The inflate overloads create the view and hand its root to bind. bind looks up the
 * four ids in order and either builds the holder or throws, naming the first id that is missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.AspectRatioImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ItemPersonBgImgBinding implements ViewBinding {
  /**
   * This field is private and is exposed through getRoot, which returns it typed as
   * RRelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final AspectRatioImageView imgBg;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivIscheck;

  @NonNull
  public final RLinearLayout rlCustomImg;

  private ItemPersonBgImgBinding(@NonNull RRelativeLayout rootView,
      @NonNull AspectRatioImageView imgBg, @NonNull ImageView imgSelect,
      @NonNull ImageView ivIscheck, @NonNull RLinearLayout rlCustomImg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgSelect = imgSelect;
    this.ivIscheck = ivIscheck;
    this.rlCustomImg = rlCustomImg;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root from the layout's
    // layout_width and layout_height.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_bg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBgImgBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order img_bg, img_select, iv_ischeck, rl_custom_img. With img_select
      // and rl_custom_img both absent, bind reports img_select.
      id = R.id.img_bg;
      AspectRatioImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_ischeck;
      ImageView ivIscheck = rootView.findViewById(id);
      if (ivIscheck == null) {
        break missingId;
      }

      id = R.id.rl_custom_img;
      RLinearLayout rlCustomImg = rootView.findViewById(id);
      if (rlCustomImg == null) {
        break missingId;
      }

      // This cast needs an RRelativeLayout root and runs only after all four lookups have
      // succeeded.
      return new ItemPersonBgImgBinding((RRelativeLayout) rootView, imgBg, imgSelect, ivIscheck,
          rlCustomImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
