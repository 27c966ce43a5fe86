/*
 * Binds the two views of the activity_select_net_contacts layout, a PullRefreshRecycleView and a
 * TitleBar, under a RelativeLayout root. inflate builds the tree and hands it to bind, which finds
 * both ids and either constructs the holder or throws naming the first absent id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class ActivitySelectNetContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshRecycleView pullRefreshRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySelectNetContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshRecycleView pullRefreshRecyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.pullRefreshRecyclerView = pullRefreshRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNetContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNetContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, since inflate with true would return the parent rather than the root bind
    // needs; attaching happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_net_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNetContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pull_recyclerView;
      // Null when neither rootView nor any descendant has this id; a view of another class fails
      // with ClassCastException.
      PullRefreshRecycleView pullRefreshRecyclerView = rootView.findViewById(id);
      if (pullRefreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_title;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing view is reported before a
      // wrong root type.
      return new ActivitySelectNetContactsBinding((RelativeLayout) rootView,
          pullRefreshRecyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
