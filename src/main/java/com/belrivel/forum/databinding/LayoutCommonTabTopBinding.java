/*
 * Gives typed access to the ImageView, LinearLayout and TextView children of the
 * layout_common_tab_top layout. The inflate overloads create the tree and pass its root to bind,
 * which finds the three children by id and returns a holder over them or throws on the first one
 * absent.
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

public final class LayoutCommonTabTopBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field exposes the root view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout llTap;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutCommonTabTopBinding(@NonNull RelativeLayout root, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTap, @NonNull TextView tvTabTitle) {
    this.root = root;
    this.ivTabIcon = ivTabIcon;
    this.llTap = llTap;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCommonTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_common_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabTopBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout llTap = rootView.findViewById(id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups, so a non-RelativeLayout root
      // with every child present throws ClassCastException instead of the missing-view error.
      return new LayoutCommonTabTopBinding((RelativeLayout) rootView, ivTabIcon, llTap, tvTabTitle);
    }
    // id names whichever of iv_tab_icon, ll_tap or tv_tab_title broke out first; with iv_tab_icon
    // absent, the other two are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
