/*
 * Binds the item_home_top layout, rooted at a LinearLayout. Its children include a CycleViewPager,
 * a CircleIndicator and a QfRelativeLayout, alongside a plain LinearLayout and a TextView. inflate
 * creates the tree and passes it to bind. bind resolves the five IDs in order and returns a
 * binding only when all of them exist; otherwise it throws with the name of the first absent one.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.CycleViewPager;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.QfRelativeLayout;

public final class ItemHomeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final CycleViewPager homeViewpager;

  @NonNull
  public final LinearLayout llTopAdTitle;

  @NonNull
  public final QfRelativeLayout rlTopad;

  @NonNull
  public final TextView tvAdTitle;

  private ItemHomeTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull CycleViewPager homeViewpager,
      @NonNull LinearLayout llTopAdTitle, @NonNull QfRelativeLayout rlTopad,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.homeViewpager = homeViewpager;
    this.llTopAdTitle = llTopAdTitle;
    this.rlTopad = rlTopad;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind; the five fields all lie at or under it.
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root. addView then attaches it only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order circleIndicator, home_viewpager, ll_top_ad_title, rl_topad, tv_ad_title
    // decides which ID is reported when several are absent: only the first missing one is named.
    missingId: {
      id = R.id.circleIndicator;
      // The casts to CircleIndicator, CycleViewPager and QfRelativeLayout throw ClassCastException
      // if the layout declares a different class under those IDs. A null result passes the cast
      // and is handled by the check that follows.
      CircleIndicator circleIndicator = (CircleIndicator) rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      CycleViewPager homeViewpager = (CycleViewPager) rootView.findViewById(id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.ll_top_ad_title;
      LinearLayout llTopAdTitle = (LinearLayout) rootView.findViewById(id);
      if (llTopAdTitle == null) {
        break missingId;
      }

      id = R.id.rl_topad;
      QfRelativeLayout rlTopad = (QfRelativeLayout) rootView.findViewById(id);
      if (rlTopad == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = (TextView) rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so each field handed to the constructor is
      // non-null.
      return new ItemHomeTopBinding((LinearLayout) rootView, circleIndicator, homeViewpager,
          llTopAdTitle, rlTopad, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
