/*
 * Gives typed access to the activity_subscription_list layout: a list, its pull-to-refresh
 * container and a toolbar. inflate builds the tree and calls bind, which checks each required
 * child by id before the private constructor stores it. containerLayout is the root LinearLayout
 * itself, so it and getRoot() return the same object. toolbar holds a nested binding built from
 * the include's root, not a plain view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivitySubscriptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build one, and it has already ruled out nulls.
   */
  private ActivitySubscriptionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout containerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup: the root is cast directly. This cast runs before the swipeRefreshLayout lookup,
      // so a root that is not a LinearLayout throws ClassCastException before later views are
      // checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the include's root is checked here. Its own views are checked and wrapped by
      // BaseToolbarBinding.bind.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      return new ActivitySubscriptionListBinding((LinearLayout) rootView, recyclerView,
          containerLayout, swipeRefreshLayout, binding_toolbar);
    }
    // id still holds whichever lookup failed. For example, if both recyclerView and toolbar are
    // absent, only the recyclerView name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
