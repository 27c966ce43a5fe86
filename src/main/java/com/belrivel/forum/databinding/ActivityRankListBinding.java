/*
 * Binds the activity_rank_list layout, whose root is a FrameLayout, to eleven public fields: ten
 * children found by ID, plus contentLayout, which is the root itself. bind checks the ten lookups
 * in order and aborts at the first missing one with a NullPointerException naming it; otherwise it
 * builds the instance. The inflate helpers create either a detached or an attached tree, and both
 * finish in bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.CustomScrollView;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llNoReward;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final CustomRecyclerView rvRankContent;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final CustomScrollView svContent;

  @NonNull
  public final TextView tvReward;

  /**
   * The constructor copies its arguments without checks, because the null checks happen in bind,
   * its only caller.
   */
  private ActivityRankListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull LinearLayout llNoReward, @NonNull TextView publishForumTitle,
      @NonNull Toolbar publishForumToolbar, @NonNull RelativeLayout rlFinish,
      @NonNull CustomRecyclerView rvRankContent, @NonNull SwipeRefreshLayout srfRefresh,
      @NonNull CustomScrollView svContent, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.llNoReward = llNoReward;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rlFinish = rlFinish;
    this.rvRankContent = rvRankContent;
    this.srfRefresh = srfRefresh;
    this.svContent = svContent;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument overload with no parent and no attaching, so the caller adds
    // getRoot() to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater returns the layout's own FrameLayout root, which the casts in
    // bind need; with it on, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This runs before id is assigned, and it cannot jump to the error path because only a null
      // lookup does that. A root that is not a FrameLayout throws ClassCastException here instead.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_no_reward;
      LinearLayout llNoReward = (LinearLayout) rootView.findViewById(id);
      if (llNoReward == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = (TextView) rootView.findViewById(id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      Toolbar publishForumToolbar = (Toolbar) rootView.findViewById(id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_rank_content;
      // The view under this ID must be a CustomRecyclerView or a subclass of it. A mismatch raises
      // ClassCastException, not the missing-view error.
      CustomRecyclerView rvRankContent = (CustomRecyclerView) rootView.findViewById(id);
      if (rvRankContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      // findViewById searches the whole tree from the root, so how deeply the refresh layout is
      // nested in the XML does not matter.
      SwipeRefreshLayout srfRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.sv_content;
      CustomScrollView svContent = (CustomScrollView) rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      return new ActivityRankListBinding((FrameLayout) rootView, contentLayout, ivBack, ivImage,
          llNoReward, publishForumTitle, publishForumToolbar, rlFinish, rvRankContent, srfRefresh,
          svContent, tvReward);
    }
    // The error names the first absent view in lookup order; for instance, a layout missing both
    // srf_refresh and tv_reward reports only srf_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
