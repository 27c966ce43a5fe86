/*
 * Binds the fragment_publish_uploading layout, a FrameLayout root with one PullRefreshRecycleView.
 * It has the same shape as the fail-draft binding but uses a different layout resource. bind
 * either returns a holder with the list set or throws.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentPublishUploadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  private FragmentPublishUploadingBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshRecycleView pullRecyclerView) {
    this.rootView = rootView;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView below attaches when attachToParent is
    // true, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_publish_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishUploadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pull_recyclerView;
      PullRefreshRecycleView pullRecyclerView = rootView.findViewById(id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing pull_recyclerView is reported before any root
      // type mismatch could show as ClassCastException.
      return new FragmentPublishUploadingBinding((FrameLayout) rootView, pullRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
