/*
 * Binds the activity_my_private_msg_history layout, whose root is a RelativeLayout, exposing a
 * Button, a RecyclerView, a SwipeRefreshLayout, a title TextView and two further RelativeLayouts
 * as final fields. inflate creates the view tree and hands it to bind. bind looks up the children
 * in a fixed order and either returns a complete binding or throws for the first absent ID.
 * Nothing is cached beyond the fields, so each bind call repeats every lookup.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMyPrivateMsgHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button msgHistoryBtnTochat;

  @NonNull
  public final RecyclerView msgHistoryRecyclerView;

  @NonNull
  public final RelativeLayout msgHistoryRl;

  @NonNull
  public final SwipeRefreshLayout msgHistorySwiperefreshlayout;

  @NonNull
  public final TextView msgHistoryTitle;

  /**
   * Same object as the root; it is typed RelativeLayout because the root of this layout is one.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityMyPrivateMsgHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button msgHistoryBtnTochat, @NonNull RecyclerView msgHistoryRecyclerView,
      @NonNull RelativeLayout msgHistoryRl,
      @NonNull SwipeRefreshLayout msgHistorySwiperefreshlayout, @NonNull TextView msgHistoryTitle,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.msgHistoryBtnTochat = msgHistoryBtnTochat;
    this.msgHistoryRecyclerView = msgHistoryRecyclerView;
    this.msgHistoryRl = msgHistoryRl;
    this.msgHistorySwiperefreshlayout = msgHistorySwiperefreshlayout;
    this.msgHistoryTitle = msgHistoryTitle;
    this.mainLayout = mainLayout;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives a detached root with layout params suited to the
    // parent; when attachment is requested, it happens once through addView.
    View root = inflater.inflate(R.layout.activity_my_private_msg_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Each failed lookup stores its ID and breaks out, skipping the constructor call. With
    // msg_history_btn_tochat absent, the message names that ID even if others are missing too.
    missingId: {
      Button msgHistoryBtnTochat = rootView.findViewById(R.id.msg_history_btn_tochat);
      if (msgHistoryBtnTochat == null) {
        id = R.id.msg_history_btn_tochat;
        break missingId;
      }

      RecyclerView msgHistoryRecyclerView = rootView.findViewById(R.id.msg_history_recyclerView);
      if (msgHistoryRecyclerView == null) {
        id = R.id.msg_history_recyclerView;
        break missingId;
      }

      RelativeLayout msgHistoryRl = rootView.findViewById(R.id.msg_history_rl);
      if (msgHistoryRl == null) {
        id = R.id.msg_history_rl;
        break missingId;
      }

      SwipeRefreshLayout msgHistorySwiperefreshlayout = rootView.findViewById(R.id.msg_history_swiperefreshlayout);
      if (msgHistorySwiperefreshlayout == null) {
        id = R.id.msg_history_swiperefreshlayout;
        break missingId;
      }

      TextView msgHistoryTitle = rootView.findViewById(R.id.msg_history_title);
      if (msgHistoryTitle == null) {
        id = R.id.msg_history_title;
        break missingId;
      }

      // Cast rather than looked up, so this step cannot trigger the missing-view error; a root of
      // another type throws ClassCastException here, after the five lookups above have already
      // run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }

      return new ActivityMyPrivateMsgHistoryBinding((RelativeLayout) rootView, msgHistoryBtnTochat,
          msgHistoryRecyclerView, msgHistoryRl, msgHistorySwiperefreshlayout, msgHistoryTitle,
          mainLayout, rlFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, so the message names the ID rather
    // than showing it as an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
