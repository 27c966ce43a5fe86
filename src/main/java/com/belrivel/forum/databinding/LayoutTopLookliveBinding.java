/*
 * Binds the layout_top_looklive layout and exposes twelve views under its RelativeLayout root:
 * image views, linear containers, a RecyclerView and text views, named in two groups ending in
 * TopLooklive and TopStartliveProcessing. inflate builds the tree, and bind resolves every view by
 * ID in field order. A binding is returned only when all twelve are present. Callers read the
 * public final fields directly, and getRoot gives the view to place in a hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutTopLookliveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddTopLooklive;

  @NonNull
  public final ImageView ivAvatarTopStartliveProcessing;

  @NonNull
  public final ImageView ivFinishTopStartliveProcessing;

  @NonNull
  public final LinearLayout llHotTopStartliveProcessing;

  @NonNull
  public final LinearLayout llInfoTopStartliveProcessing;

  /**
   * Bound from rl_info_top_looklive but typed LinearLayout, so the XML view with that ID has to be
   * a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout rlInfoTopLooklive;

  /**
   * Only the view is bound here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvDurationTopStartliveProcessing;

  @NonNull
  public final TextView tvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvNameTopLooklive;

  @NonNull
  public final TextView tvNameTopStartliveProcessing;

  @NonNull
  public final TextView tvNumLookerTopLooklive;

  private LayoutTopLookliveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddTopLooklive, @NonNull ImageView ivAvatarTopStartliveProcessing,
      @NonNull ImageView ivFinishTopStartliveProcessing,
      @NonNull LinearLayout llHotTopStartliveProcessing,
      @NonNull LinearLayout llInfoTopStartliveProcessing, @NonNull LinearLayout rlInfoTopLooklive,
      @NonNull RecyclerView rvLeaderboardTopStartliveProcessing,
      @NonNull TextView tvDurationTopStartliveProcessing,
      @NonNull TextView tvLeaderboardTopStartliveProcessing, @NonNull TextView tvNameTopLooklive,
      @NonNull TextView tvNameTopStartliveProcessing, @NonNull TextView tvNumLookerTopLooklive) {
    this.rootView = rootView;
    this.ivAddTopLooklive = ivAddTopLooklive;
    this.ivAvatarTopStartliveProcessing = ivAvatarTopStartliveProcessing;
    this.ivFinishTopStartliveProcessing = ivFinishTopStartliveProcessing;
    this.llHotTopStartliveProcessing = llHotTopStartliveProcessing;
    this.llInfoTopStartliveProcessing = llInfoTopStartliveProcessing;
    this.rlInfoTopLooklive = rlInfoTopLooklive;
    this.rvLeaderboardTopStartliveProcessing = rvLeaderboardTopStartliveProcessing;
    this.tvDurationTopStartliveProcessing = tvDurationTopStartliveProcessing;
    this.tvLeaderboardTopStartliveProcessing = tvLeaderboardTopStartliveProcessing;
    this.tvNameTopLooklive = tvNameTopLooklive;
    this.tvNameTopStartliveProcessing = tvNameTopStartliveProcessing;
    this.tvNumLookerTopLooklive = tvNumLookerTopLooklive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still shapes the root's layout params,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_top_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopLookliveBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw. Because id is set before each
    // search, it still holds the first absent ID, for example rl_info_top_looklive when that is
    // the first one missing.
    missingId: {
      id = R.id.iv_add_top_looklive;
      ImageView ivAddTopLooklive = rootView.findViewById(id);
      if (ivAddTopLooklive == null) {
        break missingId;
      }

      // The field ivAvatarTopStartliveProcessing is read from the ID
      // iv_avater_top_startlive_processing, which a search for the field name will not match.
      id = R.id.iv_avater_top_startlive_processing;
      ImageView ivAvatarTopStartliveProcessing = rootView.findViewById(id);
      if (ivAvatarTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_finish_top_startlive_processing;
      ImageView ivFinishTopStartliveProcessing = rootView.findViewById(id);
      if (ivFinishTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.ll_hot_top_startlive_processing;
      LinearLayout llHotTopStartliveProcessing = rootView.findViewById(id);
      if (llHotTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.ll_info_top_startlive_processing;
      LinearLayout llInfoTopStartliveProcessing = rootView.findViewById(id);
      if (llInfoTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rl_info_top_looklive;
      // findViewById infers its type from this variable, so a view of another class under this ID
      // throws ClassCastException on assignment rather than returning null.
      LinearLayout rlInfoTopLooklive = rootView.findViewById(id);
      if (rlInfoTopLooklive == null) {
        break missingId;
      }

      id = R.id.rv_leaderboard_top_startlive_processing;
      RecyclerView rvLeaderboardTopStartliveProcessing = rootView.findViewById(id);
      if (rvLeaderboardTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_duration_top_startlive_processing;
      TextView tvDurationTopStartliveProcessing = rootView.findViewById(id);
      if (tvDurationTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_top_startlive_processing;
      TextView tvLeaderboardTopStartliveProcessing = rootView.findViewById(id);
      if (tvLeaderboardTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_name_top_looklive;
      TextView tvNameTopLooklive = rootView.findViewById(id);
      if (tvNameTopLooklive == null) {
        break missingId;
      }

      id = R.id.tv_name_top_startlive_processing;
      TextView tvNameTopStartliveProcessing = rootView.findViewById(id);
      if (tvNameTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_num_looker_top_looklive;
      TextView tvNumLookerTopLooklive = rootView.findViewById(id);
      if (tvNumLookerTopLooklive == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, so a swap would
      // still compile and bind the wrong views.
      return new LayoutTopLookliveBinding((RelativeLayout) rootView, ivAddTopLooklive,
          ivAvatarTopStartliveProcessing, ivFinishTopStartliveProcessing,
          llHotTopStartliveProcessing, llInfoTopStartliveProcessing, rlInfoTopLooklive,
          rvLeaderboardTopStartliveProcessing, tvDurationTopStartliveProcessing,
          tvLeaderboardTopStartliveProcessing, tvNameTopLooklive, tvNameTopStartliveProcessing,
          tvNumLookerTopLooklive);
    }
    // Builds the message from the failed ID's full resource name, such as
    // package:id/tv_num_looker_top_looklive when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
