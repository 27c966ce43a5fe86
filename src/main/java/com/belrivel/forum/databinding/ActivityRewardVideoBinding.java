/*
 * Binds the reward-video layout's root and two views. inflate creates the view tree, then bind
 * looks up each required view by id and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Holds the views of the activity_reward_video layout: the loading view shown while the reward
 * video is fetched, and the back toolbar shown when it fails.
 */
public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar ivLoading;

  @NonNull
  public final ProgressBar load;

  /**
   * The constructor is private, so bind is the only way in, and every field is non-null once the
   * object is built.
   */
  private ActivityRewardVideoBinding(@NonNull FrameLayout rootView, @NonNull Toolbar ivLoading,
      @NonNull ProgressBar load) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.load = load;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params without adding it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it on the missing view. For example, if
    // iv_loading is found and load is absent, the message names load's id.
    missingId: {
      id = R.id.iv_loading;
      Toolbar ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.load;
      ProgressBar load = rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      // Both lookups have passed; the cast needs the layout root to be a FrameLayout, or it throws
      // ClassCastException.
      return new ActivityRewardVideoBinding((FrameLayout) rootView, ivLoading, load);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
