/*
 * Turns the red packet details layout, whose root is a LinearLayout, into an object with one typed
 * field per view, so callers look each view up only once. Both inflate overloads end in bind, and
 * bind can also take a root that was inflated elsewhere. bind looks up every child by ID and stops
 * at the first one it cannot find. A returned binding therefore has every field non-null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityRedPacketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  /**
   * Holds the same object as rootView, because bind stores the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout shareTargetListLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityRedPacketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvFinish, @NonNull PullRefreshRecycleView pullRecyclerView,
      @NonNull LinearLayout shareTargetListLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvRightTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imvFinish = imvFinish;
    this.pullRecyclerView = pullRecyclerView;
    this.shareTargetListLayout = shareTargetListLayout;
    this.toolBar = toolBar;
    this.tvRightTitle = tvRightTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the root. The view is attached by
    // hand below so that bind gets the layout root and not the parent, which a true argument would
    // return instead. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_red_packet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break out of the labelled block it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.imv_finish;
      ImageView imvFinish = (ImageView) rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.pull_recyclerView;
      PullRefreshRecycleView pullRecyclerView = (PullRefreshRecycleView) rootView.findViewById(id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as this layout, so no lookup or null check is needed. A root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout shareTargetListLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = (TextView) rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityRedPacketDetailsBinding((LinearLayout) rootView, imvFinish,
          pullRecyclerView, shareTargetListLayout, toolBar, tvRightTitle, tvToolbarTitle);
    }
    // For example, if tool_bar is absent, id still equals R.id.tool_bar. getResourceName then
    // gives the full name in package:id/tool_bar form, and the message reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
