/*
 * Inflates or wraps the item_choose_watch_limits layout and keeps direct references to its two
 * image views, divider view and two text views, all under a LinearLayout root. Callers either use
 * one of the two inflate overloads, both of which end in bind, or pass an already inflated view to
 * bind. bind looks up each child by id in a fixed order. It then either builds the holder with
 * every field non-null or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemChooseWatchLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNimingTip;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private ItemChooseWatchLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNimingTip, @NonNull ImageView ivSelect, @NonNull View line,
      @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivNimingTip = ivNimingTip;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseWatchLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseWatchLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_choose_watch_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseWatchLimitsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_niming_tip;
      ImageView ivNimingTip = rootView.findViewById(id);
      if (ivNimingTip == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This step is reached only after all five lookups succeeded. The cast assumes the layout's
      // root is a LinearLayout; any other root type throws ClassCastException here.
      return new ItemChooseWatchLimitsBinding((LinearLayout) rootView, ivNimingTip, ivSelect, line,
          tvName, tvTip);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null. For example, if iv_niming_tip is found but iv_select is not, the message names
    // iv_select and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
