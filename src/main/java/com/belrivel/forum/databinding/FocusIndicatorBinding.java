/*
 * Gives typed access to the focus_indicator layout, whose root is a FocusIndicatorRotateLayout
 * holding one focus view. inflate builds the tree and then calls bind, which casts the root and
 * looks up focus_view, throwing if it is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.livelib.view.FocusIndicatorRotateLayout;

public final class FocusIndicatorBinding implements ViewBinding {
  @NonNull
  private final FocusIndicatorRotateLayout root;

  /**
   * Same object as root, taken by bind from the root view rather than by id.
   */
  @NonNull
  public final FocusIndicatorRotateLayout focusLayout;

  @NonNull
  public final View focusView;

  private FocusIndicatorBinding(@NonNull FocusIndicatorRotateLayout root,
      @NonNull FocusIndicatorRotateLayout focusLayout, @NonNull View focusView) {
    this.root = root;
    this.focusLayout = focusLayout;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public FocusIndicatorRotateLayout getRoot() {
    return root;
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back. It is added to parent afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.focus_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusIndicatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // No id is assigned before this cast because it needs no lookup. A root of another type
      // throws ClassCastException here, before focus_view is searched.
      FocusIndicatorRotateLayout focusLayout = (FocusIndicatorRotateLayout) rootView;

      id = R.id.focus_view;
      View focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      return new FocusIndicatorBinding((FocusIndicatorRotateLayout) rootView, focusLayout,
          focusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
