/*
 * Gives typed access to a FrameLayout and a RecyclerView in the choose filter layout under a
 * ConstraintLayout root. inflate creates the tree, adds it to a parent only when asked, and passes
 * the root to bind, which requires both ids in that root's subtree and throws naming the first
 * absent one.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutChooseFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDown;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutChooseFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDown, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flDown = flDown;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_choose_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_down;
      FrameLayout flDown = rootView.findViewById(id);
      if (flDown == null) {
        break missingId;
      }

      // The recyclerView id is shared with the drag image layout, which causes no clash since
      // findViewById only searches this root's subtree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutChooseFilterBinding((ConstraintLayout) rootView, flDown, recyclerView);
    }
    // With fl_down present but recyclerView missing, id holds the recyclerView value at the break,
    // so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
