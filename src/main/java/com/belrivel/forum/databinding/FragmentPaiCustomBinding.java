/*
 * Binds the fragment_pai_custom layout to three children under its LinearLayout root: a
 * MainTabBar, a RecyclerView and a QFSwipeRefreshLayout. The inflate overloads build the tree and
 * pass the root to bind. bind looks up the children in that order and builds the binding only when
 * all three are found. Otherwise it throws with the first missing id's resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentPaiCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as QFSwipeRefreshLayout, so the view under R.id.swipeRefreshLayout must be that class or
   * a subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final QFSwipeRefreshLayout swipeRefreshLayout;

  private FragmentPaiCustomBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView recyclerView,
      @NonNull QFSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pai_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiCustomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups stop at the first null, so a layout missing both recyclerView and swipeRefreshLayout
    // reports only recyclerView.
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      QFSwipeRefreshLayout swipeRefreshLayout = (QFSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentPaiCustomBinding((LinearLayout) rootView, mainTabBar, recyclerView,
          swipeRefreshLayout);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
