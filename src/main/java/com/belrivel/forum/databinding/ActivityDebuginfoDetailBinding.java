/*
 * Binds the activity_debuginfo_detail layout. inflate builds the view tree, and bind resolves the
 * finish row, the RecyclerView, the Toolbar and the title TextView by id, storing each in a final
 * field next to the LinearLayout root. bind is the only route to the private constructor, so a
 * binding exists only when all four views were found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinishDebuginfoDetail;

  @NonNull
  public final RecyclerView rvDebuginfoDetail;

  @NonNull
  public final Toolbar toolBarDebuginfoDetail;

  @NonNull
  public final TextView tvTitleDebuginfoDetail;

  private ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinishDebuginfoDetail, @NonNull RecyclerView rvDebuginfoDetail,
      @NonNull Toolbar toolBarDebuginfoDetail, @NonNull TextView tvTitleDebuginfoDetail) {
    this.rootView = rootView;
    this.rlFinishDebuginfoDetail = rlFinishDebuginfoDetail;
    this.rvDebuginfoDetail = rvDebuginfoDetail;
    this.toolBarDebuginfoDetail = toolBarDebuginfoDetail;
    this.tvTitleDebuginfoDetail = tvTitleDebuginfoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without LayoutParams until the caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's LayoutParams
    // while making attachment explicit; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The first null lookup breaks out with id still naming it. If rl_finish_debuginfo_detail
    // exists but rv_debuginfo_detail does not, the message names rv_debuginfo_detail, and the
    // Toolbar and title are never looked up.
    missingId: {
      id = R.id.rl_finish_debuginfo_detail;
      RelativeLayout rlFinishDebuginfoDetail = rootView.findViewById(id);
      if (rlFinishDebuginfoDetail == null) {
        break missingId;
      }

      id = R.id.rv_debuginfo_detail;
      // findViewById searches the root and its descendants, and the declared type fixes the
      // expected class. An element with this id that is not a RecyclerView makes the assignment
      // throw ClassCastException rather than take the null branch.
      RecyclerView rvDebuginfoDetail = rootView.findViewById(id);
      if (rvDebuginfoDetail == null) {
        break missingId;
      }

      id = R.id.tool_bar_debuginfo_detail;
      Toolbar toolBarDebuginfoDetail = rootView.findViewById(id);
      if (toolBarDebuginfoDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_debuginfo_detail;
      TextView tvTitleDebuginfoDetail = rootView.findViewById(id);
      if (tvTitleDebuginfoDetail == null) {
        break missingId;
      }

      return new ActivityDebuginfoDetailBinding((LinearLayout) rootView, rlFinishDebuginfoDetail,
          rvDebuginfoDetail, toolBarDebuginfoDetail, tvTitleDebuginfoDetail);
    }
    // Reached only through a break, so id always holds the one id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
