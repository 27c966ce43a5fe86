/*
 * Wraps the fragment_dang_zhi_bu_child layout, whose root is itself a QfPullRefreshRecycleView.
 * The root and the single exposed field are therefore the same object. inflate builds the tree and
 * passes it to bind, which only checks for null and casts, with no child lookups.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentDangZhiBuChildBinding implements ViewBinding {
  @NonNull
  private final QfPullRefreshRecycleView rootView;

  @NonNull
  public final QfPullRefreshRecycleView pullRefreshRecyclerView;

  private FragmentDangZhiBuChildBinding(@NonNull QfPullRefreshRecycleView rootView,
      @NonNull QfPullRefreshRecycleView pullRefreshRecyclerView) {
    this.rootView = rootView;
    this.pullRefreshRecyclerView = pullRefreshRecyclerView;
  }

  @Override
  @NonNull
  public QfPullRefreshRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below, so the returned root is the inflated view and not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuChildBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds, which would leave both non-null fields
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the view. The cast throws ClassCastException if the
    // layout's root has any other type.
    QfPullRefreshRecycleView pullRefreshRecyclerView = (QfPullRefreshRecycleView) rootView;

    return new FragmentDangZhiBuChildBinding((QfPullRefreshRecycleView) rootView,
        pullRefreshRecyclerView);
  }
}
