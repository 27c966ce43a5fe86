/*
 * Holds typed references to the views of the activity_gift_list layout, whose root is a
 * FrameLayout. Inflating always runs the layout through bind. bind checks seven child ids in a
 * fixed order and stops at the first one it cannot find. A complete set of views goes to the
 * private constructor, and every field is final. The two RecyclerViews and the SwipeRefreshLayout
 * are exposed as-is, with no adapter, layout manager or listener set here.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityGiftListBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind. getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ActivityGiftListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutRoot,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvGift,
      @NonNull SwipeRefreshLayout srfRefresh, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.rlFinish = rlFinish;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.rvGift = rvGift;
    this.srfRefresh = srfRefresh;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches at this point. Attachment follows under the flag,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Throws ClassCastException when the root is not a FrameLayout, before any child lookup
      // runs.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with the id v_divider is accepted. The other
      // lookups cast to a specific widget type.
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Built only after all seven lookups have succeeded.
      return new ActivityGiftListBinding((FrameLayout) rootView, layoutRoot, rlFinish, rlToolbar,
          rvContent, rvGift, srfRefresh, tvTitle, vDivider);
    }
    // id still holds the first id that returned null. For example, if rv_gift is missing, the
    // message names rv_gift even if later views such as srf_refresh are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
