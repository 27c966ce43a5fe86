/*
 * Binds the activity_forum_plate layout, which exposes no child views. inflate creates the tree
 * and passes its FrameLayout root to bind, which keeps that one view as both rootView and
 * rootFrame.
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

public final class ActivityForumPlateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  private ActivityForumPlateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root to parent below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_forum_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPlateBinding bind(@NonNull View rootView) {
    // The only failure checks are this null test and the cast below, since no IDs are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than found by ID: a non-FrameLayout root throws ClassCastException, and the
    // field aliases rootView.
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new ActivityForumPlateBinding((FrameLayout) rootView, rootFrame);
  }
}
