/*
 * Binds layout_video_detail_ad, whose FrameLayout root holds one child FrameLayout that is found
 * by id. The root is exposed twice, as getRoot() and as rootContainer.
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

public final class LayoutVideoDetailAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout rootContainer;

  private LayoutVideoDetailAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_detail_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailAdBinding bind(@NonNull View rootView) {
    // Only one child is required, so no id variable or labeled block is needed. The failing id is
    // known and is named directly in the exception.
    FrameLayout adLayout = rootView.findViewById(R.id.fl_video_detail_ad);
    if (adLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_video_detail_ad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException. The
    // same object then serves as both rootView and rootContainer.
    FrameLayout rootContainer = (FrameLayout) rootView;

    return new LayoutVideoDetailAdBinding(rootContainer, adLayout, rootContainer);
  }
}
