/*
 * Binds the layout_auth_person layout: a top line view and a RecyclerView under a LinearLayout
 * root that is also exposed as container. inflate builds the layout and forwards its root to bind.
 * bind looks up line_top_auth and then rv_auth, and throws a NullPointerException naming the id of
 * the first one that is missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutAuthPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topLine;

  /**
   * Refers to the same LinearLayout as getRoot(); it is set from the root by cast, not found by
   * id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView authList;

  private LayoutAuthPersonBinding(@NonNull LinearLayout rootView, @NonNull View topLine,
      @NonNull LinearLayout container, @NonNull RecyclerView authList) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.container = container;
    this.authList = authList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView afterwards so that inflate returns the layout root. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_auth_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_top_auth;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // No lookup happens for container, so id still holds line_top_auth here. The next break is
      // reached only after id has been set to rv_auth.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_auth;
      RecyclerView authList = rootView.findViewById(id);
      if (authList == null) {
        break missingId;
      }

      // Reached only when both lookups found a view, so topLine and authList are never null.
      return new LayoutAuthPersonBinding((LinearLayout) rootView, topLine, container, authList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
