/*
 * Holds the root LinearLayout of the fragment_guide_surfaceview layout together with its
 * SurfaceView child. The inflate overloads build the tree and pass it to bind. bind looks up the
 * child by id and either returns a binding holding both views or throws an exception naming the
 * missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentGuideSurfaceviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView surfaceview;

  private FragmentGuideSurfaceviewBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceview) {
    this.rootView = rootView;
    this.surfaceview = surfaceview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent here only shapes the layout params. The child
    // lookup in bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_guide_surfaceview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      SurfaceView surfaceview = rootView.findViewById(R.id.surfaceview);
      if (surfaceview == null) {
        id = R.id.surfaceview;
        break missingId;
      }
      return new FragmentGuideSurfaceviewBinding((LinearLayout) rootView, surfaceview);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
