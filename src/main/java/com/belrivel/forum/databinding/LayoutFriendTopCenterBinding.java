/*
 * Binds the layout_friend_top_center resource, a RelativeLayout root with a red-circle image and a
 * TabLayout, and exposes both as fields; both inflate overloads end in bind, which requires every
 * view to be present.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;

public final class LayoutFriendTopCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedCircle;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutFriendTopCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedCircle, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.ivRedCircle = ivRedCircle;
    this.tabLayout = tabLayout;
  }

  /**
   * Returns the root given to bind, which is the inflated layout root when the binding is reached
   * through inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendTopCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendTopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_friend_top_center, parent, false);
    // Adding the root here, after inflating with attach false, keeps bind working on the layout
    // root; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendTopCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both views are missing the error names iv_red_circle, the
    // first one checked.
    missingId: {
      id = R.id.iv_red_circle;
      ImageView ivRedCircle = rootView.findViewById(id);
      if (ivRedCircle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if bind is handed a root of another
      // type.
      return new LayoutFriendTopCenterBinding((RelativeLayout) rootView, ivRedCircle, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
