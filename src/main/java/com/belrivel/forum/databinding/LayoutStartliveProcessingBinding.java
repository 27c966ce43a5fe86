/*
 * Wraps the views of one inflated overlay so callers reach them as typed fields instead of looking
 * them up by ID. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind finds every required child, builds the nested binding for the included top bar, and only
 * then calls the private constructor, so an instance never exists with a view missing. getRoot
 * returns the top FrameLayout for adding to a window or parent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Binds R.layout.layout_startlive_processing, the overlay shown while the live is streaming; its
 * top bar is the included layout_top_looklive.
 */
public final class LayoutStartliveProcessingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScreenLiveStartliveProcessing;

  /**
   * A nested binding, not a view: the include's own children are reached through it, and its root
   * is the view found under R.id.layout_top_startlive_processing.
   */
  @NonNull
  public final LayoutTopLookliveBinding layoutTopStartliveProcessing;

  @NonNull
  public final RelativeLayout rlStartliveProcessing;

  @NonNull
  public final RecyclerView rvBarrageBottomStartliveProcessing;

  @NonNull
  public final TextView tvBulletinStartliveProcessing;

  @NonNull
  public final TextView tvGoodsNumStartliveProcessing;

  @NonNull
  public final TextView tvLikeTopStartliveProcessing;

  @NonNull
  public final TextView tvLookTopStartliveProcessing;

  @NonNull
  public final TextView tvOnlineTopStartliveProcessing;

  @NonNull
  public final View viewSettingDotStartliveProcessing;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private LayoutStartliveProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivScreenLiveStartliveProcessing,
      @NonNull LayoutTopLookliveBinding layoutTopStartliveProcessing,
      @NonNull RelativeLayout rlStartliveProcessing,
      @NonNull RecyclerView rvBarrageBottomStartliveProcessing,
      @NonNull TextView tvBulletinStartliveProcessing,
      @NonNull TextView tvGoodsNumStartliveProcessing,
      @NonNull TextView tvLikeTopStartliveProcessing,
      @NonNull TextView tvLookTopStartliveProcessing,
      @NonNull TextView tvOnlineTopStartliveProcessing,
      @NonNull View viewSettingDotStartliveProcessing) {
    this.rootView = rootView;
    this.ivScreenLiveStartliveProcessing = ivScreenLiveStartliveProcessing;
    this.layoutTopStartliveProcessing = layoutTopStartliveProcessing;
    this.rlStartliveProcessing = rlStartliveProcessing;
    this.rvBarrageBottomStartliveProcessing = rvBarrageBottomStartliveProcessing;
    this.tvBulletinStartliveProcessing = tvBulletinStartliveProcessing;
    this.tvGoodsNumStartliveProcessing = tvGoodsNumStartliveProcessing;
    this.tvLikeTopStartliveProcessing = tvLikeTopStartliveProcessing;
    this.tvLookTopStartliveProcessing = tvLookTopStartliveProcessing;
    this.tvOnlineTopStartliveProcessing = tvOnlineTopStartliveProcessing;
    this.viewSettingDotStartliveProcessing = viewSettingDotStartliveProcessing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachToRoot true returns the
    // parent instead of the inflated view; attaching by hand afterwards keeps root as the layout's
    // top view while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_startlive_processing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveProcessingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, falling through to the
    // exception below; the label and the later String named missingId live in separate namespaces,
    // so they do not clash.
    missingId: {
      id = R.id.iv_screen_live_startlive_processing;
      ImageView ivScreenLiveStartliveProcessing = rootView.findViewById(id);
      if (ivScreenLiveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.layout_top_startlive_processing;
      View layoutTopStartliveProcessing = rootView.findViewById(id);
      if (layoutTopStartliveProcessing == null) {
        break missingId;
      }
      LayoutTopLookliveBinding binding_layoutTopStartliveProcessing = LayoutTopLookliveBinding.bind(layoutTopStartliveProcessing);

      id = R.id.rl_startlive_processing;
      RelativeLayout rlStartliveProcessing = rootView.findViewById(id);
      if (rlStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rv_barrage_bottom_startlive_processing;
      RecyclerView rvBarrageBottomStartliveProcessing = rootView.findViewById(id);
      if (rvBarrageBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_startlive_processing;
      TextView tvBulletinStartliveProcessing = rootView.findViewById(id);
      if (tvBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_processing;
      TextView tvGoodsNumStartliveProcessing = rootView.findViewById(id);
      if (tvGoodsNumStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_like_top_startlive_processing;
      TextView tvLikeTopStartliveProcessing = rootView.findViewById(id);
      if (tvLikeTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_look_top_startlive_processing;
      TextView tvLookTopStartliveProcessing = rootView.findViewById(id);
      if (tvLookTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_online_top_startlive_processing;
      TextView tvOnlineTopStartliveProcessing = rootView.findViewById(id);
      if (tvOnlineTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.view_setting_dot_startlive_processing;
      View viewSettingDotStartliveProcessing = rootView.findViewById(id);
      if (viewSettingDotStartliveProcessing == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; a root of another type passed
      // to bind fails here with ClassCastException.
      return new LayoutStartliveProcessingBinding((FrameLayout) rootView,
          ivScreenLiveStartliveProcessing, binding_layoutTopStartliveProcessing,
          rlStartliveProcessing, rvBarrageBottomStartliveProcessing, tvBulletinStartliveProcessing,
          tvGoodsNumStartliveProcessing, tvLikeTopStartliveProcessing, tvLookTopStartliveProcessing,
          tvOnlineTopStartliveProcessing, viewSettingDotStartliveProcessing);
    }
    // Turns the numeric ID into its resource name so the message names the view; a missing
    // bulletin text view, for example, is reported as
    // com.belrivel.forum:id/tv_bulletin_startlive_processing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
