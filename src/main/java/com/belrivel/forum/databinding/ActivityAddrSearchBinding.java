/*
 * Gives typed access to the activity_addr_search layout: a LinearLayout root holding a
 * RecyclerView and a SearchForumBar. Both inflate overloads end in bind, which casts the root,
 * finds the two children by ID and builds the instance only when both exist.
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
import com.belrivel.forum.wedgit.SearchForumBar;

public final class ActivityAddrSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SearchForumBar searchForumBar;

  private ActivityAddrSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView rvSearch,
      @NonNull SearchForumBar searchForumBar) {
    this.rootView = rootView;
    this.container = container;
    this.rvSearch = rvSearch;
    this.searchForumBar = searchForumBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root, which bind casts;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_addr_search, parent, false);
    // Requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddrSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // rv_search is checked first, so when both children are missing the error names rv_search, not
    // search_forum_Bar.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_forum_Bar;
      SearchForumBar searchForumBar = rootView.findViewById(id);
      if (searchForumBar == null) {
        break missingId;
      }

      return new ActivityAddrSearchBinding((LinearLayout) rootView, container, rvSearch,
          searchForumBar);
    }
    // id still holds the ID that failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
