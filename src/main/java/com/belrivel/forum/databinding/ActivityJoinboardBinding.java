/*
 * Binds a layout holding a back ImageView and a RecyclerView. inflate builds the tree, and bind
 * finds both views by ID and wraps them with the LinearLayout root, throwing if either is missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityJoinboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackJoinboard;

  @NonNull
  public final RecyclerView rvJoinboard;

  private ActivityJoinboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackJoinboard, @NonNull RecyclerView rvJoinboard) {
    this.rootView = rootView;
    this.ivBackJoinboard = ivBackJoinboard;
    this.rvJoinboard = rvJoinboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root itself; any attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_joinboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back_joinboard is checked first, so when both views are absent the exception names it,
      // not rv_joinboard.
      id = R.id.iv_back_joinboard;
      ImageView ivBackJoinboard = rootView.findViewById(id);
      if (ivBackJoinboard == null) {
        break missingId;
      }

      id = R.id.rv_joinboard;
      RecyclerView rvJoinboard = rootView.findViewById(id);
      if (rvJoinboard == null) {
        break missingId;
      }

      return new ActivityJoinboardBinding((LinearLayout) rootView, ivBackJoinboard, rvJoinboard);
    }
    // Reached only through a break; the resource name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
