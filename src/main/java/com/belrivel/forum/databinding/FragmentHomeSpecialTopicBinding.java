/*
 * Binds the fragment_home_special_topic layout to typed fields. Its root is a
 * QFSwipeRefreshLayout, and it holds one ParentRecyclerView. Both inflate overloads end in bind.
 * bind finds the single child by id and throws if it is absent; otherwise it builds a binding
 * whose fields never change.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.belrivel.forum.wedgit.floatrecyclerview.ParentRecyclerView;

public final class FragmentHomeSpecialTopicBinding implements ViewBinding {
  @NonNull
  private final QFSwipeRefreshLayout rootView;

  @NonNull
  public final ParentRecyclerView parentRecyclerView;

  @NonNull
  public final QFSwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeSpecialTopicBinding(@NonNull QFSwipeRefreshLayout rootView,
      @NonNull ParentRecyclerView parentRecyclerView,
      @NonNull QFSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.parentRecyclerView = parentRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public QFSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params that suit
    // parent, while the addView below does the attaching. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_home_special_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSpecialTopicBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id and the block is left early.
    int id;
    missingId: {
      id = R.id.parent_recyclerview;
      ParentRecyclerView parentRecyclerView = rootView.findViewById(R.id.parent_recyclerview);
      if (parentRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root itself, so swipeRefreshLayout
      // and getRoot() are the same object. A root of any other type throws ClassCastException
      // here.
      QFSwipeRefreshLayout swipeRefreshLayout = (QFSwipeRefreshLayout) rootView;

      return new FragmentHomeSpecialTopicBinding((QFSwipeRefreshLayout) rootView, parentRecyclerView,
          swipeRefreshLayout);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
