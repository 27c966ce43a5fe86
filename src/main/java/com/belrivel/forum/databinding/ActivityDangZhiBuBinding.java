/*
 * Binds activity_dang_zhi_bu, whose only exposed view is its FrameLayout root, so rootView and
 * contentFrame refer to the same object. inflate builds the tree and hands it to bind, which does
 * no id lookup.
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

public final class ActivityDangZhiBuBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityDangZhiBuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityDangZhiBuBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * A true attachToParent calls addView on viewGroup, so viewGroup must then be non-null.
   */
  @NonNull
  public static ActivityDangZhiBuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_dang_zhi_bu, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDangZhiBuBinding bind(@NonNull View view) {
    // @NonNull is not enforced at run time, so null is checked here; a null view throws
    // NullPointerException with message rootView, and a view that is not a FrameLayout throws
    // ClassCastException at the cast.
    if (view != null) {
      FrameLayout frameLayout = (FrameLayout) view;
      return new ActivityDangZhiBuBinding(frameLayout, frameLayout);
    }
    throw new NullPointerException("rootView");
  }
}
