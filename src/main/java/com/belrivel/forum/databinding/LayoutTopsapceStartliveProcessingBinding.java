/*
 * Binds a layout that is inflated straight into a caller's parent instead of having a root of its
 * own. inflate adds the views to parent, then bind searches parent for two plain View children and
 * keeps parent itself as the root. There is no detached inflate, so a parent is always required.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewMarginTopStartliveProcessing;

  @NonNull
  public final View viewTopStartliveProcessing;

  private LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView,
      @NonNull View viewMarginTopStartliveProcessing, @NonNull View viewTopStartliveProcessing) {
    this.rootView = rootView;
    this.viewMarginTopStartliveProcessing = viewMarginTopStartliveProcessing;
    this.viewTopStartliveProcessing = viewTopStartliveProcessing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to the non-null parent, so bind
    // receives parent rather than a separate root.
    inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers all of parent's descendants, not just the views added by this inflate.
      id = R.id.view_margintop_startlive_processing;
      View viewMarginTopStartliveProcessing = rootView.findViewById(id);
      if (viewMarginTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.view_top_startlive_processing;
      View viewTopStartliveProcessing = rootView.findViewById(id);
      if (viewTopStartliveProcessing == null) {
        break missingId;
      }

      return new LayoutTopsapceStartliveProcessingBinding(rootView,
          viewMarginTopStartliveProcessing, viewTopStartliveProcessing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
