/*
 * Binds the activity_short_video layout, whose ConstraintLayout root contains a single required
 * FrameLayout. inflate inflates the layout and passes it to bind. bind, the only caller of the
 * private constructor, checks that the fl_root frame exists.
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

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameRoot;

  /**
   * Same ConstraintLayout as rootView, taken from the root in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameRoot, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Only fl_root can be missing, so whenever the throw below runs, id is R.id.fl_root.
    missingId: {
      id = R.id.fl_root;
      FrameLayout frameRoot = rootView.findViewById(id);
      if (frameRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This runs only after
      // fl_root is found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivityShortVideoBinding((ConstraintLayout) rootView, frameRoot, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
