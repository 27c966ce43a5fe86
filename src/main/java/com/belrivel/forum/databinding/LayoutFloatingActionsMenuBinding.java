/*
 * Binds the layout_floating_actions_menu resource, whose FrameLayout root holds one required
 * FloatingActionsMenu; inflate creates the tree and defers to bind, which finds the menu by id or
 * throws an exception naming the missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.belrivel.forum.R;

public final class LayoutFloatingActionsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionsMenu floatingActionMenu;

  private LayoutFloatingActionsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionsMenu floatingActionMenu) {
    this.rootView = rootView;
    this.floatingActionMenu = floatingActionMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and the inflater has no container from
   * which to build the root's layout parameters.
   */
  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.floatingActionMenu;
      // findViewById searches rootView and its descendants, so the menu may sit at any depth below
      // the root.
      FloatingActionsMenu floatingActionMenu = rootView.findViewById(id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new LayoutFloatingActionsMenuBinding((FrameLayout) rootView, floatingActionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
