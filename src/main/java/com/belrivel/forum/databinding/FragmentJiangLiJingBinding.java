/*
 * Binds fragment_jiang_li_jing, whose whole content is one PullRefreshRecycleView that serves as
 * the root. bind does no lookup by id. It checks the root for null, casts it, and stores it twice,
 * so getRoot() and recyclerView refer to the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentJiangLiJingBinding implements ViewBinding {
  @NonNull
  private final PullRefreshRecycleView rootView;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  private FragmentJiangLiJingBinding(@NonNull PullRefreshRecycleView rootView,
      @NonNull PullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PullRefreshRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jiang_li_jing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiangLiJingBinding bind(@NonNull View rootView) {
    // There are no children to find, so this null check is the only guard before the cast, and
    // there is no missing-id message path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. The same object is passed to the
    // constructor again as the root.
    PullRefreshRecycleView recyclerView = (PullRefreshRecycleView) rootView;

    return new FragmentJiangLiJingBinding((PullRefreshRecycleView) rootView, recyclerView);
  }
}
