/*
 * Binds the activity_party layout, a LinearLayout root holding a QfPullRefreshRecycleView and a
 * TitleBar, to two fields. Inflation and direct binding both go through bind. bind requires both
 * ids under the root and otherwise throws a NullPointerException naming the first missing one.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public final class ActivityPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  @NonNull
  public final TitleBar topView;

  private ActivityPartyBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView recyclerView, @NonNull TitleBar topView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off so layout params still come from parent; addView below attaches only
    // on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // recyclerView is checked first, so if both ids are missing the message names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = (QfPullRefreshRecycleView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_view;
      TitleBar topView = (TitleBar) rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new ActivityPartyBinding((LinearLayout) rootView, recyclerView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
