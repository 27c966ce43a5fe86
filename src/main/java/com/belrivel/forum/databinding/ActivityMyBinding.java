/*
 * Builds a typed holder for the layout activity_my: a ConstraintLayout root with one required
 * FrameLayout child. inflate creates the tree and calls bind, which finds the child by ID or
 * throws an exception naming it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ConstraintLayout rootAlias;

  private ActivityMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ConstraintLayout rootAlias) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates detached; parent only supplies layout params unless attachToRoot asks for the
    // manual addView below.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the missing ID is reported.
    int id;
    // Only one lookup can fail here, so reaching the throw always means fl_container was not found
    // under rootView.
    missingId: {
      id = R.id.fl_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      return new ActivityMyBinding((ConstraintLayout) rootView, contentContainer, rootAlias);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
