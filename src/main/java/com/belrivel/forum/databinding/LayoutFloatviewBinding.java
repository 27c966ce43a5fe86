/*
 * Binds the layout_floatview resource: a FrameLayout root holding a close image, a progress bar
 * and a SurfaceView. inflate builds the tree and hands the root to bind, which fetches each view
 * by id in a fixed order and stops at the first absent one with an exception naming it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutFloatviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeFloatview;

  /**
   * Not looked up by id: it is the root itself, so frameLayout and getRoot return the same object.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressFloatview;

  @NonNull
  public final SurfaceView videoViewFloatview;

  private LayoutFloatviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeFloatview, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressFloatview, @NonNull SurfaceView videoViewFloatview) {
    this.rootView = rootView;
    this.closeFloatview = closeFloatview;
    this.frameLayout = frameLayout;
    this.progressFloatview = progressFloatview;
    this.videoViewFloatview = videoViewFloatview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_floatview;
      ImageView closeFloatview = rootView.findViewById(id);
      if (closeFloatview == null) {
        break missingId;
      }

      // This cast runs after the close_floatview lookup but before the other two, so a root that
      // is not a FrameLayout fails here with ClassCastException even when later views are missing.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.progress_floatview;
      ProgressBar progressFloatview = rootView.findViewById(id);
      if (progressFloatview == null) {
        break missingId;
      }

      id = R.id.videoView_floatview;
      SurfaceView videoViewFloatview = rootView.findViewById(id);
      if (videoViewFloatview == null) {
        break missingId;
      }

      return new LayoutFloatviewBinding((FrameLayout) rootView, closeFloatview, frameLayout,
          progressFloatview, videoViewFloatview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
