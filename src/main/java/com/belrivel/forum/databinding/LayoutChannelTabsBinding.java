/*
 * Gives typed access to the views of the channel tabs layout, one of which is the RelativeLayout
 * root itself exposed under a second name. inflate creates the tree unattached, adds it to a
 * parent on request and passes it to bind, which requires five ids in the root's subtree and
 * throws naming the first one missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public final class LayoutChannelTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivPopFashion;

  @NonNull
  public final ImageView ivPopFresh;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final FrameLayout rlTabRight;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  private LayoutChannelTabsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPop,
      @NonNull ImageView ivPopFashion, @NonNull ImageView ivPopFresh,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlCrossButton,
      @NonNull FrameLayout rlTabRight, @NonNull QFSlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.ivPop = ivPop;
    this.ivPopFashion = ivPopFashion;
    this.ivPopFresh = ivPopFresh;
    this.rootLayout = rootLayout;
    this.rlCrossButton = rlCrossButton;
    this.rlTabRight = rlTabRight;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added with addView only
    // after inflation.
    View root = inflater.inflate(R.layout.layout_channel_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pop;
      ImageView ivPop = rootView.findViewById(id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.iv_pop_fashion;
      ImageView ivPopFashion = rootView.findViewById(id);
      if (ivPopFashion == null) {
        break missingId;
      }

      id = R.id.iv_pop_fresh;
      ImageView ivPopFresh = rootView.findViewById(id);
      if (ivPopFresh == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than searched, so it needs no id and cannot be
      // missing; it is the same object as rootView. A root that is not a RelativeLayout throws
      // ClassCastException here, after the three pop views were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = rootView.findViewById(id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rl_tab_right;
      FrameLayout rlTabRight = rootView.findViewById(id);
      if (rlTabRight == null) {
        break missingId;
      }

      // findViewById only searches this root's subtree, so other layouts using the same tabLayout
      // id cannot be picked up.
      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutChannelTabsBinding((RelativeLayout) rootView, ivPop, ivPopFashion,
          ivPopFresh, rootLayout, rlCrossButton, rlTabRight, tabLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example rl_tab_right when only that FrameLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
